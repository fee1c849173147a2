/*
 * Classifies a URL string by its prefix into one of the listed schemes, falling back to None.
 */
package unnamed;

import android.text.TextUtils;

public enum JsScheme {
  None("none"),
  WapPay("js://wappay"),
  Update("js://update");
  
  public String scheme;
  
  JsScheme(String scheme) {
    this.scheme = scheme;
  }
  
  public static JsScheme fromUrl(String str) {
    JsScheme target = None;
    if (TextUtils.isEmpty(str)) {
      return target;
    }
    // Constants are tested in declaration order and the first prefix match wins, so None's "none"
    // is tried first. Null or empty input returns None without scanning.
    for (JsScheme scheme : values()) {
      if (str.startsWith(scheme.scheme)) {
        target = scheme;
        break;
      }
    }
    return target;
  }
}
