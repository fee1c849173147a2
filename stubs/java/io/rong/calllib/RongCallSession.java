// Stand-in for RongCloud Call (io.rong.calllib.RongCallSession), not the vendor's code: the app only
// names the type (unnamed/ImCallLoc.kt); there are no calls here.
package io.rong.calllib;

/** One audio/video call. */
public class RongCallSession {
}
