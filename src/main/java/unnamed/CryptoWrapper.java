/*
 * A TransformStage that hands the given stage to its superclass and runs each input through a
 * ByteTransform created per instance. transform just returns cipher.process(input), and its throws
 * clause lists the checked exceptions that call can raise.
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

public final class CryptoWrapper extends TransformStage {
    public BaseTransform cipher = new ByteTransform();

    public CryptoWrapper(TransformStage transformStage) {
        super(transformStage);
    }

    @Override
    public final byte[] transform(byte[] input) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        return this.cipher.process(input);
    }
}
