/*
 * Answers API-level questions through getSdkInt, which returns Build.VERSION.SDK_INT. Each
 * isAtLeast method compares that value against one fixed level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

@SuppressLint("AnnotateVersionCheck")
public final class VersionUtils {

    /**
     * {@link Build.VERSION_CODES#KITKAT}.
     */
    public static boolean isAtLeastKitKat() {
        return getSdkInt() >= 19;
    }

    /**
     * Every check reads the level through this one method, so they all agree on the device's SDK
     * level.
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 从context里获取目标targetSdkVersion
     */
    public static int getTargetSdkVersion(Context context) {
        // This is the app's declared target, which can differ from the device level that getSdkInt
        // returns.
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * {@link Build.VERSION_CODES#Q}.
     */
    public static boolean isAtLeastQ() {
        return getSdkInt() >= 29;
    }

    /**
     * {@link Build.VERSION_CODES#R}.
     */
    public static boolean isAtLeastR() {
        return getSdkInt() >= 30;
    }

    /**
     * {@link Build.VERSION_CODES#TIRAMISU}.
     */
    public static boolean isAtLeastTiramisu() {
        // 33 is the Tiramisu API level that the link above names.
        return VersionUtils.getSdkInt() >= 33;
    }

    /**
     * {@link Build.VERSION_CODES#S}.
     */
    public static boolean isAtLeastS() {
        // 31 is the S level, which lies between R (30) and Tiramisu (33).
        return VersionUtils.getSdkInt() >= 31;
    }

    /**
     * {@link Build.VERSION_CODES#JELLY_BEAN_MR1}.
     */
    public static boolean isAtLeastJellyBeanMr1() {
        return getSdkInt() >= 17;
    }

    /**
     * {@link Build.VERSION_CODES#JELLY_BEAN_MR2}.
     */
    public static boolean isAtLeastJellyBeanMr2() {
        return getSdkInt() >= 18;
    }

    /**
     * {@link Build.VERSION_CODES#LOLLIPOP}.
     */
    public static boolean isAtLeastLollipop() {
        return getSdkInt() >= 21;
    }

    /**
     * {@link Build.VERSION_CODES#LOLLIPOP_MR1}.
     */
    public static boolean isAtLeastLollipopMr1() {
        return getSdkInt() >= 22;
    }

    /**
     * {@link Build.VERSION_CODES#M}.
     */
    public static boolean isAtLeastMarshmallow() {
        return getSdkInt() >= 23;
    }

    /**
     * {@link Build.VERSION_CODES#O}.
     */
    public static boolean isAtLeastOreo() {
        // 26 is Oreo, listed here before Nougat (24). The order of the methods does not follow the
        // levels.
        return getSdkInt() >= 26;
    }

    /**
     * {@link Build.VERSION_CODES#N}.
     */
    public static boolean isAtLeastNougat() {
        return getSdkInt() >= 24;
    }

    /**
     * {@link Build.VERSION_CODES#P}.
     */
    public static boolean isAtLeastPie() {
        // 28 is Pie, the level just below Q (29).
        return getSdkInt() >= 28;
    }

}
