/*
 * Draws a numeric keyboard through the platform KeyboardView, then repaints the space and delete
 * keys on top with their own background colors. Each onDraw lets the base class paint every key,
 * then rescans the current keyboard for keys whose first code is spaceKeyCode or KEYCODE_DELETE
 * and covers them with a ColorDrawable plus a centered icon. highlightEnabled decides whether a
 * pressed key gets its pressed color, and highlightPressure invalidates so a change shows at once.
 */
package ctrip.android.pay.base.view.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil

class PayNumberKeyBoardView : KeyboardView {
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    private var spaceKey: Keyboard.Key? = null
    private var deleteKey: Keyboard.Key? = null

    /**
     * Centers the icon by translating the canvas to the key origin plus half the spare space, then
     * translating back by the same amount so later drawing is not shifted; e.g. a 120x80 key at
     * x=10, y=20 with a 40x40 icon draws the icon at 50,40.
     */
    private fun drawIcon(canvas: Canvas?, key: Keyboard.Key) {
        // A key without an icon gets only its background.
        key.icon ?: return
        val iconLeft = (key.width - key.icon.intrinsicWidth) / 2
        val iconTop = (key.height - key.icon.intrinsicHeight) / 2
        canvas?.translate((key.x + iconLeft).toFloat(), (key.y + iconTop).toFloat())
        key.icon.setBounds(0, 0, key.icon.intrinsicWidth, key.icon.intrinsicHeight)
        canvas?.let { key.icon.draw(it) }
        canvas?.translate(-key.x - iconLeft.toFloat(), -key.y - iconTop.toFloat())
    }

    private fun drawKeyBackground(
            canvas: Canvas?,
            key: Keyboard.Key?,
            @ColorRes pressColor: Int,
            @ColorRes norColor: Int) {
        key ?: return
        val pressed = ColorDrawable(PayResourceUtil.getColor(pressColor))
        // Both drawables are shifted down by the view's paddingTop, which the icon position does
        // not add.
        pressed.setBounds(key.x, key.y + paddingTop, key.x + key.width, key.y + key.height + paddingTop)
        val normal = ColorDrawable(PayResourceUtil.getColor(norColor))
        normal.setBounds(key.x, key.y + paddingTop, key.x + key.width, key.y + key.height + paddingTop)
        if (canvas != null) {
            // With highlighting off, a pressed key keeps its normal color.
            if (key.pressed && highlightEnabled) {
                pressed.draw(canvas)
            } else {
                normal.draw(canvas)
            }
        }
        drawIcon(canvas, key)
    }

    /**
     * Runs on every draw, so values set through mSpaceKey or mDeleteKey are replaced whenever the
     * current keyboard has a matching key; a key that is not found keeps its previous value.
     */
    private fun findSpecialKeys() {
        keyboard.keys.forEach {
            val keyCode = it.codes[0]
            if (keyCode == spaceKeyCode) {
                spaceKey = it
            } else if (keyCode == Keyboard.KEYCODE_DELETE) {
                deleteKey = it
            }
        }
    }

    private fun drawSpecialKeys(canvas: Canvas?) {
        findSpecialKeys()
        // The space key uses one resource for both states, so it never shows a press; the delete
        // key switches colors when pressed.
        drawKeyBackground(canvas, spaceKey, R.color.pay_color_efeff4, R.color.pay_color_efeff4)
        drawKeyBackground(canvas, deleteKey, R.color.pay_color_white, R.color.pay_color_efeff4)
    }

    private var highlightEnabled = true

    fun highlightPressure(highlight: Boolean) {
        highlightEnabled = highlight
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawSpecialKeys(canvas)
    }


    companion object {
        /**
         * Compared with each key's first code to pick out the space key.
         */
        val spaceKeyCode = -7
    }

    var mSpaceKey: Keyboard.Key?
        get() = spaceKey
        set(spaceKey) {
            this.spaceKey = spaceKey
        }

    var mDeleteKey: Keyboard.Key?
        get() = deleteKey
        set(deleteKey) {
            this.deleteKey = deleteKey
        }
}
