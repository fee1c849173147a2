/*
 * Job run by the push service to register an app. It obtains or creates the push account, then
 * takes the first client record stored under key "5" or creates one. The payload is sent only when
 * the service's Oooooo0 check passes and the client is binded. An unbind client gets the payload
 * recorded and an OooO0O0 job queued for it, and a failed check records the payload and calls
 * Oooo00o(true).
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.Collection;

public class RegisterAppJob extends XMPushService.OooOOOO {
    public byte[] payload;
    public String appId;
    public String appKey;
    public String packageName;
    public XMPushService xmPushService;

    public RegisterAppJob(XMPushService service, String appId, String appKey, String packageName, byte[] payload) {
        super(9);
        this.xmPushService = service;
        this.appId = appId;
        this.payload = payload;
        this.appKey = appKey;
        this.packageName = packageName;
    }

    @Override
    public String OooO00o() {
        return "register app";
    }

    @Override
    public void OooO0O0() {
        Account account = AccountManager.getAccount(this.xmPushService);
        if (account == null) {
            try {
                account = AccountManager.registerAccount(this.xmPushService, this.appId, this.appKey, this.packageName);
            } catch (Exception e) {
                Logger2.warn("fail to register push account. " + e);
            }
        }
        if (account == null) {
            Logger2.warn("no account for registration.");
            // Reported with code 70000002; nothing is sent or recorded.
            ErrorReporter3.reportError(this.xmPushService, 70000002, "no account.");
        } else {
            Logger2.info("do registration now.");
            Collection<AccountStore.AccountInfo> clients = AccountStore.getInstance().getClients("5");
            AccountStore.AccountInfo clientInfo;
            if (clients.isEmpty()) {
                // A new client record is created from the account, given its listener and stored,
                // so later runs find it in the collection.
                clientInfo = account.createAccountInfo(this.xmPushService);
                MessageSender.initAccountListener(this.xmPushService, clientInfo);
                AccountStore.getInstance().addClient(clientInfo);
            } else {
                clientInfo = clients.iterator().next();
            }
            if (this.xmPushService.Oooooo0()) {
                try {
                    if (clientInfo.state == AccountStore.ClientState.binded) {
                        MessageSender.sendMessageBytes(this.xmPushService, this.appId, this.payload);
                    } else if (clientInfo.state == AccountStore.ClientState.unbind) {
                        ErrorReporter3.reportPayload(this.appId, this.payload);
                        this.xmPushService.OooOo0o(this.xmPushService.new OooO0O0(clientInfo));
                    }
                } catch (NestedException e) {
                    Logger2.warn("meet error, disconnect connection. " + e);
                    // After logging, OooOOo receives 10 together with the exception.
                    this.xmPushService.OooOOo(10, e);
                }
            } else {
                ErrorReporter3.reportPayload(this.appId, this.payload);
                this.xmPushService.Oooo00o(true);
            }
        }
    }
}
