/*
 * Loads images into ImageViews with Glide. Each entry point ignores a null or empty URL and first
 * passes the URL through FilePathUtils.resolvePath. The variants append scaling query text, apply
 * rounded corners with an optional fixed size, or, for avatars, choose placeholder and error
 * drawables from the logged-in user. getResourceUri builds an android.resource URI from a resource
 * id.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sydatra.ttcc.R

object ImageLoader {

    fun loadImage(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return

        Glide.with(imageView.context)
            .load(FilePathUtils.resolvePath(url))
            .into(imageView)
    }


    /**
     * scaleParams is appended verbatim after the resolved path, so it must carry its own
     * separator.
     */
    fun loadImageScaled(
        url: String?,
        imageView: ImageView,
        scaleParams: String
    ) {
        if (url.isNullOrEmpty()) return

        Glide.with(imageView.context)
            .load(FilePathUtils.resolvePath(url) + scaleParams)
            .into(imageView)
    }

    fun loadRoundedImage(
        url: String?,
        imageView: ImageView,
        placeholder: Int,
        overrideSize: Int
    ) {
        if (url.isNullOrEmpty()) return

        // RoundedCorners takes its radius in pixels, here 10.
        val options =
            RequestOptions()
                .transform(RoundedCorners(10))

        // An overrideSize of 0 leaves Glide's own sizing, and any other value fixes both width and
        // height to it.
        if (overrideSize != 0) {
            options.override(overrideSize, overrideSize)
        }

        Glide.with(imageView.context)
            .load(FilePathUtils.resolvePath(url))
            .apply(options)
            .into(imageView)
    }

    fun loadAvatarSmall(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return

        // The appended query asks for height 200, and loadAvatarLarge uses 600.
        val request = Glide.with(imageView.context)
            .load(FilePathUtils.resolvePath(url) + "?imageView2/2/h/200")

        // Placeholder and error are set only when login info and its appUser exist. sex 2 picks
        // the woman drawable, and any other value picks the man drawable.
        PrefsStore.getLoginInfo()
            ?.appUser
            ?.let { user ->
                request
                    .placeholder(
                        when (user.sex) {
                            2 -> R.drawable.ic_header_default_woman
                            else -> R.drawable.ic_header_default_man
                        }
                    )
                    .error(
                        when (user.sex) {
                            2 -> R.drawable.ic_header_default_woman
                            else -> R.drawable.ic_header_default_man
                        }
                    )
            }

        request.into(imageView)
    }

    fun getResourceUri(context: Context, resId: Int): Uri {
        val res = context.resources

        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + res.getResourcePackageName(resId) +
                    '/' + res.getResourceTypeName(resId) +
                    '/' + res.getResourceEntryName(resId)
        )
    }

    /**
     * Same steps as loadAvatarSmall, but the query asks for height 600.
     */
    fun loadAvatarLarge(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return

        val request = Glide.with(imageView.context)
            .load(FilePathUtils.resolvePath(url) + "?imageView2/2/h/600")

        PrefsStore.getLoginInfo()
            ?.appUser
            ?.let { user ->
                request
                    .placeholder(
                        when (user.sex) {
                            2 -> R.drawable.ic_header_default_woman
                            else -> R.drawable.ic_header_default_man
                        }
                    )
                    .error(
                        when (user.sex) {
                            2 -> R.drawable.ic_header_default_woman
                            else -> R.drawable.ic_header_default_man
                        }
                    )
            }

        request.into(imageView)
    }
}
