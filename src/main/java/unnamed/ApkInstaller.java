/*
 * Installs an APK either by handing it to the system installer through a view intent or by running
 * pm in a shell. installFile reads the static preferRoot switch. When it is set, installAuto takes
 * the pm route only if this app has the system flag or RootShell reports root. Every other case
 * goes through installFromPath and installByIntent. The pm route splits on API level: below N,
 * installViaShell runs pm install -r with a location option from pm get-install-location; from N
 * on, installWithInstaller runs pm install -i with this package name for user 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;

public final class ApkInstaller {
    /**
     * Read only through isRootEnabled; when false, installFile skips every shell route and goes
     * straight to the intent installer.
     */
    public static boolean preferRoot = true;

    /**
     * True means an activity resolved the intent and was started, not that the install finished.
     * Any exception is reported with code 5000 and yields false.
     */
    public static boolean installByIntent(Context context, File apkFile) {
        try {
            final Intent installIntent = createInstallIntent(apkFile);
            if (context.getPackageManager().queryIntentActivities(installIntent, 0).size() > 0) {
                // An Activity starts the installer for a result with request code 999; other
                // contexts start it plainly, which the NEW_TASK flag set in createInstallIntent
                // allows.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(installIntent, 999);
                } else {
                    context.startActivity(installIntent);
                }
                return true;
            }
        } catch (Exception e) {
            FileVerifier.reportError(5000, "使用系统的意图进行apk安装失败！");
        }
        return false;
    }

    /**
     * Builds an ACTION_VIEW intent over a content URI of the file with the APK MIME type; if
     * building throws, it reports code 5000 and returns null.
     */
    public static Intent createInstallIntent(File apkFile) {
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N on, the receiving installer needs read permission on the content URI,
            // granted through these flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            }
            installIntent.setDataAndType(FileUtils3.toContentUri(apkFile), "application/vnd.android.package-archive");
            return installIntent;
        } catch (Exception e) {
            FileVerifier.reportError(5000, "获取安装的意图失败！");
            return null;
        }
    }

    /**
     * Keeps only the first character of pm's output: 1 or 2 is returned as is; a failed command,
     * empty output, a non-digit or any other digit gives 0. E.g. output "2[external]" gives 2.
     */
    public static int detectInstallLocation() {
        int result = 0;
        // Sets the dynamic linker's library search path to the vendor and system folders for this
        // command only.
        final String libPath = "LD_LIBRARY_PATH=/vendor/lib:/system/lib ";
        final String cmd = libPath + "pm get-install-location";

        final RootShell.CommandResult cmdRes = RootShell.runCommand(cmd, false, true);
        if (cmdRes.exitCode == 0 && cmdRes.output != null && cmdRes.output.length() > 0) {
            try {
                int value = Integer.parseInt(cmdRes.output.substring(0, 1));
                switch (value) {
                    case 1:
                    case 2:
                        result = value;
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Location 0, or any value other than 1 or 2, gives an empty string, so no location option is
     * added to the command.
     */
    public static String getInstallLocationFlag() {
        String flag = "";
        int installLocation = detectInstallLocation();
        // pm install: -f 安装到内部存储，-s 安装到 SD 卡
        switch (installLocation) {
            default:
                break;

            case 1:
                flag = "-f";
                break;

            case 2:
                flag = "-s";
                break;
        }
        return flag;
    }

    /**
     * getCanonicalPath can throw IOException, which reaches the caller before any install is
     * tried.
     */
    public static boolean installFile(Context context, File file) throws IOException {
        boolean isInstallSuccess = false;
        final boolean enableRootAccess = isRootEnabled();
        String filePath = file.getCanonicalPath();
        if (enableRootAccess) {
            isInstallSuccess = installAuto(context, filePath);
        } else {
            isInstallSuccess = installFromPath(context, filePath);
        }
        return isInstallSuccess;
    }

    public static boolean installWithPm(Context context, String filePath) {
        boolean installSuccess = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            installSuccess = installViaShell(context, filePath);
        } else {
            installSuccess = installWithInstaller(context.getPackageName(), filePath);
        }
        return installSuccess;
    }

    /**
     * A system app is treated like a rooted device, so RootShell.isRooted is consulted only when
     * this app lacks the system flag.
     */
    public static boolean installAuto(Context context, String filePath) {
        boolean installSuccess = false;
        final boolean isSystemApp = isSelfSystemApp(context);
        final boolean rooted = isSystemApp || RootShell.isRooted();
        if (rooted) {
            installSuccess = installWithPm(context, filePath);
        } else {
            installSuccess = installFromPath(context, filePath);
        }
        return installSuccess;
    }

    /**
     * A missing file gives false without running anything. The su-file check decides whether
     * runCommand is asked for root. Spaces are backslash-escaped so the shell sees one argument,
     * e.g. /sdcard/my app.apk becomes /sdcard/my\ app.apk. Success is matched case-insensitively.
     */
    public static boolean installWithInstaller(String packageName, String filePath) {
        boolean installSuccess = false;
        final File pkg = FileUtils3.toFile(filePath);
        if (!FileUtils3.fileExists(pkg)) {
            return installSuccess;
        }
        boolean enableRootAccess = hasRootAccess();
        final String cmd = "pm install -i " + packageName + " --user 0 " + filePath.replace(" ", "\\ ");
        final RootShell.CommandResult cmdRes = RootShell.runCommand(cmd, enableRootAccess);

        if (cmdRes.output != null && cmdRes.output.toLowerCase().contains("success")) {
            installSuccess = true;
        }
        return installSuccess;
    }

    /**
     * Always passes -r plus the location option, e.g. location 1 gives " -r -f". A system app runs
     * pm without root, any other app with root; only "Success" or "success" in the output counts.
     */
    public static boolean installViaShell(Context context, String filePath) {
        boolean installSuccess = false;
        final File pkg = FileUtils3.toFile(filePath);
        if (!FileUtils3.fileExists(pkg)) {
            return installSuccess;
        }
        String flag = " -r " + getInstallLocationFlag();
        final boolean isSystemApp = isSelfSystemApp(context);
        final boolean isRoot = !isSystemApp;
        final String libPath = "LD_LIBRARY_PATH=/vendor/lib:/system/lib ";
        final String cmd = libPath + "pm install " + flag + " " + filePath.replace(" ", "\\ ");
        final RootShell.CommandResult cmdRes = RootShell.runCommand(cmd, isRoot, true);

        if (cmdRes.output != null && (cmdRes.output.contains("Success") || cmdRes.output.contains("success"))) {
            installSuccess = true;
        }

        return installSuccess;
    }

    public static boolean installFromPath(Context context, String filePath) {
        final File file = FileUtils3.toFile(filePath);
        return FileUtils3.fileExists(file) && installByIntent(context, file);
    }

    /**
     * Only checks whether a file named su exists in these fixed folders; su is never run.
     */
    public static boolean hasRootAccess() {
        final String[] locations = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        for (final String location : locations) {
            final File file = new File(location, "su");
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRootEnabled() {
        return preferRoot;
    }

    public static boolean isSystemPackage(Context context, String pkg) {
        return context != null && checkSystemFlag(context.getPackageManager(), pkg);
    }

    public static boolean isSelfSystemApp(Context context) {
        return context != null && isSystemPackage(context, context.getPackageName());
    }

    /**
     * A null manager or a null or empty name gives false, and so does a package that isn't
     * installed, after its exception is logged. True only when FLAG_SYSTEM is set in the app's
     * flags.
     */
    public static boolean checkSystemFlag(PackageManager pm, String pkgName) {
        if (pm == null || pkgName == null || pkgName.length() == 0) {
            return false;
        }
        boolean isSystemPackage = false;
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(pkgName, 0);
            isSystemPackage = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isSystemPackage = false;
        }
        return isSystemPackage;
    }
}
