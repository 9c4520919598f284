/*
 * Opens a screen that receives its PayController through ObjectCache under a fixed key rather than
 * through the Intent. jumpEntryActivity stores the controller before starting the activity, and
 * onCreate removes it and lets it drive the page. When no controller is found, the activity
 * finishes straight away. The remaining callbacks add trace logs and the fade transition.
 */
package ctrip.android.pay.base.openapi.calnonia.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cache.ObjectCache
import com.ctrip.apm.uiwatch.UIWatchIgnore
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayActivityUtil
import ctrip.android.pay.base.util.PayTraceUtil
import calnonia.PayController

@UIWatchIgnore
class PayCalnoNiaEntryActivity : AppCompatActivity() {
    companion object {

        /**
         * jumpEntryActivity and onCreate must use this same key to hand over the controller.
         */
        private const val BLOCK_KEY = "PAY_ENTRY_CLASS_NAME"

        @JvmStatic
        fun jumpEntryActivity(context: Context, payController: PayController) {
            ObjectCache.put(BLOCK_KEY, payController)
            context.startActivity(Intent(context, PayCalnoNiaEntryActivity::class.java))
            // overridePendingTransition exists only on Activity, so a non-Activity context starts
            // the screen without the fade.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PayActivityUtil.setupActivity(this)
        // Portrait is locked on every SDK level except O (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        PayTraceUtil.logDevMessage("o_pay_entry_create")
        // Removing the controller means it is taken only once. A later creation of this activity
        // finds no controller and finishes.
        val controller = ObjectCache.remove(BLOCK_KEY) as? PayController
        if (controller != null) {
            controller.start(this)
        } else {
            // A non-null savedInstanceState means the activity is being restored, so only a fresh
            // launch logs the P2 event.
            if (savedInstanceState == null) {
                PayTraceUtil.logPaymentEvent("o_pay_entry_activity_controller_null", "entry activity controller null", "P2")
            }
            finish()
        }
    }

    public override fun onResume() {
        super.onResume()
        PayTraceUtil.logDevMessage("o_pay_entry_page_resume")
    }

    public override fun onRestart() {
        super.onRestart()
        PayTraceUtil.logDevMessage("o_pay_entry_page_restart")
    }

    override fun finish() {
        super.finish()
        // The fade also plays on the early finish when no controller was found.
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
        PayTraceUtil.logDevMessage("o_pay_entry_page_finish")
    }

    override fun onBackPressed() {
        // super runs first, so the back event is logged after the default back handling.
        super.onBackPressed()
        PayTraceUtil.logPaymentEvent("o_pay_entry_page_click_back", "calnoNia entry page click back", "P2")
    }

    public override fun onDestroy() {
        super.onDestroy()
        PayTraceUtil.logDevMessage("o_pay_entry_page_destroy")
    }
}
