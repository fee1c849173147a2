// Stand-in for the Sandpay cashier (com.pay.paytypelibrary.base.OrderInfo), not the vendor's code:
// written from the app's calls.
package com.pay.paytypelibrary.base;

/** What the cashier hands back to pay in a WeChat mini program (this cashier never hands one back). */
public class OrderInfo {
    private String tokenId;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String miniProgramType;

    public String getTokenId() {
        return tokenId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
