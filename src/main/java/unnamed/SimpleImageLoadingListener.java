/*
 * Implements each image-loading callback as a method that does nothing, so a subclass can override
 * only the events it needs, such as completion or failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

public class SimpleImageLoadingListener implements ImageLoadingListener {
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// ignored
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		// ignored
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// ignored
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// ignored
	}
}
