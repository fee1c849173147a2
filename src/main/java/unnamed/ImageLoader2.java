package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images by URL into image views through Glide: plain, as a round avatar, or with a
 * placeholder shown while loading and on failure.
 */
public class ImageLoader2 {
    public static volatile ImageLoader2 instance;

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(FilePathUtils.resolvePath(url)).into(imageView);
    }

    public void load(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(FilePathUtils.resolvePath(url)).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public void loadAvatar(Context context, ImageView imageView, String url) {
        Glide.with(context).load(FilePathUtils.resolvePath(url)).circleCrop().into(imageView);
    }
}
