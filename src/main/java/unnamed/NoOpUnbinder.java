/*
 * Shared stateless Unbinder whose unbind has no effect, however often it is called.
 */
package unnamed;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    private NoOpUnbinder() {
    }

    @Override
    public void unbind() {
    }
}
