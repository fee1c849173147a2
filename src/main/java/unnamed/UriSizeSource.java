/*
 * A UriSource that takes its length from UriUtils, using the stored context and Uri, and wraps
 * another UriSource passed to super.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public class UriSizeSource extends UriSource {

    public Context context;
    public Uri uri;

    public UriSizeSource(UriSource uriSource, Context context2, Uri uri2) {
        super(uriSource);
        this.context = context2;
        this.uri = uri2;
    }

    @Override
    public long getLength() {
        return UriUtils.getLength(this.context, this.uri);
    }
}
