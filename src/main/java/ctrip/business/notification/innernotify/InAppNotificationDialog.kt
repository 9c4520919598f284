/*
 * Shows one InnerNotifyModel as a full-width banner at the top of the screen. onCreate inflates
 * the layout, binds title, body and icon from the model, then styles the window. A tap on the
 * content layout opens model.url through the router and closes the dialog, and an upward drag on
 * it dismisses it. A model with isStrong false is dismissed after 5000 ms, while a strong one
 * stays until the user or a caller closes it.
 */
package ctrip.business.notification.innernotify

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ctrip.basecomponents.utils.BaseCompRouter
import com.eltatro.train.R
import ctrip.foundation.util.threadUtils.ThreadUtils

class InAppNotificationDialog(context: Context, val model: InnerNotifyModel) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.basecomp_dialog_in_app_notification)

        initView()
        configureWindow()

        // The delayed runnable checks isShowing, so a banner already closed by a tap, a drag or a
        // newer dialog is not dismissed a second time.
        if (!model.isStrong) {
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    if (isShowing)
                        dismiss()
                }
            }, 5000)
        }
    }

    private fun initView() {
        findViewById<View>(R.id.basecomp_in_app_notification_content_layout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The URL is opened only while the banner is still showing, so a click that
                    // arrives after dismissal does nothing.
                    if (isShowing) {
                        BaseCompRouter.openUrl(context, model.url)
                        dismiss()
                    }
                }
            })

        val detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent) = false

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false

            override fun onSingleTapUp(e: MotionEvent) = false

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceY is the previous y minus the current y, so dragging from y=300 to y=280
                // gives 20 and dismisses, while a downward drag gives a negative value and returns
                // false.
                return if (distanceY > 0) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        })

        findViewById<View>(R.id.basecomp_in_app_notification_content_layout)
            .setOnTouchListener(object : View.OnTouchListener {
                // The detector returns false for a down event because onDown does, so the view's
                // own touch handling still gets the gesture and can fire the click listener.
                override fun onTouch(v: View?, event: MotionEvent) = detector.onTouchEvent(event)
            })

        findViewById<TextView>(R.id.basecomp_in_app_notification_title_tv).text = model.title
        findViewById<TextView>(R.id.basecomp_in_app_notification_body_tv).apply {
            text = model.body
            // Strong notices allow three body lines, while weak ones are cut to a single line.
            maxLines = if (model.isStrong) 3 else 1
        }

        // Strength comes before titleType, and a weak notice of any type other than ORDER_MESSAGE
        // or OTHER_MESSAGE gets the im icon.
        val iconResId = if (model.isStrong) {
            R.drawable.basecomp_in_app_notification_alert_icon
        } else {
            when (model.titleType) {
                InnerNotifyType.ORDER_MESSAGE -> R.drawable.basecomp_in_app_notification_order_icon
                InnerNotifyType.OTHER_MESSAGE -> R.drawable.basecomp_in_app_notification_email_icon
                else -> R.drawable.basecomp_in_app_notification_im_icon
            }
        }

        findViewById<ImageView>(R.id.basecomp_in_app_notification_icon_iv)
            .setImageResource(iconResId)
    }

    private fun configureWindow() {
        val windowAttr = window?.attributes
        windowAttr?.let {
            // FLAG_NOT_TOUCH_MODAL passes touches outside the banner to the window behind, and
            // FLAG_NOT_FOCUSABLE leaves key input with that window. The assignment replaces any
            // flags set before.
            it.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            it.dimAmount = 1f
            it.gravity = Gravity.TOP
            it.width = ViewGroup.LayoutParams.MATCH_PARENT

            // The edited attributes take effect only once they are set back on the window.
            window?.setAttributes(it)
            window?.setWindowAnimations(R.style.compdialog_in_app_notification_style)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
