/*
 * Converts dp and sp to whole pixels from display metrics, pulls lowercase file extensions, and
 * draws centred white text on a rounded coloured background. createTextDrawable wraps the output
 * of createRoundedTextBitmap, which sizes everything through dpToPx.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Collection;

public class ImageUtils {
    public static int spToPx(Context context, float sp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: with a
        // scaled density of 2.75, 10 sp gives 27.5 + 0.5 = 28.
        return (int) (getScaledDensity(context) * sp + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (getDensity(context) * dp + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 得到文件的扩展名称（小写）
     */
    public static String getFileExtension(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            int dotPos = uri.lastIndexOf('.');
            // dotPos > 0 rejects a leading dot such as ".gif", and the upper bound rejects a
            // trailing dot, so "photo.GIF" yields "gif" but "photo." yields "".
            if (0 < dotPos && dotPos < uri.length() - 1) {
                String extension = uri.substring(dotPos + 1);
                if (!TextUtils.isEmpty(extension)) return extension.toLowerCase();
            }
        }
        return "";
    }

    /**
     * 根据字符串生成一个圆角图片
     *
     * @param text    字符串内容
     * @param textSize 字体大小，单位dp
     * @param backgroundColorResId 背景色资源id
     */
    public static Bitmap createRoundedTextBitmap(Context context, int widthDP, int heightDP, int adius, String text, int textSize, int backgroundColorResId) {
        // The corner radius arrives in dp and is converted to pixels like the width, height and
        // text size.
        int radius = ImageUtils.dpToPx(context, adius);

        Bitmap bitmap = Bitmap.createBitmap(ImageUtils.dpToPx(context, widthDP), ImageUtils.dpToPx(context, heightDP), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(backgroundColorResId));

        RectF rectFBg = new RectF(0, 0, rectF.width(), rectF.height());
        canvas.drawRoundRect(rectFBg, radius, radius, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(ImageUtils.dpToPx(context, textSize));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // The font top is negative and the bottom positive, so this centres the glyphs vertically:
        // a height of 100 with top -30 and bottom 8 gives (100 - 8 + 30) / 2 = 61.
        float baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(text, rectF.centerX(), baseline, paint);

        return bitmap;
    }

    /**
     * 根据字符串生成一个圆角Drawable
     *
     * @param text    字符串内容
     * @param textSize 字体大小，单位dp
     * @param backgroundColorResId 背景色资源id
     */
    public static Drawable createTextDrawable(Context context, int widthDP, int heightDP, int adius, String text, int textSize, int backgroundColorResId) {
        Bitmap bitmap = createRoundedTextBitmap(context, widthDP, heightDP, adius, text, textSize, backgroundColorResId);
        return new BitmapDrawable(bitmap);
    }

    /// 是否是gif
    public static boolean isGif(String src) {
        // Only the extension is checked, case-insensitively, so "a.GIF" matches but a bare "gif"
        // does not.
        return "gif".equals(getFileExtension(src));
    }

    /**
     * 获取集合大小，为空时也不会抛出异常
     *
     * @return collection为空时返回0
     */
    public static int sizeOf(Collection<?> collection) {
        // A null collection counts as empty instead of throwing.
        return collection == null ? 0 : collection.size();
    }
}
