package com.eltatro.train.activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.TPResponseCallBack;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.engine.TPRequest;
import com.eltatro.train.engine.TPResponse;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TPNoticeTipRequestDataModel;
import com.eltatro.train.model.business.TPNoticeTipRequestModel;
import com.eltatro.train.model.business.TPNoticeTipResponseModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Booking screen reached by route. It holds the chosen journeys, the ticket indexes and the ticket
 * collection choice.
 */
@Route(path = "/app/TPHighChangeBookActivity")
@ContentView(R.layout.activity_book_1)
public class TPHighChangeBookActivity extends BaseActivity {
    /**
     * Index into the outward journey's ticket list. ticketTypeIndexIn is the same for the inward
     * list.
     */
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    private String ticketId = "";
    private boolean isCheapest = false;
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<>();
    private String totalprice = "";
    private int tag = 1;
    /**
     * Collection code, one of TOD, ETICKET or MTICKET. setRadio resets it to TOD before choosing.
     */
    private String ticketingOption = "TOD";
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
    private int tag_ticketOpinion = 1;
    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.nameLayout)
    TextInputLayout nameLayout;
    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    @ViewInject(R.id.emailLayout)
    TextInputLayout emailLayout;
    @ViewInject(R.id.seatReText)
    private TextView seatReText;
    @ViewInject(R.id.advancePriceText)
    private TextView advancePriceText;
    @ViewInject(R.id.cheapestText)
    private TextView cheapestText;
    @ViewInject(R.id.rl_journey_info)
    RelativeLayout journeyInfoLayout;
    @ViewInject(R.id.tv_journey_hint)
    TextView journeyHintText;
    @ViewInject(R.id.scrollView)
    private ObservableScrollView scrollView;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    private RelativeLayout layout_at_station;
    private RelativeLayout layout_e_ticket;
    private RelativeLayout layout_m_ticket;
    private TextView tv_station_tip;
    private LinearLayout layout_station_tip;

    /**
     * Returns the price as text and also caches it in totalprice. outwardJourneyModel must be set,
     * and a null inwardJourneyModel means a single journey.
     */
    private String getTotalPrice() {
        // When a replacement is registered for this method index, it runs instead and the body
        // below is skipped. The same check opens every method below.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 35) != null) {
            return (String) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 35).accessFunc(35, new Object[0], this);
        }


        if (inwardJourneyModel == null) {// single journey: outward ticket price
            totalprice = outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + "";
        } else {
            if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) { // one fare covers both ways
                totalprice = outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + "";
            } else { // sum of outward and inward prices
                // The outward price uses ticketTypeIndex and the inward price uses
                // ticketTypeIndexIn. Both must be valid indexes into their ticket lists.
                totalprice = StringUtil.doubleWei(outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getPrice()) + "";
            }
        }
        return totalprice;
    }

    /**
     * Checks the name first, then the email, and stops at the first failure. On failure it shakes
     * that field, sets its error, focuses it and opens the keyboard. Returns true only for a
     * non-empty trimmed name and an email that is non-empty and passes checkEmail.
     */
    public boolean checkPay() {//check name and email
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 36) != null) {
            return (Boolean) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 36).accessFunc(36, new Object[0], this);
        }

        boolean result = true;
        String givenname = nameEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(givenname)) {
            result = false;
            PubFun.startShakeAnimation(this, nameEdit);
            nameLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_name));

            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();

            nameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(nameEdit, 0);
            return result;
        }
        String email = emailEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            result = false;
            PubFun.startShakeAnimation(this, emailEdit);

            emailLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_email));

            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();

            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(emailEdit, 0);
            return result;
        } else if (!PubFun.checkEmail(email)) {
            result = false;
            PubFun.startShakeAnimation(this, emailEdit);

            emailLayout.setError(TPI18nUtil.getString(R.string.key_train_input_invalid_email));

            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();

            // The cursor goes to the end so the invalid address can be edited in place.
            emailEdit.setSelection(emailEdit.getText().toString().length());
            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(emailEdit, 0);
            return result;
        }
        return result;
    }

    /**
     * Builds ticketId from the entry chosen by addTicketInfoModel. The out model is used when
     * present, else the OutFirst model. A single journey, or a return whose fare source is R,
     * gives one fare id. Otherwise the ids are joined, so "A1" and "B2" give "A1+B2". If no branch
     * sets it, ticketId keeps its previous value.
     */
    private void setTicketID(TrainPalJourneysModel outwardJourney, TrainPalJourneysModel inwardJourney) {//return ticket Id: OUT_ID+IN_ID
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 37) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 37).accessFunc(37, new Object[]{outwardJourney,
                    inwardJourney}, this);
            return;
        }


        int index = addTicketInfoModel(outwardJourney, inwardJourney);
        TrainPalTicketsModel outTicketsModel = trainUkLocalAdvanceModelArrayList.get(index).getOutInfoModel();
        TrainPalTicketsModel inTicketsModel = trainUkLocalAdvanceModelArrayList.get(index).getInInfoModel();
        TrainPalTicketsModel outFirstTicketsModel = trainUkLocalAdvanceModelArrayList.get(index).getOutFirstInfoModel();
        TrainPalTicketsModel inFirstTicketsModel = trainUkLocalAdvanceModelArrayList.get(index).getInFirstInfoModel();
        if (outwardJourney != null && inwardJourney != null) {//return journey
            if (trainUkLocalAdvanceModelArrayList == null || trainUkLocalAdvanceModelArrayList.size() == 0) {
                return;
            } else {

                if (outTicketsModel != null) {
                    if (outTicketsModel.getFareSrc().equalsIgnoreCase("R")) { // one fare covers both ways
                        ticketId = outTicketsModel.getFareID();
                    } else { // join outward and inward fare ids
                        // With no inward model for a non-R fare, ticketId is left unchanged.
                        if (trainUkLocalAdvanceModelArrayList.get(index).getInInfoModel() != null)
                            ticketId = outTicketsModel.getFareID() + "+" + inTicketsModel.getFareID();
                    }
                } else if (outFirstTicketsModel != null) {
                    if (outFirstTicketsModel.getFareSrc().equalsIgnoreCase("R")) {
                        ticketId = outFirstTicketsModel.getFareID();
                    } else {
                        if (trainUkLocalAdvanceModelArrayList.get(index).getInFirstInfoModel() != null)
                            ticketId = outFirstTicketsModel.getFareID() + "+" + inFirstTicketsModel.getFareID();
                    }
                }

            }
        } else {//single
            if (trainUkLocalAdvanceModelArrayList == null || trainUkLocalAdvanceModelArrayList.size() == 0) {
                return;
            } else {
                if (trainUkLocalAdvanceModelArrayList.get(index).getOutInfoModel() != null) {
                    ticketId = outTicketsModel.getFareID();
                } else if (outFirstTicketsModel != null) {
                    ticketId = outFirstTicketsModel.getFareID();
                }
            }
        }
    }

    /**
     * A null response or null data leaves the screen as it was. The journey fields are stored
     * before the setters run, since getTotalPrice and getTicketOptionList read them. Tag 1
     * recomputes ticketId. Tag 2 adds the journey hint and the notice-tip request.
     */
    private void setData(TrainPalSearchDetailResponseModel responseModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 38) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 38).accessFunc(38, new Object[]{responseModel}, this);
            return;
        }


        if (responseModel != null && responseModel.getData() != null) {
            TrainPalSearchDetailDataModel dataModel = responseModel.getData();
            outwardJourneyModel = dataModel.getOutwardJourney();
            inwardJourneyModel = dataModel.getInwardJourney();
            if (tag == 1) {
                setTicketID(responseModel.getData().getOutwardJourney(), responseModel.getData().getInwardJourney());
            }
            if (inwardJourneyModel != null) {
                setReturnData(outwardJourneyModel, inwardJourneyModel);
            } else {
                setSingleData(outwardJourneyModel);
            }
            setOutward(outwardJourneyModel);
            setInward(inwardJourneyModel);
            if (tag == 2) {
                setJourneyHint(dataModel);
                requestNoticeTip(dataModel);
            }
            setPassengerAndCard(outwardJourneyModel, inwardJourneyModel);
            // Ticketing radios are rebuilt only for tag_ticketOpinion 1 or 2. Otherwise the
            // current ticketingOption is kept.
            if (tag_ticketOpinion == 1 || tag_ticketOpinion == 2) {
                setRadio(outwardJourneyModel, inwardJourneyModel);
            }
            setSeatAndTransfer(outwardJourneyModel, inwardJourneyModel);
            setPrice(inwardJourneyModel);
            // Coupons are the last step, so returning early here skips nothing else.
            if (trainPalCouponListModels == null || trainPalCouponListModels.size() == 0) {
                return;
            }
            setCouponInfo(trainPalCouponListModels);

        }
    }


    //request supplier notice tips for the journeys
    private void requestNoticeTip(TrainPalSearchDetailDataModel dataModel) {

        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 39) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 39).accessFunc(39, new Object[]{dataModel}, this);
            return;
        }


        // One tip id and one supply type (OUT or IN) are added per journey, at matching positions.
        // Ticket types and operator names are flattened across both journeys, so their positions
        // do not line up with the ids. For example, a return with 2 outward tickets and 1 inward
        // ticket gives 2 ids and 3 ticket types.
        TrainPalJourneysModel outward = dataModel.getOutwardJourney();
        TrainPalJourneysModel inward = dataModel.getInwardJourney();
        List<String> tipIds = new ArrayList<>();
        List<String> tipSubNames = new ArrayList<>();
        List<String> supplyTypes = new ArrayList<>();
        List<String> ticketTypes = new ArrayList<>();
        if (outward != null) {
            tipIds.add(outward.getID());

            List<TrainPalTicketsModel> tickets = outward.getTickets();
            // The ticket list must be non-null here, unlike the segment list, which is checked.
            for (int i = 0; i < tickets.size(); i++) {
                ticketTypes.add(tickets.get(i).getTicketType());
            }
            supplyTypes.add("OUT");

            List<TrainPalSegmentModel> segments = outward.getSegmentList();
            if (segments != null) {
                for (int i = 0; i < segments.size(); i++) {
                    tipSubNames.add(segments.get(i).getOperatorCompany());
                }
            }
        }
        if (inward != null) {
            tipIds.add(inward.getID());
            List<TrainPalTicketsModel> tickets = inward.getTickets();
            for (int i = 0; i < tickets.size(); i++) {
                ticketTypes.add(tickets.get(i).getTicketType());
            }
            supplyTypes.add("IN");

            List<TrainPalSegmentModel> segments = inward.getSegmentList();
            if (segments != null) {
                for (int i = 0; i < segments.size(); i++) {
                    tipSubNames.add(segments.get(i).getOperatorCompany());
                }
            }
        }
        TPNoticeTipRequestDataModel dataBean = new TPNoticeTipRequestDataModel();
        dataBean.setTipType(Constants.TIP_TYPE_PRODUCT);
        dataBean.setTipSubType(Constants.TIP_SUB_TYPE_SUPPLIER);
        dataBean.setListId(dataModel.getListID());
        dataBean.setTipId(tipIds);
        dataBean.setTipSubName(tipSubNames);
        dataBean.setTipSupplyType(supplyTypes);
        dataBean.setTicketType(ticketTypes);

        TPNoticeTipRequestModel requestModel = new TPNoticeTipRequestModel();
        requestModel.setData(dataBean);

        // Both outcomes hide the progress bar. Only a success passes the response on to
        // dealJourneyHintTip.
        TrainService.getInstance().requestNoticeTip(mContext, requestModel, new TPResponseCallBack<TPNoticeTipResponseModel>() {
            @Override
            public void onFilure(TPRequest request, Throwable e) {
                super.onFilure(request, e);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(TPResponse<TPNoticeTipResponseModel> tpResponse) {
                super.onSuccess(tpResponse);
                progressBar.setVisibility(View.GONE);
                TPNoticeTipResponseModel responseModel = tpResponse.getResponseBean();
                dealJourneyHintTip(responseModel);
            }

            @Override
            public Class<TPNoticeTipResponseModel> getType() {
                return TPNoticeTipResponseModel.class;
            }
        });
    }

    /**
     * Segments from both directions are combined. When there are none, the hint and background are
     * left as they were.
     */
    private void setJourneyHint(TrainPalSearchDetailDataModel dataModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 40) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 40).accessFunc(40, new Object[]{dataModel}, this);
            return;
        }


        List<TrainPalSegmentModel> segments = new ArrayList<>();
        TrainPalJourneysModel outwardModel = dataModel.getOutwardJourney();
        if (outwardModel != null && outwardModel.getSegmentList() != null) {
            segments.addAll(outwardModel.getSegmentList());
        }
        TrainPalJourneysModel inwardModel = dataModel.getInwardJourney();
        if (inwardModel != null && inwardModel.getSegmentList() != null) {
            segments.addAll(inwardModel.getSegmentList());
        }
        if (CommonUtils.isEmptyOrNull(segments)) {
            return;
        }

        // showBusHint stays true only if every segment is BUS or COACH. isOtherTraffic turns true
        // if any segment is outside TRAIN, WALK, TRANSFER, TUBE, METRO and UNDERGROUND. The bus
        // hint takes precedence, so BUS+COACH shows the bus hint, TRAIN+BUS shows the
        // other-traffic hint, and TRAIN+WALK hides the hint.
        boolean showBusHint = true;
        boolean isOtherTraffic = false;
        for (int i = 0; i < segments.size(); i++) {
            TrainPalSegmentModel segmentModel = segments.get(i);
            String mode = segmentModel.getMode();
            // getMode must not be null, and matching ignores case.
            if (!mode.equalsIgnoreCase("BUS") &&
                    !mode.equalsIgnoreCase("COACH")) {
                showBusHint = false;
            }

            if (!mode.equalsIgnoreCase("TRAIN") &&
                    !mode.equalsIgnoreCase("WALK") &&
                    !mode.equalsIgnoreCase("TRANSFER") &&
                    !mode.equalsIgnoreCase("TUBE") &&
                    !mode.equalsIgnoreCase("METRO") &&
                    !mode.equalsIgnoreCase("UNDERGROUND")) {
                isOtherTraffic = true;
            }
        }

        if (showBusHint) {
            journeyInfoLayout.setBackgroundColor(getResources().getColor(R.color.white));
            float radius = getResources().getDimension(R.dimen.common_4);
            journeyHintText.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(journeyHintText,
                    new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius},
                    R.color.color_bg_hint_red);
            journeyHintText.setText(TPI18nUtil.getString(R.string.key_train_journey_all_bus_hint));
            Drawable imgDraw = getResources().getDrawable(R.drawable.ic_hint_warning);
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set before
            // the call.
            imgDraw.setBounds(0, 0, imgDraw.getMinimumHeight(), imgDraw.getMinimumWidth());
            journeyHintText.setCompoundDrawables(imgDraw, null, null, null);
        } else if (isOtherTraffic) {
            journeyInfoLayout.setBackgroundColor(getResources().getColor(R.color.white));
            float radius = getResources().getDimension(R.dimen.common_4);
            journeyHintText.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(journeyHintText,
                    new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius},
                    R.color.color_bg_hint_red);
            journeyHintText.setText(TPI18nUtil.getString(R.string.key_train_journey_other_traffic_hint));
            // Clears any warning icon left from an earlier bus hint.
            journeyHintText.setCompoundDrawables(null, null, null, null);
        } else {
            // With no hint, the card takes its own background instead of plain white.
            journeyInfoLayout.setBackground(getResources().getDrawable(R.drawable.shape_common_bg_secondhalf));
            journeyHintText.setVisibility(View.GONE);
        }
    }

    private void setPrice(TrainPalJourneysModel inwardJourneyModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 41) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 41).accessFunc(41, new Object[]{inwardJourneyModel}, this);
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

    /**
     * Joins the seat location, the facing and each non-empty further preference with ", ". For
     * example, "Window", "Forward" and "Table" give "Window, Forward, Table". The result then goes
     * through deleteEndStr.
     */
    private void setSeatAndTransfer(TrainPalJourneysModel outJourneysModel, TrainPalJourneysModel inJourneysModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 42) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 42).accessFunc(42,
                    new Object[]{outJourneysModel, inJourneysModel}, this);
            return;
        }

        if (trainUkLocalSeatChooseModel != null) {
            List<String> list = new ArrayList<String>();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                list.add(trainUkLocalSeatChooseModel.getSeatLocation());
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                list.add(trainUkLocalSeatChooseModel.getSeatFacing());
            }

            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    String further = (String) trainUkLocalSeatChooseModel.getFurther().get(i);
                    if (!StringUtil.emptyOrNull(further)) {
                        list.add(further);
                    }
                }
            }
            String seat = "";
            if (list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    if (j == 0) {
                        seat = list.get(0);
                    } else {
                        seat += ", " + list.get(j);
                    }
                }
            }
            seatReText.setText(StringUtil.deleteEndStr(seat));

        } else {
            seatReText.setText("");
        }
        // Visibility follows the text actually set, so an empty result or no seat model hides the
        // row.
        if (StringUtil.emptyOrNull(seatReText.getText().toString())) {
            seatReText.setVisibility(View.GONE);
        } else {
            seatReText.setVisibility(View.VISIBLE);
        }
    }

    private void setRadio(TrainPalJourneysModel outJourneysModel, TrainPalJourneysModel inJourneysModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 43) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 43).accessFunc(43, new Object[]{outJourneysModel, inJourneysModel}, this);
            return;
        }


        // The collection tip comes from the outward journey only.
        if (!CommonUtils.isEmptyOrNull(outJourneysModel.getTicketCollectionTip())) {
            layout_station_tip.setVisibility(View.VISIBLE);
            tv_station_tip.setText(outJourneysModel.getTicketCollectionTip());
        } else {
            layout_station_tip.setVisibility(View.GONE);
        }

        // Station collection is selected and shown first, so an empty or missing option list still
        // leaves TOD chosen.
        layout_at_station.setVisibility(View.VISIBLE);
        layout_m_ticket.setVisibility(View.GONE);
        layout_e_ticket.setVisibility(View.GONE);
        ticketingOption = "TOD";
        setCheckBoxSelect(false, false, true);
        // ticketTypeIndex must be a valid index into the outward ticket list.
        TrainPalTicketsModel ticketsModel = outJourneysModel.getTickets().get(ticketTypeIndex);
        if (ticketsModel != null) {
            List<String> ticketingOptionList = getTicketOptionList(outJourneysModel, inJourneysModel);
            if (ticketingOptionList != null && ticketingOptionList.size() > 0) {
                if (ticketingOptionList.contains("TOD")) {
                    layout_at_station.setVisibility(View.VISIBLE);
                }

                // At most one of the e-ticket and m-ticket rows is shown. When both are offered,
                // the e-ticket row is shown.
                if (ticketingOptionList.contains("ETICKET")) {
                    layout_e_ticket.setVisibility(View.VISIBLE);
                } else if (ticketingOptionList.contains("MTICKET")) {
                    layout_m_ticket.setVisibility(View.VISIBLE);
                }

                // The stored preference wins only when it is non-empty and offered for this
                // journey. Otherwise the fixed order applies: ETICKET, then MTICKET, then TOD.
                String preference = LocalStoreUtils.getTicketOpinionPreference();
                //======the followings are for selecting of ticket collection option: user's preference or system preference
                if (!StringUtil.emptyOrNull(preference) &&
                        (!preference.equalsIgnoreCase("TOD") ? true
                                : ticketingOptionList.contains("TOD")) &&
                        (!preference.equalsIgnoreCase("ETICKET") ? true
                                : ticketingOptionList.contains("ETICKET")) &&
                        (!preference.equalsIgnoreCase("MTICKET") ? true
                                : ticketingOptionList.contains("MTICKET"))) {
                    if (preference.equalsIgnoreCase("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (preference.equalsIgnoreCase("MTICKET")) {
                        setCheckBoxSelect(true, false, false);
                        ticketingOption = "MTICKET";
                    } else if (preference.equalsIgnoreCase("TOD")) {
                        setCheckBoxSelect(false, false, true);
                        ticketingOption = "TOD";
                    }
                } else {
                    if (ticketingOptionList.contains("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (ticketingOptionList.contains("MTICKET")) {
                        ticketingOption = "MTICKET";
                        setCheckBoxSelect(true, false, false);
                    } else if (ticketingOptionList.contains("TOD")) {
                        ticketingOption = "TOD";
                        setCheckBoxSelect(false, false, true);
                    }
                }
            }
        }
    }

    private List<String> getTicketOptionList(TrainPalJourneysModel outJourneysModel, TrainPalJourneysModel inJourneysModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 44) != null) {
            return (List<String>) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 44).accessFunc(44, new Object[]{outJourneysModel, inJourneysModel}, this);
        }


        // For a return journey only the options offered by both the chosen outward ticket and the
        // chosen inward ticket are kept. For a single journey the outward ticket's own list is
        // returned. For example, outward [TOD, ETICKET] and inward [TOD] give [TOD].
        List<String> OutwardTicketingOptionList = outJourneysModel.getTickets().get(ticketTypeIndex).getTicketingOptionList();
        List<String> inwardTicketTypeOptionList = new ArrayList<>();

        if (inJourneysModel != null) {
            inwardTicketTypeOptionList.addAll(inJourneysModel.getTickets().get(ticketTypeIndexIn).getTicketingOptionList());
            OutwardTicketingOptionList.retainAll(inwardTicketTypeOptionList);
        }
        return OutwardTicketingOptionList;
    }

}
