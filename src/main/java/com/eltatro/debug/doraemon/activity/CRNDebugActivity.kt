/*
 * Shows a debug screen that lists hybrid packages fetched for the current server environment, and
 * lets each row request a package preview, copy the in-use pkgId, or save a local debug switch and
 * IP address. init sets the layout, initView finds the root and list views and attaches an adapter
 * that reads the shared packageDevModels list, and initData picks an environment code and asks
 * PackagePreviewApi for packages. Its callback, refresh, replaces the list contents and redraws
 * the rows. Most methods first call PatchProxy.proxy and skip their own body when the returned
 * result reports isSupported.
 */
package com.eltatro.debug.doraemon.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.ServerEnvConfig
import app.packages.PackagePreviewApi
import app.util2.DateUtil2
import app.util2.WindowStyleUtil

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.BaseActivity
import com.eltatro.base.environment.TPEnv
import com.eltatro.debug.doraemon.entities.PackageInfo
import com.eltatro.debug.doraemon.view.ItemView
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.debug.activity.DebugDetailURLConfigActivity
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.collect.UbtCollectUtils

import debug.DebugConfig

import java.util.Timer
import java.util.TimerTask

/**
 * Row listeners capture the position and product code they were bound with, so each listener acts
 * on one entry of packageDevModels.
 */
class CRNDebugActivity : BaseActivity(), View.OnClickListener {
    /**
     * Backing list for the adapter. refresh changes it in place, and getItemCount and
     * onBindViewHolder read from it by position.
     */
    private val packageDevModels = ArrayList<PackageInfo>()
    /**
     * Set by initData from the server environment and passed again to previewPackage, so previews
     * use the same environment as the fetch. It stays 0 if the environment matches no branch.
     */
    var envCode = 0
    private var productAdapter: RecyclerView.Adapter<*>? = null
    private var rootView: LinearLayout? = null
    /**
     * Insertion position in rootView used by setConfigView. Starting at 1 places the first added
     * view after the child at index 0, and each addition moves the position down by one.
     */
    private var index = 1
    private var productListView: RecyclerView? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    private fun setConfigView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31357, arrayOf()).isSupported) return
        val view: ItemView =
            ItemView(this).setTitle("RN 版本信息").showRightArrow().addOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 31367, arrayOf<Class<*>>(
                            View::class.java)).isSupported
                    ) {
                        UbtCollectUtils.collectClick(view)
                        return
                    }
                    val intent = Intent(this@CRNDebugActivity, DebugDetailURLConfigActivity::class.java)
                    startActivity(intent)
                    UbtCollectUtils.collectClick(view)
                }
            })
        // rootView is assigned in initView, so this throws if called before initView.
        rootView!!.addView(view, index++)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Children are looked up once when the holder is created, so binding does not repeat
         * findViewById.
         */
        val channelCode = view.findViewById<ItemView>(R.ViewIds.channelCode)
        val createTime = view.findViewById<ItemView>(R.ViewIds.createTime)
        val appVersion = view.findViewById<ItemView>(R.ViewIds.appVersion)
        val buildID = view.findViewById<ItemView>(R.ViewIds.buildID)
        val switchLocal = view.findViewById<SwitchCompat>(R.ViewIds.switchLocal)
        val ipAddress = view.findViewById<EditText>(R.ViewIds.ipAddress)
        val currentPkgId = view.findViewById<ItemView>(R.ViewIds.currentPkgId)
        val lastPkgId = view.findViewById<ItemView>(R.ViewIds.lastPkgId)
        val isLastPkg = view.findViewById<TextView>(R.ViewIds.isLastPkg)

    }

    private fun setRecyclerView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31358, arrayOf()).isSupported) return
        // The adapter reads packageDevModels directly, so refresh only has to change that list and
        // notify.
        productAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31370, arrayOf())
                if (result.isSupported) {
                    return result.result as Int
                }
                return packageDevModels.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 31368, arrayOf<Class<*>>(
                        ViewGroup::class.java, Integer.TYPE))
                if (result.isSupported) {
                    return result.result as ViewHolder
                }
                // attachToRoot is false because RecyclerView attaches the row view itself.
                return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_crn_debug, parent, false))
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 31369, arrayOf<Class<*>>(
                        RecyclerView.ViewHolder::class.java,
                        Integer.TYPE
                    )).isSupported
                ) {
                    return
                }
                // The cast holds because this adapter's onCreateViewHolder returns this ViewHolder
                // type.
                val h: ViewHolder = holder as ViewHolder
                val productCode = packageDevModels[position].productCode
                val productName = packageDevModels[position].productName
                h.channelCode.setTitle("频道Code: ").setText(productCode)
                val date = DateUtil2.formatTimestamp(packageDevModels[position].dataChange_CreateTime)
                h.createTime.setTitle("创建时间: ").setText(date)
                h.appVersion.setTitle("所属版本: ").setText(packageDevModels[position].appVersionCode)
                h.buildID.setTitle("buildID: ").setText(packageDevModels[position].buildID)
                // The latest package id from the server is shown in orange. Prefixing "" turns
                // hybridPackageInfoID into a string whatever its type.
                h.lastPkgId.setTitle("最新 pkgId: ").setTitleColor(getColor(R.color.color_orange))
                    .setText("" + packageDevModels[position].hybridPackageInfoID)
                    .setTextColor(getColor(R.color.color_orange))
                // Returns the package currently in use for this product, or null, in which case an
                // empty pkgId is shown.
                val packInfo = PackageUtil.getInUsePackageIfo(productCode)
                h.currentPkgId.setTitle("当前 pkgId: ").setTitleColor(getColor(R.color.main_blue))
                    .setText(if (packInfo == null) "" else packInfo.pkgId).setTextColor(getColor(R.color.main_blue))
                // Compares the latest id with the in-use pkgId, ignoring case, and uses an empty
                // string when nothing is in use. For example, latest 1024 with no package in use
                // gives false, so the row offers an update. The value is fixed at bind time and
                // used by the click listener until the row is rebound.
                val equals: Boolean =
                    ("" + packageDevModels[position].hybridPackageInfoID).equals(if (packInfo != null) packInfo.pkgId else "", true)
                h.isLastPkg.setText(if (equals) "已最新" else "点击更新")
                h.isLastPkg.setTextColor(getColor(if (equals) R.color.common_E9E9E9 else R.color.main_blue))
                h.isLastPkg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 31372,
                                arrayOf<Class<*>>(View::class.java)).isSupported) {
                            UbtCollectUtils.collectClick(view)
                            return
                        }
                        // An outdated row requests a preview; an up-to-date row copies its pkgId
                        // instead.
                        if (!equals) {
                            PackagePreviewApi.previewPackage(envCode, packageDevModels[position])
                            //两秒后再去拉取数据用于更新列表
                            val timer = Timer()
                            // The task runs once on a Timer thread after 2000 ms. Cancelling
                            // inside run ends that thread after this single shot.
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    timer.cancel()
                                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31373, arrayOf()).isSupported
                                    ) return
                                    // The reload is posted to the main thread because it ends in
                                    // adapter updates, which belong on the UI thread.
                                    this@CRNDebugActivity.runOnUiThread(object : Runnable {
                                        override fun run() {
                                            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31374, arrayOf()).isSupported
                                            ) return
                                            // Fetches the package list again so the row's status
                                            // reflects the preview request.
                                            initData()
                                        }
                                    })
                                }
                            }, 2000)
                        } else {
                            val cmb: ClipboardManager =
                                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies the in-use pkgId as plain text labelled PkgId.
                            cmb.setPrimaryClip(ClipData.newPlainText("PkgId", packInfo!!.pkgId))
                            showToast("pkgId 已复制")
                        }
                        UbtCollectUtils.collectClick(view)
                    }
                })
                // a recycled holder still carries the listeners of the item it showed before
                h.switchLocal.setOnCheckedChangeListener(null)
                // The old listener was cleared above, so restoring the saved state here does not
                // write it under the previous product's code.
                h.switchLocal.setChecked(DebugConfig.isChecked(productCode))
                (h.ipAddress.tag as? TextWatcher)?.let { h.ipAddress.removeTextChangedListener(it) }
                h.ipAddress.setText(DebugConfig.getDebugIp(productCode))
                // also stores the new watcher in the tag so the next bind of this holder can
                // remove it.
                h.ipAddress.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        if (PatchProxy.proxy(arrayOf(s, start, count, after), this, changeQuickRedirect, false, 31375, arrayOf<Class<*>>(
                                CharSequence::class.java,
                                Integer.TYPE,
                                Integer.TYPE,
                                Integer.TYPE
                            )).isSupported
                        ) {
                            return
                        }
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (PatchProxy.proxy(arrayOf(s, start, before, count), this, changeQuickRedirect, false, 31376, arrayOf<Class<*>>(
                                CharSequence::class.java,
                                Integer.TYPE,
                                Integer.TYPE,
                                Integer.TYPE
                            )).isSupported
                        ) {
                            return
                        }
                        // Every edit saves the whole current text as this product's debug IP.
                        DebugConfig.setDebugIp(productCode, s.toString())
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 31377, arrayOf<Class<*>>(
                                Editable::class.java)).isSupported
                        ) {
                            return
                        }
                    }
                }.also { h.ipAddress.tag = it })
                // The listener is attached only after the saved state is restored, so only user
                // toggles reach DebugConfig.
                h.switchLocal.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                        if (PatchProxy.proxy(arrayOf(button, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 31378, arrayOf<Class<*>>(
                                CompoundButton::class.java,
                                java.lang.Boolean.TYPE
                            )).isSupported
                        ) {
                            return
                        }

                        h.switchLocal.setChecked(isChecked)
                        // Persists the switch state per product code, which is read back in the
                        // next bind.
                        DebugConfig.setChecked(productCode, isChecked)
                    }
                })
            }

        }
        // productListView is assigned in initView just before this runs.
        productListView!!.setAdapter(productAdapter)
        // Rows are stacked vertically in normal order.
        productListView!!.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
    }

    private fun setToolBar() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31356, arrayOf()).isSupported
        ) return
        // toolbar comes from BaseActivity and receives the screen title.
        toolbar.setTitle("CRN 本地调试")
    }

    override fun init() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31354, arrayOf()).isSupported) return
        // Runs before initView, which looks up views from this layout.
        setContentView(R.layout.activity_crn_debug)
        WindowStyleUtil.setStatusBarColor(this, resources.getColor(R.color.color_statusbar))
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31359, arrayOf()).isSupported) return
        // Maps the environment to a code: FAT and FWS give 3, UAT gives 2, and PRD and BAOLEI give
        // 1. Any other environment starts no fetch, and the list keeps its current contents.
        when (ServerEnvConfig.getEnv()){
            TPEnv.FAT, TPEnv.FWS -> {
                envCode = 3
                // The fetch result goes to refresh, which replaces the list and redraws.
                PackagePreviewApi.fetchPackages(envCode){
                    refresh(it)
                }
            }
            TPEnv.UAT -> {
                envCode = 2
                PackagePreviewApi.fetchPackages(envCode){
                    refresh(it)
                }
            }
            TPEnv.PRD, TPEnv.BAOLEI -> {
                envCode = 1
                PackagePreviewApi.fetchPackages(envCode){
                    refresh(it)
                }
            }
        }
    }

    override fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31355, arrayOf()).isSupported
        ) return
        // These lookups need the content view set by init.
        rootView = findViewById(R.ViewIds.root_view)
        productListView = findViewById(R.ViewIds.product_list_view)
        setToolBar()
        // setRecyclerView needs productListView from the lookup above, so it must run after it.
        setRecyclerView()
    }


    /**
     * This screen registers its listeners during binding rather than here.
     */
    override fun initListener() {

    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 31361, arrayOf<Class<*>>(View::class.java)).isSupported
        ) {
            UbtCollectUtils.collectClick(v);
            return
        }
        // The when has no branches, so a click that passes the proxy check only records the click
        // event.
        when (v.id) {
        }
        UbtCollectUtils.collectClick(v);
    }

    /**
     * Keeps the same list instance, so the adapter keeps reading the field it was built over.
     */
    fun refresh(packageDevModels: List<PackageInfo>){
        if (PatchProxy.proxy(arrayOf(packageDevModels), this, changeQuickRedirect, false, 31360, arrayOf<Class<*>>(List::class.java)).isSupported) return
        // Clearing first means the list ends up with exactly the fetched entries; an empty result
        // empties the screen.
        this.packageDevModels.clear()
        this.packageDevModels.addAll(packageDevModels)
        // Redraws every row. productAdapter must already exist from setRecyclerView, otherwise !!
        // throws.
        productAdapter!!.notifyDataSetChanged()
    }


}
