/*
 * Adds to CoreConfig a typed option key under which an Executor can be stored and looked up.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends CoreConfig {

    Configuration.OptionKey<Executor> IO_EXECUTOR = Configuration.OptionKey.create("camerax.core.io.ioExecutor",
            Executor.class);
}
