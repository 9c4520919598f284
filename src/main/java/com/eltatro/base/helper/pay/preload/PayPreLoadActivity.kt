/*
 * Starts an entry activity for payment and hands a PreLoadCallback to it. start stores the
 * callback in ObjectCache under BLOCK_KEY and launches the activity, and onCreate reads it back
 * and calls onPreLoaded with the new activity, or finishes when nothing usable is cached. Every
 * method except getActivityIdentifyCode first asks PatchProxy whether the call is handled
 * elsewhere and returns early if so. Every method that calls AppMethodBeat.i matches it with
 * AppMethodBeat.o on every exit path. The remaining lifecycle hooks only log, and start and finish
 * both apply the fade animation pair.
 */
package com.eltatro.base.helper.pay.preload

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ctrip.apm.uiwatch.UIWatchIgnore
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.activity.ActivityIdentifyInterface
import ctrip.android.pay.base.util.PayActivityUtil
import ctrip.android.pay.base.util.PayTraceUtil

import app.cache.ObjectCache
import calnonia.PreLoadCallback

import java.util.UUID

/**
 * 支付入口
 */
@UIWatchIgnore
class PayPreLoadActivity : AppCompatActivity(), ActivityIdentifyInterface {


    /**
     * Per-instance id returned by getActivityIdentifyCode; it stays empty until onCreate runs past
     * the patch check.
     */
    private var mActivityUUID: String = ""

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Cache key shared by start, which writes it, and onCreate, which reads it; both must use
         * this same string or onCreate finds no callback and finishes.
         */
        private const val BLOCK_KEY = "PAY_PRE_LOAD_CLASS_NAME"

        /**
         * Static entry for Java callers; after the patch check it only forwards to start with the
         * same arguments.
         */
        @JvmStatic
        fun jumpEntryActivity(activity: Activity, exceptionCallback: PreLoadCallback) {
            if (PatchProxy.proxy(
                    arrayOf(
                        activity, exceptionCallback
                    ), null, changeQuickRedirect, true, 24238,
                    arrayOf(
                        Activity::class.java, PreLoadCallback::class.java
                    )
                ).isSupported
            ) {
                return
            }
            start(activity, exceptionCallback)
        }


        /**
         * The activity and callback go to the patch proxy first; when it reports the call as
         * handled, nothing is cached or started.
         */
        @JvmStatic
        fun start(context: Activity, payController: PreLoadCallback) {
            AppMethodBeat.i(3683)
            if (PatchProxy.proxy(
                    arrayOf(
                        context, payController
                    ), this, changeQuickRedirect, false, 24239,
                    arrayOf(
                        Activity::class.java, PreLoadCallback::class.java
                    )
                ).isSupported
            ) {
                AppMethodBeat.o(3683)
                return
            }

            // the controller is handed over through the cache and picked up again in onCreate
            ObjectCache.put(BLOCK_KEY, payController)
            // The intent carries no extras, so the callback reaches the new activity only through
            // the cache written above; it must be stored before startActivity is called.
            val intent = Intent(context, PayPreLoadActivity::class.java)
            context.startActivity(intent)

            // The fade pair replaces the default opening transition; finish applies the same pair
            // when the activity closes.
            context.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
            AppMethodBeat.o(3683)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(3684)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 24232, arrayOf(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(3684)
            return
        }
        super.onCreate(savedInstanceState)

        // A fresh random id is made each time onCreate runs, so a recreated instance reports a
        // different identify code from the one it replaces.
        mActivityUUID = UUID.randomUUID().toString()

        PayActivityUtil.prepare(this)


        // Portrait is requested on every API level except 26 (Android O), where the requested
        // orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        PayTraceUtil.logDevMessage("o_pay_entry_create")

        // The safe cast yields null both when the key is absent and when it holds something other
        // than a PreLoadCallback.
        val cachedPlaceHolderActivity =
            ObjectCache.get(BLOCK_KEY) as? PreLoadCallback

        if (cachedPlaceHolderActivity == null) {
            // A null savedInstanceState means a fresh launch, so the missing-controller event is
            // logged only then; an instance recreated from saved state finishes without logging
            // it.
            if (savedInstanceState == null) {
                PayTraceUtil.logPaymentEvent("o_pay_entry_activity_controller_null", "entry activity controller null", "P2")
            }
            finish()
            AppMethodBeat.o(3684)
            return
        }

        // Control passes to the callback with this activity; nothing else runs in onCreate
        // afterwards, so what the activity does next is left to onPreLoaded.
        cachedPlaceHolderActivity.onPreLoaded(this)
        AppMethodBeat.o(3684)
    }


    public override fun onRestart() {
        AppMethodBeat.i(3685)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24233, arrayOf()).isSupported) {
            AppMethodBeat.o(3685)
            return
        }
        super.onRestart()
        PayTraceUtil.logDevMessage("o_pay_entry_page_restart")
        AppMethodBeat.o(3685)
    }

    public override fun onResume() {
        AppMethodBeat.i(3686)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24234, arrayOf()).isSupported) {
            AppMethodBeat.o(3686)
            return
        }
        super.onResume()
        PayTraceUtil.logDevMessage("o_pay_entry_page_resume")
        AppMethodBeat.o(3686)
    }

    override fun onBackPressed() {
        AppMethodBeat.i(3688)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24236, arrayOf()).isSupported) {
            AppMethodBeat.o(3688)
            return
        }
        // The back event is logged only after super.onBackPressed has run.
        super.onBackPressed()

        PayTraceUtil.logPaymentEvent("o_pay_entry_page_click_back", "calnoNia entry page click back", "P2")
        AppMethodBeat.o(3688)
    }

    override fun finish() {
        AppMethodBeat.i(3687)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24235, arrayOf()).isSupported) {
            AppMethodBeat.o(3687)
            return
        }
        // The fade pair is applied after super.finish so that it sets the exit transition for this
        // finish.
        super.finish()

        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)

        PayTraceUtil.logDevMessage("o_pay_entry_page_finish")
        AppMethodBeat.o(3687)
    }

    public override fun onDestroy() {
        AppMethodBeat.i(3689)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24237, arrayOf()).isSupported) {
            AppMethodBeat.o(3689)
            return
        }
        super.onDestroy()

        PayTraceUtil.logDevMessage("o_pay_entry_page_destroy")
        AppMethodBeat.o(3689)
    }

    /**
     * Returns an empty string if called before onCreate has assigned the id.
     */
    override fun getActivityIdentifyCode(): String {
        return mActivityUUID
    }
}
