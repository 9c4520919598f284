package app.report.track

/**
 * How ReferTraceHelper.bindReferData sets up a view's or fragment's ViewReportBuilder: element or
 * page id, scroll events, delayed reporting, reuse identifier, "__from" BI param and position.
 */
data class ReferConfig(
    val oid: String? = null,
    val isPage: Boolean = false,
    val scrollEventEnabled: Boolean = false,
    val needReportDelay: Boolean? = null,
    val reuseIdentifier: Any? = null,
    val from: String? = null,
    val position: Int = -1
) {
    companion object {
        @JvmField
        val DEFAULT = ReferConfig()
    }
}
