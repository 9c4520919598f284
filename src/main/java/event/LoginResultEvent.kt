package event

/**
 * A finished login, posted on the EventBus: the action that asked for it (e.g.
 * "go_login_from_new_customer") and whether the user has just registered.
 */
class LoginResultEvent @JvmOverloads constructor(
    val action: String?,
    private val fromRegister: Boolean = false
) {
    /** A new user: the home page fetches its welcome configuration first. */
    fun needsRegistration(): Boolean = fromRegister

    override fun toString(): String = "LoginResultEvent(action=$action, fromRegister=$fromRegister)"
}
