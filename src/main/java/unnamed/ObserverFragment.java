/*
 * Base fragment holding an insertion-ordered, duplicate-free set of ValueCallback2 listeners;
 * addListener returns false for a listener already added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

/**
 * 启用观察者模式的 Fragment 基类
 */
public abstract class ObserverFragment <S> extends Fragment {

    public final LinkedHashSet<ValueCallback2<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(ValueCallback2<S> listener) {
        return listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }
}
