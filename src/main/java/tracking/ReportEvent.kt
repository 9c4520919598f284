/*
 * Describes a tracking event that holds its view weakly. It is reported only when it is a page
 * event or named "_pv", and its view is not excluded. Its JSON params are exposed as a flat map.
 */
package tracking

import android.view.View
import java.lang.ref.WeakReference
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class ReportEvent : TrackingEvent {

    private lateinit var pageId: String
    private lateinit var eventName: String
    private var itemArray: JSONArray? = null
    private var childArray: JSONArray? = null
    private var params: JSONObject? = null
    private lateinit var targetView: WeakReference<View>
    private var pageEvent = false

    override fun isDirect(): Boolean {
        return false
    }

    override fun shouldReport(): Boolean {
        // After the view has been collected, getView returns null, and that null is what the
        // exclusion check receives.
        return (pageEvent || eventName == "_pv") && !TrackingEvent.Defaults.isExcluded(getView())
    }

    override fun getEventParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        this.params?.let {
            // Values are copied as they are, so nested JSON objects and arrays stay JSON instances
            // in the map.
            for (key in it.keys() ?: Collections.emptyIterator()) {
                val value = it[key]
                params[key] = value
            }
        }

        return params
    }

    override fun getView(): Any? {
        // Returns null once the view has been garbage collected.
        return targetView.get()
    }

    override fun getEventName(): String {
        return eventName
    }

    fun getItemArray(): JSONArray? {
        return itemArray
    }

    fun getChildArray(): JSONArray? {
        return childArray
    }

    fun getPageId(): String {
        return pageId
    }

}
