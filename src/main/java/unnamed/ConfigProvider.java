package unnamed;

public interface ConfigProvider {

    int getVersion();

    Config2 getConfig();

    /**
     * Holds one Config2 built from builder defaults, returns that same instance on every call, and
     * reports version 0.
     */
    final class DefaultConfigProvider implements ConfigProvider {

        public final Config2 config;

        public DefaultConfigProvider() {
            config = new Config2.Builder().build();
        }

        @Override
        public Config2 getConfig() {
            return config;
        }

        @Override
        public int getVersion() {
            return 0;
        }
    }

}
