/*
 * Keeps a newest-first list of GatheringMessage records as one JSON string in the default MMKV
 * store under "msg_gathering", with one entry per sender and receiver pair. Each write reads the
 * whole list through storedMessages, changes it in memory and encodes the full list back. Received
 * IM messages come in through saveReceivedMessage, which passes them to saveMessage. Readers use
 * messagesForCurrentUser, and markAsRead sets the read flag on the stored entry.
 */
package unnamed

import com.sydatra.ttcc.im.message.GatheringMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import io.rong.imlib.model.Message

class GatheringMessageStore {
    fun saveMessage(message: GatheringMessage) {
        // The receiver is always set to the logged-in user, so the pair match below uses the
        // current account.
        message.receivedID = PrefsStore.getLoginInfo().appUser.id
        val gatheringMessages = storedMessages
        // Only the first older entry for this pair is dropped; because every save removes the old
        // entry before adding, a deduplicated list never holds two.
        for (i in gatheringMessages.indices) {
            if (gatheringMessages[i].sendUserID == message.sendUserID && gatheringMessages[i].receivedID == message.receivedID) {
                gatheringMessages.removeAt(i)
                break
            }
        }
        // Inserting at index 0 keeps the list newest-first, and deduplicateMessages relies on that
        // order.
        gatheringMessages.add(0, message)
        val str = Gson().toJson(gatheringMessages)
        MMKV.defaultMMKV().encode("msg_gathering", str)
    }

    fun saveReceivedMessage(msg: Message) {
        (msg.content as GatheringMessage).sendTime = msg.sentTime.toString()
        saveMessage(msg.content as GatheringMessage)
    }

    //去掉重复用户
    fun deduplicateMessages() {
        // Runs once: the "msg_gathering_check" flag is set after the rewrite. The first entry kept
        // per sender and receiver is the newest, because saves insert at the front, and the kept
        // entries stay in that newest-first order.
        if (!MMKV.defaultMMKV().decodeBool("msg_gathering_check", false)) {
            val gatheringMessages = storedMessages
            val userMessageMap = LinkedHashMap<String?, GatheringMessage?>()
            val outList = ArrayList<GatheringMessage?>()
            for (i in gatheringMessages.indices) {
                // The key joins the two ids with ">"; for example, sender 7 and receiver 3 give
                // "7>3".
                val pair = gatheringMessages[i].sendUserID + ">" + gatheringMessages[i].receivedID
                if (!userMessageMap.containsKey(pair)) {
                    userMessageMap[pair] = gatheringMessages[i]
                }
            }
            for (msg in userMessageMap.entries) {
                outList.add(msg.value)
            }
            val str = Gson().toJson(outList)
            MMKV.defaultMMKV().encode("msg_gathering", str)
            MMKV.defaultMMKV().encode("msg_gathering_check", true)
        }
    }

    val storedMessages: ArrayList<GatheringMessage>
        get() {
            // 取出消息
            val str = MMKV.defaultMMKV().decodeString("msg_gathering")
            var gatheringMessages = ArrayList<GatheringMessage>()
            // Nothing is parsed when no data is stored or no user is logged in; otherwise entries
            // for every receiver are returned.
            if (str != null && str.isNotEmpty() && PrefsStore.getLoginInfo() != null && PrefsStore.getLoginInfo().appUser != null) {
                val gson = Gson()
                gatheringMessages = gson.fromJson<ArrayList<GatheringMessage>>(
                    str, object : TypeToken<ArrayList<GatheringMessage?>?>() {}.type
                )
            }
            return gatheringMessages
        }
    val messagesForCurrentUser: ArrayList<GatheringMessage>
        get() {
            // 取出消息
            val str = MMKV.defaultMMKV().decodeString("msg_gathering")
            if (str == null || str.isEmpty() || PrefsStore.getLoginInfo() == null || PrefsStore.getLoginInfo().appUser == null) {
                return ArrayList()
            }
            val gson = Gson()
            val gatheringMessages = gson.fromJson<ArrayList<GatheringMessage>>(
                str, object : TypeToken<ArrayList<GatheringMessage?>?>() {}.type
            )
            val filteredGatheringMessages: MutableList<GatheringMessage?> =
                ArrayList()
            for (message in gatheringMessages) {
                // Entries for other accounts stay in storage and are only left out of this result.
                if (message!!.receivedID == PrefsStore.getLoginInfo().appUser.id) {
                    filteredGatheringMessages.add(message)
                }
            }
            return filteredGatheringMessages as ArrayList<GatheringMessage>
        }

    fun markAsRead(msg: GatheringMessage): Int {
        // An already-read message returns 0 without reading storage.
        if (msg.isRead == 1) {
            return 0
        }
        val messages = storedMessages
        for (i in messages.indices) {
            // The flag is set on the stored copy, which is then written back; 1 means exactly one
            // entry changed.
            if (msg.sendUserID == messages[i].sendUserID && messages[i].receivedID == PrefsStore.getLoginInfo().appUser.id) {
                messages[i].isRead = 1
                val str = Gson().toJson(messages)
                MMKV.defaultMMKV().encode("msg_gathering", str)
                return 1
            }
        }
        return 0
    }

    companion object {
        val instance: GatheringMessageStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GatheringMessageStore() }
    }
}
