/*
 * Shows a debug page with the device id, the client id and the current user's name, contact,
 * login, subscription and membership fields, and lets a long press copy any of six of those rows
 * to the clipboard. The view binding is created lazily, so whichever of the init, initView or
 * initListener overrides touches it first inflates it, and all later ones reuse that instance.
 * Every method first asks PatchProxy, passing the shared changeQuickRedirect field, whether a
 * patch takes over. When it does, the method returns the patch's result at once. Each path out of
 * a method closes the AppMethodBeat.i trace with an AppMethodBeat.o that uses the same number.
 */
package com.eltatro.debug.doraemon.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import app.db.garvoria.UserDatabase
import app.util2.RequestHeaderHelper
import app.util2.WindowStyleUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.BaseActivity
import com.eltatro.debug.databinding.ActivityDeviceInfoBinding
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.collect.UbtCollectUtils

/**
 * Device info page
 */
class DeviceInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Lazy, so the layout is inflated once, on first access. When a patch handles the call, its
     * result is cast to the binding type and used instead of inflating.
     */
    private val binding by lazy {
        AppMethodBeat.i(11478)
        // Passes the activity as the only argument with a null receiver and the static flag set,
        // because this runs inside the lazy lambda and not in an instance method.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(this@DeviceInfoActivity),
            null,
            changeQuickRedirect,
            true,
            31425,
            arrayOf<Class<*>>(DeviceInfoActivity::class.java)
        )
        // Both branches close the trace before their last expression, which becomes the lazy
        // value.
        if (result.isSupported) {
            val obj = result.result as ActivityDeviceInfoBinding
            AppMethodBeat.o(11478)
            obj
        } else {
            val inflate = ActivityDeviceInfoBinding.inflate(layoutInflater)
            AppMethodBeat.o(11478)
            inflate
        }
    }

    /**
     * Called only from initView in this class. It sets the title on the toolbar inherited from
     * BaseActivity.
     */
    private fun setToolBar() {
        AppMethodBeat.i(11475)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31422, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(11475)
            return
        }
        toolbar.title = "相关信息"
        AppMethodBeat.o(11475)
    }

    /**
     * This is the first access to binding here, so setContentView inflates the layout and attaches
     * its root. Then the status bar is tinted from the app colour resource.
     */
    override fun init() {
        AppMethodBeat.i(11473)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31420, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(11473)
            return
        }
        setContentView(binding.root)
        WindowStyleUtil.setStatusBarColor(this, resources.getColor(R.color.color_statusbar))
        AppMethodBeat.o(11473)
    }

    /**
     * Left empty. All values are read directly in initView.
     */
    override fun initData() {}

    /**
     * Attaches six long-press handlers, one per copyable row. They differ only in the clip label,
     * the source text view and the patch and trace numbers. The login, subscription and membership
     * rows get no handler.
     */
    override fun initListener() {
        AppMethodBeat.i(11476)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31423, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(11476)
            return
        }
        // Inside the anonymous listener, this is the listener object. changeQuickRedirect still
        // resolves to the activity's companion field.
        binding.deviceIdLayout.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                AppMethodBeat.i(11465)
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(view),
                    this,
                    changeQuickRedirect,
                    false,
                    31428,
                    arrayOf<Class<*>>(View::class.java)
                )
                if (result.isSupported) {
                    // A patched handler's Boolean decides whether the long press is consumed.
                    val booleanValue: Boolean = result.result as Boolean
                    AppMethodBeat.o(11465)
                    return booleanValue
                }
                // The text is read at press time, so it copies whatever initView wrote into the
                // view, including an empty string when there is no user.
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("deviceId", binding.deviceId.text)
                clipboard.setPrimaryClip(clip)
                showToast("已复制到剪切板")
                AppMethodBeat.o(11465)
                // Returning true marks the long click as consumed.
                return true
            }
        })

        // Same copy flow for the client id row, with the clip label "clientId".
        binding.clientIdLayout.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                AppMethodBeat.i(11466)
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(view),
                    this,
                    changeQuickRedirect,
                    false,
                    31429,
                    arrayOf<Class<*>>(View::class.java)
                )
                if (result.isSupported) {
                    val booleanValue: Boolean = result.result as Boolean
                    AppMethodBeat.o(11466)
                    return booleanValue
                }
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("clientId", binding.clientId.text)
                clipboard.setPrimaryClip(clip)
                showToast("已复制到剪切板")
                AppMethodBeat.o(11466)
                return true
            }
        })

        // Same copy flow for the first name row.
        binding.firstNameLayout.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                AppMethodBeat.i(11467)
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(view),
                    this,
                    changeQuickRedirect,
                    false,
                    31430,
                    arrayOf<Class<*>>(View::class.java)
                )
                if (result.isSupported) {
                    val booleanValue: Boolean = result.result as Boolean
                    AppMethodBeat.o(11467)
                    return booleanValue
                }
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("firstName", binding.firstName.text)
                clipboard.setPrimaryClip(clip)
                showToast("已复制到剪切板")
                AppMethodBeat.o(11467)
                return true
            }
        })

        // Same copy flow for the last name row.
        binding.lastNameLayout.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                AppMethodBeat.i(11468)
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(view),
                    this,
                    changeQuickRedirect,
                    false,
                    31431,
                    arrayOf<Class<*>>(View::class.java)
                )
                if (result.isSupported) {
                    val booleanValue: Boolean = result.result as Boolean
                    AppMethodBeat.o(11468)
                    return booleanValue
                }

                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("lastName", binding.lastName.text)
                clipboard.setPrimaryClip(clip)
                showToast("已复制到剪切板")
                AppMethodBeat.o(11468)
                return true
            }
        })

        // Same copy flow for the email row.
        binding.emailLayout.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                AppMethodBeat.i(11469)
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(view),
                    this,
                    changeQuickRedirect,
                    false,
                    31432,
                    arrayOf<Class<*>>(View::class.java)
                )
                if (result.isSupported) {
                    val booleanValue: Boolean = result.result as Boolean
                    AppMethodBeat.o(11469)
                    return booleanValue
                }
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("email", binding.email.text)
                clipboard.setPrimaryClip(clip)
                showToast("已复制到剪切板")
                AppMethodBeat.o(11469)
                return true
            }
        })

        // Same copy flow for the phone row.
        binding.phoneLayout.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                AppMethodBeat.i(11470)
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(view),
                    this,
                    changeQuickRedirect,
                    false,
                    31433,
                    arrayOf<Class<*>>(View::class.java)
                )
                if (result.isSupported) {
                    val booleanValue: Boolean = result.result as Boolean
                    AppMethodBeat.o(11470)
                    return booleanValue
                }
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("phone", binding.phone.text)
                clipboard.setPrimaryClip(clip)
                showToast("已复制到剪切板")
                AppMethodBeat.o(11470)
                return true
            }
        })
        // Closes the trace only after all six listeners are attached. The early patch return
        // closes it without attaching any.
        AppMethodBeat.o(11476)
    }

    /**
     * Fills every text view once. The base class decides when it runs relative to the other
     * overrides.
     */
    override fun initView() {
        AppMethodBeat.i(11474)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31421, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(11474)
            return
        }
        // Sets the title before the fields are filled.
        setToolBar()
        binding.deviceId.text = RequestHeaderHelper.getDeviceId(mContext).toString()
        binding.clientId.text = ClientID.getClientID().toString()
        // The user may be null. Every field then falls back to an empty string, or to the no label
        // for the two flags.
        val user = UserDatabase.getCurrentUser()
        binding.firstName.text = user?.userFirstName ?: ""
        binding.lastName.text = user?.userLastName ?: ""
        binding.email.text = user?.userEmail ?: ""
        binding.phone.text = user?.phoneNumber ?: ""
        // Nested check: no user gives the no label. A user with isLogin true gives the yes label,
        // and false gives no. The subscription row below follows the same rule with isSubscribe.
        binding.login.text = if (user != null) (if (user.isLogin) "是" else "否") else "否"
        binding.edm.text = if (user != null) (if (user.isSubscribe) "是" else "否") else "否"
        // The Elvis operator runs before toString, so a missing member or level becomes the empty
        // string. A present level is shown as its own text.
        binding.memberLevel.text = (user?.member?.memberLevel ?: "").toString()
        binding.memberExpire.text = user?.member?.expirationDate ?: ""
        // Current points follow the same fallback as the member level. The expiration date above
        // is used as it is, with an empty-string fallback.
        binding.point.text = (user?.member?.currentPoints ?: "").toString()
        AppMethodBeat.o(11474)
    }

    /**
     * The when has only an empty else branch, so no view triggers its own action. collectClick
     * records the click on both the patched and the normal path.
     */
    override fun onClick(v: View) {
        AppMethodBeat.i(11477)
        if (PatchProxy.proxy(
                arrayOf<Any>(v),
                this@DeviceInfoActivity,
                changeQuickRedirect,
                false,
                31424,
                arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(11477)
            return
        }
        when (v.id) {
            else -> {}
        }
        UbtCollectUtils.collectClick(v)
        AppMethodBeat.o(11477)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Runs on each construction and only opens and closes a trace.
     */
    init {
        AppMethodBeat.i(11471)
        AppMethodBeat.o(11471)
    }
}
