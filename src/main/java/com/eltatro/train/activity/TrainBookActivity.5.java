package com.eltatro.train.activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelper;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.ErrorInfo;
import com.eltatro.train.engine.ServiceCallback;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.buiness.base.TrainBusiness;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TPNoticeTipRequestDataModel;
import com.eltatro.train.model.business.TPNoticeTipRequestModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalNoticeTipResponseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.local.TrainPalLocalPayInfoModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.view.uiview.TPXProductView;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Booking screen for a UK journey: it shows the selected outward and optional inward tickets,
 * collects name and email, and hands the chosen fares to one of two payment flows.
 */
@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {

    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.nameLayout)
    TextInputLayout nameLayout;

    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    @ViewInject(R.id.emailLayout)
    TextInputLayout emailLayout;


    @ViewInject(R.id.cheapestText)
    private TextView cheapestText;
    @ViewInject(R.id.advancePriceText)
    private TextView advancePriceText;


    @ViewInject(R.id.scrollView)
    private ObservableScrollView scrollView;


    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;
    @ViewInject(R.id.rl_journey_info)
    RelativeLayout journeyInfoLayout;
    @ViewInject(R.id.tv_journey_hint)
    TextView journeyHintText;

    /**
     * 提供的参数变量
     */
    private TrainUkLocalBookModel trainUkLocalBookModel;
    /**
     * Position of the selected ticket in the outward journey's ticket list.
     */
    private int ticketTypeIndex = 0;//去程车票下标
    /**
     * Position of the selected ticket in the inward journey's ticket list; only used when the
     * inward journey exists.
     */
    private int ticketTypeIndexIn = 0;//回程车票下标
    private TrainPalJourneysModel outwardJourneyModel;//去程
    private TrainPalJourneysModel inwardJourneyModel;//回程
    private TPXProductModel xProduct;//Xproduct
    private String ticketId = "";
    private boolean isCheapest = false;//是否是最优价格
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<>();
    private TrainPalCreateOrderRequestModel createOrderRequestModel;
    private TrainPalSearchDetailResponseModel detailResponseModel;
    /**
     * 加载需要的变量
     */
    private String totalprice = "";
    /**
     * Selects what setData does: 1 rebuilds the ticket id, 2 loads the journey hint and notices.
     */
    private int tag = 1;
    /**
     * Passed unchanged to the new payment flow as the ticketing option.
     */
    private String ticketingOption = "TOD";
    /**
     * 选中的价格信息变量
     */
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
    private int tag_ticketOpinion = 1;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    private void refreshCoupon() {
        // When a handler is registered for this key and index 34, it runs in place of this method
        // and the body below is skipped; every method here opens with the same check under its own
        // index.
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 34) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 34).accessFunc(34, new Object[0], this);
            return;
        }
        if (!StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
                for (int i = 0; i < trainPalCouponListModels.size(); i++) {
                    // Only the first coupon whose code matches the applied one, ignoring case, is
                    // removed; if no code matches, the list is passed on unchanged.
                    if (trainPalCouponListModels.get(i).getCouponCode().equalsIgnoreCase(trainBookPriceModel.getCouponCode())) {
                        trainPalCouponListModels.remove(i);
                        break;
                    }
                }
            }
            // This runs whenever a coupon code is applied, even if nothing was removed from the
            // list.
            setCouponInfo(trainPalCouponListModels);
        }

    }

    /**
     * 去支付页面
     */
    private void goToPaymentPage(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 35) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 35).accessFunc(35, new Object[]{createOrderResponseModel}, this);
            return;
        }

        TPUKPaymentHelperModel payModel = new TPUKPaymentHelperModel();
        payModel.setOutwardJourneyModel(outwardJourneyModel);

        // ticketTypeIndex and ticketTypeIndexIn must be valid positions in their journeys' ticket
        // lists; the inward ticket is only read for a return.
        TrainPalTicketsModel outTicketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        payModel.setOutTicket(outTicketModel);
        if (inwardJourneyModel != null) {
            payModel.setInwardJourneyModel(inwardJourneyModel);
            TrainPalTicketsModel inTicketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
            payModel.setInTicket(inTicketModel);
        }


        payModel.setCreateOrderResponseModel(createOrderResponseModel);
        payModel.setTrainBookPriceModel(trainBookPriceModel);
        TrainPalSearchListRequestDataModel dataModel = trainUkLocalBookModel.getSearchListRequestModel().getData();
        payModel.setEmail(emailEdit.getText().toString().trim());
        // Passenger counts and railcards come from the original search request, not from the
        // detail response.
        payModel.setSenior(dataModel.getSenior());
        payModel.setAdult(dataModel.getAdult());
        payModel.setChild(dataModel.getChild());
        payModel.setIndexGarvoRiaList(trainUkLocalBookModel.getSearchListRequestModel().getData().getGarvoria());
        payModel.setTicketingOption(ticketingOption);
        payModel.setListID(trainUkLocalBookModel.getListID());

        RouterHelper.goToPayment(TPUKPaymentHelper.getPaymentParmModel(payModel));
    }

    private void goToOldPaymentPage(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 36) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 36).accessFunc(36, new Object[]{createOrderResponseModel}, this);
            return;
        }
        getTotalPrice();
        TrainPalLocalPayInfoModel payInfoModel = new TrainPalLocalPayInfoModel();
        TrainPalSearchListRequestModel searchListResquestModel = trainUkLocalBookModel.getSearchListRequestModel();
        TrainPalSearchListRequestDataModel dataModel = searchListResquestModel.getData();
        payInfoModel.setAdult(dataModel.getAdult());
        payInfoModel.setChild(dataModel.getChild());
        int cardCount = getValidRailcardsCount();
        payInfoModel.setGarvoRia(cardCount);
        payInfoModel.setTrainPalCreateOrderRequestDataModel(createOrderRequestModel.getData());
        payInfoModel.setTrainPalCreateOrderResponseDataModel(createOrderResponseModel.getData());
        if (detailResponseModel != null) {
            // The detail data is cloned and its ticket lists cleared so the live model keeps its
            // tickets. The chosen tickets are passed separately below.
            TrainPalSearchDetailDataModel dataModel_copy = (TrainPalSearchDetailDataModel) detailResponseModel.getData().myClone();
            dataModel_copy.getOutwardJourney().getTickets().clear();
            if (dataModel_copy.getInwardJourney() != null) {
                dataModel_copy.getInwardJourney().getTickets().clear();
            }
            payInfoModel.setTrainPalSearchDetailDataModel(dataModel_copy);
        } else {
            // detailResponseModel_init is the fallback when no refreshed detail response exists;
            // one of the two must be set.
            TrainPalSearchDetailDataModel dataModel_copy = (TrainPalSearchDetailDataModel) detailResponseModel_init.getData().myClone();
            dataModel_copy.getOutwardJourney().getTickets().clear();
            if (dataModel_copy.getInwardJourney() != null) {
                dataModel_copy.getInwardJourney().getTickets().clear();
            }
            payInfoModel.setTrainPalSearchDetailDataModel(dataModel_copy);
        }
        TrainPalSearchDetailDataModel dataModel_detail_tmp;
        if (detailResponseModel != null) {
            dataModel_detail_tmp = detailResponseModel.getData();
        } else {
            dataModel_detail_tmp = detailResponseModel_init.getData();
        }
        payInfoModel.setOutTrainPalTicketsModel(outwardJourneyModel.getTickets().get(ticketTypeIndex));
        if (inwardJourneyModel != null) {
            payInfoModel.setInTrainPalTicketsModel(inwardJourneyModel.getTickets().get(ticketTypeIndexIn));
        }
        payInfoModel.setTrainBookPriceModel(trainBookPriceModel);
        // The extra product is attached only when its view is visible, the user is logged in, and
        // the box is checked.
        if (tpxProductView.getVisibility() == View.VISIBLE && Login.isLogin()) {
            if (tpxProductView.isChecked()) {
                payInfoModel.setxProductModel(xProduct);
            }

        }
        ActivityPalHelper.showTrainPayInfoActivity(this, payInfoModel, TrainBusiness.UK);
    }

    private String getTotalPrice() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 37) != null) {
            return (String) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 37).accessFunc(37, new Object[0], this);
        }
        if (inwardJourneyModel == null) {
            // This also overwrites the totalprice field, so callers that ignore the return value
            // still refresh it.
            totalprice = "" + outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice();
        } else {
            // A fare source of "R" on the outward ticket, in any case, means the outward price
            // alone is the total and the inward price is not added. Otherwise both prices are
            // summed and formatted, e.g. 12.5 + 8.3 gives 20.8 passed through
            // StringUtil.doubleWei.
            if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                totalprice = "" + outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice();
            } else {
                totalprice = StringUtil.doubleWei(outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getPrice()) + "";
            }
        }
        return totalprice;
    }


    /**
     * The checks run in order: name, empty email, then email format. Only the first failure is
     * reported: the field shakes, gets an error, takes focus and opens the keyboard.
     */
    public boolean checkPay() {

        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 38) != null) {
            return (boolean) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 38).accessFunc(38, new Object[0], this);
        }

        if (StringUtil.emptyOrNull(nameEdit.getText().toString().trim())) {
            PubFun.startShakeAnimation(this, nameEdit);
            nameLayout.setError(getString(R.string.error_empty_name));
            // The scroll view is made focusable and takes focus before the field does.
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            nameEdit.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) nameEdit.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(nameEdit, 0);
            return false;
        }
        String email = emailEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(getString(R.string.error_empty_email));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            emailEdit.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) emailEdit.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(emailEdit, 0);
            return false;
        }

        if (!PubFun.checkEmail(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(getString(R.string.error_format_email));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            // The caret moves to the end of the existing text so the address can be edited in
            // place.
            emailEdit.setSelection(emailEdit.getText().toString().length());
            emailEdit.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) emailEdit.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(emailEdit, 0);
            return false;
        }

        return true;
    }


    private void setTicketID(final TrainPalJourneysModel outwardJourneyModel, final TrainPalJourneysModel inwardJourneyModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 39) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 39).accessFunc(39, new Object[]{outwardJourneyModel, inwardJourneyModel}, this);
            return;
        }

        // Set before the ticket id is built; setPrice later reads this flag to show the cheapest
        // label.
        isCheapest = true;

        addTicketInfoModel(outwardJourneyModel, inwardJourneyModel);//组装最便宜的单程或往返车票数据模型
        // The first assembled entry is taken as the cheapest combination; addTicketInfoModel must
        // have filled the list before these reads.
        TrainPalTicketsModel outInfoModel = trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel();
        TrainPalTicketsModel inInfoModel = trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel();
        TrainPalTicketsModel outFirstInfoModel = trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel();
        TrainPalTicketsModel inFirstInfoModel = trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel();


        if (outwardJourneyModel != null && inwardJourneyModel != null) {
            if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() != 0) {
                if (outInfoModel != null) {
                    // A ticket id is either one fare ID when the outward fare source is "R", or
                    // "outID+inID", e.g. "A1+B2", for two separate fares.
                    if (outInfoModel.getFareSrc().equalsIgnoreCase("R")) {
                        ticketId = outInfoModel.getFareID();
                    } else {
                        // If the inward model is missing here, ticketId keeps whatever value it
                        // already had.
                        if (trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel() != null) {
                            ticketId = outInfoModel.getFareID() + "+" + inInfoModel.getFareID();
                        }
                    }
                } else {
                    // First-class models are used only when no standard outward model was
                    // assembled.
                    if (outFirstInfoModel != null) {
                        if (outFirstInfoModel.getFareSrc().equalsIgnoreCase("R")) {
                            ticketId = outFirstInfoModel.getFareID();
                        } else {
                            if (trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel() != null) {
                                ticketId = outFirstInfoModel.getFareID() + "+" + inFirstInfoModel.getFareID();
                            }
                        }
                    }
                }
            }
        } else {
            if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() != 0) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel() != null) {
                    ticketId = outInfoModel.getFareID();

                } else if (outFirstInfoModel != null) {
                    ticketId = outFirstInfoModel.getFareID();
                }

            }
        }


    }


    private void setData(TrainPalSearchDetailResponseModel trainPalSearchDetailResponseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 40) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 40).accessFunc(40, new Object[]{trainPalSearchDetailResponseModel}, this);
            return;
        }

        // A missing response or data leaves the screen and all fields unchanged.
        if (trainPalSearchDetailResponseModel == null || trainPalSearchDetailResponseModel.getData() == null) {
            return;
        }
        final TrainPalSearchDetailDataModel trainPalSearchDetailDataModel = trainPalSearchDetailResponseModel.getData();
        // The fields are replaced before any of the setters below, which all read the new
        // journeys.
        outwardJourneyModel = trainPalSearchDetailDataModel.getOutwardJourney();
        inwardJourneyModel = trainPalSearchDetailDataModel.getInwardJourney();
        // With tag 1 the ticket id is rebuilt from the cheapest fares; with tag 2 the journey hint
        // and supplier notices are loaded instead.
        if (tag == 1) {
            setTicketID(trainPalSearchDetailResponseModel.getData().getOutwardJourney(), trainPalSearchDetailResponseModel.getData().getInwardJourney());
        }
        if (inwardJourneyModel != null) {
            setReturnData(outwardJourneyModel, inwardJourneyModel);
        } else {
            setSingleData(outwardJourneyModel);
        }
        setOutward(outwardJourneyModel);
        setInward(inwardJourneyModel);
        if (tag == 2) {
            setJourneyHint(trainPalSearchDetailDataModel);
            requestNoticeTip(trainPalSearchDetailDataModel);
        }
        setPassengerAndCard(outwardJourneyModel, inwardJourneyModel);
        // The radio choice is only redrawn for ticket option tags 1 and 2.
        if (tag_ticketOpinion == 1 || tag_ticketOpinion == 2) {
            setRadio(outwardJourneyModel, inwardJourneyModel);
        }
        setSeatAndTransfer(outwardJourneyModel, inwardJourneyModel);
        setPrice(inwardJourneyModel);

        // Coupons are re-applied after the price is set so the coupon display matches the new
        // fares.
        if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
            setCouponInfo(trainPalCouponListModels);
        }
    }

    /**
     * 请求提示信息
     *
     * @param trainPalSearchDetailDataModel
     */
    private void requestNoticeTip(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 41) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 41).accessFunc(41, new Object[]{trainPalSearchDetailDataModel}, this);
            return;
        }

        TrainPalJourneysModel outJourneysModel = trainPalSearchDetailDataModel.getOutwardJourney();
        TrainPalJourneysModel inJourneysModel = trainPalSearchDetailDataModel.getInwardJourney();
        //公司
        List<String> tipSubNameList = new ArrayList<>();
        //去程ID和回程ID
        List<String> idList = new ArrayList<>();
        //去程还是回程
        List<String> supplyTypeList = new ArrayList<>();
        //票的类型
        List<String> ticketTypeList = new ArrayList<>();

        // The id and supply-type lists line up by index, e.g. a return gives ids [outId, inId] and
        // types ["OUT", "IN"]. Ticket types and operator names are flat lists over both legs, so
        // they do not line up with the ids.
        if (outJourneysModel != null) {
            idList.add(outJourneysModel.getID());
            // Each journey's ticket list must be non-null here; only the segment lists are
            // checked.
            List<TrainPalTicketsModel> ticketsModels = outJourneysModel.getTickets();
            for (int i = 0; i < ticketsModels.size(); i++) {
                ticketTypeList.add(ticketsModels.get(i).getTicketType());
            }
            supplyTypeList.add("OUT");
            List<TrainPalSegmentModel> outSegmentModels = outJourneysModel.getSegmentList();
            if (outSegmentModels != null) {
                for (int i = 0; i < outSegmentModels.size(); i++) {
                    tipSubNameList.add(outSegmentModels.get(i).getOperatorCompany());
                }
            }
        }

        if (inJourneysModel != null) {
            idList.add(inJourneysModel.getID());
            List<TrainPalTicketsModel> ticketsModels = inJourneysModel.getTickets();
            for (int i = 0; i < ticketsModels.size(); i++) {
                ticketTypeList.add(ticketsModels.get(i).getTicketType());
            }
            supplyTypeList.add("IN");
            List<TrainPalSegmentModel> segmentModels = inJourneysModel.getSegmentList();
            if (segmentModels != null) {
                for (int i = 0; i < segmentModels.size(); i++) {
                    tipSubNameList.add(segmentModels.get(i).getOperatorCompany());
                }
            }
        }


        TPNoticeTipRequestDataModel tipRequestDataModel = new TPNoticeTipRequestDataModel();
        tipRequestDataModel.setTipType(Constants.TIP_TYPE_PRODUCT);
        tipRequestDataModel.setTipSubType(Constants.TIP_SUB_TYPE_SUPPLIER);
        tipRequestDataModel.setListId(trainPalSearchDetailDataModel.getListID());
        tipRequestDataModel.setTipId(idList);
        tipRequestDataModel.setTipSubName(tipSubNameList);
        tipRequestDataModel.setTipSupplyType(supplyTypeList);
        tipRequestDataModel.setTicketType(ticketTypeList);

        TPNoticeTipRequestModel tipRequestModel = new TPNoticeTipRequestModel();
        tipRequestModel.setData(tipRequestDataModel);

        TrainService.getInstance().requestNoticeTip(mContext, tipRequestModel, new ServiceCallback<TrainPalNoticeTipResponseModel>() {
            @Override
            public void onSuccess(final TrainPalNoticeTipResponseModel responseModel) {
                if (ASMUtils.getInterface("5fb8f92575beea836030787d62d324d7", 2) != null) {
                    ASMUtils.getInterface("5fb8f92575beea836030787d62d324d7", 2).accessFunc(2, new Object[]{responseModel}, this);
                    return;
                }

                // A null or empty answer leaves the ticket option as it was, and errors are
                // ignored in the same way.
                if (responseModel == null || responseModel.getData() == null || responseModel.getData().size() <= 0) {
                    return;
                }
                setTicketOpinion(responseModel.getData());
            }

            @Override
            public void onError(ErrorInfo error) {
            }
        });
    }


    /**
     * 设置行程提示信息
     *
     * @param trainPalSearchDetailDataModel
     */
    private void setJourneyHint(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 42) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 42).accessFunc(42, new Object[]{trainPalSearchDetailDataModel}, this);
            return;
        }

        final List<TrainPalSegmentModel> segmentList = new ArrayList<>();
        TrainPalJourneysModel outJourneysModel = trainPalSearchDetailDataModel.getOutwardJourney();
        if (outJourneysModel != null && outJourneysModel.getSegmentList() != null) {
            segmentList.addAll(outJourneysModel.getSegmentList());
        }
        TrainPalJourneysModel inJourneysModel = trainPalSearchDetailDataModel.getInwardJourney();
        if (inJourneysModel != null && inJourneysModel.getSegmentList() != null) {
            segmentList.addAll(inJourneysModel.getSegmentList());
        }

        if (CommonUtils.isEmptyOrNull(segmentList)) {
            return;
        }

        int tag_busCard = 1;
        int tag_hint = 0;

        // tag_busCard stays 1 only if every segment is BUS or COACH, and tag_hint becomes 1 if any
        // segment is outside TRAIN, WALK, TUBE, METRO, UNDERGROUND and TRANSFER. For example,
        // [TRAIN, BUS] shows the other-traffic hint, [BUS, COACH] shows the all-bus hint, and
        // [TRAIN, WALK] hides the hint. Every segment mode must be non-null.
        for (int i = 0; i < segmentList.size(); i++) {
            String shortMode = segmentList.get(i).getMode();
            if (!(shortMode.equalsIgnoreCase("BUS") ||
                    shortMode.equalsIgnoreCase("COACH"))) {
                tag_busCard = 0;
            }
            if (!(shortMode.equalsIgnoreCase("TRAIN") ||
                    shortMode.equalsIgnoreCase("WALK") ||
                    shortMode.equalsIgnoreCase("TUBE") ||
                    shortMode.equalsIgnoreCase("METRO") ||
                    shortMode.equalsIgnoreCase("UNDERGROUND") ||
                    shortMode.equalsIgnoreCase("TRANSFER"))) {
                tag_hint = 1;
            }
        }

        // The all-bus hint takes priority because an all-bus journey also sets tag_hint.
        if (tag_busCard == 1) {
            journeyInfoLayout.setBackgroundColor(getResources().getColor(R.color.white));
            float cornerRadius = getResources().getDimension(R.dimen.common_4);

            journeyHintText.setVisibility(View.VISIBLE);
            // The first four radius values are zero and the last four use the common_4 dimension.
            RoundViewHelper.setRoundTextView(journeyHintText, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, R.color.color_bg_hint_red);
            journeyHintText.setText(getString(R.string.journey_all_bus_hint));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_hint_warning);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its minimum
            // size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            journeyHintText.setCompoundDrawables(drawable, null, null, null);
        } else if (tag_hint == 1) {
            journeyInfoLayout.setBackgroundColor(getResources().getColor(R.color.white));
            float cornerRadius = getResources().getDimension(R.dimen.common_4);

            journeyHintText.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(journeyHintText, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, R.color.color_bg_hint_red);
            journeyHintText.setText(getString(R.string.journey_other_traffic_hint));
            // The warning icon is cleared in case an earlier call showed the all-bus hint.
            journeyHintText.setCompoundDrawables(null, null, null, null);
        } else {
            // When there is no hint, the plain background replaces the white one that the hint
            // branches set.
            journeyInfoLayout.setBackground(getResources().getDrawable(R.drawable.shape_common_bg_secondhalf));
            journeyHintText.setVisibility(View.GONE);
        }


    }

    private void setPrice(TrainPalJourneysModel inward) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 43) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 43).accessFunc(43, new Object[]{inward}, this);
            return;
        }

        if (isCheapest) {
            cheapestText.setVisibility(View.VISIBLE);
            advancePriceText.setTextColor(getResources().getColor(R.color.color_second_text));
        } else {
            cheapestText.setVisibility(View.GONE);
            advancePriceText.setTextColor(getResources().getColor(R.color.color_second_text));
        }
    }

}
