package ctrip.android.dynamic.bean

/**
 * One native library of a dynamic package: file name, MD5 and load order (lower first).
 */
class SoInfo {
    var name: String? = null
    var md5: String? = null
    var weight: Int = 0
}
