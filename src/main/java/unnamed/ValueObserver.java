/*
 * A lifecycle Observer subtype that only redeclares onChanged and adds no members.
 */
package unnamed;

import androidx.lifecycle.Observer;

public interface ValueObserver<T> extends Observer<T> {

    /**
     * 观察者，数据变化时
     */
    void onChanged(T t);


}
