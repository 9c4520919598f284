package contract

/**
 * Classes implementing [Availability] can provide information that they are usable.
 */
interface Availability {
    fun isAvailable(): Boolean
}
