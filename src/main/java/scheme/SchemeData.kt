/*
 * Immutable data holder whose fields all have defaults, so callers may pass any subset by name.
 */
package scheme

data class SchemeData(
    val pageName: String = "",
    val tradeNo: String = "",
    val jumpType: String = "",
    val loadingStyle: Int = 1,
    val url: String = "",
    val isForward: Boolean = false,
    val isHidePayLoading: String = "",
    val isUseNewApi: String = "",
    val crnModuleName: String = ""
)
