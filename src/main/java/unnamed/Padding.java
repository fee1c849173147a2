/*
 * A BaseAnimation subtype constructed from four float arguments.
 */
package unnamed;

public class Padding extends BaseAnimation {
  public Padding(float w1, float d, float w2, float e) {
  }
}
