/*
 * Wraps another ViewTranslator, forwarding isSupported unchanged and subtracting offset from y
 * before delegating translate; offset 10 turns y 25 into 15.
 */
package unnamed;

public final class OffsetPath extends ViewTranslator {
  public final ViewTranslator delegate;
  public final float offset;

  public OffsetPath(ViewTranslator delegate, float offset) {
    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public boolean isSupported() {
    return delegate.isSupported();
  }

  @Override
  public void translate(float x, float y, float z, PathBuilder builder) {
    delegate.translate(x, y - offset, z, builder);
  }
}
