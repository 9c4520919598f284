package ctrip.android.basebusiness.remote.bean

/**
 * Why loading a remote bundle failed; message is what the load listeners receive.
 */
enum class RemoteLoadError(val message: String) {
    ERROR_PARAM_ERROR("param error"),
    ERROR_DOWNLOAD_FAILED("download failed"),
    ERROR_MD5_CHECK_FAILED("md5 check failed"),
    ERROR_INSTALL_FAILED("install failed")
}
