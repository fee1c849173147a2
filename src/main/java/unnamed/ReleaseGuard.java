/*
 * Provides a flag-based check, obtained through create(), that callers flip with setReleased and
 * test with release.
 */
package unnamed;

public abstract class ReleaseGuard {
    public ReleaseGuard() {}

    public abstract void setReleased(boolean released);

    public abstract void release();

    public static ReleaseGuard create() {
        return new Default();
    }

    public static class Default extends ReleaseGuard {
        public volatile boolean released;

        public Default() {
            super();
            return;
        }

        @Override
        public void setReleased(boolean r) {
            this.released = r;
            return;
        }

        @Override
        public void release() {
            // release() only checks the flag and never sets it; after setReleased(true), each
            // release() throws until the flag is set false.
            if (this.released) {
                throw new IllegalStateException("Already released");
            } else {
                return;
            }
        }
    }
}
