/*
 * Lists every A/B test result CtripABTestingManager returns, mixed with local ones, in a vertical
 * RecyclerView. initView must find the list before initData fills it, because setAbList reaches
 * the RecyclerView through safe calls and would otherwise skip the layout manager and adapter
 * without any error.
 */
package com.eltatro.debug.doraemon.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltatro.base.BaseActivity
import com.eltatro.debug.doraemon.adapter.AbTestAdapter
import com.eltatro.train.R
import ctrip.android.service.abtest.CtripABTestingManager
import app.util2.WindowStyleUtil

class ABTestActivity : BaseActivity() {
    private var abListView: RecyclerView? = null

    private var abTestAdapter: AbTestAdapter? = null

    /**
     * Starts empty so the adapter is never given a null list; initData replaces it.
     */
    private var abTestDataList: List<CtripABTestingManager.CtripABTestResultModel> = arrayListOf()

    override fun init() {
        setContentView(R.layout.activity_abtest)
        setTitle("ABTest")
        WindowStyleUtil.setStatusBarColor(this, resources.getColor(R.color.color_statusbar))
    }

    override fun initListener() {
    }

    override fun initView() {
        abListView = findViewById(R.id.abListView)
    }

    override fun initData() {
        abTestDataList = CtripABTestingManager.getInstance().abtestResultListMixLocal
        setAbList()
    }

    private fun setAbList() {
        abListView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        abTestAdapter = AbTestAdapter(R.layout.item_abtest, abTestDataList)
        abListView?.adapter = abTestAdapter
        abTestAdapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
    }
}
