package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * A {@link RectMeasurer} that offsets an inner measure by a fixed amount.
 */
public final class OffsetCornerSize implements RectMeasurer {
  public final RectMeasurer inner;
  public final float offset;

  /**
   * @param inner An inner cornerSize measure to offset the value of.
   * @param offset The fixed amount of offset to apply. If negative, it will decrease the effective
   *     corner size of the round rectangle, if positive it will increase it.
   */
  public OffsetCornerSize(float offset, @NonNull RectMeasurer inner) {
    // Nested offsets collapse into one, so inner is never itself an OffsetCornerSize. For example,
    // 2 over (-5 over base) becomes -3 over base.
    while (inner instanceof OffsetCornerSize) {
      offset += ((OffsetCornerSize) inner).offset;
      inner = ((OffsetCornerSize) inner).inner;
    }
    this.inner = inner;
    this.offset = offset;
  }

  @Override
  public float measure(@NonNull RectF bounds) {
    // The result is clamped so a large negative offset yields 0, never a negative corner size.
    return Math.max(0, inner.measure(bounds) + offset);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }

    OffsetCornerSize other = (OffsetCornerSize) o;
    return inner.equals(other.inner) && offset == other.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {inner, offset});
  }
}
