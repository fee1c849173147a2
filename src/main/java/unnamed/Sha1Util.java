/*
 * Hashes the string's UTF-8 bytes with SHA-1 and returns the 20-byte digest as 40 lowercase hex
 * characters. It returns null for input that StringUtils3.isBlank accepts, or on any exception.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * sha1摘要生成
 */
public final class Sha1Util {
  /**
   * 计算字符串的Sha1值，失败时返回null
   */
  public static String sha1(String input) {
    String result = null;
    
    try {
      if(StringUtils3.isBlank(input))
        return result;
    
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
      messageDigest.update(input.getBytes("UTF-8"));
      
      byte[] digest = messageDigest.digest();
      StringBuilder sb = new StringBuilder();
      
      // "%02x" pads each byte to two digits, and a negative byte such as -1 prints as ff.
      for(int i = 0; i < digest.length; i++)
        sb.append(String.format("%02x", digest[i]));
      
      result = sb.toString();
    }
    catch(Exception e) {
      result = null;
    }
    
    return result;
  }
}
