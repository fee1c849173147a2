package unnamed

/**
 * A tip of the floating "looked at me" list (UserTipManager, UserListAdapter2): the user, and when
 * the tip came (tips expire 3 s later).
 */
class UserInfo2(val id: String?, val name: String?, val avatar: String?) {
    val timestamp = System.currentTimeMillis()
}
