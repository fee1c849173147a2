/*
 * Holds one call record from the Rong call library: who sent it, the call session, why the call
 * disconnected, extra text and start time.
 */
package unnamed

import io.rong.calllib.RongCallCommon
import io.rong.calllib.RongCallSession

class ImCallLoc(
    val senderId: String,
    private val callSession: RongCallSession,
    val reason: RongCallCommon.CallDisconnectedReason,
    val extra: String,
    val startTime: Long,
) {
    /**
     * remark and reserved are mutable extras left out of equals, hashCode and toString, so two
     * records differing only in them compare equal.
     */
    var remark: String = ""
    var reserved: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImCallLoc) return false

        if (senderId != other.senderId) return false
        if (callSession != other.callSession) return false
        if (reason != other.reason) return false
        if (extra != other.extra) return false
        if (startTime != other.startTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = senderId.hashCode()
        // A 31-multiplier chain over the same five fields that equals compares, so equal records
        // always hash alike.
        result = 31 * result + callSession.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImCallLoc(senderId=$senderId, callSession=$callSession, reason=$reason, extra=$extra, startTime=$startTime)"
    }


}
