/*
 * Outcome of loading a dynamic library: it either loaded or failed.
 */
package ctrip.android.dynamic.bean

enum class DyLoadResult {
    RESULT_SUCCESS,
    RESULT_FAILED
}
