/*
 * Login listeners answer through onLoginFallback, onMessage and the optional onLoginSuccess;
 * errors from LoginDialog arrive as messages.
 */
package callback

/**
 * Login flow callbacks of LoginDialog: the fallback login page, or a message when login cannot
 * run. login() marks this listener as the pending one the sign-in result reaches.
 */
interface AuthListener : LoginDialog.Callback {
    fun onLoginFallback()

    fun onMessage(message: String)

    /** Signed in: the flow that asked for the sign-in goes on. */
    fun onLoginSuccess() {}

    override fun onError(message: String) = onMessage(message)

    override fun login() {
        // There is one slot, so a second login replaces the first listener, which then gets no
        // answer.
        pending = this
    }

    companion object {
        @JvmStatic
        var pending: AuthListener? = null
    }
}
