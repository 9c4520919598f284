package ctrip.android.dynamic.bean

/**
 * Why loading a dynamic library failed; message is what the load listeners receive.
 */
enum class DynamicLoadError(val message: String) {
    ERROR_ZIP_UNREADY("package zip not ready"),
    ERROR_UNZIP_FILE_FAILED("unzip package failed"),
    ERROR_SO_FOLDER_NOT_EXIST("so folder not exist"),
    ERROR_LOCAL_SO_INFO_CHECK_FAILED("local so info check failed"),
    ERROR_SO_MD5_CHECK_FAILED("so md5 check failed"),
    ERROR_SO_LOAD_FAILED("so load failed"),
    ERROR_SO_LOAD_CHECK_FAILED("so load check failed")
}
