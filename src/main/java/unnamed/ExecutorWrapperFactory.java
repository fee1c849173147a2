/*
 * Call factory that wraps every call made by the delegate factory in a RetryDecorator, giving each
 * one the cache config listener and callback executor passed at construction, so all created calls
 * share those two objects.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapperFactory implements Call3.CallFactory {
    public final Call3.CallFactory delegate;
    public final CacheConfig.CacheConfigListener config;
    public final Executor callbackExecutor;

    public ExecutorWrapperFactory(Call3.CallFactory delegate, CacheConfig.CacheConfigListener config, Executor callbackExecutor) {
        this.delegate = delegate;
        this.config = config;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public Call3 create(Call3.Request request) {
        return new RetryDecorator(delegate.create(request), config, callbackExecutor);
    }
}
