/*
 * Static forwarders that call newBuilderForType or toBuilder on the given Message and return that
 * builder.
 */
package unnamed;

import cn.rongcloud.rtc.protobuf.Message;
import cn.rongcloud.rtc.protobuf.MessageLite;

public final class MessageDefaults {
    public static MessageLite.Builder $default$newBuilderForType(Message message) {
        return message.newBuilderForType();
    }

    public static MessageLite.Builder $default$toBuilder(Message message) {
        return message.toBuilder();
    }
}
