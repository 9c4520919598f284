/*
 * The two ways a remote bundle load can end: success or failure.
 */
package ctrip.android.basebusiness.remote.bean

enum class RemoteLoadResult {
    RESULT_SUCCESS,
    RESULT_FAILED
}
