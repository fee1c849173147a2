package unnamed;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface ValueObserver<T> {

    /**
     * 观察者，数据变化时
     */
    void onChanged(T t);


}
