/*
 * Immutable int and float pair that can serve as a hash key. equals compares the int exactly and
 * the float with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 */
package unnamed;

public final class IntFloatKey {
  public final float scale;
  public final int sizeLevel;
  
  public IntFloatKey(int label, float val) {
    this.sizeLevel = label;
    this.scale = val;
  }
  
  @Override
  public boolean equals(Object obj) {
    if(this == obj)
      return true;
    
    if(obj == null || IntFloatKey.class != obj.getClass())
      return false;
    
    IntFloatKey levelScale = (IntFloatKey)obj;
    
    if(sizeLevel != levelScale.sizeLevel || Float.compare(levelScale.scale, scale) != 0)
      return false;
    
    return true;
  }
  
  @Override
  public int hashCode() {
    int result = 17;
    
    result = 31 * result + sizeLevel;
    
    // Hashing the float's bits keeps hashCode consistent with the Float.compare test in equals, so
    // keys that are equal always land in the same bucket.
    int scaleBits = Float.floatToIntBits(scale);
    result = 31 * result + scaleBits;
    
    return result;
  }
}
