/*
 * A Connection.Listener whose four callbacks do nothing. It fits wherever a listener is required
 * but no reaction to connection events is wanted.
 */
package unnamed;

public class NoopCallback implements Connection.Listener {
    @Override
    public void onConnected(Connection connection) {
    }

    @Override
    public void onDisconnected(Connection connection) {
    }

    @Override
    public void onFailed(Connection connection) {
    }

    @Override
    public void onClosed(Connection connection) {
    }
}
