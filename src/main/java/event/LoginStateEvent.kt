package event

/**
 * A change of the login state, posted on the EventBus. state: 1 = logged in, 2 = logged out (0 when
 * the event only asks for a refresh). type: 1 = refresh the pages, 2 = the socket's login, 3 = clean
 * up; subType refines the type (3/2 asks the home page to reload its waterfall).
 */
class LoginStateEvent {
    private var loginState = 0
    private var eventType = 0
    private var eventSubType = 0

    fun setState(state: Int): LoginStateEvent = apply { loginState = state }

    fun setType(type: Int): LoginStateEvent = apply { eventType = type }

    fun setSubType(subType: Int): LoginStateEvent = apply { eventSubType = subType }

    fun getState(): Int = loginState

    fun getType(): Int = eventType

    fun getSubType(): Int = eventSubType

    fun isLogin(): Boolean = loginState == STATE_LOGIN

    fun isLogout(): Boolean = loginState == STATE_LOGOUT

    /** Only the refresh type asks the pages to rebuild. */
    fun needRefresh(): Boolean = eventType == TYPE_REFRESH

    override fun toString(): String = "LoginStateEvent(state=$loginState, type=$eventType, subType=$eventSubType)"

    companion object {
        const val STATE_LOGIN = 1
        const val STATE_LOGOUT = 2
        const val TYPE_REFRESH = 1
    }
}
