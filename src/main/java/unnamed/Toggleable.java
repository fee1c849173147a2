package unnamed;

/**
 * Implemented by features that can be switched on and off.
 */
public interface Toggleable {
  /**
   * @return 当前状态，true表示打开，false表示关闭
   */
  boolean isEnabled();

  /**
   * 改变当前状态
   *
   * @param desiredState 目标状态，true表示要设置为打开，false表示要设置为关闭
   */
  void setEnabled(boolean desiredState);
}
