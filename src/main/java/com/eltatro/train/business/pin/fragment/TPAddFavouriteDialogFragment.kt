/*
 * Shows a bottom dialog where the user builds or edits a saved route: tag, stations, weekdays,
 * outbound and inbound dates, passengers, ticket type, class and an email-subscription switch.
 * onCreateView reads the serialized TPLocalAddFavouriteModel from the arguments, binds the views,
 * then fills each view from the working TPFavouriteModel, and every view listener writes its
 * choice back into that model. Station and passenger picks arrive as EventBus events while the
 * fragment is registered, and date picks arrive as fragment results under "date_outbound" and
 * "date_inbound". Pressing done validates the model and saves it to the server; on success it
 * posts the model as a fragment result under the caller's key and dismisses.
 */
package com.eltatro.train.business.pin.fragment

import com.eltatro.base.component.db.model.TrainPalStationModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.constant.common.Login
import com.eltatro.base.helper.common_request.TPRequestManager
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper
import com.eltatro.base.helper.favorite.TPFavouriteHelper
import com.eltatro.base.model.business.TPSelectPassengerDialogModel
import com.eltatro.base.model.business.TPUpdateSubscribeRequestDataModel
import com.eltatro.base.model.business.TrainPalBaseResponseModel
import com.eltatro.base.model.common.TPFavouriteFlowItemModel
import com.eltatro.base.model.common.TPFavouriteJourneyTagModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.model.common.TPFavouriteWeekModel
import com.eltatro.base.model.listener.OnTPStationSwitchClickListener
import com.eltatro.base.model.local.TPLocalStationModel
import com.eltatro.base.model.train.TPLocalSelectTimeModel
import com.eltatro.base.network.ScopeCallback
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceHelper
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.ScreenUtils
import com.eltatro.base.util.util.ServiceInfoUtil
import com.eltatro.base.util.util.StringUtil
import com.eltatro.base.util.util.TPStationHelper
import com.eltatro.base.view.LoadingDialog
import com.eltatro.base.view.anim.material.MaterialToast
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.train.R
import com.eltatro.train.business.pin.helper.TPFavouriteDateHelper
import com.eltatro.train.business.pin.model.TPSaveFavouriteResponse
import com.eltatro.train.business.pin.model.local.TPLocalAddFavouriteModel
import com.eltatro.train.business.pin.view.TPFavouriteDateView
import com.eltatro.train.business.pin.view.TPFavouriteFlowView
import com.eltatro.train.business.pin.view.TPFavouritePassengerView
import com.eltatro.train.business.pin.view.TPFavouriteStationView
import com.eltatro.train.business.pin.view.TPFavouriteTagView
import com.eltatro.train.business.pin.view.TPFavouriteWeekView
import com.eltatro.train.service.requestSaveFavourite
import com.eltatro.train.trace.TPTrace
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every method and listener here first calls PatchProxy.proxy; when the returned result reports
 * isSupported, the method returns that result, or nothing, and its own body below is skipped.
 */
class TPAddFavouriteDialogFragment : DialogFragment() {

    companion object {

        /**
         * Shared by every PatchProxy.proxy call in this class, including those inside the
         * anonymous listeners, which resolve this name to the companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * newInstance stores the model under this key and initPrams reads it back, so both must
         * use the same constant.
         */
        private const val BUNDLE_NAME_LOCAL_MODEL = "localAddFavouriteModel"

        /**
         * The model travels in the arguments Bundle, so it must be Serializable; arguments are
         * kept by the FragmentManager when the fragment is recreated.
         */
        fun newInstance(localAddFavouriteModel: TPLocalAddFavouriteModel): TPAddFavouriteDialogFragment {
            val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(localAddFavouriteModel), this, changeQuickRedirect, false, 16526, arrayOf<Class<*>>(TPLocalAddFavouriteModel::class.java), TPAddFavouriteDialogFragment::class.java)
            if (patchRedirect.isSupported) {
                return patchRedirect.result as TPAddFavouriteDialogFragment
            }
            val fragment = TPAddFavouriteDialogFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_NAME_LOCAL_MODEL, localAddFavouriteModel)
            }
            return fragment
        }

    }

    /**
     * The caller's input: the action (add or edit), the key used for the result, the existing
     * favourite list and an optional favourite to edit.
     */
    private lateinit var localAddFavouriteModel: TPLocalAddFavouriteModel
    /**
     * The working model that every view listener and event handler writes into; it is what gets
     * validated, saved and posted back in onDone.
     */
    private lateinit var favouriteModel: TPFavouriteModel
    private lateinit var tvTitle: TPIconFontView
    private lateinit var tvDone: TPI18nTextView
    private lateinit var favouriteTagView: TPFavouriteTagView
    private lateinit var stationView: TPFavouriteStationView
    private lateinit var weekView: TPFavouriteWeekView
    private lateinit var outboundDateView: TPFavouriteDateView
    private lateinit var inboundDateView: TPFavouriteDateView
    private lateinit var passengerView: TPFavouritePassengerView
    private lateinit var ticketTypeView: TPFavouriteFlowView
    private lateinit var classView: TPFavouriteFlowView
    private lateinit var edmSwitch: SwitchCompat
    private lateinit var edmSwitchLayout: LinearLayout
    private lateinit var mView: View
    /**
     * Non-null exactly while a loading dialog is showing; StartLoading and StopLoading use it as
     * their guard.
     */
    private var loadingBuilder: LoadingDialog.Builder? = null

    /**
     * The order matters: initPrams must run before initData because init reads
     * localAddFavouriteModel, and initView must run before initData because the setters use the
     * views. EventBus registration comes last, once favouriteModel exists, because the handlers
     * write into it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val patchRedirect = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 16491, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as View
        }
        CommonUtils.setBottomDialogConfig(dialog)
        mView = inflater.inflate(R.layout.dialog_add_favourite_route, container, false)
        initPrams()
        initView()
        initListener()
        initData()
        // Paired with the unregister in onDestroyView, so station and passenger events are handled
        // only while this view exists.
        EventBus.getDefault().register(this)
        return mView
    }

    /**
     * A call while a dialog is already showing does nothing, not even changing its text; the text
     * is set after the dialog is created and shown.
     */
    fun StartLoading(content: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(content), this, changeQuickRedirect, false, 16515, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (loadingBuilder == null) {
            loadingBuilder = LoadingDialog.Builder(context)
            loadingBuilder!!.create()?.show()
            loadingBuilder!!.setContent(content)
        }
    }

    /**
     * Does nothing when no dialog is showing; clearing the field lets the next StartLoading create
     * a new dialog.
     */
    fun StopLoading() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16516, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (loadingBuilder == null) {
            return
        }
        loadingBuilder!!.setdismiss()
        loadingBuilder = null
    }

    /**
     * Unregisters from EventBus so no event reaches views that are being destroyed.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16517, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The cast throws when the argument is missing, because a null cannot be cast to the non-null
     * type, so the fragment must be created through newInstance.
     */
    private fun initPrams() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16493, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        localAddFavouriteModel =
                arguments?.getSerializable(BUNDLE_NAME_LOCAL_MODEL) as TPLocalAddFavouriteModel
    }

    /**
     * Each id must exist in dialog_add_favourite_route with the matching view type, or the
     * assignment fails when the view is bound.
     */
    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16494, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        tvTitle = mView.findViewById(R.id.tv_title)
        tvDone = mView.findViewById(R.id.tv_done)
        favouriteTagView = mView.findViewById(R.id.favouriteTagView)
        stationView = mView.findViewById(R.id.station_view)
        weekView = mView.findViewById(R.id.week_view)
        outboundDateView = mView.findViewById(R.id.outbound_date_view)
        inboundDateView = mView.findViewById(R.id.inbound_date_view)
        passengerView = mView.findViewById(R.id.passenger_view)
        ticketTypeView = mView.findViewById(R.id.ticketType_view)
        classView = mView.findViewById(R.id.class_view)
        edmSwitch = mView.findViewById(R.id.switch_edm)
        edmSwitchLayout = mView.findViewById(R.id.layout_edm)
    }

    /**
     * The title's left action closes the dialog without posting a result; done runs validation and
     * the save request.
     */
    private fun initListener() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16511, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        tvTitle.setOnLeftClickListener {
            dismiss()
        }
        tvDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 16529, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                requestSaveFavourite()
            }
        })
    }

    /**
     * init must run first because every setter reads favouriteModel. setTagView must come before
     * setStationView and setWeekView, because in add mode it chooses the tag whose icon the
     * station view shows and builds the week list that the week view reads. The ticket-type
     * listener later re-runs both date setters.
     */
    private fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16495, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        init()
        setTitle()
        setTagView()
        setStationView()
        setWeekView()
        setOutboundDateView()
        setInboundDateView()
        setPassengerView()
        setTicketTypeView()
        setClassView()
        setEDMSwitch()
    }

    /**
     * When editing, the working model comes from myClone() of the caller's favourite; otherwise it
     * is a new, empty TPFavouriteModel.
     */
    private fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16497, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        favouriteModel = if (localAddFavouriteModel.favouriteModel != null) {
            localAddFavouriteModel.favouriteModel?.myClone() as TPFavouriteModel
        } else {
            TPFavouriteModel()
        }
    }

    /**
     * Reapplied on every resume so the window always spans the full screen width and the screen
     * height minus 96dp. The fullscreen flags hide the status bar while the dialog is shown.
     */
    override fun onResume() {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16492, arrayOf<Class<*>>(), Void.TYPE)
        if (patchRedirect.isSupported) {
            return
        }
        super.onResume()
        dialog?.window?.setLayout(
            ScreenUtils.getScreenWidth(context),
            ScreenUtils.getScreenHeight(context) - DisplayUtils.dp2px(context, 96f)
        )
        val decorView = dialog?.window?.decorView
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * The title text depends only on the action: the edit string for edit, the add string
     * otherwise.
     */
    private fun setTitle() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16496, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        tvTitle.text = if (TPFavouriteHelper.isEdit(localAddFavouriteModel.action)) {
            TPI18nUtil.getString(R.string.key_route_mine_pin_edit_route)
        } else {
            TPI18nUtil.getString(R.string.key_route_mine_pin_add_route)
        }
    }

    /**
     * In edit mode the tag row is hidden and the tag already stored in the model is kept. In add
     * mode the tag list is sorted against the existing favourites, and the first tag is
     * preselected together with its default week list.
     */
    private fun setTagView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16498, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (TPFavouriteHelper.isEdit(localAddFavouriteModel.action)) {
            favouriteTagView.visibility = View.GONE
            return
        }
        val tagList = TPFavouriteDataHelper.initJourneyTagList()
        val selectTagModel = TPFavouriteJourneyTagModel()
        var resultList: ArrayList<TPFavouriteJourneyTagModel>
        if (TPFavouriteHelper.isEdit(localAddFavouriteModel.action)) {
            // update
            resultList = TPFavouriteDataHelper.updateJourneyTagList(
                tagList,
                selectTagModel
            )
        } else {
            // add
            resultList = TPFavouriteDataHelper.getInitTagList(
                TPFavouriteDataHelper.getSortList(tagList, localAddFavouriteModel.favouriteList)
            )
            // Assumes getInitTagList returns at least one tag; an empty list would throw
            // IndexOutOfBoundsException here.
            favouriteModel.selectTagModel = resultList[0]
            favouriteModel.selectWeekList =
                    TPFavouriteDataHelper.initWeekList(favouriteModel.selectTagModel)
        }

        favouriteTagView.visibility = View.VISIBLE
        favouriteTagView.setTagList(resultList)
            .setSelectTagModel(favouriteModel.selectTagModel)
            .setFavouriteList(localAddFavouriteModel.favouriteList)
            .setOnSelectedListener(object : TPFavouriteTagView.OnSelectedListener {
                // Picking a tag also changes the station icon and resets the week list to that
                // tag's default, so weekday picks made earlier are discarded.
                override fun onSelected(selectTagModel: TPFavouriteJourneyTagModel?) {
                    if (PatchProxy.proxy(arrayOf(selectTagModel), this, changeQuickRedirect, false, 16543, arrayOf(TPFavouriteJourneyTagModel::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    favouriteModel.selectTagModel = selectTagModel
                    stationView.setImage(
                        TPFavouriteHelper.getSmallTagIcon(
                            selectTagModel?.favouriteTagType
                        )
                    )
                    favouriteModel.selectWeekList = TPFavouriteDataHelper.initWeekList(selectTagModel)
                    weekView.setWeekList(favouriteModel.selectWeekList)
                }
            })
            .build()
    }

    /**
     * Also called by changeStationModel to show the swapped names; each call sets the texts, icon
     * and both listeners again.
     */
    private fun setStationView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16500, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        stationView.setFromStationHint(TPI18nUtil.getString(R.string.key_route_searchform_train_origin))
            .setFromStation(CommonUtils.getStationName(favouriteModel.selectFromStation))
            .setToStation(CommonUtils.getStationName(favouriteModel.selectToStation))
            .setToStationHint(TPI18nUtil.getString(R.string.key_route_searchform_train_destination))
            .setImage(
                TPFavouriteHelper.getSmallTagIcon(
                    favouriteModel.selectTagModel?.favouriteTagType
                )
            )
            .setOnSwitchClickListener(object : OnTPStationSwitchClickListener {
                // The swap button records the action, sends a trace and then exchanges the two
                // stations in the model.
                override fun onStationSwitchClick() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16540, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                        return
                    }
                    ServiceInfoUtil.pushActionControl(
                        "TPAddFavouriteDialogFragment", "switchButton"
                    )
                    UKTraceHelper.sendHomePageSwitchClickTrace()
                    changeStationModel()
                }
            })
            .setOnStationClickListener(TPAddFavouriteStationClickListener())
    }

    /**
     * The week view passes back the whole list on each pick, and that list replaces
     * selectWeekList.
     */
    private fun setWeekView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16499, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        weekView.setWeekList(favouriteModel.selectWeekList)
            .setOnSelectedListener(object : TPFavouriteWeekView.OnSelectedListener {
                override fun onSelected(
                    selectTagModel: TPFavouriteWeekModel?, weekList: ArrayList<TPFavouriteWeekModel>
                ) {
                    if (PatchProxy.proxy(arrayOf(selectTagModel, weekList), this, changeQuickRedirect, false, 16545, arrayOf(TPFavouriteWeekModel::class.java, ArrayList::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    favouriteModel.selectWeekList = weekList
                }
            })
            .build()
    }

    /**
     * The shown date depends on outType: depart-after shows outDepartDate, arrival-by shows
     * outArrivalDate, and any other type shows an empty string. The model must carry a
     * selectDateModel, because the non-null assertion below throws otherwise.
     */
    private fun setOutboundDateView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16502, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val selectDateModel = favouriteModel.selectDateModel
        val date = if (TPFavouriteHelper.isDepartAfter(selectDateModel?.outType)) {
            selectDateModel?.outDepartDate
        } else if (TPFavouriteHelper.isArrivalBy(selectDateModel?.outType)) {
            selectDateModel?.outArrivalDate
        } else {
            ""
        }
        // The key given to the date view must match the key of the result listener registered
        // below, or the picked date never comes back.
        outboundDateView.setFragmentContext(this)
            .setKey("date_outbound")
            .setType(selectDateModel!!.outType)
            .setDate(date)
            .build()

        // 单程时隐藏下标
        val indicatorView =
                outboundDateView.contentView.findViewById<View>(R.id.iconfont)
        // The outbound indicator is shown only for a return ticket; for a single ticket it is
        // hidden.
        indicatorView.visibility =
                if (TPFavouriteHelper.isReturn(favouriteModel.selectTicketTypeModel?.type)) View.VISIBLE else View.GONE

        // The result bundle must hold a TPLocalSelectTimeModel under "localSelectTimeModel". A
        // later call, such as after a ticket-type change, registers again for the same key and
        // replaces the earlier listener.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "date_outbound", this
        ) { _, bundle ->
            val dateModel = bundle.getSerializable(
                "localSelectTimeModel"
            ) as TPLocalSelectTimeModel
            outboundDateView.setType(dateModel.type).setDate(dateModel.selectDate).update()
            // Only one of the two outbound dates is kept: for example, switching from depart-after
            // to arrival-by clears outDepartDate to "" and stores the pick in outArrivalDate. For
            // any other type only outType changes and both dates stay as they were.
            selectDateModel.outType = dateModel.type
            if (TPFavouriteHelper.isDepartAfter(dateModel.type)) {
                selectDateModel.outDepartDate = dateModel.selectDate
                selectDateModel.outArrivalDate = ""
            } else if (TPFavouriteHelper.isArrivalBy(dateModel.type)) {
                selectDateModel.outDepartDate = ""
                selectDateModel.outArrivalDate = dateModel.selectDate
            }
        }
    }

    /**
     * For a non-return ticket the inbound view is hidden and no listener is registered; the stored
     * inbound dates are left unchanged in the model.
     */
    private fun setInboundDateView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16503, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (!TPFavouriteHelper.isReturn(favouriteModel.selectTicketTypeModel?.type)) {
            inboundDateView.visibility = View.GONE
            return
        }
        val selectDateModel = favouriteModel.selectDateModel
        val date = if (TPFavouriteHelper.isDepartAfter(selectDateModel?.inType)) {
            selectDateModel?.inDepartDate
        } else if (TPFavouriteHelper.isArrivalBy(selectDateModel?.inType)) {
            selectDateModel?.inArrivalDate
        } else {
            ""
        }
        // The inbound date is chosen from inType in the same way the outbound date is chosen from
        // outType, and the view is made visible again after a ticket-type change.
        inboundDateView.setFragmentContext(this)
            .setKey("date_inbound")
            .setType(selectDateModel!!.inType)
            .setDate(date)
            .build()
            .visibility = View.VISIBLE

        // 返程始终隐藏下标
        val indicatorView =
                inboundDateView.contentView.findViewById<View>(R.id.iconfont)
        // The inbound indicator is hidden for every ticket type.
        indicatorView.visibility = View.GONE

        activity?.supportFragmentManager?.setFragmentResultListener(
            "date_inbound", this
        ) { _, bundle ->
            val dateModel = bundle.getSerializable(
                "localSelectTimeModel"
            ) as TPLocalSelectTimeModel
            inboundDateView.setType(dateModel.type).setDate(dateModel.selectDate).update()
            // The inbound result handler keeps only one inbound date, mirroring the outbound
            // handler: depart-after fills inDepartDate, arrival-by fills inArrivalDate, and the
            // other date is cleared to "".
            selectDateModel.inType = dateModel.type
            if (TPFavouriteHelper.isDepartAfter(dateModel.type)) {
                favouriteModel.selectDateModel?.inDepartDate = dateModel.selectDate
                favouriteModel.selectDateModel?.inArrivalDate = ""
            } else if (TPFavouriteHelper.isArrivalBy(dateModel.type)) {
                favouriteModel.selectDateModel?.inDepartDate = ""
                favouriteModel.selectDateModel?.inArrivalDate = dateModel.selectDate
            }
        }
    }

    /**
     * Called again by onSelectPassenger, so the view is rebuilt from the newly selected passenger
     * model.
     */
    private fun setPassengerView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16504, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        passengerView.setFragmentContext(this)
            .setPassengerModel(favouriteModel.selectPassengerModel)
            .build()
    }

    /**
     * A ticket-type pick re-runs both date setters, which toggles the inbound view and the
     * outbound indicator and registers the date result listeners again for the new type.
     */
    private fun setTicketTypeView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16505, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        ticketTypeView.setFlowKey(100)
            .setFlowList(TPFavouriteDataHelper.initTicketTypeList())
            .setSelectItemModel(favouriteModel.selectTicketTypeModel)
            .setOnSelectedListener(object : TPFavouriteFlowView.OnSelectedListener {
                override fun onSelected(selectItemModel: TPFavouriteFlowItemModel?) {
                    if (PatchProxy.proxy(arrayOf(selectItemModel), this, changeQuickRedirect, false, 16544, arrayOf(TPFavouriteFlowItemModel::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    favouriteModel.selectTicketTypeModel = selectItemModel
                    setOutboundDateView()
                    setInboundDateView()
                }
            })
            .build()
    }

    /**
     * A class pick only replaces selectClassModel; no other view depends on it.
     */
    private fun setClassView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16506, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        classView.setFlowKey(200)
            .setFlowList(TPFavouriteDataHelper.initClassList())
            .setSelectItemModel(favouriteModel.selectClassModel)
            .setOnSelectedListener(object : TPFavouriteFlowView.OnSelectedListener {
                override fun onSelected(selectItemModel: TPFavouriteFlowItemModel?) {
                    if (PatchProxy.proxy(arrayOf(selectItemModel), this, changeQuickRedirect, false, 16536, arrayOf(TPFavouriteFlowItemModel::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    favouriteModel.selectClassModel = selectItemModel
                }
            })
            .build()
    }

    /**
     * The switch is shown only to logged-in users whose stored subscribe toggle is off, so once a
     * subscription is saved it stays hidden in later dialogs. No initial checked state is set
     * here, so the switch starts from the layout's value.
     */
    private fun setEDMSwitch() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16507, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val isLogin = Login.isLogin()
        if (!isLogin || LocalStoreUtils.getSubscribeToggle()) {
            edmSwitchLayout.visibility = View.GONE
            return
        }
        edmSwitchLayout.visibility = View.VISIBLE
        edmSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (PatchProxy.proxy(arrayOf<Any?>(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 16537, arrayOf(CompoundButton::class.java, Boolean::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Every toggle sends its own request, and the trace records the new checked state.
                requestUpdateSub(isChecked)
                TPTrace.sendFavouriteBaseTrace(
                    PageInfo.TP_UK_FAVOURITE_EDIT_PAGE,
                    "TPATTpinRoutespage_edm_click",
                    isChecked
                )
            }
        })
    }

    /**
     * Sends source 10 with action 1 to subscribe or 0 to unsubscribe; true is passed to the
     * request manager together with the activity.
     */
    private fun requestUpdateSub(isChecked: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 16508, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        val model = TPUpdateSubscribeRequestDataModel().setSource(10)
            .setAction(if (isChecked) 1 else 0)
        TPRequestManager.getInstance()
            .postUpdateEDMSubscribe(
                activity, true, model,
                object : CallBack<TrainPalBaseResponseModel>() {
                    override fun onSuccess(json: String, trainPalBaseResponseModel: TrainPalBaseResponseModel) {
                        if (PatchProxy.proxy(arrayOf<Any?>(json, trainPalBaseResponseModel), this, changeQuickRedirect, false, 16533, arrayOf(String::class.java, TrainPalBaseResponseModel::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        // On success the switch is set to the requested state, and storing the
                        // toggle locally makes setEDMSwitch hide the row next time. Setting the
                        // same checked value does not call the change listener again, because
                        // CompoundButton notifies only on an actual change.
                        edmSwitch.isChecked = isChecked
                        LocalStoreUtils.setSubscribeToggle(isChecked)
                    }

                    // On failure the switch keeps the position the user chose; a toast appears
                    // only when the server message is not empty.
                    override fun onFail(code: Int, message: String) {
                        if (PatchProxy.proxy(arrayOf<Any?>(code, message), this, changeQuickRedirect, false, 16534, arrayOf(Int::class.java, String::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        if (!StringUtil.emptyOrNull(message)) {
                            MaterialToast.showToast(message)
                        }
                    }
                }
            )
    }

    /**
     * Delivered on the main thread. A null event is ignored, and any exception while applying it
     * is printed instead of being thrown to the caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectPassenger(dialogModel: TPSelectPassengerDialogModel?) {
        if (PatchProxy.proxy(arrayOf(dialogModel), this, changeQuickRedirect, false, 16510, arrayOf(TPSelectPassengerDialogModel::class.java), Void.TYPE).isSupported) {
            return
        }

        dialogModel ?: return
        try {
            favouriteModel.selectPassengerModel = dialogModel
            setPassengerView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles only station events whose source is the favourite screen: a depart event sets the
     * from station and an arrive event sets the to station. Events of any other source or type
     * leave the model unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectStation(localStationModel: TPLocalStationModel?) {
        if (PatchProxy.proxy(arrayOf(localStationModel), this, changeQuickRedirect, false, 16509, arrayOf(TPLocalStationModel::class.java), Void.TYPE).isSupported) {
            return
        }
        localStationModel ?: return
        try {
            if (TPStationHelper.isFromFavourite(localStationModel.source)
                && TPStationHelper.isDepart(localStationModel.stationType)
            ) {
                val fromStation = localStationModel.station
                favouriteModel.selectFromStation = fromStation
                stationView.setFromStation(CommonUtils.getStationName(fromStation))
            } else
                if (TPStationHelper.isFromFavourite(localStationModel.source)
                    && TPStationHelper.isArrive(localStationModel.stationType)
                ) {
                val toStation = localStationModel.station
                favouriteModel.selectToStation = toStation
                stationView.setToStation(CommonUtils.getStationName(toStation))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both rules are always checked, so one save attempt can show two alerts. For a return ticket
     * the outbound date must not be later than the inbound date once both are converted to
     * milliseconds. The two stations must have different location codes; when both stations are
     * null their codes are both null, which counts as equal and also fails.
     */
    private fun check(): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16513, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        var isTure = true
        if (TPFavouriteHelper.isReturn(favouriteModel.selectTicketTypeModel?.type)) {
            val outboundDate = TPFavouriteDateHelper.getOutDate(favouriteModel)
            val inboundDate = TPFavouriteDateHelper.getInDate(favouriteModel)
            if (MyDateUtils.getMillsByDateStr(outboundDate) > MyDateUtils.getMillsByDateStr(
                    inboundDate
                )
            ) {
                TPDialogHelper.showConfirmAlertDialog(
                    context,
                    TPI18nUtil.getString(R.string.key_route_pin_source_tips1)
                )
                isTure = false
            }
        }
        if (favouriteModel.selectFromStation?.locationCode == favouriteModel.selectToStation?.locationCode) {
            TPDialogHelper.showConfirmAlertDialog(
                context,
                TPI18nUtil.getString(R.string.key_route_pin_source_tips2)
            )
            isTure = false
        }
        return isTure
    }

    /**
     * Nothing is sent when check fails. The loading dialog is started before the request and
     * stopped in both callbacks.
     */
    private fun requestSaveFavourite() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16514, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        if (!check()) {
            return
        }

        // request
        StartLoading(TPI18nUtil.getString(R.string.key_route_saving))
        requestSaveFavourite(
            TPFavouriteDataHelper.getDataModelByFavouriteModel(favouriteModel),
            object : ScopeCallback<TPSaveFavouriteResponse>() {
                override fun onSuccess(response: TPSaveFavouriteResponse?) {
                    if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 16530, arrayOf(TPSaveFavouriteResponse::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    StopLoading()
                    // show toast
                    val dataModel = response?.data
                    // A success toast appears only for an add started from one of the three listed
                    // keys, or for any edit; an add from any other key saves without a toast.
                    if (TPFavouriteHelper.isAdd(localAddFavouriteModel.action) && (localAddFavouriteModel.key == "add_favourite_from_main_choose_dialog"
                                || localAddFavouriteModel.key == "add_favourite_from_route_bottom"
                                || localAddFavouriteModel.key == "add_favourite_from_main_empty")
                    ) {
                        MaterialToast.showToast(TPI18nUtil.getString(R.string.key_route_added_successfully))
                    } else if (TPFavouriteHelper.isEdit(localAddFavouriteModel.action)) {
                        MaterialToast.showToast(TPI18nUtil.getString(R.string.key_route_edit_success))
                    }
                    // The server id is written into the model before it is posted back; a null
                    // response or null data leaves the id null.
                    favouriteModel.id = dataModel?.id
                    onDone()
                }

                // On failure the dialog stays open and shows the server message, so the user can
                // change the route and press done again.
                override fun onFail(message: String?) {
                    if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 16531, arrayOf(String::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    StopLoading()
                    TPDialogHelper.showConfirmAlertDialog(context, message)
                }
            }
        )
    }

    /**
     * The result is posted on the activity's FragmentManager under the caller's key, so the caller
     * must listen there with that same key; the model is stored under "favouriteModel".
     */
    private fun onDone() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16512, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // post model
        activity?.supportFragmentManager?.setFragmentResult(
            localAddFavouriteModel.key, Bundle().apply {
                putSerializable(
                    "favouriteModel",
                    favouriteModel
                )
            }
        )
        dismiss()
    }

    /**
     * Swaps the two stations, passing each one through clone(); tempFrom keeps the old from
     * station before it is overwritten, and a null station stays null on the other side.
     * setStationView then shows the swapped names.
     */
    private fun changeStationModel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16501, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val tempFrom = favouriteModel.selectFromStation
        favouriteModel.selectFromStation = favouriteModel.selectToStation?.clone() as TrainPalStationModel?
        favouriteModel.selectToStation = tempFrom?.clone() as TrainPalStationModel?
        setStationView()
    }
}
