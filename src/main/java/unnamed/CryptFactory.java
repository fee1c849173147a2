/*
 * Serves one shared factory that builds a StringCipher for a CryptType and forwards hashing and
 * Base64 work to Hasher and Base642; each createCrypt call stores the cipher it builds in crypt.
 */
package unnamed;

import java.nio.charset.Charset;

public final class CryptFactory
{
  public static CryptFactory instance;
  public StringCipher crypt;
  
  // Resolves the UTF-8 charset when the class is initialised.
  static
  {
    Charset.forName("UTF-8");
  }
  
  /**
   * The unlocked null check skips synchronisation once the instance exists; initInstance checks
   * again under the lock, so callers racing on first use still create just one instance.
   */
  public static CryptFactory getInstance()
  {
    if (instance == null) {
      initInstance();
    }
    return instance;
  }
  
  public static synchronized void initInstance()
  {
    if (instance == null) {
      instance = new CryptFactory();
    }
  }
  
  public StringCipher createCrypt(CryptType type)
  {
    switch (type)
    {
    case AES: 
      this.crypt = new AesCrypt();
      break;
    case HMCSHA256: 
      this.crypt = new HmacSha256Crypt();
      break;
    case RSA: 
      this.crypt = new RsaCrypt();
      break;
    // OTHER lands here and crypt is left as it was, so the previous cipher, or null before any
    // cipher was built, is returned.
    default: 
      Logger.log("CryptFactory", "crypt type is other");
    }
    return this.crypt;
  }
  
  public String encryptString(String origin)
  {
    return Hasher.hash(origin);
  }
  
  public String encryptChars(char[] chars, byte[] salt)
  {
    return Hasher.hashWithSalt(chars, salt);
  }
  
  public String getKeySizeString(CryptType type)
  {
    return Base642.generate(type.getKeySize());
  }
  
  public byte[] decodeBase64(String base64)
  {
    return Base642.decode(base64);
  }
  
  public static enum CryptType
  {
    AES(16),  RSA(128),  HMCSHA256(16),  OTHER(0);
    
    public int keySize;
    
    private CryptType(int keySize)
    {
      this.keySize = keySize;
    }
    
    public int getKeySize()
    {
      return this.keySize;
    }
  }
}
