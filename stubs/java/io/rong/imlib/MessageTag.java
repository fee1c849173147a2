// Stand-in for RongCloud IM (io.rong.imlib.MessageTag), not the vendor's code: written from the app's calls.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a message type. flag bit 1: the message is stored in the conversation; bit 2: it counts
 * as unread for the receiver (3 = both). A type without the tag is stored and counted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int STORED = 1;
    int COUNTED = 2;

    String value();

    int flag() default STORED | COUNTED;
}
