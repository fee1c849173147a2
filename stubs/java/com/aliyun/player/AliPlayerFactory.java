// Stand-in for the Aliyun player (com.aliyun.player.AliPlayerFactory), not the vendor's code: written
// from the app's calls.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
