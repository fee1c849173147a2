/*
 * Builds push messages and sends them over the service's binary connection. An outgoing
 * ActionContainer is either given directly or deserialized from bytes, then buildPushMessage wraps
 * it in an XmppMessage sent from the current account, with the container's target user and
 * resource rewritten from the account id. Factory methods wrap a serialized struct in an
 * ActionContainer, used for notices such as app data cleared or package removed. prepareAccount
 * registers the stored account with AccountStore, attaches a listener and schedules GAID and MSAID
 * jobs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.nio.ByteBuffer;

public final class MessageSender {

    /**
     * The message is traced before any check, so stats record it even when the send then throws
     * for a missing or non-binary connection. A null from buildPushMessage drops the message
     * without an error.
     */
    public static void sendMessage(XMPushService service, ActionContainer msg) throws NestedException {
        MessageStats.traceMessage(msg.getPackageName(), service.getApplicationContext(), msg, -1);
        PushConnection connection = service.OooO0o0();
        if (connection == null)
            throw new NestedException("try send msg while connection is null.");
        if (!connection.isBinaryProtocol())
            throw new NestedException("Don't support XMPP connection.");
        XmppMessage xm = buildPushMessage(AccountManager.getAccount(service), service, msg);
        if (xm != null)
        {
            connection.send(xm);
        }
    }

    /**
     * Unlike sendMessage, a message that cannot be built is reported with code 70000003 rather
     * than dropped silently.
     */
    public static void sendMessageBytes(XMPushService service, String packageName, byte[] bytes) throws NestedException {
        MessageStats.traceBytes(packageName, service.getApplicationContext(), bytes);
        PushConnection connection = service.OooO0o0();
        if (connection == null)
            throw new NestedException("try send msg while connection is null.");
        if (!connection.isBinaryProtocol())
            throw new NestedException("Don't support XMPP connection.");
        XmppMessage xm = buildMessageFromBytes(service, bytes);
        if (xm != null)
        {
            connection.send(xm);
        }
        else
        {
            ErrorReporter3.reportError(service, packageName, bytes, 70000003, "not a valid message");
        }
    }

    /**
     * Returns null, after logging, when the bytes fail to deserialize; it also passes through a
     * null from buildPushMessage.
     */
    public static XmppMessage buildMessageFromBytes(XMPushService service, byte[] bytes) {
        ActionContainer messageV2 = new ActionContainer();
        try {
            StructCodec.deserialize(messageV2, bytes);
            return buildPushMessage(AccountManager.getAccount(service), service, messageV2);
        } catch (TException e) {
            Logger4.error(e);
            return null;
        }
    }

    /**
     * A NullPointerException anywhere in the build, for instance from a null account or a
     * container without a target, is logged and turns into a null return. The given container is
     * changed in place.
     */
    public static XmppMessage buildPushMessage(Account account, Context context, ActionContainer messageV2) {
        try {
            XmppMessage xmppMessage = new XmppMessage();
            xmppMessage.setChannelId(5);
            xmppMessage.setFrom(account.accountId);
            xmppMessage.setPackageName(getTrafficSourcePackage(messageV2));
            xmppMessage.setCommand("SECMSG", "message");
            // The account id has the form "user@host/resource"
            String str = account.accountId;
            // For "u1@host/res" this gives userId "u1" and resource "res"; with no "/" in the id,
            // indexOf returns -1, so resource becomes the whole id.
            messageV2.target.userId = str.substring(0, str.indexOf("@"));
            messageV2.target.resource = str.substring(str.indexOf("/") + 1);
            // Serialization runs after the target is rewritten, so the payload carries the
            // account's user id instead of a placeholder such as the "fakeid" set by
            // createMessageWithOptions.
            xmppMessage.setPayload(StructCodec.serialize(messageV2), account.security);
            xmppMessage.setFlags((short)1);
            Logger4.info("try send mi push message. packagename:" + messageV2.packageName + " action:" + messageV2.action);
            return xmppMessage;
        } catch (NullPointerException e) {
            Logger4.error(e);
            return null;
        }
    }


    public static String getReceivePermission(String packageName) {
        return packageName + ".permission.MIPUSH_RECEIVE";
    }

    public static ActionContainer createAppDataClearedMessage(String packageName, String channelId) {
        PushMessage2 pushMessage = new PushMessage2();
        pushMessage.setAppId(channelId);
        pushMessage.setType(ReasonCode.AppDataCleared.value);
        pushMessage.setId(ClientInfo.generateId());
        pushMessage.setRequireAck(false);
        return createMessage(packageName, channelId, pushMessage, PushMessageType.Notification);
    }

    public static ActionContainer createPackageRemovedMessage(String packageName, String channelId) {
        PushMessage2 pushMessage = new PushMessage2();
        pushMessage.setAppId(channelId);
        pushMessage.setType("package uninstalled");
        pushMessage.setId(IdGenerator3.nextId());
        pushMessage.setRequireAck(false);
        return createMessage(packageName, channelId, pushMessage, PushMessageType.Notification);
    }

    public static <T extends TBase<T, ?>> ActionContainer createMessage(String targetPackage, String id, T t, PushMessageType type) {
        return createMessageWithOptions(targetPackage, id, t, type, true);
    }

    public static <T extends TBase<T, ?>> ActionContainer createMessageWithoutFlag(String targetPackage, String id, T t, PushMessageType type) {
        return createMessageWithOptions(targetPackage, id, t, type, false);
    }

    /**
     * The struct is serialized at once, so later changes to t do not reach the container. The
     * target's channel 5 and placeholder user are meant to be overwritten by buildPushMessage when
     * the container is sent.
     */
    public static <T extends TBase<T, ?>> ActionContainer createMessageWithOptions(String targetPackage, String id, T t, PushMessageType type, boolean encrypted) {
        byte[] payload = StructCodec.serialize(t);
        ActionContainer container = new ActionContainer();
        Target2 target = new Target2();
        target.channelId = 5L;
        target.userId = "fakeid";
        container.setTarget(target);
        container.setPushAction(ByteBuffer.wrap(payload));
        container.setAction(type);
        container.setEncryptAction(encrypted);
        container.setPackageName(targetPackage);
        container.setRequest(false);
        container.setAppId(id);
        return container;
    }

    /**
     * A non-empty "ext_traffic_source_pkg" entry in the meta info's internal map wins; otherwise,
     * including when the meta info or its map is null, the message's own package name is used.
     */
    public static String getTrafficSourcePackage(ActionContainer msg) {
        PushMetaInfo metaInfo = msg.metaInfo;
        if(metaInfo != null && metaInfo.internal != null) {
            String trafficSourcePackage = metaInfo.internal.get("ext_traffic_source_pkg");
            if(!TextUtils.isEmpty(trafficSourcePackage))
                return trafficSourcePackage;
        }
        return msg.packageName;
    }

    /**
     * Does nothing when no account is stored. Both jobs are scheduled with the same interval
     * value, 172800.
     */
    public static void prepareAccount(XMPushService service) {
        Account base = AccountManager.getAccount(service.getApplicationContext());
        if (base != null) {
            // Reads the account a second time instead of reusing base, then converts it to the
            // store's form.
            AccountStore.AccountInfo newInfo = AccountManager.getAccount(service.getApplicationContext()).toAccountInfo(service);
            Logger4.info("prepare account. " + newInfo.userId);
            // The listener is attached before the info enters the store.
            initAccountListener(service, newInfo);
            AccountStore.getInstance().addAccount(newInfo);
            ( SyncManager.getInstance(service) ).schedule(new GaidJob("GAID", 172800L, service, base));
            scheduleMsaidJob(service, base, 172800);
        }
    }

    public static void initAccountListener(XMPushService service, AccountStore.AccountInfo info) {
        // The listener is reset to null first, so only the new AccountListener is added after it.
        info.setListener(null);
        info.addListener(new AccountListener(service));
    }

    public static void scheduleMsaidJob(XMPushService service, Account account, int msaidInterval) {
        SyncManager.getInstance(service).schedule(new MsaidJob("MSAID", msaidInterval, service, account));
    }
}
