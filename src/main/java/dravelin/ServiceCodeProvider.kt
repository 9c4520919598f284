package dravelin

/**
 * service code generation
 */
interface ServiceCodeProvider {
    /**
     * Returns a flag plus the built code string, or null.
     */
    fun generate(serviceCode: String?):Pair<Boolean, String>?
}
