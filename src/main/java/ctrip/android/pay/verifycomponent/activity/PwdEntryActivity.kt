/*
 * Hosts the pay password flows. start parks the controller in ObjectCache, and onCreate takes it
 * back out and hands it this activity once the layout is in place. The other public methods show
 * or hide the half-screen container, set the page background and clear the container's fragments.
 * Resume listeners are re-checked on every onResume.
 */
package ctrip.android.pay.verifycomponent.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cache.ObjectCache
import calnonia.PayController
import com.eltatro.train.R
import contract.Availability
import ctrip.android.pay.base.util.PayActivityUtil
import ctrip.android.pay.base.util.PayTraceUtil

/**
 * Host page of the pay password flows (verify and set). It lies over the caller's page, shows the
 * flow's fragments in the half-screen container and hands itself to the controller that opened it.
 */
class PwdEntryActivity : AppCompatActivity() {
    companion object {
        /**
         * The controller object travels through ObjectCache under this key rather than through the
         * Intent; start puts it and onCreate removes it, so each start feeds exactly one creation.
         */
        private const val CONTROLLER_KEY = "PAY_PWD_ENTRY_CONTROLLER"

        @JvmStatic
        fun start(context: Context?, controller: PayController) {
            // A null context starts nothing and caches no controller.
            context ?: return
            ObjectCache.put(CONTROLLER_KEY, controller)
            val intent = Intent(context, PwdEntryActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not itself an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Listeners stay here across resumes until their isAvailable returns true on one of them.
     */
    private val resumeListeners = ArrayList<Availability>()
    /**
     * True between showHomeFragment and closeHomeFragment; false on creation.
     */
    private var homeShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_pwd_entry_activity)
        PayActivityUtil.setupActivity(this)
        // The entry is removed, so a second onCreate of this activity, for example after it is
        // recreated, finds no controller, logs it and finishes at once.
        val controller = ObjectCache.remove(CONTROLLER_KEY) as? PayController
        if (controller == null) {
            PayTraceUtil.logDevMessage("o_pay_pwd_entry_controller_null")
            finish()
            return
        }
        // Runs last, so the controller receives an activity whose content view and setup are
        // already done.
        controller.start(this)
    }

    override fun onResume() {
        super.onResume()
        // A listener that reports itself done is dropped.
        resumeListeners.removeAll { it.isAvailable() }
    }

    fun addOnResumeListener(listener: Availability) {
        resumeListeners.add(listener)
    }

    fun isHomeFragment(): Boolean = homeShown

    fun showHomeFragment(isFullScreen: Boolean?) {
        homeShown = true
        // findViewById can return null, so the safe call leaves a missing view untouched instead
        // of throwing.
        findViewById<View>(R.id.pay_halfscreen_content_fl)?.visibility = View.VISIBLE
        // A full-screen flow dims the page below it.
        findViewById<View>(R.id.pay_pwd_entry_root)?.setBackgroundColor(
            if (isFullScreen == true) Color.parseColor("#99000000") else Color.TRANSPARENT
        )
    }

    /**
     * Clears the flag, hides the container and resets the background before onClosed runs,
     * synchronously within this call.
     */
    fun closeHomeFragment(isFullScreen: Boolean?, onClosed: () -> Unit) {
        homeShown = false
        findViewById<View>(R.id.pay_halfscreen_content_fl)?.visibility = View.GONE
        findViewById<View>(R.id.pay_pwd_entry_root)?.setBackgroundColor(Color.TRANSPARENT)
        onClosed()
    }

    fun removeHalfScreenAllFragment() {
        val manager = supportFragmentManager
        // Only fragments placed in the half-screen container are taken; with none there, no
        // transaction is begun.
        val fragments = manager.fragments.filter { it.id == R.id.pay_halfscreen_content_fl }
        if (fragments.isEmpty()) return
        val transaction = manager.beginTransaction()
        fragments.forEach { transaction.remove(it) }
        // commitAllowingStateLoss does not throw when called after the activity saved its state,
        // but the removal is then not kept in that saved state.
        transaction.commitAllowingStateLoss()
    }
}
