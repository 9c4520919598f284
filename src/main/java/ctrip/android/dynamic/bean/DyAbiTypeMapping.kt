package ctrip.android.dynamic.bean

/**
 * Maps between the system's ABI names (e.g. "arm64-v8a") and the ABI types that name dynamic
 * packages and their folders (e.g. "arm64").
 */
object DyAbiTypeMapping {
    private val nameToType = linkedMapOf(
        "arm64-v8a" to "arm64",
        "armeabi-v7a" to "armv7",
        "armeabi" to "arm",
        "x86_64" to "x86_64",
        "x86" to "x86"
    )

    /** ABI name to ABI type; an unknown name stays as it is. */
    @JvmStatic
    fun a(abiName: String): String = nameToType[abiName] ?: abiName

    /** ABI type back to ABI name; an unknown type stays as it is. */
    @JvmStatic
    fun b(abiType: String): String = nameToType.entries.firstOrNull { it.value == abiType }?.key ?: abiType

    @JvmStatic
    fun mapAbiType(abiName: String): String = a(abiName)
}
