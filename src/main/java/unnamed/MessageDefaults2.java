/*
 * Static helper that returns the default instance of the given protobuf message or builder's type
 * by asking the object itself.
 */
package unnamed;

import cn.rongcloud.rtc.protobuf.MessageLite;
import cn.rongcloud.rtc.protobuf.MessageOrBuilder;

public final class MessageDefaults2 {
    public static MessageLite getDefaultInstanceForType(MessageOrBuilder messageOrBuilder) {
        return messageOrBuilder.getDefaultInstanceForType();
    }
}
