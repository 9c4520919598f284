/*
 * Renders one split ticket order. The header shows passenger counts, ticket-type tags, a single or
 * return icon, a status icon and the order number. Below it, a vertical list has one card for the
 * outward leg and, when present, one for the inward or open leg, plus refund and contact buttons.
 * The order model comes from a constructor or from
 * updateTrainPalSplitOrderDetailResponseDataModel, and initData reads it using views that initView
 * must bind first. setJourneyList turns the model's journey ID tags into concrete journeys by
 * searching the ticket list. setRecyclerView then hands those journeys to the adapter with a
 * matching copy of the journey mode.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.activity.TrainHelpActivity;
import com.eltatro.train.adapter.recyclerview.MyDiverItemDecoration;
import com.eltatro.train.adapter.recyclerview.RVSplitOrderDetailsJourneyModeAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyTagModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitOrderDetailsRealJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitOrderDetailsRealJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitRefundRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRefundRequestModel;
import com.eltatro.train.model.business.split.TrainSplitRefundResponseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.UiUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lint's ValidFragment check is silenced because the class has constructors with arguments besides
 * the empty one.
 */
@SuppressLint("ValidFragment")
public class SplitOrderDetailsJourneyModeFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView mTvEmpty;
    private LinearLayoutManager mLayoutManager;
    private List<String> datas;
    private LinearLayout contentLayout;
    private ImageView sglImage;
    private TextView advanceText;
    private ImageView mIvState;
    /**
     * Context passed in by the constructors and used to build the layout manager, divider and
     * adapter in setRecyclerView; the empty constructor leaves it null.
     */
    private Context context;
    private RelativeLayout questImage;
    private TextView mTvPassenger;
    private LinearLayout mLayoutType;
    private TextView tv_order_id;
    private RelativeLayout rl_order_id;
    private Button mBtnRefund;
    /**
     * Order being shown. All data in initData, setTopData and onRefund comes from here, and null
     * makes initData show the common error text instead of the list.
     */
    private TrainPalSplitOrderDetailResponseDataModel splitOrderDetailResponseDataModel;
    private LinearLayout mLlContactUs;

    /**
     * Leaves both context and the order model null, so the screen shows only the error text until
     * updateTrainPalSplitOrderDetailResponseDataModel supplies a model.
     */
    public SplitOrderDetailsJourneyModeFragment() {

    }

    @SuppressLint("ValidFragment")
    public SplitOrderDetailsJourneyModeFragment(Context context) {
        this.context = context;

    }

    public SplitOrderDetailsJourneyModeFragment(Context context, TrainPalSplitOrderDetailResponseDataModel responseDataModel) {
        this.context = context;
        this.splitOrderDetailResponseDataModel = responseDataModel;
    }

    @Override
    protected void init() {
        // Records this page name with the tracking utility each time init runs.
        ServiceInfoUtil.pushPageInfo("SplitOrderDetailsJourneyModeFragment");
    }

    @Override
    protected int initXML() {
        return R.layout.fragment_split_orderdetails_journey_mode;
    }

    @Override
    protected void initView() {
        // Every view field is bound here from mView; initData, setTopData and the listeners all
        // dereference them, so those must run after this method.
        mTvEmpty = mView.findViewById(R.id.tv_empty);
        recyclerView = mView.findViewById(R.id.recycler_view);
        contentLayout = mView.findViewById(R.id.content);
        sglImage = mView.findViewById(R.id.sglImage);
        advanceText = mView.findViewById(R.id.advanceText);

        mIvState = mView.findViewById(R.id.iv_state);
        questImage = mView.findViewById(R.id.questImage);
        mTvPassenger = mView.findViewById(R.id.tv_passenger);
        mLayoutType = mView.findViewById(R.id.layout_tickettype);
        tv_order_id = mView.findViewById(R.id.tv_order_id);
        rl_order_id = mView.findViewById(R.id.rl_order_id);
        mBtnRefund = mView.findViewById(R.id.btn_refund);
        mLlContactUs = mView.findViewById(R.id.btn_contactUs);
        // Keeps the list from taking focus when it is laid out, so focus stays with the rest of
        // the screen.
        recyclerView.setFocusable(false);

    }


    @Override
    protected void initData() {
        // Error path: hides the list, shows the common error text and returns before any field of
        // the model is read.
        if (splitOrderDetailResponseDataModel == null) {
            recyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(getResources().getString(R.string.error_common));
            return;
        }
        // A refundable order gets the active style and click listener; otherwise the button is
        // greyed and its listener removed.
        if (splitOrderDetailResponseDataModel.isRefundableFlag()) {
            setButtonClickable(mBtnRefund, true);
        } else {
            setButtonClickable(mBtnRefund, false);
        }

        long orderID = splitOrderDetailResponseDataModel.getSplitCtripOrderID();
        // An order ID of 0 is treated as absent: the text is still set to "0", but the whole row
        // is hidden.
        tv_order_id.setText(orderID + "");
        rl_order_id.setVisibility(orderID == 0 ? View.GONE : View.VISIBLE);

        List<TrainPalOrderDetailModel> ticketModeList = splitOrderDetailResponseDataModel.getTicketMode();

        TrainSplitJourneyModeModel journeyModeModel = splitOrderDetailResponseDataModel.getJourneyMode();
        // Builds the one- or two-card list. The header is filled only when that list is non-empty,
        // so an order whose journeys cannot be built shows the error text and keeps whatever
        // header it had before.
        List<TrainSplitOrderDetailsRealJourneyModeJourneyModel> list = setJourneyList(ticketModeList, journeyModeModel);
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);

            setTopData(splitOrderDetailResponseDataModel);

            setRecyclerView(list, journeyModeModel);

        } else {
            recyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(getResources().getString(R.string.error_common));
        }
    }

    //分票结果
    public void updateTrainPalSplitOrderDetailResponseDataModel(TrainPalSplitOrderDetailResponseDataModel model){
        // Swapping the model and rerunning initData rebuilds header, tags and list. setTopData
        // clears old tag views and setRecyclerView removes old dividers, so repeated updates don't
        // stack them.
        this.splitOrderDetailResponseDataModel=model;
        initData();
    }

    @NonNull
    private List<TrainSplitOrderDetailsRealJourneyModeJourneyModel> setJourneyList(List<TrainPalOrderDetailModel> ticketModeList, TrainSplitJourneyModeModel journeyModeModel) {
        // The outward card is always created first. The second card is either the inward journey
        // or, for an open single, an open copy of the outward journey, so the list holds one or
        // two items.
        TrainSplitJourneyModeJourneyModel outwardJourneysM = journeyModeModel.getOutwardJourneys();
        TrainSplitJourneyModeJourneyModel inwardJourneysM = journeyModeModel.getInwardJourneys();
        List<TrainPalOrderJourneyModel> realOutwardList = setRealModelList(ticketModeList, outwardJourneysM, "Outward");
        TrainSplitOrderDetailsRealJourneyModeJourneyModel outModel = new TrainSplitOrderDetailsRealJourneyModeJourneyModel();
        outModel.setRealJourneyModeModels(realOutwardList);
        outModel.setOpen(outwardJourneysM.isOpen());
        outModel.setDepartureDate(outwardJourneysM.getDepartureDate());
        outModel.setDepartureTime(outwardJourneysM.getDepartureTime());
        TrainSplitOrderDetailsRealJourneyModeModel leftM = new TrainSplitOrderDetailsRealJourneyModeModel();
        leftM.setOutwardJourneys(outModel);
        List<TrainSplitOrderDetailsRealJourneyModeJourneyModel> list = new ArrayList<>();


        list.add(outModel);
        //如果回程信息不为空且回程列表不为空
        if (inwardJourneysM != null && !CommonUtils.isEmptyOrNull(inwardJourneysM.getJourneyIDs())) {
            // Inward journeys are resolved with the "Inward" flag, so setRealModelList returns
            // them in reverse tag order. setRealJourneyMode reverses the inward ID list too, so
            // the adapter sees IDs and journeys lined up.
            List<TrainPalOrderJourneyModel> realInwardList = setRealModelList(ticketModeList, inwardJourneysM, "Inward");
            TrainSplitOrderDetailsRealJourneyModeJourneyModel inModel = new TrainSplitOrderDetailsRealJourneyModeJourneyModel();
            inModel.setRealJourneyModeModels(realInwardList);
            inModel.setOpen(inwardJourneysM.isOpen());
            inModel.setDepartureDate(inwardJourneysM.getDepartureDate());
            inModel.setDepartureTime(inwardJourneysM.getDepartureTime());
            leftM.setInwardJourneys(inModel);
            list.add(inModel);

        } else {
            // An inward model with a null or empty ID list counts as absent here; then only an
            // open outward journey adds a second card.
            setOpenData(ticketModeList, outwardJourneysM, leftM, list);

        }

        return list;
    }

    /**
     * For an open single, the second card holds the same outward journeys again, flagged open,
     * with no departure date or time set. A non-open single leaves the list at one card.
     */
    private void setOpenData(List<TrainPalOrderDetailModel> ticketModeList, TrainSplitJourneyModeJourneyModel outwardJourneysM, TrainSplitOrderDetailsRealJourneyModeModel leftM, List<TrainSplitOrderDetailsRealJourneyModeJourneyModel> list) {
        //如果是单程open
        if (outwardJourneysM.isOpen()) {
            List<TrainPalOrderJourneyModel> realOpenList = setRealModelList(ticketModeList, outwardJourneysM, "Outward");
            TrainSplitOrderDetailsRealJourneyModeJourneyModel openModel = new TrainSplitOrderDetailsRealJourneyModeJourneyModel();
            openModel.setRealJourneyModeModels(realOpenList);
            openModel.setOpen(true);
            leftM.setInwardJourneys(openModel);
            list.add(openModel);

        }
    }


    //顶部数据展示
    private void setTopData(TrainPalSplitOrderDetailResponseDataModel splitOrder) {
        List<TrainPalOrderDetailModel> ticketModeList = splitOrder.getTicketMode();
        if (ticketModeList != null && ticketModeList.size() > 0) {
            // Passenger counts come from the first ticket only, using its outward journey or else
            // its inward one. A null garvoria list counts as 0.
            TrainPalOrderJourneyModel existJourney = getExistJourney(ticketModeList.get(0));
            // UiUtil formats the adult, child and railcard counts into the passenger text.
            // getExistJourney returns null when the first ticket has neither journey, so that
            // ticket needs at least one.
            String numUI = UiUtil.setUIPassengerNum(existJourney.getAdultCount(),
                    existJourney.getChildrenCount(),
                    existJourney.getRailCards() == null ? 0 : existJourney.getRailCards().size()
            );
            mTvPassenger.setText(numUI);
            mTvPassenger.setVisibility(View.VISIBLE);
        } else {
            mTvPassenger.setVisibility(View.GONE);
        }

        TrainSplitJourneyModeModel journeyModeModel = splitOrder.getJourneyMode();
        List<String> typeList = new ArrayList<>();
        // Collects one tag per ticket name in ticket order, keeping duplicates and skipping null
        // or empty names. For a ticket with both legs, an inward fare source of "R" (any case)
        // lists only the outward name; any other source lists both. Example: outward "Off-Peak"
        // with inward source "R" adds one tag, and with another source adds "Off-Peak" plus the
        // inward name.
        for (int i = 0; ticketModeList != null && i < ticketModeList.size(); i++) {
            TrainPalOrderJourneyModel outwardJourney = ticketModeList.get(i).getOutwardJourney();
            TrainPalOrderJourneyModel inwardJourney = ticketModeList.get(i).getInwardJourney();

            if (inwardJourney != null) {
                String outType = outwardJourney != null ? outwardJourney.getTicketName() : "";
                String inType = inwardJourney.getTicketName();
                if ("R".equalsIgnoreCase(inwardJourney.getFareSrc())) {
                    if (!CommonUtils.isEmptyOrNull(outType)) {
                        typeList.add(outType);
                    }
                } else {
                    if (!CommonUtils.isEmptyOrNull(outType)) {
                        typeList.add(outType);
                    }
                    if (!CommonUtils.isEmptyOrNull(inType)) {
                        typeList.add(inType);
                    }
                }


            } else {
                if (outwardJourney != null) {

                    String type = outwardJourney.getTicketName();
                    if (!CommonUtils.isEmptyOrNull(type)) {
                        typeList.add(type);
                    }
                }
            }


        }
        // Old tag views are cleared first so a rerun of initData doesn't append a second set; each
        // tag is inflated from its own item layout.
        mLayoutType.removeAllViews();
        for (int i = 0; i < typeList.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_split_type, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_item_type);
            textView.setText(typeList.get(i));
            mLayoutType.addView(view);

        }
        // Single versus return is decided only by whether the journey mode has an inward object,
        // not by its ID list. An inward object with no IDs therefore shows the return icon while
        // the list has one card, and an open single shows the single icon with two cards.
        TrainSplitJourneyModeJourneyModel inwardJourneysM = journeyModeModel.getInwardJourneys();

        TrainSplitJourneyModeJourneyModel outwardJourneysM = journeyModeModel.getOutwardJourneys();
        //单程
        if (inwardJourneysM == null) {
            sglImage.setImageResource(R.drawable.icon_sgl);
            advanceText.setText("Split " + "Single");
            //订单状态
            setStateImage(mIvState, splitOrder.getOrderState());
        } else {
            //往返
            sglImage.setImageResource(R.drawable.icon_rtn);
            advanceText.setText("Split " + "Return");

            //订单状态
            setStateImage(mIvState, splitOrder.getOrderState());
        }
    }

    //不管拆分什么，取第一个
    private TrainPalOrderJourneyModel getExistJourney(TrainPalOrderDetailModel ticketModel) {
        // Prefers the outward journey and falls back to the inward one, which may itself be null.
        if (ticketModel.getOutwardJourney() != null) {
            return ticketModel.getOutwardJourney();
        } else {
            return ticketModel.getInwardJourney();
        }

    }

    //订单状态
    private void setStateImage(ImageView mIvState, String state) {
        // Matching is case-insensitive over eight known states, and each one makes the icon
        // visible with its own drawable. A null or unknown state sets the paid drawable but leaves
        // visibility untouched, so the icon appears only if the layout or an earlier call made it
        // visible.
        if (state != null) {
            if ("Paid".equalsIgnoreCase(state)) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.drawable.icon_paid);
            } else if ("Unpaid".equalsIgnoreCase(state)) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.drawable.icon_unpaid);
            } else if ("Ticketed".equalsIgnoreCase(state)) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.drawable.icon_ticketed);
            } else if ("TicketFailed".equalsIgnoreCase(state)) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.drawable.icon_ticketfailed);
            } else if ("PayFailed".equalsIgnoreCase(state)) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.drawable.icon_payfailed);
            } else if ("Paying".equalsIgnoreCase(state)) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.drawable.icon_paying);
            } else if ("Refunded".equalsIgnoreCase(state)) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.drawable.icon_refunded_gray);
            } else if ("Changed".equalsIgnoreCase(state)) {
                mIvState.setVisibility(View.VISIBLE);
                mIvState.setImageResource(R.drawable.icon_changed_gray);
            } else {
                mIvState.setImageResource(R.drawable.icon_paid);
            }
        } else {
            mIvState.setImageResource(R.drawable.icon_paid);
        }

    }

    private List<TrainPalOrderJourneyModel> setRealModelList(List<TrainPalOrderDetailModel> ticketModeList, TrainSplitJourneyModeJourneyModel journeyModeModel, String my) {
        List<TrainPalOrderJourneyModel> modelJourneyList = new ArrayList<>();
        // Walks the tag list in order. An "OUT" tag is looked up by its outward ID among outward
        // journeys, an "IN" tag by its inward ID among inward journeys, and any other tag is
        // ignored. IDs with no match are dropped, so the result can be shorter than the tag list,
        // or empty.
        for (int i = 0; i < journeyModeModel.getJourneyIDs().size(); i++) {
            TrainSplitJourneyModeJourneyTagModel tagM = journeyModeModel.getJourneyIDs().get(i);
            if ("OUT".equalsIgnoreCase(tagM.getJourneyTag())) {
                TrainPalOrderJourneyModel tickModelJourneyByID = getTickModelJourneyByID(ticketModeList, tagM.getOutwardJourneyID(), tagM.getJourneyTag());

                if (tickModelJourneyByID != null) {
                    modelJourneyList.add(tickModelJourneyByID);
                }
            } else if ("IN".equalsIgnoreCase(tagM.getJourneyTag())) {
                TrainPalOrderJourneyModel tickModelJourneyByID = getTickModelJourneyByID(ticketModeList, tagM.getInwardJourneyID(), tagM.getJourneyTag());
                if (tickModelJourneyByID != null) {
                    modelJourneyList.add(tickModelJourneyByID);
                }
            }

        }

        // Only "Inward" changes the order. Example: tags resolving to journeys A, B, C come back
        // as C, B, A for "Inward", and unchanged for "Outward" or any other flag.
        if ("Outward".equalsIgnoreCase(my)) {
            return modelJourneyList;
        }
        if ("Inward".equalsIgnoreCase(my)) {
            // 反转
            Collections.reverse(modelJourneyList);
            return modelJourneyList;
        }
        return modelJourneyList;
    }

    /**
     * Linear scan that returns the first ticket journey of the tagged direction whose ID equals
     * the given one, ignoring case. A null or empty ID, a null or empty list, or an unknown tag
     * gives null, and callers then skip that tag.
     */
    private TrainPalOrderJourneyModel getTickModelJourneyByID(List<TrainPalOrderDetailModel> ticketModeList, String outwardJourneyID, String journeyTag) {

        if (ticketModeList != null && ticketModeList.size() > 0) {
            for (int i = 0; i < ticketModeList.size(); i++) {
                TrainPalOrderDetailModel trainPalOrderDetailModel = ticketModeList.get(i);
                if ("OUT".equalsIgnoreCase(journeyTag)) {
                    if (trainPalOrderDetailModel.getOutwardJourney() != null) {
                        String outTag = trainPalOrderDetailModel.getOutwardJourney().getID();
                        if (!CommonUtils.isEmptyOrNull(outwardJourneyID) &&
                                outwardJourneyID.equalsIgnoreCase(outTag)) {
                            return trainPalOrderDetailModel.getOutwardJourney();

                        }
                    }

                } else if ("IN".equalsIgnoreCase(journeyTag)) {
                    if (trainPalOrderDetailModel.getInwardJourney() != null) {

                        String inTag = trainPalOrderDetailModel.getInwardJourney().getID();
                        if (!CommonUtils.isEmptyOrNull(outwardJourneyID) &&
                                outwardJourneyID.equalsIgnoreCase(inTag)) {
                            return trainPalOrderDetailModel.getInwardJourney();
                        }
                    }

                }
            }


        }
        return null;
    }


    //展示数据
    private void setRecyclerView(List<TrainSplitOrderDetailsRealJourneyModeJourneyModel> journeyList, TrainSplitJourneyModeModel journeyModeModel) {
        // A fresh layout manager, divider and adapter are built on every call, and a call happens
        // each time initData finds journeys.
        mLayoutManager = new LinearLayoutManager(context);
        // Nested scrolling is turned off so the list does not pass scroll deltas to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //item之间的间隔设置
        MyDiverItemDecoration itemDecoration = new MyDiverItemDecoration(context, 1);
        itemDecoration.setDivider(R.drawable.divider_5dp);
        // Decorations from an earlier call are removed before the new divider is added; otherwise
        // each update would add another gap between items.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter gets the built cards plus the copy from setRealJourneyMode, not the raw
        // journey mode.
        RVSplitOrderDetailsJourneyModeAdapter orderDetailAdapter = new RVSplitOrderDetailsJourneyModeAdapter(context, journeyList, setRealJourneyMode(journeyModeModel));
        recyclerView.setAdapter(orderDetailAdapter);
        orderDetailAdapter.notifyDataSetChanged();


    }

    private TrainSplitJourneyModeModel setRealJourneyMode(TrainSplitJourneyModeModel journeyModeModel) {
        // Outward data passes through as is. The inward part is rebuilt with the same open flag,
        // date and time, and its ID list is reversed in place with Collections.reverse to match
        // the reversed inward journeys from setRealModelList. Example: IDs [X, Y] become [Y, X].
        TrainSplitJourneyModeModel realModel = new TrainSplitJourneyModeModel();
        realModel.setOutwardJourneys(journeyModeModel.getOutwardJourneys());
        if (journeyModeModel.getInwardJourneys() != null) {
            TrainSplitJourneyModeJourneyModel reverseInModel = new TrainSplitJourneyModeJourneyModel();
            TrainSplitJourneyModeJourneyModel inwardJourneysM = journeyModeModel.getInwardJourneys();
            reverseInModel.setOpen(inwardJourneysM.isOpen());
            reverseInModel.setDepartureTime(inwardJourneysM.getDepartureTime());
            reverseInModel.setDepartureDate(inwardJourneysM.getDepartureDate());
            List<TrainSplitJourneyModeJourneyTagModel> idList = inwardJourneysM.getJourneyIDs();
            Collections.reverse(idList);
            reverseInModel.setJourneyIDs(idList);

            realModel.setInwardJourneys(reverseInModel);
        }

        return realModel;
    }

    @Override
    protected void initListener() {
        mBtnRefund.setOnClickListener(this);
        mLlContactUs.setOnClickListener(this);
        // On every touch, asks the parent not to intercept the gesture, then returns false so the
        // list still handles the event itself.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons log the tap under the same page name plus their control ID before acting:
        // contact opens the help screen, and refund starts the refund request.
        switch (v.getId()) {
            case R.id.btn_contactUs:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailTicketModeFragment", "btn_contactUs");
                openActivity(TrainHelpActivity.class);
                break;
            case R.id.btn_refund:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailTicketModeFragment", "btn_refund");
                onRefund();
                break;
            default:
                break;
        }

    }

    private void onRefund() {
        // Shows a loading indicator, then wraps the current split order ID in a request posted to
        // the split refund endpoint; the order model must be non-null when this runs.
        StartLoading("Loading");
        TrainSplitRefundRequestModel splitOrderDetailRequestModel = new TrainSplitRefundRequestModel();
        TrainSplitRefundRequestDataModel dataModel = new TrainSplitRefundRequestDataModel();
        dataModel.setSplitOrderID(splitOrderDetailResponseDataModel.getSplitOrderID());

        splitOrderDetailRequestModel.setData(dataModel);
        TrainService.getInstance().requestSplitRefundApply(getActivity(), "api/v1/refound/SplitApply", splitOrderDetailRequestModel, new PalCallBack<TrainSplitRefundResponseModel>() {
            @Override
            public void onSuccess(String type, TrainSplitRefundResponseModel responseModel) {
                StopLoading();
                StopLoading();
                String activityTypeTicket = "";
                // The first ticket code is taken only when every level of the response, down to a
                // non-empty code list, exists. Otherwise an empty string goes to the result screen
                // along with the response data and the current order.
                if (responseModel != null&&responseModel.getData() != null && responseModel.getData().getOrder() != null
                        && responseModel.getData().getOrder().getTicketCode() != null
                        && responseModel.getData().getOrder().getTicketCode().size() > 0) {
                    activityTypeTicket = responseModel.getData().getOrder().getTicketCode().get(0);
                }
                ActivityPalHelper.showTrainReturnActivity(getActivity(), responseModel.getData(),activityTypeTicket,splitOrderDetailResponseDataModel);


            }

            @Override
            public void onFail(int errorCode, String msg) {
                // On failure the loader is stopped and the service message is shown in a confirm
                // dialog.
                StopLoading();
                showEnsureDialog(msg);
            }
        });
    }

    /**
     * Switches both look and behaviour. Enabled gets the white ripple background, secondary text
     * colour and this fragment as listener; disabled gets the non-clickable background, faded text
     * and no listener, so taps do nothing. A later setOnClickListener on the button, such as the
     * one in initListener, reactivates clicks.
     */
    private void setButtonClickable(Button btnRefund, boolean b) {
        if (b) {
            btnRefund.setBackgroundResource(R.drawable.ripple_round_button_bg_white);
            btnRefund.setTextColor(getResources().getColor(R.color.color_second_text));
            btnRefund.setOnClickListener(this);
        } else {
            btnRefund.setBackgroundResource(R.drawable.button_bg_not_clickable);
            btnRefund.setTextColor(getResources().getColor(R.color.common_black_30));
            btnRefund.setOnClickListener(null);
        }

    }
}
