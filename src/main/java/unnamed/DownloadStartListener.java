package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
   public final Context context;

   public DownloadStartListener(Context context) {
      this.context = context;
   }

   // Hands the download URL to whatever app can view it.
   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
      // Any failure, such as no app able to open the URL, is silently ignored.
      try {
         Uri uri = Uri.parse(url);
         Intent intent = new Intent("android.intent.action.VIEW", uri);
         // Needed when the context is not an Activity.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.context.startActivity(intent);
      } catch (Throwable e) {
      }
   }
}
