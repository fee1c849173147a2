/*
 * Supplies a corner size that ignores the bounds given to measure and always returns the value
 * fixed at construction. Two instances are equal when their sizes compare equal with ==.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

// 计算尺寸
public final class FixedCornerSize implements RectMeasurer {

  // 大小
  public final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  // 计算返回大小
  @Override
  public float measure(RectF bounds) {
    return size;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof FixedCornerSize)) {
      return false;
    }
    FixedCornerSize other = (FixedCornerSize) object;
    return this.size == other.size;
  }

  @Override
  public int hashCode() {
    // Boxes size into a one-element array, so equal sizes produce equal hashes.
    return Arrays.hashCode(new Object[] {size});
  }
}
