/*
 * Holds a public, mutable key and value string pair with no validation.
 */
package unnamed;

/** StringPair用来保存字符串键值对。 */
public class StringPair {
  // 定义两个字符串
  public String key, value;
  // 定义全参数构造器
  public StringPair(String k, String v) {
    key = k;
    value = v;
  }
}
