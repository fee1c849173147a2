/*
 * Base of a singly linked chain of byte transforms. process runs this stage's transform on
 * pendingData, stores the result in the next stage's pendingData and recurses, so the output of
 * the last stage is what comes back.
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

public abstract class TransformStage {
    public TransformStage next;
    /**
     * Must be set on the first stage before process is called; if it is left null, transform
     * receives null.
     */
    public byte[] pendingData = null;

    public TransformStage() {
    }

    public TransformStage(TransformStage next) {
        this.next = next;
    }

    public abstract byte[] transform(byte[] input) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException;

    public final byte[] process() throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {

        byte[] dBytes;
        dBytes = transform(pendingData);
        // hand the result on to the next stage of the chain
        TransformStage p = next;
        // For stages A then B, A.process returns B.transform(A.transform(A.pendingData)), and the
        // recursion depth grows by one for each stage.
        if (p != null) {
            p.pendingData = dBytes;
            dBytes = p.process();
        }
        return dBytes;
    }

    public void onOutput(byte[] data) {
    }
}
