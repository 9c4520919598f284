package ctrip.android.dynamic.status

/**
 * Stages of loading a dynamically delivered native library.
 */
enum class DynamicLoadStatus {
    STATUS_IDLE,
    STATUS_CHECKING_NEWEST_VERSION,
    STATUS_CHECK_NEWEST_VERSION_FINISH,
    STATUS_LOADING,
    STATUS_LOAD_SUCCESS,
    STATUS_LOAD_FAILED
}
