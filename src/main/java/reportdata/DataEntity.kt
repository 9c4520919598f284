package reportdata

import app.tracking2.ParamsProvider
import java.lang.ref.WeakReference

/**
 * The data bound to a tracked view: its identifier, the provider of its event params (held
 * weakly), the params gathered for it, and its event providers by event code.
 */
class DataEntity {
    var identifier: String? = null
    var eventRef: WeakReference<ParamsProvider>? = null
    val params: MutableMap<String, Any?> = HashMap()
    var events: MutableMap<String, ParamsProvider>? = null
}
