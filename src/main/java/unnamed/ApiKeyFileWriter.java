/*
 * Background task that writes one API key to the "k.store" file in the directory CrashUtils
 * resolves, replacing any earlier contents. AppInfo.readApiKeyFromFile reads the same file back.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public final class ApiKeyFileWriter extends ThreadTask
{
  public final Context context;
  public final String apiKey;

  public ApiKeyFileWriter(Context context, String apiKey)
  {
    this.context = context;
    this.apiKey = apiKey;
  }

  @Override
  public final void execute() {
    FileOutputStream outputStream = null;
    try {
      String path = CrashUtils.getFilePath(this.context, "k.store");
      File file = new File(path);
      // Parent folders are created first because FileOutputStream fails when the directory is
      // missing.
      if (!file.getParentFile().exists()) {
        file.getParentFile().mkdirs();
      }
      outputStream = new FileOutputStream(file);
      outputStream.write(ByteUtils.toBytes(this.apiKey));
    } catch (Throwable e) {
      ErrorReporter.report(e, "AI", "stf");
    } finally {
      try {
        if (outputStream != null)
          outputStream.close();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
}
