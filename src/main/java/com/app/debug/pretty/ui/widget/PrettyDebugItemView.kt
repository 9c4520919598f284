/*
 * Debug menu row that inflates one layout and binds either an AbsChunk or a CommonModel to it. A
 * row shows either an arrow with a click action or a switch with a checked-change action. Both
 * setData overloads first call setStyle to toggle arrow and switch visibility, then fill the icon,
 * title and description and attach listeners. The AbsChunk overload sends events to the model
 * itself, while the CommonModel overload sends them to caller-supplied callbacks.
 */
package com.app.debug.pretty.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.app.debug.spi.abs.AbsChunk
import com.app.debug.business.interact.CommonModel
import com.eltatro.train.R
import app.debug.linker.loadIcon

class PrettyDebugItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context,attrs){

    // 1 = switch style, 0 = arrow style
    private var style = 0

    /**
     * Each getter calls findViewById on every access instead of caching the view, so these are
     * only usable after init has inflated the layout.
     */
    private val imgIcon: ImageView get() = findViewById(R.id.imgIcon)
    private val txtTitle: TextView get() = findViewById(R.id.txtTitle)
    private val txtDesc: TextView get() = findViewById(R.id.txtDesc)
    private val imgArrow: ImageView get() = findViewById(R.id.imgArrow)
    private val switchBtn: SwitchCompat get() = findViewById(R.id.switchBtn)

    init {
        // Inflating with attachToRoot true adds the children to this frame, which setStyle needs
        // before it looks up the arrow and the switch.
        LayoutInflater.from(context).inflate(R.layout.view_pretty_debug_entry,this,true)
        setStyle(0)
    }

    private fun setStyle(type:Int) {
        this.style = type
        if (type == 1) {
            imgArrow.visibility = View.GONE
            switchBtn.visibility = View.VISIBLE
        } else {
            imgArrow.visibility = View.VISIBLE
            switchBtn.visibility = View.GONE
        }
    }

    fun setData(model:AbsChunk?) {
        if (model == null) return
        setStyle(if (model.switchStyle) 1 else 0)
        imgIcon.loadIcon(model.icon, model.iconRes, true)
        txtTitle.text =  model.name
        txtDesc.text = model.desc
        if (style == 1) {
            // The row click is removed because a view may be rebound from arrow style. The check
            // listener is cleared before isChecked is set, so restoring the saved state does not
            // call updateSwitch.
            setOnClickListener(null)
            switchBtn.setOnCheckedChangeListener(null)
            switchBtn.isChecked = model.initSwitch()
            switchBtn.setOnCheckedChangeListener {_,b->
                model.updateSwitch(b)
            }
        } else {
            setOnClickListener{
                // The callback's result replaces the description text, so a click can report its
                // outcome in place.
                model.onClickWithReturn(context){str->
                    txtDesc.text = str.toString()
                }
            }
        }
    }

    fun setData(model:CommonModel?,onClick:((CommonModel)->Unit)? = null,onCheck:((CommonModel,Boolean)->Unit)? = null) {
        if (model == null) return
        setStyle(if (model.switchStyle) 1 else 0)
        // hideArrow only applies in arrow style, where it overrides the arrow visibility that
        // setStyle just set.
        if (!model.switchStyle) {
            if (model.hideArrow) {
                imgArrow.visibility = View.GONE
            } else {
                imgArrow.visibility = View.VISIBLE
            }
        }
        imgIcon.loadIcon(model.icon, model.iconRes, true)
        txtTitle.text =  model.name
        txtDesc.text = model.desc
        if (style == 1) {
            setOnClickListener(null)
            switchBtn.setOnCheckedChangeListener(null)
            switchBtn.isChecked = model.initSwitch
            switchBtn.setOnCheckedChangeListener {_,b->
                onCheck?.invoke(model,b)
            }
        } else {
            setOnClickListener{
                onClick?.invoke(model)
            }
        }
    }
}
