package ctrip.android.dynamic.bean

/**
 * How urgently a dynamic library is loaded: ahead of need, when a screen asks for it, or with the
 * caller waiting.
 */
enum class DynamicLoadType {
    TYPE_PRE_LOAD,
    TYPE_FRONT_LOAD,
    TYPE_BLOCKING_LOAD
}
