// Stand-in for RongCloud Call (io.rong.calllib.RongCallCommon), not the vendor's code: the app only
// names the type (unnamed/ImCallLoc.kt); there are no calls here.
package io.rong.calllib;

public class RongCallCommon {

    /** Why a call ended. */
    public enum CallDisconnectedReason {
    }
}
