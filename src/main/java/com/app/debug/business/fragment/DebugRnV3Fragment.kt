/*
 * A debug screen that fills four query fields (app id, channels, inner version, env) from a replay
 * config or from app defaults, then loads a list through mDataProvider and shows it in a
 * RecyclerView. createScrollView inflates the layout and wires it through initView. The button
 * calls fetchData, which checks the fields, loads in lifecycleScope and passes the result to
 * setDatas. A single MultiTypeAdapter, backed by a pool that holds the RnV2ItemBinder2, is built
 * at construction and reused for every load. onCreate gives that binder mDataProvider as its
 * listener.
 */
package com.app.debug.business.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.debug.spi.abs.AbsChunk
import com.app.debug.business.fragment.binder.RnV2ItemBinder2
import com.app.debug.business.interact.RnV2Model
import com.app.debug.pretty.ui.DebugScorllBaseFragment
import com.app.debug.pretty.ui.vm.PrettyDebugBusiness
import com.eltatro.train.R
import ctrip.android.basebusiness.env.Env
import ctrip.foundation.config.AppInfoConfig
import kotlinx.coroutines.launch
import com.app.debug.spi.ext.simpleRegister
import app.debug.linker.isEmpty2
import app.debug.linker.showToast
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.MultiTypePool
import debug.view.RnV2ListView

class DebugRnV3Fragment: DebugScorllBaseFragment<AbsChunk,RnV2ListView>() {
    companion object {
        /**
         * Channel value filled in when the replay config is missing or has no productCode.
         */
        const val DEFAULT_RN_FLIGHT_REPLAY = "rn_flight_replay"
    }
    private var showList: RecyclerView? = null

    private var btnJumpUrl: View? = null
    private var etAppId: EditText? = null
    private var etVersion: EditText? = null
    private var etEnv: EditText? = null
    private var etChannels: EditText? = null

    private var mRnV3Binder = RnV2ItemBinder2()
    private val typePool = MultiTypePool()
    private val multiAdapter: MultiTypeAdapter

    /**
     * Runs after typePool and mRnV3Binder are initialized, because property initializers and init
     * blocks execute in declaration order, so the adapter is created with the binder already
     * registered in its pool.
     */
    init {
        typePool.simpleRegister(mRnV3Binder)
        multiAdapter = MultiTypeAdapter(emptyList<Any>(),typePool)
    }

    private fun initView(view: View) {
        etAppId = view.findViewById(R.id.etAppId)
        etChannels = view.findViewById(R.id.etChannels)
        etVersion = view.findViewById(R.id.etVersion)
        etEnv = view.findViewById(R.id.etEnv)
        btnJumpUrl = view.findViewById(R.id.btnJumpUrl)
        showList = view.findViewById(R.id.showList)
        showList?.layoutManager = LinearLayoutManager(context)
        showList?.adapter = multiAdapter
        btnJumpUrl?.setOnClickListener {
            fetchData()
        }

        // These are used as-is when there is no usable config, and otherwise serve as the defaults
        // passed to optString.
        var appId = AppInfoConfig.getAppId()
        var appInnerVersionCode = AppInfoConfig.getAppInnerVersionCode()
        var env = Env.eNetworkEnvType.UAT.name

        val config = AbsChunk.getDataProvider<PrettyDebugBusiness>("pretty_business")?.getReplayConfig()
        var productCode = config?.optString("productCode")

        // A config counts only if it has a non-empty productCode. For example, {productCode:"x"}
        // with no appID keeps AppInfoConfig's id and shows channel x, while a null config shows
        // DEFAULT_RN_FLIGHT_REPLAY and env UAT.
        if (config != null && !productCode.isNullOrEmpty()) {
            appId = config.optString("appID", appId)
            appInnerVersionCode = config.optString("innerVersion", appInnerVersionCode)
            env = config.optString("env",env)
        } else {
            //默认
            productCode = DEFAULT_RN_FLIGHT_REPLAY
        }

        etAppId?.setText(appId)
        etChannels?.setText(productCode)
        etVersion?.setText(appInnerVersionCode)
        etEnv?.setText(env)


    }
    override fun createScrollView(inflater: LayoutInflater, mViewGroup: ViewGroup?): View? = inflater.inflate(R.layout.frag_zt_pretty_rn_v3,mViewGroup,false).also {
        initView(it)
    }
    override fun fetchData() {
        val appID = etAppId?.text.toString()
        val channels = etChannels?.text.toString()
        val version = etVersion?.text.toString()
        val env = etEnv?.text.toString()
        // Every one of the four fields must pass isEmpty2; if any fails, a toast is shown and
        // nothing is loaded.
        if (isEmpty2(appID) || isEmpty2(channels) || isEmpty2(version) || isEmpty2(env)) {
            "参数错误".showToast()
            return
        }
        lifecycleScope.launch {
            // loadList receives these map keys; a null provider leaves report null, which setDatas
            // turns into an empty list.
            val report = mDataProvider?.loadList(this@DebugRnV3Fragment, hashMapOf("appId" to appID,"channels" to channels,"version" to version,"env" to env))
            providerList = report
            setDatas(providerList)
        }

    }

    protected var providerList: List<Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the binder receives mDataProvider as it stands once the
        // base onCreate has run.
        mRnV3Binder.listener = mDataProvider
    }
    /**
     * Replaces the whole adapter list and redraws every row; passing null clears the list.
     */
    fun setDatas(mList: List<Any>?){
        multiAdapter.setItems(mList ?: ArrayList<Any>())
        multiAdapter.notifyDataSetChanged()
    }

}
