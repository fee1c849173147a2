package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the fragment's layout, binds its ButterKnife views (its
 * *_ViewBinding class) and calls initView with the view. The subclass creates and attaches its
 * presenter in `presenter`; it is detached when the fragment is destroyed, and the fragment's
 * requests (.as(provide())) stop then.
 */
public abstract class BaseBindingFragment<P extends BasePresenter> extends Fragment implements ValueProvider {

    public P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> AutoDisposeConverter<T> provide() {
        return AutoDispose.autoDisposable(LifecycleScopes.scope(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);
}
