package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A cached video's file name: the MD5 of its URL, with the URL's extension. */
public class DefaultFileNameGenerator {

    public String generate(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        String extension = path == null || !path.contains(".") ? "" : path.substring(path.lastIndexOf('.'));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)) + (TextUtils.isEmpty(extension) ? "" : extension);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
