// Stand-in for the Aliyun player (com.aliyun.player.nativeclass.PlayerConfig), not the vendor's code:
// written from the app's calls.
package com.aliyun.player.nativeclass;

/** The player's settings. */
public class PlayerConfig {
    /** Whether the picture is cleared when playback stops. */
    public boolean mClearFrameWhenStop;
}
