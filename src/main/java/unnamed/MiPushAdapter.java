/*
 * Fulfils PushCallback with no behaviour; the constructor ignores its client.
 */
package unnamed;

public class MiPushAdapter implements PushManager.PushCallback {
    public MiPushAdapter(com.xiaomi.mipush.sdk.ao client) {
    }
}
