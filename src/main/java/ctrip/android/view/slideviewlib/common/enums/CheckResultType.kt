package ctrip.android.view.slideviewlib.common.enums

/**
 * The outcome of one captcha request: STEP_1 asks for the jigsaw, STEP_2 for the icon selection,
 * DONE ends with a token, ERROR is a failed request, REFUSED a verification the server denies.
 */
enum class CheckResultType {
    STEP_1,
    STEP_2,
    DONE,
    ERROR,
    REFUSED;

    companion object {
        /**
         * Reads a V4 answer's risk_info: level "0" is DONE, "-1" is REFUSED, and a level that asks
         * for a check opens the dialog its process_type names (JIGSAW or ICON); anything else is
         * an ERROR.
         */
        @JvmStatic
        fun of(riskLevel: String?, processType: String?): CheckResultType = when {
            riskLevel == "0" -> DONE
            riskLevel == "-1" -> REFUSED
            "JIGSAW".equals(processType, ignoreCase = true) -> STEP_1
            "ICON".equals(processType, ignoreCase = true) -> STEP_2
            else -> ERROR
        }
    }
}
