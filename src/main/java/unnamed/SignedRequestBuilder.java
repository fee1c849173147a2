/*
 * Serializes device details and lists of coded byte bodies into byte arrays through the inherited
 * writer. Both builders call finish() first, write child values, keep the int each write returns,
 * and pass those ints to a header or record write. The resulting int is written last before the
 * bytes are copied out, and null comes back when input is unusable or a write throws.
 */
package unnamed;

import java.util.List;

public final class SignedRequestBuilder extends ByteBufferBuilder {
    /**
     * getInstance returns this shared instance, so both builders write through one inherited
     * writer.
     */
    public static SignedRequestBuilder INSTANCE = new SignedRequestBuilder();

    public SignedRequestBuilder() {
        super(5 * 1024);
    }

    public static SignedRequestBuilder getInstance() {
        return INSTANCE;
    }

    public final byte[] encodeRequest(byte[] deviceData, byte[] key, List<? extends CodeBytes> data) {
        if (data == null) {
            return null;
        }
        byte[] packet = null;
        try {
            final int count = data.size();
            // A null deviceData or an empty list leaves packet null, so the caller gets null, as
            // it also does for a null list or any Throwable.
            if (count > 0 && deviceData != null) {
                finish();
                int deviceInfoIdx = BinaryEncoder.writeBytes(writer, deviceData);
                int[] bodyIdxList = new int[count];
                for (int i = 0; i < count; i++) {
                    CodeBytes body = data.get(i);
                    int sourceIdx = PacketWriteHelper.encodeBytes(writer, body.getData());
                    // Only the low 8 bits of the code survive the cast, so a code of 300 becomes
                    // 44.
                    byte command = (byte) body.getCode();
                    bodyIdxList[i] = PacketWriteHelper.encodeFrame(writer, command, sourceIdx);
                }
                // bodyIdxList keeps the frames in list order, and the header refers to the whole
                // list through this one returned int.
                int bodyListIdx = BinaryEncoder.writeInts(writer, bodyIdxList);
                // the key block is optional; 0 marks it as absent
                int keyIdx = key != null ? BinaryEncoder.writeKey(writer, key) : 0;
                int packetDataIdx = BinaryEncoder.writeHeader(writer, deviceInfoIdx, keyIdx, bodyListIdx);
                writer.writeInt(packetDataIdx);
                packet = writer.toByteArray();
            }
        } catch (Throwable t) {
            ThrowableUtil.logIfDebug(t);
        }
        return packet;
    }

    public final byte[] buildDeviceData() {
        super.finish();
        byte[] data = null;
        try {
            int brad = writer.writeString(DeviceProfile.getBrand());
            int deviceId = writer.writeString(DeviceProfile.getDeviceId());
            int appVersion = writer.writeString(DeviceProfile.getAppVersion());
            int androidVersion = writer.writeString(DeviceProfile.getOsVersion());
            // Only model and appKey are mapped from null to an empty string; the other strings are
            // written as returned.
            int model = writer.writeString(nullToEmpty(DeviceProfile.getModel()));
            int appKey = writer.writeString(nullToEmpty(DeviceProfile.getAppKey()));
            long serialNumber = CellRecord2.writeLong(DeviceProfile.getSerialNumber());
            int packageName = writer.writeString(DeviceProfile.getPackageName());
            int sdkVersion = writer.writeString(DeviceProfile.getSdkVersion());
            int userId = writer.writeString(DeviceProfile.getUserId());
            int channel = writer.writeString(DeviceProfile.getChannel());
            int index = RecordEncoder.writeRecord(writer, DeviceProfile.getStatus(), brad, deviceId,
                    (byte) DeviceProfile.getSdkLevel(), appVersion, androidVersion,
                    model, appKey, serialNumber, packageName, sdkVersion, userId, channel);
            writer.writeInt(index);
            data = writer.toByteArray();
        } catch (Exception e) {
            ThrowableUtil.logIfDebug(e);
        }
        return data;
    }

    public static String nullToEmpty(String model) {
        return model == null ? "" : model;
    }
}
