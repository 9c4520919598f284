package debug.view

import debug.DebugBaseView

interface ParamProvider : DebugBaseView {

    /**
     * Pairs are untyped, so callers must check key and value types.
     */
    fun getPairs(): List<Pair<*, *>>?
}
