/*
 * Event carrying a logout flag that defaults to true; two instances are equal exactly when their
 * flags match, and hashCode follows the flag alone.
 */
package event

class RefreshEvent(private val isLogout: Boolean = true) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshEvent) return false
        return isLogout == other.isLogout
    }

    override fun hashCode(): Int {
        return isLogout.hashCode()
    }

    override fun toString(): String = "GarvoriaRefreshEvent(isLogout=$isLogout)"
}
