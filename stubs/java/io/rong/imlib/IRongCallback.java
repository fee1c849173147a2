// Stand-in for RongCloud IM (io.rong.imlib.IRongCallback), not the vendor's code: written from the app's calls.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    /** Told when a sent message is stored (attached) and when it went out or failed. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
