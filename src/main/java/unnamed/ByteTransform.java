/*
 * Wraps CryptoUtils.process as one BaseTransform step. It can be built alone or with a following
 * BaseTransform passed to the parent constructor, and transform hands its input straight to that
 * call and returns its bytes.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class ByteTransform extends BaseTransform {

    public ByteTransform() {
    }

    public ByteTransform(BaseTransform next) {
        super(next);
    }

    @Override
    public final byte[] transform(byte[] input) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        byte[] dBytes = null;
        // Each catch rethrows the same exception unchanged, so callers see exactly what
        // CryptoUtils.process throws. The declared certificate and I/O exceptions also pass
        // through without being caught.
        try {
            dBytes = CryptoUtils.process(input);
        } catch (BadPaddingException e) {
            throw e;
        } catch (IllegalBlockSizeException e) {
            throw e;
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (NoSuchPaddingException e) {
            throw e;
        } catch (InvalidKeyException e) {
            throw e;
        } catch (InvalidKeySpecException e) {
            throw e;
        }
        return dBytes;
    }


}
