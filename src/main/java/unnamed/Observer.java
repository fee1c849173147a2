package unnamed;

/**
 * 一个能被Observable对象订阅的Observer。
 */
public interface Observer<T> {

    /**
     * 框架调用此方法告诉观察者，流开始了。
     * @param d 让观察者有能力取消事件流的{@link Disposable}实例
     */
    void onSubscribe(Disposable d);

    /**
     * 向这个观察者提供Observable流的下一个项目。
     * @param t the item emitted by the Observable
     */
    void onNext(T t);

    /**
     * 通知这个观察者，Observable流已经有一个扁平的异常的结束。
     * @param e 这个Observable中发生的异常的{@link Throwable}
     */
    void onError(Throwable e);

    /**
     * 通知这个观察者，Observable流已经正常完成了。
     */
    void onComplete();

}
