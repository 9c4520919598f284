package com.eltatro.train.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.comparator.TrainDeliveryFromTimeComparator;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.TrainTicketPreferenceListModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.train.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.train.model.business.split.TrainSplitRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRequestModel;
import com.eltatro.train.model.business.split.TrainSplitResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@Route(path = "/app/TPHighChangeBookActivity")
@ContentView(R.layout.activity_book_1)
public class TPHighChangeBookActivity extends BaseActivity {

    /**
     * The reference price used by addTicketInfoModel. It stays 0 unless set elsewhere, and then
     * the first sorted combination is always picked.
     */
    private double originalPrice = 0;

    /**
     * The start time for the elapsed-time values logged on final split statuses. It is set once,
     * when the activity is constructed.
     */
    private Calendar curCalender = Calendar.getInstance(); // 拆票现在时间
    // 选择的票ID
    private int ticketTypeIndex = 0; // 选中的去票票面ID
    private int ticketTypeIndexIn = 0; // 选中的回票票面ID
    /**
     * Filled only by addTicketInfoModel. Entries are added, and the shown code never clears them.
     */
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<TrainUkLocalAdvanceModel>(); // 高铁切票
    private int indexTickets = 0;


    @ViewInject(R.id.tv_journey_notice)
    TextView journeyNoticeText;

    /**
     * 生成TrainPalTicketInfoModel
     */
    private TrainPalTicketInfoModel getRequestTicketInfoModel() {
        // When ASMUtils returns a handler for index 58, it replaces this whole method and its
        // result is returned as is. Every method here starts with the same check under its own
        // index.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 58) != null) {
            return (TrainPalTicketInfoModel) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 58).accessFunc(58, new Object[0], this);
        }
        TrainPalTicketInfoModel trainPalTicketInfoModel = new TrainPalTicketInfoModel();
        trainPalTicketInfoModel.setOutwardJourneyID(outwardJourneyModel.getID());
        trainPalTicketInfoModel.setInwardJourneyID(inwardJourneyModel == null ? null : inwardJourneyModel.getID());
        // ticketTypeIndex must be a valid index into the outward tickets. It is set by
        // addTicketInfoModel and stays 0 when nothing matched there.
        trainPalTicketInfoModel.setPackageFareId(((TrainPalTicketsModel) outwardJourneyModel.getTickets().get(ticketTypeIndex)).getFareID());
        if (inwardJourneyModel != null) {
            // This value is always overwritten by one of the two branches below.
            trainPalTicketInfoModel.setReturnPackageFareId(inwardJourneyModel.getID());
            // If the chosen outward fare has source "R", its own fare ID is also sent as the
            // return package fare, and the inward selection is ignored. Otherwise the inward
            // ticket at ticketTypeIndexIn supplies it.
            if (((TrainPalTicketsModel) outwardJourneyModel.getTickets().get(ticketTypeIndex)).getFareSrc().equalsIgnoreCase("R")) {
                trainPalTicketInfoModel.setReturnPackageFareId(((TrainPalTicketsModel) outwardJourneyModel.getTickets().get(ticketTypeIndex)).getFareID());
            } else {
                trainPalTicketInfoModel.setReturnPackageFareId(((TrainPalTicketsModel) inwardJourneyModel.getTickets().get(ticketTypeIndexIn)).getFareID());
            }
        }
        // seat choose
        ArrayList<TrainTicketPreferenceListModel> ticketPreferenceListModels = new ArrayList<TrainTicketPreferenceListModel>();
        // Preferences are added in a fixed order: location, then facing, then each non-null
        // "further" entry. With no seat choice model, an empty list is still sent.
        if (trainUkLocalSeatChooseModel != null) {
            HashMap<String, String> trainCodeMap = CoreUtil.getSeatChooseMap();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                // The code is looked up in the seat choose map by the chosen value, so a value
                // missing from the map sends a null code.
                trainTicketPreferenceListModel.setCode(trainCodeMap.get(trainUkLocalSeatChooseModel.getSeatLocation()));
                List<String> ck1 = new ArrayList<String>();
                ck1.add(trainUkLocalSeatChooseModel.getSeatLocation());
                trainTicketPreferenceListModel.setOptionList(ck1);
                ticketPreferenceListModels.add(trainTicketPreferenceListModel);
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                trainTicketPreferenceListModel.setCode(trainCodeMap.get(trainUkLocalSeatChooseModel.getSeatFacing()));
                List<String> ck1 = new ArrayList<String>();
                ck1.add(trainUkLocalSeatChooseModel.getSeatFacing());
                trainTicketPreferenceListModel.setOptionList(ck1);
                ticketPreferenceListModels.add(trainTicketPreferenceListModel);
            }
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                        trainTicketPreferenceListModel
                                .setCode(trainCodeMap.get(trainUkLocalSeatChooseModel.getFurther().get(i)));
                        List<String> ck1 = new ArrayList<String>();
                        // Extra preferences carry the literal option "Select" instead of the
                        // chosen value. Only the code distinguishes them.
                        ck1.add("Select");
                        trainTicketPreferenceListModel.setOptionList(ck1);
                        ticketPreferenceListModels.add(trainTicketPreferenceListModel);
                    }
                }
            }
        }
        trainPalTicketInfoModel.setPreferenceList(ticketPreferenceListModels);
        return trainPalTicketInfoModel;
    }

    private String ticketingOption = "TOD";
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;

    private TrainSplitResponseModel splitResponseModel; // 拆票的ResponseModel
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;

    /**
     * Stays -1 until applySplit succeeds. split() sends it together with splitListID.
     */
    private long SplitApplyID = -1; // 申请拆票ID
    private String splitListID; // 拆票ID
    /**
     * Created with the activity, so the delayed polls run on the looper of the thread that built
     * it.
     */
    private Handler handler = new Handler();

    /**
     * 申请拆票
     */
    private void applySplit() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 55) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 55).accessFunc(55, new Object[0], this);
            return;
        }
        TrainSplitApplyRequestModel trainSplitApplyRequestModel = new TrainSplitApplyRequestModel();
        TrainSplitApplyRequestDataModel trainSplitApplyRequestDataModel = new TrainSplitApplyRequestDataModel();
        trainSplitApplyRequestDataModel.setEmail(emailEdit.getText().toString().trim());
        // Requires detailResponseModel_init and its data to be set before a split is applied.
        trainSplitApplyRequestDataModel.setListID(detailResponseModel_init.getData().getListID());
        trainSplitApplyRequestDataModel.setTicketingOption(ticketingOption);

        trainSplitApplyRequestDataModel.setTicketInfo(getRequestTicketInfoModel());
        trainSplitApplyRequestModel.setData(trainSplitApplyRequestDataModel);
        TrainService.getInstance().requestApplySplit(mContext, "uk/api/v1/order/SplitTicket",
                trainSplitApplyRequestModel, new PalCallBack<TrainSplitApplyResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainSplitApplyResponseModel response) {
                        if (ASMUtils.getInterface("f0e1df4e7c6b14276b3ee9f5f5c12cbe", 1) != null) {
                            ASMUtils.getInterface("f0e1df4e7c6b14276b3ee9f5f5c12cbe", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        // Both IDs must be stored before split() runs, because split() reads them
                        // from these fields.
                        SplitApplyID = response.getData().getSplitTempID();
                        splitListID = response.getData().getSplitListID();
                        split(); // 开始拆票
                    }
                    @Override
                    public void onFail(int errorCode, String e) {
                        if (ASMUtils.getInterface("f0e1df4e7c6b14276b3ee9f5f5c12cbe", 2) != null) {
                            ASMUtils.getInterface("f0e1df4e7c6b14276b3ee9f5f5c12cbe", 2).accessFunc(2, new Object[]{new Integer(errorCode), e}, this);
                            return;
                        }
                        // A failed apply ends the flow: the error text is shown and the background
                        // progress is hidden. No polling starts.
                        setSplitLayout(true, false, false, e);
                        setSplitBgProgress(false);
                    }
                });
    }

    /**
     * 开始拆票
     */
    private void split() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 56) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 56).accessFunc(56, new Object[0], this);
            return;
        }
        TrainSplitRequestModel requestModel = new TrainSplitRequestModel();
        TrainSplitRequestDataModel dataModel = new TrainSplitRequestDataModel();
        dataModel.setSplitListID(splitListID);
        dataModel.setSplitApplyID(SplitApplyID);
        requestModel.setData(dataModel);
        TrainService.getInstance().requestSplitDetails(mContext, "uk/api/v1/splitTicket/getResult", requestModel,
                new PalCallBack<TrainSplitResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainSplitResponseModel response) {
                        if (ASMUtils.getInterface("504889c9bdc33caf68faf3ed4fd4b725", 1) != null) {
                            ASMUtils.getInterface("504889c9bdc33caf68faf3ed4fd4b725", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        // Responses that arrive after the activity starts finishing are dropped,
                        // so no views of a closing screen are touched.
                        if (isFinishing()) return;
                        splitResponseModel = response;
                        splitCallBack(response);
                    }
                    @Override
                    public void onFail(int errorCode, String e) {
                        if (ASMUtils.getInterface("504889c9bdc33caf68faf3ed4fd4b725", 2) != null) {
                            ASMUtils.getInterface("504889c9bdc33caf68faf3ed4fd4b725", 2).accessFunc(2, new Object[]{new Integer(errorCode), e}, this);
                            return;
                        }
                        if (isFinishing()) return;
                        // -99 时重新请求
                        if (errorCode == -99) {
                            split();
                        } else {
                            setSplitLayout(true, false, false, e);
                            setSplitBgProgress(false);
                        }
                    }
                });
    }

    /**
     * 拆票结果回调
     */
    private void splitCallBack(TrainSplitResponseModel response) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 57) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 57).accessFunc(57, new Object[]{response}, this);
            return;
        }
        // A null response or null data changes nothing. Statuses other than 1 to 5 also leave the
        // layout and progress as they were.
        if (response != null && response.getData() != null) {
            TrainSplitResponseDataModel data = response.getData();
            switch (data.getStatus()) {
                case 1: // 未找到
                    // The logged value is the elapsed time between now and curCalender, compared
                    // at level 5.
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_NORecords_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                    setSplitLayout(true, false, false, str_split_failed);
                    setSplitBgProgress(false);
                    break;
                case 2: // 正在拆票
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_ing_Time");
                    // indexTickets counts every "in progress" reply this activity receives. The
                    // shown code never resets it.
                    indexTickets++;
                    // Polls 1 and 2 wait 50 ms and polls 3 to 30 wait 2000 ms, roughly 2*50 +
                    // 28*2000 = 56.1 s in all. The 31st "in progress" reply is treated as a
                    // failure.
                    if (indexTickets <= 30) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ASMUtils.getInterface("369c82c18251480320ba84710dd7df71", 1) != null) {
                                    ASMUtils.getInterface("369c82c18251480320ba84710dd7df71", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                split();
                            }
                        }, indexTickets == 1 || indexTickets == 2 ? 50 : 2000);
                        // The layout is updated right after the next poll is scheduled. The poll
                        // runs later, on the handler's thread.
                        setSplitLayout(true, true, true, str_split_ing);
                    } else {
                        setSplitLayout(true, false, false, str_split_failed);
                        setSplitBgProgress(false);
                    }
                    break;
                case 3: // 拆票失败
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Failed_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                    setSplitLayout(true, false, false, str_split_failed);
                    setSplitBgProgress(false);
                    break;
                case 4: // 错误
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Error_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                    setSplitLayout(true, false, false, str_split_failed);
                    setSplitBgProgress(false);
                    break;
                case 5: // 成功
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Suc_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                    // Only the first split ticket entry is read, so a success status requires a
                    // non-empty list.
                    TrainSplitTicketDataModel splitTicketData = (TrainSplitTicketDataModel) data.getSplitTicketData()
                            .get(0);
                    double amountTicketNow = splitTicketData.getTotalPrice(); // 现在的价格
                    // The price is wrapped in a strong tag and appended to the success text.
                    String dou_price = "<strong  color=#000000 >" + StringUtil.doubleWeiPriceUK(amountTicketNow)
                            + "</strong> .";
                    setSplitLayout(true, false, true, str_split_success + dou_price);
                    setSplitBgProgress(false);
                    iv_split.setImageResource(R.drawable.icon_split_recommended);
                    break;
            }
        }
    }

    private void addFirebaseSelect(String type) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 53) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 53).accessFunc(53, new Object[]{type}, this);
            return;
        }
        // Logs a SELECT_CONTENT event with the client ID as the item, "SearchTicket" as the name
        // and the caller's type as the content type. A separate af_content_view event is also
        // tracked.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
                CoreUtil.getCIClicnetId(TPHighChangeBookActivity.this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        ServiceInfoUtil.afTrackEvent(TPHighChangeBookActivity.this, "af_content_view");
    }

    // 高铁拆票保存
    private int addTicketInfoModel(TrainPalJourneysModel outModel, TrainPalJourneysModel inModel) {
        // Appends fare combinations to trainUkLocalAdvanceModelArrayList, then picks one and sets
        // ticketTypeIndex and ticketTypeIndexIn from it. Returns the picked position in the sorted
        // list. At least one combination must result, otherwise get(whichBetter) below throws.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 54) != null) {
            return (int) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 54).accessFunc(54, new Object[]{outModel, inModel}, this);
        }
        // For a single journey every outward ticket becomes its own entry. "Standard" goes into
        // the standard slot and any other class into the first-class slot.
        if (inModel == null) {
            for (int i = 0; i < outModel.getTickets().size(); i++) {
                if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("Standard")) {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel.setOutInfoModel((TrainPalTicketsModel) outModel.getTickets().get(i));
                    trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                } else {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel.setOutFirstInfoModel((TrainPalTicketsModel) outModel.getTickets().get(i));
                    trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                }
            }
        } else {
            for (int i = 0; i < inModel.getTickets().size(); i++) {
                for (int j = 0; j < outModel.getTickets().size(); j++) {
                    // For a return journey, inward and outward tickets are paired. Both "Standard"
                    // gives a standard pair, both "First" gives a first-class pair, and mixed
                    // classes are dropped. A pair is only kept when neither side has source "R".
                    if (!((TrainPalTicketsModel) outModel.getTickets().get(j)).getFareClass().equalsIgnoreCase("Standard")
                            || !((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("Standard")) {
                        if (((TrainPalTicketsModel) outModel.getTickets().get(j)).getFareClass().equalsIgnoreCase("First")
                                && ((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("First")) {
                            if (!((TrainPalTicketsModel) outModel.getTickets().get(j)).getFareSrc().equalsIgnoreCase("R")
                                    && !((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareSrc().equalsIgnoreCase("R")) {
                                TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                                trainUkLocalAdvanceModel.setOutFirstInfoModel((TrainPalTicketsModel) outModel.getTickets().get(j));
                                trainUkLocalAdvanceModel.setInFirstInfoModel((TrainPalTicketsModel) inModel.getTickets().get(i));
                                trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                            }
                        }
                    } else {
                        if (((TrainPalTicketsModel) outModel.getTickets().get(j)).getFareSrc().equalsIgnoreCase("R")
                                || ((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareSrc().equalsIgnoreCase("R")) {
                            // 任一方为 R 票时不组合
                        } else {
                            TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                            trainUkLocalAdvanceModel.setOutInfoModel((TrainPalTicketsModel) outModel.getTickets().get(j));
                            trainUkLocalAdvanceModel.setInInfoModel((TrainPalTicketsModel) inModel.getTickets().get(i));
                            trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                        }
                    }
                }
            }
            // 去程的 R 票单独加入
            for (int i = 0; i < outModel.getTickets().size(); i++) {
                if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("Standard")) {
                    if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareSrc().equalsIgnoreCase("R")) {
                        TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                        trainUkLocalAdvanceModel.setOutInfoModel((TrainPalTicketsModel) outModel.getTickets().get(i));
                        trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                    }
                }
                if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("First")) {
                    if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareSrc().equalsIgnoreCase("R")) {
                        TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                        trainUkLocalAdvanceModel.setOutFirstInfoModel((TrainPalTicketsModel) outModel.getTickets().get(i));
                        trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                    }
                }
            }
        }
        TrainDeliveryFromTimeComparator trainDeliveryFromTimeComparator = new TrainDeliveryFromTimeComparator();
        trainDeliveryFromTimeComparator.setUp(true);
        // The pick below depends on this order, because the first qualifying entry wins.
        Collections.sort(trainUkLocalAdvanceModelArrayList, trainDeliveryFromTimeComparator);
        // 找出第一个总价不低于原价的组合，没有则取第一个

        int whichBetter = 0;
        for (int i = 0; i < trainUkLocalAdvanceModelArrayList.size(); i++) {


            // Every entry fills either the standard slots or the first-class slots, never both, so
            // one of the two sums below is always 0.
            double outPrice = trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel() == null
                    ? 0
                    : trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getPrice();
            double inPrice = trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel() == null
                    ? 0
                    : trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getPrice();
            // 存在头等票的情况
            double outfPrice = trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel() == null
                    ? 0
                    : trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getPrice();
            double infPrice = trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel() == null
                    ? 0
                    : trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getPrice();
            // Sums are rounded with PubFun.doubleWei before comparing. Example: originalPrice 40
            // and sorted totals 35, 42, 50 pick index 1. With originalPrice at its default 0 the
            // empty sum matches, so index 0 is picked.
            if (PubFun.doubleWei(outPrice + inPrice) >= originalPrice
                    || PubFun.doubleWei(outfPrice + infPrice) >= originalPrice) {
                whichBetter = i;
                break;
            }
        }
        // The standard slots map back to positions in the journey ticket lists by case-insensitive
        // fare ID. If no ID matches, the previous index is kept.
        if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getOutInfoModel() != null && outModel != null) {
            for (int i = 0; i < outModel.getTickets().size(); i++) {
                if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getOutInfoModel().getFareID()
                        .equalsIgnoreCase(((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareID())) {
                    ticketTypeIndex = i;
                    break;
                }
            }
        }
        if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getInInfoModel() != null && inModel != null) {
            for (int i = 0; i < inModel.getTickets().size(); i++) {
                if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getInInfoModel().getFareID()
                        .equalsIgnoreCase(((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareID())) {
                    ticketTypeIndexIn = i;
                    break;
                }
            }
        }
        // 头等票赋值
        if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getOutFirstInfoModel() != null && outModel != null) {
            // The first-class slots map back the same way. Only one of the two kinds is filled, so
            // these never overwrite a standard match.
            for (int i = 0; i < outModel.getTickets().size(); i++) {
                if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getOutFirstInfoModel().getFareID()
                        .equalsIgnoreCase(((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareID())) {
                    ticketTypeIndex = i;
                    break;
                }
            }
        }
        if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getInFirstInfoModel() != null && inModel != null) {
            for (int i = 0; i < inModel.getTickets().size(); i++) {
                if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getInFirstInfoModel().getFareID()
                        .equalsIgnoreCase(((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareID())) {
                    ticketTypeIndexIn = i;
                    break;
                }
            }
        }
        return whichBetter;
    }

    private ImageView iv_split; // 拆票图片

    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;

}
