/*
 * Small stream helpers. closeQuietly closes a resource and ignores an IOException from it. copy
 * moves characters from a Reader to a Writer through a 4096-char buffer. readString decodes a
 * whole InputStream with the named charset by copying it into a StringWriter.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public final class IoUtils {
  /**
   * A null argument does nothing. Any IOException thrown by close is dropped, so the caller cannot
   * tell whether the close succeeded.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static void copy(Reader input, Writer output) throws IOException {
    char[] buffer = new char[4096];
    copyWithBuffer(input, output, buffer);
  }

  /**
   * Reads until read returns -1. Only count chars are written each round, because the last chunk
   * can be shorter than the buffer.
   */
  public static void copyWithBuffer(Reader input, Writer output, char[] buffer) throws IOException {
    while (true) {
      int count = input.read(buffer);

      if (-1 == count) {
        break;
      }

      output.write(buffer, 0, count);
    }
  }

  /**
   * The stream is read to its end but not closed, so the caller still owns it. An unknown encoding
   * name throws UnsupportedEncodingException before any reading.
   */
  public static String readString(InputStream input, String encoding)
      throws UnsupportedEncodingException, IOException {
    StringWriter buffer = new StringWriter();
    copy(new InputStreamReader(input, encoding), buffer);
    return buffer.toString();
  }
}
