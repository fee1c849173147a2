/*
 * A TransformStage that puts a device and app description in front of the data it receives.
 * buildDeviceInfo writes, through ByteStreamUtils.writeField, a version string, the platform name,
 * device identifiers, build fields, the network type, and the app name, package and version, then
 * one zero byte. transform rebuilds that description on every call and copies it ahead of the
 * input into a new array.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

public final class DeviceInfoBody extends TransformStage {
    public Context context;
    public static int versionMinor = 13;
    public static int versionPatch = 6;

    public DeviceInfoBody(Context context, TransformStage transform) {
        super(transform);
        this.context = context;
    }

    // Serializes the SDK version, platform, device and app details, terminated by a zero byte.
    public static byte[] buildDeviceInfo(Context context) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Stays empty if any write throws, because the real bytes are assigned only after the last
        // write, so transform then returns a copy of the data alone.
        byte[] result = new byte[0];
        try {
            String version = "1.2." + versionMinor + "." + versionPatch;
            ByteStreamUtils.writeField(stream, version);

            ByteStreamUtils.writeField(stream, "Android");
            ByteStreamUtils.writeField(stream, DeviceInfo.getDeviceId(context));
            ByteStreamUtils.writeField(stream, DeviceInfo.getAndroidId(context));
            ByteStreamUtils.writeField(stream, DeviceInfo.getMacAddress(context));
            ByteStreamUtils.writeField(stream, Build.MANUFACTURER);
            ByteStreamUtils.writeField(stream, Build.MODEL);
            ByteStreamUtils.writeField(stream, Build.DEVICE);
            ByteStreamUtils.writeField(stream, DeviceInfo.getNetworkType(context));
            ByteStreamUtils.writeField(stream, AppInfo.getAppName(context));
            ByteStreamUtils.writeField(stream, AppInfo.getPackageName(context));
            ByteStreamUtils.writeField(stream, AppInfo.getAppVersion(context));

            // One zero byte ends the whole sequence.
            stream.write(new byte[1]);

            result = stream.toByteArray();
        } catch (Throwable e) {
            try {
                ErrorReporter.report(e, "sm", "gh");
            } finally {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }

        try {
            stream.close();
        } catch (Throwable closeError) {
            closeError.printStackTrace();
        }
        return result;
    }

    // Prepends the device info header to the data.
    @Override
    public final byte[] transform(byte[] data) {
        // Example: a 20-byte description and 100 bytes of data give a 120-byte array, with the
        // description at 0 to 19 and the data from 20.
        int totalLength = data.length;
        byte[] deviceInfoBytes = buildDeviceInfo(context);
        totalLength += deviceInfoBytes.length;
        byte[] result = new byte[totalLength];
        System.arraycopy(deviceInfoBytes, 0, result, 0, deviceInfoBytes.length);
        System.arraycopy(data, 0, result, deviceInfoBytes.length, data.length);
        return result;
    }
}
