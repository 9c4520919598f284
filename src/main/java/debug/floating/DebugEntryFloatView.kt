/*
 * Defines a floating debug-entry icon. onCreateView returns a padded image, but the click handler
 * goes on the base class's container view. initLayoutParams places the icon near the right edge in
 * the lower part of the screen. A tap opens ZTPrettyDebugActivity only when the system can resolve
 * it.
 */
package debug.floating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.debug.linker.showToast
import com.app.debug.dokit.core.BaseFloatView
import com.app.debug.dokit.core.FloatViewLayoutParams
import com.app.debug.pretty.ui.ZTPrettyDebugActivity
import com.app.debug.pretty.utils.DisplayUtil
import com.eltatro.train.R
import ctrip.foundation.util.DeviceUtil

class DebugEntryFloatView : BaseFloatView() {

    override fun onCreateView(context: Context?, rootView: FrameLayout?): View {
        // Taps anywhere on the container open the debug screen; if the container is null, the icon
        // has no click action.
        val clickView: View? = getContainerView()
        clickView?.setOnClickListener(DebugEntryClickListener(context))
        val debugIcon = ImageView(context)
        debugIcon.setPadding(padding ,padding, padding, padding)
        debugIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        debugIcon.setImageResource(R.drawable.debug)
        return debugIcon
    }

    override fun onCreate(context: Context?) {}

    override fun onViewCreated(rootView: FrameLayout?) {}

    override fun initLayoutParams(params: FloatViewLayoutParams?) {
        if (params != null) {
            // Offsets are measured from the screen size: with dpToPx(50) = 150 on a 1080 px wide
            // screen, x = 930.
            params.setX(DeviceUtil.getScreenWidth() - DisplayUtil.dpToPx(50))
        }
        if (params != null) {
            params.setY(DeviceUtil.getScreenHeight() - DisplayUtil.dpToPx(300))
        }
        if (params != null) {
            params.setWidth(120);
        }
        if (params != null) {
            params.setHeight(120);
        }
    }

    private val padding = DisplayUtil.dpToPx(8)

    class DebugEntryClickListener(private val context: Context?) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (context != null) {
                val intent = Intent(context, ZTPrettyDebugActivity::class.java)
                // Starting an activity from a context that is not an Activity requires a new task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Resolving the intent first avoids an ActivityNotFoundException; when nothing
                // matches, a toast is shown instead.
                if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
                    context.startActivity(intent)
                } else {
                    "actNotFound".showToast()
                }
            }
        }
    }
}
