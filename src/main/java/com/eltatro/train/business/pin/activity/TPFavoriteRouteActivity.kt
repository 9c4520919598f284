/*
 * Shows the user's pinned favourite routes in a list with an add footer, and lets them add, edit,
 * delete or pick a route. initData reads the list from the launching intent into mData and builds
 * the adapter, and initListener registers fragment-result listeners for the add/edit dialog.
 * Adding and editing open TPAddFavouriteDialogFragment, which reports back through the request key
 * it was given. Deleting asks for confirmation, then calls the delete service. Each change posts a
 * TPFavouriteEvent carrying mData on EventBus, and destroying the page posts
 * TPBackToFavouriteHomeEvent.
 */
package com.eltatro.train.business.pin.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltatro.base.BaseActivity
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.model.common.event.TPBackToFavouriteHomeEvent
import com.eltatro.base.model.common.event.TPFavouriteEvent
import com.eltatro.base.model.common.request.TPFavouriteDeleteRequestDataModel
import com.eltatro.base.network.ScopeCallback
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.StatusBarUtils
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.train.R
import com.eltatro.train.business.pin.fragment.TPAddFavouriteDialogFragment
import com.eltatro.train.business.pin.model.TPDeleteFavouriteResponse
import com.eltatro.train.business.pin.model.local.TPLocalAddFavouriteModel
import com.eltatro.train.business.pin.view.OnMenuClickListener
import com.eltatro.train.business.pin.view.TPFavoriteRouteAdapter
import com.eltatro.train.service.requestDeleteFavourite
import com.eltatro.train.trace.TPTrace
import ctrip.foundation.collect.UbtCollectUtils
import org.greenrobot.eventbus.EventBus

@Route(path = "/train/TPFavoriteRouteActivity")
class TPFavoriteRouteActivity : BaseActivity() {

    /**
     * Pinned routes taken from the intent. The same list is given to the adapter, to the add/edit
     * dialog and to every TPFavouriteEvent. It is lateinit, so any read before initData throws.
     */
    private lateinit var mData: ArrayList<TPFavouriteModel>

    private lateinit var titleBar: TPIconFontView
    private lateinit var recyclerView: RecyclerView
    private lateinit var routeAdapter: TPFavoriteRouteAdapter

    /**
     * A getter with a side effect: reading it assigns mData from the "data" extra. The unchecked
     * cast throws if the extra is missing or is not that list type.
     */
    private val routeData: Unit
        get() {
            mData = intent.extras?.getSerializable("data") as ArrayList<TPFavouriteModel>
        }

    /**
     * Each read inflates a new footer. recyclerView is passed only for layout params, since
     * attachToRoot is false.
     */
    private val listFooterView: View
        get() {
            val footerView = layoutInflater.inflate(
                R.layout.tp_pin_layout_favorite_route_item_footer,
                this.recyclerView, false
            )
            footerView.setOnClickListener {
                onFooterAddClick()
                UbtCollectUtils.collectClick(it)
            }
            return footerView
        }

    /**
     * Needs mData and recyclerView already set, so it must run after the routeData read and after
     * initView.
     */
    private fun setData() {
        routeAdapter = TPFavoriteRouteAdapter(mData)
        routeAdapter.setFooterView(listFooterView)
        routeAdapter.setOnMenuClickListener(object : OnMenuClickListener{

            override fun onDeleteClick(item: TPFavouriteModel) {
                onItemDeleteClick(item)
            }

        })

        // The listener's own adapter argument is ignored; routeAdapter is passed instead.
        routeAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(routeAdapter, view, position)
        }

        this.recyclerView.adapter = routeAdapter
    }

    private fun onItemDeleteClick(item: TPFavouriteModel) {
        // Deletion happens only from the positive button; cancel just closes the dialog. The
        // traces below are sent when the dialog opens, whether or not the user confirms.
        TPDialogHelper.showTPDialogWithConfig(
            mContext, TPDialogConfig()
                .setTitle(TPI18nUtil.getString(R.string.key_train_trippin_180))
                .setMessage(TPI18nUtil.getString(R.string.key_train_trippin_178))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_trippin_194))
                .setTextPositiveListener(object : TPDialogInterface.TextOnClickListener {
                    override fun onClick() {
                        deleteFavoriteRoute(item)
                    }
                })
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_common_cancel))
        )
        sendTrace("delete", item)
        TPTrace.sendFavouriteBaseTrace(
            PageID,
            "TPATTpinRouteslistPage_unpin_click"
        )
    }

    private fun deleteFavoriteRoute(item: TPFavouriteModel) {
        val favouriteDeleteRequestDataModel = TPFavouriteDeleteRequestDataModel()
        favouriteDeleteRequestDataModel.id = (item.id)
        requestDeleteFavourite(
            favouriteDeleteRequestDataModel,
            object : ScopeCallback<TPDeleteFavouriteResponse>() {
                override fun onFail(errorMsg: String?) {
                    // The request may finish after the page is gone, so UI work is skipped once
                    // the activity is killed.
                    if (CommonUtils.isActivityKilled(this@TPFavoriteRouteActivity)) return
                    showToast(errorMsg)
                }

                override fun onSuccess(t: TPDeleteFavouriteResponse?) {
                    if (CommonUtils.isActivityKilled(this@TPFavoriteRouteActivity)) return
                    // The row is found again by id rather than by its old position, because the
                    // list may change while the request runs. If it is no longer there, no
                    // removal, toast or event happens.
                    val position = getItemPosition(item)
                    if (position < 0) return
                    routeAdapter.remove(position)
                    showToast(
                        TPI18nUtil.getString(
                            R.string.key_train_trippin_179
                        )
                    )
                    sendEvent("Delete", item)
                    // When the last route is removed, it leaves for another main page, opened with
                    // argument 3.
                    checkListEmpty()
                }
            })
    }

    /**
     * Linear search by id that returns the first match, or -1 for a null, empty or non-matching
     * list. For example, ids [5, 8, 9] searched for 8 give 1.
     */
    private fun getItemPosition(favouriteModel: TPFavouriteModel): Int {
        if (CommonUtils.isEmptyOrNull(mData)) return -1
        val mSize = mData.size
        for (i in 0 until mSize) {
            if (mData[i].id == favouriteModel.id) {
                return i
            }
        }
        return -1
    }

    private fun checkListEmpty() {
        // Reads mData, so it sees the adapter's removal only if the adapter holds this same list.
        if (mData.size == 0) {
            ActivityPalHelper.showOtherMainActivity(
                this,
                3
            )
        }
    }

    private fun onFooterAddClick() {
        sendTrace("add")
        TPTrace.sendFavouriteBaseTrace(PageID, "TPATTpinRouteslistPage_newRoute_click")
        // At most three favourite routes can be pinned
        if (mData.size >= 3) {
            TPDialogHelper.showTPDialogWithConfig(
                mContext, TPDialogConfig()
                    .setTitle(TPI18nUtil.getString(R.string.key_train_trippin_260))
                    .setMessage(TPI18nUtil.getString(R.string.key_train_trippin_259))
                    .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
            )
            return
        }
        val localAddFavouriteModel = TPLocalAddFavouriteModel()
        localAddFavouriteModel.action = ("Add")
        // This key must match a listener registered in initListener, because the dialog returns
        // its result under it.
        localAddFavouriteModel.key = ("add_favourite_from_route_bottom")
        localAddFavouriteModel.favouriteList = (mData)
        TPAddFavouriteDialogFragment.newInstance(localAddFavouriteModel)
            .show(supportFragmentManager, "TPAddFavouriteDialogFragment")
    }

    /**
     * The result bundle must hold "favouriteModel" as a TPFavouriteModel, or the cast throws. An
     * add appends the route; an edit replaces the row whose id matches, and is ignored if no row
     * matches.
     */
    private fun onFragmentResult(requestKey: String, result: Bundle) {
        val favouriteModel = result.getSerializable("favouriteModel") as TPFavouriteModel
        if (requestKey == "add_favourite_from_route_bottom") {
            routeAdapter.addData(favouriteModel)
            sendEvent("Add", favouriteModel)
        } else if (requestKey == "edit_favourite_from_route_list_item") {
            val position = getItemPosition(favouriteModel)
            if (position < 0) return
            routeAdapter.setData(position, favouriteModel)
            sendEvent("Edit", favouriteModel)
        }
    }

    private fun onItemChildClick(
        adapter: TPFavoriteRouteAdapter,
        view: View,
        position: Int
    ) {
        // position comes from the clicked row, so it indexes the adapter's current data.
        val favouriteModel = adapter.data[position] as TPFavouriteModel
        val viewIdFromIterator: Int = view.id
        // Clicks on other child views do nothing.
        if (viewIdFromIterator == R.id.tv_edit) {
            onItemEditClick(favouriteModel)
        } else if (viewIdFromIterator == R.id.tv_search) {
            onItemSearchClick(favouriteModel)
        }
    }

    private fun onItemEditClick(favouriteModel: TPFavouriteModel) {
        val localAddFavouriteModel = TPLocalAddFavouriteModel()
        localAddFavouriteModel.favouriteModel = favouriteModel
        localAddFavouriteModel.favouriteList = mData
        localAddFavouriteModel.action = "Edit"
        localAddFavouriteModel.key = "edit_favourite_from_route_list_item"
        TPAddFavouriteDialogFragment.newInstance(localAddFavouriteModel)
            .show(supportFragmentManager, "TPAddFavouriteDialogFragment")
        sendTrace("edit", favouriteModel)
        TPTrace.sendFavouriteBaseTrace(
            PageID,
            "TPATTpinRouteslistPage_edit_click"
        )
    }

    private fun onItemSearchClick(favouriteModel: TPFavouriteModel) {
        // The choice is posted before finish so a subscriber receives the selected route. finish
        // also leads to onDestroy posting the back-to-home event.
        sendEvent("Choose", favouriteModel)
        finish()
        sendTrace("search", favouriteModel)
        TPTrace.sendFavouriteBaseTrace(
            PageID,
            "TPATTpinRouteslistPage_search_click"
        )
    }

    /**
     * action is one of "Add", "Edit", "Delete" or "Choose". The full current list goes with each
     * event.
     */
    private fun sendEvent(
        action: String,
        model: TPFavouriteModel
    ) {
        val event = TPFavouriteEvent()
        event.favouriteBackAction = action
        event.favouriteModel = (model)
        event.favouriteList = mData
        EventBus.getDefault().post(event)
    }

    private fun sendTrace(
        clickKey: String,
        model: TPFavouriteModel? = null
    ) {
        // traceJson stays empty with no model or tag. A tag type T gives {"journeyTag" : "T"}.
        val tagModel = model?.selectTagModel
        var traceJson = ""
        if (model != null && tagModel != null) {
            traceJson =
                "{\"journeyTag\" : \"" + tagModel.favouriteTagType + "\"}"
        }
        UKTraceBase.setBaseTrace(
            PageID, UKTraceInfo.TP_TRACE_FAVOURITE_EDIT,
            clickKey, traceJson
        )
    }

    override fun init() {
        // PageID is read by every trace call on this page.
        PageID = PageInfo.TP_UK_FAVOURITE_LIST_PAGE
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        StatusBarUtils.setStatusBarDismiss(this)
        setContentView(R.layout.tp_pin_layout_favorite_route_activity)
        setTitle(TPI18nUtil.getString(R.string.key_train_trippin_187))
    }

    override fun initData() {
        // Reading the property fills mData; this must come before setData.
        routeData
        setData()
    }

    override fun initListener() {
        // Both keys go to onFragmentResult, which tells them apart by requestKey. Registering with
        // this activity as lifecycle owner ties delivery to its lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "add_favourite_from_route_bottom",
            this
        ) { requestKey, result ->
            onFragmentResult(requestKey, result)
        }
        supportFragmentManager.setFragmentResultListener(
            "edit_favourite_from_route_list_item",
            this
        ) { requestKey, result ->
            onFragmentResult(requestKey, result)
        }

        // titleBar must already be bound by initView.
        titleBar.setOnLeftClickListener { finish() }
    }

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        recyclerView = findViewById(R.id.rv_favorite_routes)
        recyclerView.layoutManager = LinearLayoutManager(mContext)

        StatusBarUtils.setStatusBarTextColor(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, whether the page closes by back, search or the title bar.
        sendEvent()
    }

    private fun sendEvent() {
        val event = TPBackToFavouriteHomeEvent()
        event.source = TPBackToFavouriteHomeEvent.Source.FAVOURITE_ROUTE
        EventBus.getDefault().post(event)
    }

    /**
     * Nothing is handled here; clicks go through the listeners set in setData and initListener.
     */
    override fun onClick(v: View?) {

    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
