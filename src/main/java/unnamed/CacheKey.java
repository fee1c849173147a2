package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that can write itself into a disk cache key digest.
 */
public interface CacheKey {

  /**
   * One shared charset keeps string bytes fed to digests identical.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDiskCacheKey(MessageDigest messageDigest);

  boolean equals(Object o);

  int hashCode();
}
