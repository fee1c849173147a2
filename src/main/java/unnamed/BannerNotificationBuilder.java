/*
 * Builds a push notification that shows a banner layout with a background image, an icon and a
 * title. It is used only on MIUI 9 or later, and only when the package has "bg", "icon" and
 * "title" view ids. setBackgroundImage, setIcon and setTextColorName store their values only when
 * the layout is available. buildLayout later reads those values, and it falls back to the plain
 * layout when no valid background was stored.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 支持展示banner 样式的推送通知栏消息
 */
public class BannerNotificationBuilder extends BaseNotificationBuilder {

    public Bitmap backgroundImage;
    public Bitmap largeIcon;
    /**
     * 0x1000000 is the "no colour chosen" marker, which buildLayout and the title colour choice
     * compare against.
     */
    public int textColor = 0x1000000;

    public BannerNotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public String getLayoutName() {
        return "notification_banner";
    }

    @Override
    public boolean isAvailable() {
        if (!MiuiUtils.isMiui()) {
            return false;
        }
        Resources resources = getContext().getResources();
        String packageName = getContext().getPackageName();
        int bgId = getResourceId(getContext().getResources(), "bg", "id", getContext().getPackageName());
        int iconId = getResourceId(resources, "icon", "id", packageName);
        int titleId = getResourceId(resources, "title", "id", packageName);
        // All three view ids must resolve to nonzero values and the MIUI version code must be at
        // least 9. Missing any one of these makes the banner unavailable.
        return bgId != 0
                && iconId != 0
                && titleId != 0
                && MiuiUtils.getMiuiVersionCode(getContext()) >= 9;
    }

    @Override
    public void buildLayout() {
        // A missing background means setBackgroundImage was never called, got null, or rejected
        // the image's size, so the banner cannot be drawn.
        if (!isLayoutAvailable() || backgroundImage == null) {
            buildFallbackLayout();
            return;
        }

        super.buildLayout();
        Resources resources = getContext().getResources();
        String packageName = getContext().getPackageName();

        int bgId = getResourceId(resources, "bg", "id", packageName);
        if (MiuiUtils.getMiuiVersionCode(getContext()) >= 10) {
            // On MIUI 10 and later the background is drawn with corners of radius 30 by
            // roundCorners. Older versions get the bitmap unchanged.
            getRemoteViews().setImageViewBitmap(bgId, roundCorners(backgroundImage, 30.0F));
        } else {
            getRemoteViews().setImageViewBitmap(bgId, backgroundImage);
        }

        int iconId = getResourceId(resources, "icon", "id", packageName);
        if (largeIcon != null) {
            getRemoteViews().setImageViewBitmap(iconId, largeIcon);
        } else {
            setDefaultIcon(iconId);
        }

        int titleId = getResourceId(resources, "title", "id", packageName);
        getRemoteViews().setTextViewText(titleId, title);

        // 设置标题颜色
        if (extraParams != null && textColor == 0x1000000) {
            // The colour from extraParams is used only when none was set before, and a colour set
            // by the caller wins. A missing or unparsable value leaves the marker in place.
            setTextColorName(extraParams.get("notification_image_text_color"));
        }
        // The title is black when a chosen colour is judged dark by isDarkColor. It is white
        // otherwise, and also white when no colour was chosen.
        getRemoteViews().setTextColor(titleId, textColor != 0x1000000 && isDarkColor(textColor) ? 0xFF000000 : 0xFFFFFFFF);

        applyCustomContent(getRemoteViews());

        Bundle extras = new Bundle();
        extras.putBoolean("miui.customHeight", true);
        // Marks the notification as custom-height through the extras handed to putCustomExtras.
        putCustomExtras(extras);
    }

    @Override
    public BaseNotificationBuilder applyLargeIcon(Bitmap largeIcon) {
        // The large icon goes into the banner's icon view through setIcon instead, so this is a
        // no-op.
        return this; // 不用applyLargeIcon方式实现
    }

    @Override
    public String getSubtext() {
        return null;
    }

    /**
     * 设置图标
     */
    public BannerNotificationBuilder setIcon(Bitmap icon) {
        if (isLayoutAvailable() && icon != null) {
            this.largeIcon = icon;
        }
        return this;
    }

    /**
     * 设置背景，宽度必须为984像素，高度必须位于[184, 1678]之间
     */
    public BannerNotificationBuilder setBackgroundImage(Bitmap backgroundImage) {
        if (!isLayoutAvailable() || backgroundImage == null) {
            return this;
        }

        // For example, 984×600 is accepted, while 1000×600 or 984×100 is rejected. A rejected
        // image leaves any earlier background in place.
        if (backgroundImage.getWidth() != 984
                || backgroundImage.getHeight() < 184
                || backgroundImage.getHeight() > 1678) {
            // 不在要求范围就不用展示banner背景
            Logger4.warn("colorful notification banner image resolution error, must belong to [984*184, 984*1678]");
            return this;
        }

        this.backgroundImage = backgroundImage;
        return this;
    }

    /**
     * 设置标题的颜色，如"#000000"
     */
    public BannerNotificationBuilder setTextColorName(String textColorName) {
        if (!isLayoutAvailable() || TextUtils.isEmpty(textColorName)) {
            return this;
        }

        try {
            // Color.parseColor takes forms like "#RRGGBB". An invalid string throws, which is
            // logged here, and textColor is left unchanged.
            this.textColor = Color.parseColor(textColorName);
        } catch (Exception e) {
            Logger4.warn("parse banner notification image text color error");
        }

        return this;
    }

    @Override
    public Notification.Builder setLargeIcon(Bitmap icon) {
        // Routed through applyLargeIcon, which does nothing, so the base builder never receives
        // the icon.
        applyLargeIcon(icon);
        return this;
    }
}
