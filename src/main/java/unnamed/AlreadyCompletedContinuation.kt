package unnamed

object AlreadyCompletedContinuation : sx2<Any> {
    override fun OooO00o(result: Any) {
        error("This continuation is already complete")
    }

    override val context: ux2
        get() = error("This continuation is already complete")

    override fun toString(): String = "This continuation is already complete"
}
