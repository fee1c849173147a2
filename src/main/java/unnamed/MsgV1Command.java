/*
 * A command, passing code 3 to its base class, that carries one message. The message round-trips
 * through a bundle as JSON under the key "msg_v1".
 */
package unnamed;

import android.text.TextUtils;

public final class MsgV1Command extends BaseCommand {

    public MsgV1Message msgV1;

    public MsgV1Command() {
        super(3);
    }

    @Override
    public final void saveToBundle(BundleWrapper bundle) {
        super.saveToBundle(bundle);
        bundle.putString("msg_v1", msgV1.toJson());
    }

    @Override
    public final void restoreFromBundle(BundleWrapper bundle) {
        super.restoreFromBundle(bundle);
        String msgJson = bundle.getString("msg_v1");
        // An absent or empty string leaves msgV1 as it was, so getMsg and getMsgJson can still
        // return null afterwards.
        if (!TextUtils.isEmpty(msgJson)) {
            msgV1 = new MsgV1Message(msgJson);
            msgV1.setPkgName(getPkgName());
        }
    }

    public final String getMsgJson() {
        return msgV1 == null ? null : msgV1.toJson();
    }

    public final MsgV1Message getMsg() {
        return msgV1;
    }

    @Override
    public final String toString() {
        return "OnMessageCommand";
    }
}
