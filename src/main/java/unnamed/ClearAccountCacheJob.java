package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ClearAccountCacheJob extends XMPushService.OooOOOO {
    public final int appId;
    public final String account;
    public final byte[] payload;
    public final XMPushService service;

    public ClearAccountCacheJob(XMPushService service, int type, int appId, String account, byte[] payload) {
        super(type);
        this.service = service;
        this.appId = appId;
        this.account = account;
        this.payload = payload;
    }

    @Override
    public String OooO00o() {
        return "clear account cache.";
    }

    /**
     * Local account data, stored state and traffic stats for appId are cleared before registration
     * restarts with the payload for this account.
     */
    @Override
    public void OooO0O0() {
        AccountManager.clearAccount(this.service);
        AccountStore.getInstance().putState("5");
        TrafficStats.clearStats(this.appId);
        XMPushService.OooO0oo(this.service).OooOOO(PushConstants.getRegisterAction());
        Logger4.log("clear account and start registration. " + this.account);
        this.service.Oooo0(this.payload, this.account);
    }
}
