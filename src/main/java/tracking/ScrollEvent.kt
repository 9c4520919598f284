/*
 * Wraps scroll information for a view as an "_es" tracking event. shouldReport is always false,
 * and the event is not direct. Its params contain one "es_params" entry: a JSON string built from
 * scrollInfo with offset, destination and mode.
 */
package tracking

import android.view.View
import com.netease.cloudmusic.datareport.scroller.a_2
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * @param targetView 目标view，以弱引用持有
 */
class ScrollEvent(targetView: View?, private val scrollInfo: a_2) : TrackingEvent {

    /**
     * A weak reference lets the view be collected, after which getView returns null.
     */
    private val targetView: WeakReference<View>

    companion object {}

    init {
        this.targetView = WeakReference(targetView)
    }


    override fun isDirect(): Boolean = false

    override fun shouldReport(): Boolean {
        return false
    }

    override fun getEventName(): String {
        return "_es"
    }

    override fun getView(): Any? {
        return targetView.get()
    }

    override fun getEventParams(): Map<String, Any> {
        val params = mutableMapOf("x" to scrollInfo.d(), "y" to scrollInfo.e())
        val delta = mutableMapOf("x" to scrollInfo.a(), "y" to scrollInfo.b())

        val pairs = mutableMapOf("offset" to params, "destination" to delta, "mode" to scrollInfo.c())
        // The nested maps become nested JSON objects, but the whole structure is passed as a
        // string value, not as a map.
        val map = mutableMapOf("es_params" to JSONObject(pairs.toMap()).toString())
        return map
    }
}
