/*
 * Inflates a debug row and binds it to one key. setData shows the label and prefills the editor
 * with the value FlightDebugManager holds for that key, falling back to the model's default. save
 * writes the edited text back under the same key, so setData must run before save.
 */
package com.ctrip.ibu.flight.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.ctrip.ibu.flight.module.debug.FlightDebugManager
import com.ctrip.ibu.flight.module.debug.model.InputItemModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

/**
 * Debug row that shows and edits the stored value of one debug key.
 */
class FlightDebugInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.trip_flight_view_debug_input_item, this)
    }

    /**
     * Only setData assigns this; calling save before it throws, because the lateinit key is still
     * uninitialized.
     */
    private lateinit var key: String

    fun save() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5498, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // Stores the current editor text, which may be empty, under the key bound by setData.
        FlightDebugManager.get().setKeyAndValue(key, findViewById<EditText>(R.id.et_value).text.toString())
    }

    fun setData(data: InputItemModel) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                5497,
                arrayOf(InputItemModel::class.java)
            ).isSupported
        ) {
            return
        }
        findViewById<TextView>(R.id.tv_display).text = data.display
        // A stored value takes priority; the model's value is used only when the manager returns
        // null for the key.
        findViewById<EditText>(R.id.et_value).setText(FlightDebugManager.get().getValueByKey(data.key) ?: data.value)
        key = data.key
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
