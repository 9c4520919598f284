/*
 * Shows a dialog with up to three saved favourite routes as tappable tiles, an "add" tile in the
 * first free slot and invisible placeholders after that. The model arrives serialized in the
 * arguments and is read in onCreateView, then the view is set up, listeners are attached and the
 * tiles are built. Tapping a different route posts a "Choose" EventBus event and dismisses.
 * Tapping add opens TPAddFavouriteDialogFragment, whose result comes back under a shared request
 * key, is appended to the list, rebuilds the tiles and posts an "Add" event. Each user action also
 * records a trace.
 */
package com.eltatro.train.business.pin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.model.common.event.TPFavouriteEvent
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.train.R
import com.eltatro.train.business.pin.model.local.TPLocalAddFavouriteModel
import com.eltatro.train.business.pin.model.local.TPLocalSwitchFavouriteModel
import com.eltatro.train.databinding.DialogSwitchRouteBinding
import org.greenrobot.eventbus.EventBus

class TPSwitchRouteDialogFragment : DialogFragment() {

    private var _binding: DialogSwitchRouteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreateView before any view code runs; onFragmentResult appends to its favourite
     * list in place.
     */
    private lateinit var mData: TPLocalSwitchFavouriteModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogSwitchRouteBinding.inflate(inflater, container, false)

        // 获取数据
        mData = arguments?.getSerializable(BUNDLE_NAME_LOCAL_MODEL) as TPLocalSwitchFavouriteModel

        // The order matters: all three calls read mData and binding, so both must be set first.
        initView()
        initListener()
        updateView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view so the binding getter cannot hand out stale
        // views.
        _binding = null
    }

    private fun initView() {
        binding.tvChooseTag.text = mData.getFavouriteModel().selectTagModel?.tagIcon
    }

    private fun initListener() {
        binding.llChooseTop.setOnClickListener {
            dismiss()
        }
        binding.tvViewRoutes.setOnClickListener {
            //进去自己的路线页面
            onViewRoutePage()
        }
        binding.layoutContent.setOnClickListener {
            dismiss()
        }
        // Registered on the activity's fragment manager, the same one onAddRoute shows the add
        // dialog on, and tied to this fragment's lifecycle; the key must match the one onAddRoute
        // passes.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "add_favourite_from_main_choose_dialog",
            this@TPSwitchRouteDialogFragment
        ) { requestKey, result ->
            onFragmentResult(requestKey, result)
        }
    }

    private fun addRouteTag(dataModel: TPFavouriteModel) {
        val dataId = dataModel.id
        // The tile for the route currently in use gets the highlighted background and text colour.
        val isUsing = dataId == mData.getFavouriteModel().id
        val layoutContent =
            layoutInflater.inflate(R.layout.item_favourite_route_tag, binding.llRouteTag, false)
        // If the route has no tag model, the tile keeps the layout defaults, but the route code
        // below is still set.
        dataModel.selectTagModel?.run {
            layoutContent.findViewById<LinearLayout>(R.id.llContent)
                .setBackgroundResource(if (isUsing) R.drawable.shape_congrats_background else R.drawable.shape_qr_code_background)
            layoutContent.findViewById<TextView>(R.id.tvLabelIcon).text = tagIcon
            layoutContent.findViewById<TextView>(R.id.tvDes).text = getTagMessage()
            layoutContent.findViewById<TextView>(R.id.tvDes).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isUsing) R.color.color_33746e else R.color.color_777777
                )
            )
        }
        // Uses the two station codes, so stations "AAA" and "BBB" give "AAA-BBB"; a null station
        // shows as "null".
        val routeCodeStr =
            "${dataModel.selectFromStation?.officialCode}-${dataModel.selectToStation?.officialCode}"
        layoutContent.findViewById<TextView>(R.id.tvRoute).text = routeCodeStr
        layoutContent.findViewById<View>(R.id.viewAddFavourite).visibility = View.GONE
        layoutContent.setOnClickListener {
            onSwitchRoute(dataModel)
        }
        binding.llRouteTag.addView(layoutContent)
    }

    private fun addPlaceholder() {
        val layoutContent =
            layoutInflater.inflate(R.layout.item_favourite_route_tag, binding.llRouteTag, false)
        // INVISIBLE rather than GONE, so the slot still takes its space in the row.
        layoutContent.visibility = View.INVISIBLE
        binding.llRouteTag.addView(layoutContent)
    }

    private fun addAddView() {
        val layoutContent =
            layoutInflater.inflate(R.layout.item_favourite_route_tag, binding.llRouteTag, false)
        layoutContent.findViewById<LinearLayout>(R.id.llContent)
            .setBackgroundResource(R.drawable.shape_qr_code_background)
        layoutContent.findViewById<View>(R.id.viewAddFavourite).visibility = View.VISIBLE
        layoutContent.findViewById<TextView>(R.id.tvRoute).visibility = View.GONE
        layoutContent.findViewById<TextView>(R.id.tvLabelIcon).visibility = View.GONE
        layoutContent.findViewById<TextView>(R.id.tvDes).text =
            TPI18nUtil.getString(R.string.key_saved_14)
        layoutContent.findViewById<TextView>(R.id.tvDes).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.color_777777)
        )
        layoutContent.setOnClickListener {
            onAddRoute()
        }
        binding.llRouteTag.addView(layoutContent)
    }

    private fun updateView() {
        // Clears the old tiles, because this runs again after an add; without it the new tiles
        // would be appended after the old ones.
        binding.llRouteTag.removeAllViews()
        // Worked cases: 0 routes give add, placeholder, placeholder; 1 route gives route, add,
        // placeholder; 3 or more routes give the first three routes and no add tile.
        for (i in 0 until 3) {
            when {
                mData.getFavouriteList().size > i -> {
                    addRouteTag(mData.getFavouriteList()[i])
                }
                mData.getFavouriteList().size == i -> {
                    addAddView()
                }
                else -> {
                    addPlaceholder()
                }
            }
        }
    }

    private fun onAddRoute() {
        activity?.supportFragmentManager?.run {
            val localBundleModel = TPLocalAddFavouriteModel().apply {
                action = "Add"
                key = "add_favourite_from_main_choose_dialog"
                // Hands the add dialog the current list, and the key under which it must send back
                // its result.
                favouriteList = mData.getFavouriteList()
            }
            TPAddFavouriteDialogFragment
                .newInstance(localBundleModel)
                .show(this, "TPAddFavouriteDialogFragment")
        }
        sendTrace("route_add", "")
    }

    private fun onViewRoutePage() {
        RouterHelper.gotoFavoriteRoute(mData.getFavouriteList())
        dismiss()
        sendTrace("view", "")
    }

    private fun onSwitchRoute(dataModel: TPFavouriteModel) {
        // Tapping the route already in use only dismisses and sends no event.
        if (dataModel.id != mData.getFavouriteModel().id) {
            sendEvent("Choose", dataModel)
        }
        dismiss()
        // Builds a small JSON trace value, for example {"journeyTag" : "X"}; a null tag type gives
        // "null".
        val tagKey =
            "{\"journeyTag\" : \"${dataModel.selectTagModel?.favouriteTagType}\"}"
        sendTrace("route_exchange", tagKey)
    }

    private fun onFragmentResult(requestKey: String?, result: Bundle) {
        // 监听从添加Fragment传回来的结果
        val dataModel = result.getSerializable("favouriteModel") as TPFavouriteModel
        when (requestKey) {
            "add_favourite_from_main_choose_dialog" -> {
                // Appends in place and redraws; if the list already held three routes, the new one
                // is not shown as a tile.
                mData.getFavouriteList().add(dataModel)
                updateView()
                sendEvent("Add", dataModel)
            }
        }
    }

    private fun sendEvent(favouriteBackAction: String, data: TPFavouriteModel) {
        val event = TPFavouriteEvent().apply {
            this.favouriteBackAction = favouriteBackAction
            this.favouriteModel = data
            // Every event carries the whole current list, including any route just added.
            this.favouriteList = mData.getFavouriteList()
        }
        EventBus.getDefault().post(event)
    }

    private fun sendTrace(clickKey: String, clickValue: String) {
        UKTraceBase.setBaseTrace(
            PageInfo.TP_UK_FAVOURITE_PAGE,
            UKTraceInfo.TP_TRACE_FAVOURITE_HOME,
            clickKey,
            clickValue
        )
    }

    companion object {
        private const val BUNDLE_NAME_LOCAL_MODEL = "localBundleModel"

        /**
         * Stores the model under the key that onCreateView reads, which is why this is the way to
         * create the dialog.
         */
        fun newInstance(data: TPLocalSwitchFavouriteModel): TPSwitchRouteDialogFragment {
            val fragment = TPSwitchRouteDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_NAME_LOCAL_MODEL, data)
            fragment.arguments = bundle
            return fragment
        }
    }

}
