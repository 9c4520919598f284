package com.eltatro.train.business.uk.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.business.TPNoticeTipRequestDataModel;
import com.eltatro.base.model.business.TPNoticeTipRequestModel;
import com.eltatro.base.model.business.TPNoticeTipResponseDataModel;
import com.eltatro.base.model.business.TPNoticeTipResponseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderRequestDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.business.TrainPalTicketInfoModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Booking screen reached through the ARouter path on this annotation. It builds the create-order
 * request from the chosen journeys and shows supplier notices above the journey details.
 */
@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {
	/**
	 * Static hook that every PatchProxy.proxy call in this class passes in, including those in the
	 * anonymous callbacks, which declare their own.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private String ticketingOption;
    private TrainPalJourneysModel outwardJourneyModel, inwardJourneyModel;
    private int ticketTypeIndex, ticketTypeIndexIn;
    private TrainPalCreateOrderRequestModel createOrderRequestModel;
    private TextView tvJourneyInfo, tvJourneyNotice;
    private View noticeLine;
    private RelativeLayout rlJourneyInfo;
    private TrainUkLocalBookModel trainUkLocalBookModel;

    private final TrainBookPriceModel trainBookPriceModel;
    private TextInputEditText nameEdit, emailEdit;

    /**
     * Trims "R" fare-source tickets that have no partner on the other leg. An outward "R" ticket
     * stays only if some inward ticket has the same FareID, ignoring case, and the same rule runs
     * from inward to outward. Both ticket lists are changed in place.
     */
    private void removeTickets() {
        AppMethodBeat.i(78963);
        // When the proxy reports isSupported, the whole body is skipped. AppMethodBeat.o still
        // runs, so the i/o pair with the same id stays balanced on every exit.
        if (!(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17267, new Class[0], Void.TYPE)).isSupported) {
            List<TrainPalTicketsModel> tickets = new ArrayList<>();
            List<TrainPalTicketsModel> notContainTickets = new ArrayList<>();
            List<TrainPalTicketsModel> packageTickets_Return_inward = new ArrayList<>();
            // Single journeys have no inward leg and are left untouched.
            if (detailResponseModel_init.getData().getInwardJourney() != null) {
                for (int i = 0; i < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); i++) {
                    if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                        // The ticket is collected only when the last inward ticket is also a
                        // mismatch. Any match breaks out early. For example, with inward FareIDs
                        // [A, B], outward "R" ticket B is kept and outward "R" ticket C is
                        // collected. If the inward list is empty, this loop never runs and nothing
                        // is collected.
                        for (int j = 0; j < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); j++) {
                            if (!detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getInwardJourney().getTickets().get(j).getFareID())) {
                                if (j == detailResponseModel_init.getData().getInwardJourney().getTickets().size() - 1) {
                                    notContainTickets.add(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i));
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }

                // This mirrors the outward scan, comparing inward "R" tickets against the full
                // outward list.
                for (int i = 0; i < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); i++) {
                    if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                        for (int j = 0; j < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); j++) {
                            if (!detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(j).getFareID())) {
                                if (j == detailResponseModel_init.getData().getOutwardJourney().getTickets().size() - 1) {
                                    packageTickets_Return_inward.add(detailResponseModel_init.getData().getInwardJourney().getTickets().get(i));
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Removal waits until both scans finish, so neither index loop sees a list shrink
                // under it. Each remove takes out one matching element.
                if (notContainTickets.size() != 0) {
                    for (int i = 0; i < notContainTickets.size(); i++) {
                        detailResponseModel_init.getData().getOutwardJourney().getTickets().remove(notContainTickets.get(i));
                    }
                }
                if (packageTickets_Return_inward.size() != 0) {
                    for (int i = 0; i < packageTickets_Return_inward.size(); i++) {
                        detailResponseModel_init.getData().getInwardJourney().getTickets().remove(packageTickets_Return_inward.get(i));
                    }
                }
            }
        }
        AppMethodBeat.o(78963);
    }

    /**
     * Expects the email and name fields, outwardJourneyModel and trainUkLocalBookModel to be set.
     * ticketTypeIndex must be a valid index into the outward tickets.
     */
    private void requestCreateOrder() {
        AppMethodBeat.i(78973);
        if (!(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17277, new Class[0], Void.TYPE)).isSupported) {
            this.createOrderRequestModel = new TrainPalCreateOrderRequestModel();
            TrainPalCreateOrderRequestDataModel data = new TrainPalCreateOrderRequestDataModel();
            data.setEmail(this.emailEdit.getText().toString().trim());
            data.setPassengerName(this.nameEdit.getText().toString().trim());
            data.setListID(this.detailResponseModel_init.getData().getListID());
            data.setTicketingOption(this.ticketingOption);
            data.setSource(this.trainUkLocalBookModel.getSearchListRequestModel().getData().getSource());
            TrainPalTicketInfoModel mTicketInfo = new TrainPalTicketInfoModel();
            mTicketInfo.setOutwardJourneyID(this.outwardJourneyModel.getID());
            TrainPalJourneysModel trainPalJourneysModel = this.inwardJourneyModel;
            // For a single journey the inward ID is sent as null.
            mTicketInfo.setInwardJourneyID(trainPalJourneysModel == null ? null : trainPalJourneysModel.getID());
            mTicketInfo.setPackageFareId(this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareID());
            if (this.inwardJourneyModel != null) {
                mTicketInfo.setReturnPackageFareId(this.inwardJourneyModel.getID());
                // An outward "R" ticket reuses its own FareID as the return package fare.
                // removeTickets keeps such a ticket only when an inward ticket shares that FareID.
                // Every other ticket takes the FareID of the inward ticket at ticketTypeIndexIn,
                // so that index must be in range.
                if (this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                    mTicketInfo.setReturnPackageFareId(this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareID());
                } else {
                    mTicketInfo.setReturnPackageFareId(this.inwardJourneyModel.getTickets().get(this.ticketTypeIndexIn).getFareID());
                }
            }
            mTicketInfo.setPreferenceList(getSeatPrefrenceList());
            data.setTicketInfo(mTicketInfo);
            data.setCouponCode(this.trainBookPriceModel.getCouponCode());
            data.setXProductList(setXProductIDList());
            data.setOriginOrderInfo(this.trainUkLocalBookModel.getSearchListRequestModel().getData().getOriginOrderInfo());
            this.createOrderRequestModel.setData(data);
            // The stored email and name are the same trimmed values put into the request.
            Login.setBookEmail(this, this.emailEdit.getText().toString().trim());
            Login.setBookName(this, this.nameEdit.getText().toString().trim());
            StartLoading(TPI18nUtil.getString(2131767375, new Object[0]));
            // Both add-to-cart tags are logged before sending. onSuccess logs the matching "Suc"
            // tags.
            ServiceInfoUtil.setServiceInfo(this.trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartNormal");
            ServiceInfoUtil.setServiceInfo(this.trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCart");
            TrainService.getInstance().requestHighChangeCreateOrder(this, this.createOrderRequestModel, new CallBack<TrainPalCreateOrderResponseModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

            public void onFail(int errorType, String errorDesc) {
                AppMethodBeat.i(78915);
                if (PatchProxy.proxy(new Object[]{new Integer(errorType), errorDesc}, this, changeQuickRedirect, false, 17341, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78915);
                    return;
                }
                // Once the activity is finishing, the loading view and dialog are left alone.
                if (isFinishing()) {
                    AppMethodBeat.o(78915);
                    return;
                }
                StopLoading();
                showEnsureDialog(TPI18nUtil.getString(2131766345, new Object[0]));
                AppMethodBeat.o(78915);
            }

            public void onSuccess(String sourceName, TrainPalCreateOrderResponseModel mPalModel) {
                AppMethodBeat.i(78914);
                if (PatchProxy.proxy(new Object[]{sourceName, mPalModel}, this, changeQuickRedirect, false, 17340, new Class[]{String.class, TrainPalCreateOrderResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78914);
                    return;
                }
                if (isFinishing()) {
                    AppMethodBeat.o(78914);
                    return;
                }
                // String concatenation turns any place ID into text. A null becomes "null", and
                // 12345 becomes "12345".
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "CreateOrder", "" + mPalModel.getData().getPlaceID(), trainUkLocalBookModel.getJourneyStyle());
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartNormalSuc");
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartSuc");
                // This runs on every successful response, before the branch on the return code.
                access$2100(TPHighChangeBookActivity.this);
                // The constant is on the left, so a null retCode is simply a mismatch and takes
                // the else branch.
                if ("501".equalsIgnoreCase(mPalModel.getResponseStatus().getRetCode())) {
                    access$2200(TPHighChangeBookActivity.this, mPalModel);
                } else {
                    access$2300(TPHighChangeBookActivity.this, mPalModel);
                }
                AppMethodBeat.o(78914);
            }
        });
        }
        AppMethodBeat.o(78973);
    }

    /**
     * Requests supplier notices for the listed journeys and shows the first response's tips under
     * the journey info.
     */
    private void requestNoticeTip(TrainPalSearchDetailDataModel dataModel) {
        AppMethodBeat.i(78985);
        if (!(PatchProxy.proxy(new Object[]{dataModel}, this, changeQuickRedirect, false, 17289, new Class[]{TrainPalSearchDetailDataModel.class}, Void.TYPE)).isSupported) {
            TrainPalJourneysModel outwardJourney = dataModel.getOutwardJourney();
            TrainPalJourneysModel inwardJourney = dataModel.getInwardJourney();

            // tipIds and tipSupplyType get one entry per present journey, in the same order:
            // outward "OUT" first, then inward "IN". tipTicketType and tipSubName are flattened
            // across both legs instead. With 3 outward tickets and 2 inward tickets, tipIds has 2
            // entries and tipTicketType has 5.
            List<String> tipIds = new ArrayList<>();
            List<String> tipSubName = new ArrayList<>();
            List<String> tipSupplyType = new ArrayList<>();
            List<String> tipTicketType = new ArrayList<>();

            if (outwardJourney != null) {
                tipIds.add(outwardJourney.getID());

                List<TrainPalTicketsModel> outwardTickets = outwardJourney.getTickets();

                // getTickets() must not be null. Only the segment list is null-checked.
                for (int j = 0; j < outwardTickets.size(); j++) {
                    tipTicketType.add(outwardTickets.get(j).getTicketType());
                }

                tipSupplyType.add("OUT");

                List<TrainPalSegmentModel> outwardSegmentList = outwardJourney.getSegmentList();

                // A null segment list adds no operator names for this leg.
                if (outwardSegmentList != null) {

                    for (int k = 0; k < outwardSegmentList.size(); k++) {

                        tipSubName.add(outwardSegmentList.get(k).getOperatorCompany());
                    }
                }

            }
            if (inwardJourney != null) {
                tipIds.add(inwardJourney.getID());

                List<TrainPalTicketsModel> inwardTickets = inwardJourney.getTickets();

                for (int l = 0; l < inwardTickets.size(); l++) {
                    tipTicketType.add(inwardTickets.get(l).getTicketType());
                }

                tipSupplyType.add("IN");

                List<TrainPalSegmentModel> inwardSegmentList = inwardJourney.getSegmentList();

                if (inwardSegmentList != null) {
                    for (int m = 0; m < inwardSegmentList.size(); m++) {
                        tipSubName.add(inwardSegmentList.get(m).getOperatorCompany());
                    }
                }
            }
            TPNoticeTipRequestDataModel tpNoticeTipRequestDataModel = new TPNoticeTipRequestDataModel();
            tpNoticeTipRequestDataModel.setTipType(Constants.TIP_TYPE_PRODUCT);
            tpNoticeTipRequestDataModel.setTipSubType(Constants.TIP_SUB_TYPE_SUPPLIER);
            tpNoticeTipRequestDataModel.setListId(dataModel.getListID());
            tpNoticeTipRequestDataModel.setTipId(tipIds);
            tpNoticeTipRequestDataModel.setTipSubName(tipSubName);
            tpNoticeTipRequestDataModel.setTipSupplyType(tipSupplyType);
            tpNoticeTipRequestDataModel.setTicketType(tipTicketType);
            TPNoticeTipRequestModel noticeTipRequestModel = new TPNoticeTipRequestModel();
            noticeTipRequestModel.setData(tpNoticeTipRequestDataModel);
            TrainService.getInstance().requestNoticeTip(mContext, noticeTipRequestModel, new CallBack<TPNoticeTipResponseModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onSuccess(String sourceName, TPNoticeTipResponseModel mPalModel) {
                    AppMethodBeat.i(78920);
                    if (PatchProxy.proxy(new Object[]{sourceName, mPalModel}, this, changeQuickRedirect, false, 17346, new Class[]{String.class, TPNoticeTipResponseModel.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(78920);
                        return;
                    }
                    // Skips all view work once the activity is gone.
                    if (CommonUtils.isActivityKilled(TPHighChangeBookActivity.this)) {
                        AppMethodBeat.o(78920);
                        return;
                    }
                    TPNoticeTipResponseDataModel data = mPalModel.getData();
                    // A null data object or empty tips leaves every view unchanged.
                    if (data != null) {
                        if (!CommonUtils.isEmptyOrNull(data.getTips())) {
                            boolean hasMergeJourneyInfo = true;
                            // 0 is View.VISIBLE. This is read before the notice views change, so
                            // it reflects the journey info state as it came in.
                            if (tvJourneyInfo.getVisibility() != 0) {
                                hasMergeJourneyInfo = false;
                            }
                            rlJourneyInfo.setBackgroundColor(getResources().getColor(2131035280));
                            noticeLine.setVisibility(View.VISIBLE);
                            tvJourneyNotice.setVisibility(View.VISIBLE);
                            // The redirect hint text is appended only when a redirect URL exists.
                            // For example, tips "X" with no URL shows just "X".
                            tvJourneyNotice.setText(String.format("%s%s", data.getTips(), CommonUtils.isEmptyOrNull(data.getRedirectUrl()) ? "" : TPI18nUtil.getString(2131767488, new Object[0])));
                            tvJourneyNotice.setOnClickListener(v -> openNoticeRedirect(data, v));
                            float radius = getResources().getDimension(2131099836);
                            RoundViewHelper.setRoundTextView(tvJourneyNotice, new float[]{0, 0, 0, 0, radius, radius, radius, radius}, 2131034266);
                            // With the journey info visible, all its radii are reset to zero, so
                            // only the notice keeps non-zero corner radii.
                            if (hasMergeJourneyInfo) {
                                RoundViewHelper.setRoundTextView(tvJourneyInfo, new float[]{0, 0, 0, 0, 0, 0, 0, 0}, 2131034266);
                            }
                        } else {
                            AppMethodBeat.o(78920);
                            return;
                        }
                    }
                    AppMethodBeat.o(78920);
                }

                // A failed tip request changes nothing, and the notice views keep their earlier
                // state.
                public void onFail(int errorType, String errorDesc) {
                }

                // Passes the tip's redirect URL from the same response to the helper, using the
                // activity context.
                private void openNoticeRedirect(TPNoticeTipResponseDataModel data, View v) {
                    AppMethodBeat.i(78922);
                    if (PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 17348, new Class[]{TPNoticeTipResponseDataModel.class, View.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(78922);
                        return;
                    }
                    ActivityPalHelper.showJsCommonActivity(mContext, data.getRedirectUrl());
                    AppMethodBeat.o(78922);
                }
            });
        }
        AppMethodBeat.o(78985);
    }
}
