/*
 * Static helpers that build a short flag value from a config item's key plus device state, and
 * convert Thrift records to and from byte arrays.
 */
package unnamed;

import android.content.Context;

public class OnlineConfigUtils {
    public static short getFlags(Context context, PushPacket packet) {
        return getFlagsByName(context, packet.stringValue);
    }

    // Combines the base value with device state bits (4, 8, 16)
    public static short getFlagsByName(Context context, String stringKey) {
        // For example, key 1 on a rooted device with notifications enabled gives 1+4+16=21. The
        // terms are added, not ORed, so a key that already uses those bits carries into higher
        // bits.
        return (short) (ConfigReader.getConfigItem(context, stringKey, false).getKey() + 0 + (DeviceChecks.isRooted(context) ? 4 : 0) + (DeviceChecks.isEmulator(context) ? 8 : 0) + (NotificationHelper.isEnabledFor(context) ? 16 : 0));
    }

    public static <T extends TBase<T, ?>> void deserializeRecord(T retData, byte[] messageByte) throws TException {
        // Null input throws, while an empty array still goes to the deserializer.
        if (messageByte == null) {
            throw new TException("the message byte is empty.");
        }
        RecordDeserializer deserializer = new RecordDeserializer(new ByteArrayTransport.BufferOptions(true, true, messageByte.length));
        deserializer.deserialize(retData, messageByte);
    }

    /**
     * Returns null both for null input and when serialization throws; the failure is logged.
     */
    public static <T extends TBase<T, ?>> byte[] serializeRecord(T obj) {
        if (obj == null) {
            return null;
        }
        try {
            return new RecordSerializer(new SerializerFactory.ProtocolFactory()).serialize(obj);
        } catch (TException e) {
            Logger4.error("convertThriftObjectToBytes catch TException.", e);
            return null;
        }
    }
}
