// Stand-in for the Aliyun player (com.aliyun.player.bean.ErrorInfo), not the vendor's code: written
// from the app's calls.
package com.aliyun.player.bean;

/** Why the player failed. */
public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
