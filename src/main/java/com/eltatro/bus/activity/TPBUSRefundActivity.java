/*
 * Shows the refund details of a bus order and lets the user confirm the refund. init reads a
 * TPBUSLocalRefundModel from the intent extras and keeps its refund response data and ticket code,
 * initView binds the layout's views to fields, and initData fills them from that response data,
 * choosing a round-trip or one-way layout by whether an inward journey exists. A tap on the refund
 * button sends a confirm request with the order ID and the ticket-collected switch state. On
 * success the page opens the refund success page with that data and closes itself; on failure it
 * shows the error message.
 */
package com.eltatro.bus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.bus.local.TPBUSLocalRefundModel;
import com.eltatro.base.model.bus.local.TPBUSLocalRefundSuccessModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmRequestDataModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.base.model.business.TrainPalRefundOrderModel;
import com.eltatro.base.model.business.TrainPalRefundResponseDataModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.bus.R;
import com.eltatro.bus.helper.TPBUSRequestHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * ARouter registers the page under this path so it can be opened by route string; the caller must
 * put a serializable TPBUSLocalRefundModel in the extras under the key "localRefundModel", which
 * init reads.
 */
@Route(path = "/bus/bus/TPBUSRefundActivity")
public class TPBUSRefundActivity extends BaseActivity {

	/**
	 * Static hook read by each PatchProxy.proxy call in this class; the anonymous CallBack in
	 * onConfirm declares its own.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private LayoutInflater mInflater = null;

	/*box_01*/
	private RelativeLayout ticketLayout;
	/*Ticket Information*/
	private RelativeLayout advanceLayout;
	/*box_02*/
	private TextView advanceText;
	private TextView advanceTextPrice;
	/*Outward Advance*/
	private RelativeLayout outAdvanceLayout;
	/*box_03*/
	private TextView outAdvanceText;
	private TextView outAdvanceTextPrice;
	/*Inward Advance*/
	private RelativeLayout inAdvanceLayout;
	/*box_04*/
	private TextView inAdvanceText;
	private TextView inAdvanceTextPrice;

	/*order*/
	private LinearLayout orderLine;
	/*box_05*/
	private RelativeLayout stationLayout;
	/*outward date*/
	private ImageView dateOutText;
	private TextView dateText;
	private RelativeLayout outTrainInfoLayout;
	private TextView fromTimeText;
	private TextView toTimeText;
	private TextView dirText;
	private ImageView fromToImage;
	private TextView fromStationText;
	private TextView dirNameText;
	private TextView toStationText;
	/*box_06 Return TrainInfo*/
	private RelativeLayout returnstationLayout;
	/*Inward date*/
	private TextView returndateText;
	private ImageView returndateOutText;
	private RelativeLayout returnoutTrainInfoLayout;
	private TextView returnfromTimeText;
	private TextView returntoTimeText;
	private TextView returndirText;
	private ImageView returnfromToImage;
	private TextView returnfromStationText;
	private TextView returndirNameText;
	private TextView returntoStationText;

	private LinearLayout stationLine;
	private TextView passengerText;

	private RelativeLayout collectedLayout;
	/*Passengers statement*/
	private TextView collectedText;
	private SwitchCompat switchButton;
	/*box_07*/
	private LinearLayout returnDetailsLayout;
	private TextView refundDetailText;
	private LinearLayout refundDetailLine;
	private TextView totalText;
	private TextView totalPrice;
	private TextView refundText;
	private TextView refundPrice;
	private TextView feeText;
	private TextView feePrice;
	private TextView amountText;
	private TextView amountPrice;

	/*Existing Ticket Refund button*/
	private Button existPayBtn;

	/**
	 * Refund preview taken from localRefundModel in init. It stays null when that model is absent;
	 * initData then fills nothing, and onConfirm sends no order ID and passes no email on.
	 */
	private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;
	/**
	 * Refund application form page
	 */
	private TPBUSLocalRefundModel localRefundModel;
	/**
	 * Ticket code from localRefundModel, kept only to hand on to the refund success page; it keeps
	 * its initial value when no model was passed.
	 */
	private String ticketCode = "";

	/**
	 * Sets the layout, page ID and title, then pulls the refund data out of the intent extras.
	 * initView needs the layout and initData needs the fields set here, so this must run before
	 * both.
	 */
	@Override
	public void init() {
		// When PatchProxy reports the call as supported, a patch has handled it and the method
		// returns without running its own body; each method below except onWindowFocusChanged
		// opens with the same check under its own numeric key.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11780, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setContentView(R.layout.trip_pal_order_refund_preview_new_pay);
		PageID = PageInfo.TP_BUS_REFUND_PAGE;
		setTitle(TPI18nUtil.getString(R.string.key_cross_europe_business_refund_details, new Object[0]));
		// Intent.getExtras returns null when the intent carries no extras, so this page depends on
		// the caller always passing a bundle.
		Bundle bundle = getIntent().getExtras();
		localRefundModel = (TPBUSLocalRefundModel) bundle.getSerializable("localRefundModel");
		// A missing key leaves localRefundModel null; the fields below then keep their initial
		// values and the page shows only what the layout defines.
		if (localRefundModel != null) {
			trainPalRefundResponseDataModel = localRefundModel.getTrainPalRefundResponseDataModel();
			ticketCode = localRefundModel.getTicketCode();
		}
		// Records the page name; onClick and onBackPressed later push their actions under the same
		// name.
		ServiceInfoUtil.pushPageInfo("TPBUSRefundActivity");

		StatusBarUtils.setColor(this, getResources().getColor(R.color.res_blue_theme_color));
	}

	/**
	 * Binds each view field to its ID in the layout set by init. initData, initListener and
	 * onConfirm dereference these fields, so this must run after setContentView and before them.
	 */
	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11781, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		/*box_01*/
		ticketLayout = (RelativeLayout) findViewById(R.id.activity_train_pay_ticket);
		/*box_02 Ticket Information*/
		advanceLayout = (RelativeLayout) findViewById(R.id.activity_train_bus_pay_advance);
		/*box_02*/
		advanceText = (TextView) findViewById(R.id.activity_train_pay_advance_text);
		/*Ticket Information*/
		advanceTextPrice = (TextView) findViewById(R.id.activity_train_pay_advance_textprice);
		/*box_03*/
		outAdvanceLayout = (RelativeLayout) findViewById(R.id.activity_train_pay_outadvance);
		outAdvanceText = (TextView) findViewById(R.id.activity_train_pay_outadvance_text);
		outAdvanceTextPrice = (TextView) findViewById(R.id.activity_train_pay_outadvance_textprice);

		/*box_04*/
		inAdvanceLayout = (RelativeLayout) findViewById(R.id.activity_train_pay_inadvance);
		inAdvanceText = (TextView) findViewById(R.id.activity_train_pay_inadvance_text);
		inAdvanceTextPrice = (TextView) findViewById(R.id.activity_train_pay_inadvance_textprice);

		/*Order*/
		orderLine = (LinearLayout) findViewById(R.id.activity_train_pay_order_line);


		/*box_05*/
		stationLayout = (RelativeLayout) findViewById(R.id.activity_train_pay_station);
		/*outward date*/
		dateOutText = (ImageView) findViewById(R.id.activity_train_pay_out_date_text);
		dateText = (TextView) findViewById(R.id.activity_train_pay_date_text);
		outTrainInfoLayout = (RelativeLayout) findViewById(R.id.activity_train_pay_out_traininfo);
		fromTimeText = (TextView) findViewById(R.id.activity_train_pay_out_from_time);
		toTimeText = (TextView) findViewById(R.id.activity_train_pay_out_to_time);
		dirText = (TextView) findViewById(R.id.activity_train_pay_out_dir_text);
		fromToImage = (ImageView) findViewById(R.id.activity_train_pay_out_fromto);
		fromStationText = (TextView) findViewById(R.id.activity_train_pay_out_from_station);
		dirNameText = (TextView) findViewById(R.id.activity_train_pay_out_dir_name);
		toStationText = (TextView) findViewById(R.id.activity_train_pay_out_to_station);
		/*box_06 Return TrainInfo*/
		returnstationLayout = (RelativeLayout) findViewById(R.id.activity_train_pay_return_station);
		/*Inward date*/
		returndateText = (TextView) findViewById(R.id.activity_train_pay_return_date_text);
		returndateOutText = (ImageView) findViewById(R.id.activity_train_pay_return_date_text_outtext);
		returnoutTrainInfoLayout = (RelativeLayout) findViewById(R.id.activity_train_pay_return_out_traininfo);
		returnfromTimeText = (TextView) findViewById(R.id.activity_train_pay_return_out_from_time);
		returntoTimeText = (TextView) findViewById(R.id.activity_train_pay_return_out_to_time);
		returndirText = (TextView) findViewById(R.id.activity_train_pay_return_out_dir_text);
		returnfromToImage = (ImageView) findViewById(R.id.activity_train_pay_return_out_fromto);
		returnfromStationText = (TextView) findViewById(R.id.activity_train_pay_return_out_from_station);
		returndirNameText = (TextView) findViewById(R.id.activity_train_pay_return_out_dir_name);
		returntoStationText = (TextView) findViewById(R.id.activity_train_pay_return_out_to_station);

		stationLine = (LinearLayout) findViewById(R.id.activity_train_pay_station_line);

		passengerText = (TextView) findViewById(R.id.activity_train_pay_traveller_text);
		collectedLayout = (RelativeLayout) findViewById(R.id.activity_train_pay_collected_layout);
		/*Passengers statement*/
		collectedText = (TextView) findViewById(R.id.activity_train_pay_collected_text);
		switchButton = (SwitchCompat) findViewById(R.id.activity_train_pay_switch_button);

		/*box_07*/
		returnDetailsLayout = (LinearLayout) findViewById(R.id.activity_train_pay_returndetails_layout);
		refundDetailText = (TextView) findViewById(R.id.activity_train_pay_refundDetail_text);
		refundDetailLine = (LinearLayout) findViewById(R.id.activity_train_pay_refundDetail_line);
		totalText = (TextView) findViewById(R.id.activity_train_pay_total_text);
		totalPrice = (TextView) findViewById(R.id.activity_train_pay_total_price);
		refundText = (TextView) findViewById(R.id.activity_train_pay_refund_text);
		refundPrice = (TextView) findViewById(R.id.activity_train_pay_refund_price);
		feeText = (TextView) findViewById(R.id.activity_train_pay_returnfee_text);
		feePrice = (TextView) findViewById(R.id.activity_train_pay_returnfee_price);
		amountText = (TextView) findViewById(R.id.activity_train_pay_amount_text);
		amountPrice = (TextView) findViewById(R.id.activity_train_pay_amount_price);

		/*Refund button*/
		existPayBtn = (Button) findViewById(R.id.activity_train_pay_existing_btn);

		// Declared below the method; bound here and hidden at the start of initData.
		ticketAllLayout = (LinearLayout) findViewById(R.id.activity_train_pay_returnways_layout);

	}

	/**
	 * There is no ticket display area at present
	 */
	private LinearLayout ticketAllLayout;

	/**
	 * Fills the views from trainPalRefundResponseDataModel. Once that model is non-null, its order
	 * and the order's outward journey are used without checks; only the inward journey may be
	 * null, and that choice picks the round-trip or one-way layout.
	 */
	@Override
	public void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11783, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		mInflater = (LayoutInflater)
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Hidden before the null check, so this area stays hidden even when no refund data
		// arrived.
		ticketAllLayout.setVisibility(View.GONE);
		if (trainPalRefundResponseDataModel == null) {
			return;
		}
		/*currency*/
		String currency = trainPalRefundResponseDataModel.getCurrency();
		TrainPalRefundOrderModel orderModel = trainPalRefundResponseDataModel.getOrder();
		/*Outward Train */
		TrainPalOrderJourneyModel outWardTrainInfoMode = orderModel.getOutwardJourney();
		/*Inward Train */
		TrainPalOrderJourneyModel inWardTrainInfoMode = orderModel.getInwardJourney();
		// A non-null inward journey means a round trip: the summary row shows the whole order
		// price under the round-trip label, and the outward and inward rows show each journey's
		// ticket name and price. For example, with an inward journey present there are three price
		// rows; with it null only the summary row is kept and the return station block is hidden.
		if (inWardTrainInfoMode != null) {
			advanceTextPrice.setText(PriceUtils.toFixedPrice(orderModel.getOrderPrice(), currency));
			advanceText.setText(TPI18nUtil.getString(R.string.key_bus_commonus_to_roundtrip_cn, new Object[0]));
			outAdvanceText.setText(outWardTrainInfoMode.getTicketName());
			inAdvanceText.setText(inWardTrainInfoMode.getTicketName());
			advanceTextPrice.setText(PriceUtils.toFixedPrice(orderModel.getOrderPrice(), currency));
			// getTotalPrice holds a string, so it is parsed with Double.parseDouble before
			// formatting; for example "12.50" becomes 12.5, while a non-numeric value throws
			// NumberFormatException here.
			outAdvanceTextPrice.setText(
					PriceUtils.toFixedPrice(Double.parseDouble(outWardTrainInfoMode.getTotalPrice()), currency));
			inAdvanceTextPrice.setText(
					PriceUtils.toFixedPrice(Double.parseDouble(inWardTrainInfoMode.getTotalPrice()), currency));
			// Shown explicitly because the one-way branch hides it; the outward and inward price
			// rows are left at their layout visibility.
			returnstationLayout.setVisibility(View.VISIBLE);
			// The outward block is filled the same way in both branches, with DateUtil.getUKDate
			// formatting the raw departure date.
			dateText.setText(DateUtil.getUKDate(outWardTrainInfoMode.getDepartureDate()));
			fromTimeText.setText(outWardTrainInfoMode.getDepartureTime());
			toTimeText.setText(outWardTrainInfoMode.getArrivalTime());
			fromStationText.setText(outWardTrainInfoMode.getOrigin());
			toStationText.setText(outWardTrainInfoMode.getDestination());
			returndateText.setText(DateUtil.getUKDate(inWardTrainInfoMode.getDepartureDate()));
			returnfromTimeText.setText(inWardTrainInfoMode.getDepartureTime());
			returntoTimeText.setText(inWardTrainInfoMode.getArrivalTime());
			returnfromStationText.setText(inWardTrainInfoMode.getOrigin());
			returntoStationText.setText(inWardTrainInfoMode.getDestination());
		} else {

			/*Ticket Information*/
			advanceText.setText(TPI18nUtil.getString(R.string.key_bus_commonus_unidirectional_cn, new Object[0]));
			// One way: the separate outward and inward price rows and the return station block are
			// hidden, so only the summary price and the outward block remain.
			advanceTextPrice.setText(PriceUtils.toFixedPrice(orderModel.getOrderPrice(), currency));
			outAdvanceLayout.setVisibility(View.GONE);
			inAdvanceLayout.setVisibility(View.GONE);
			returnstationLayout.setVisibility(View.GONE);
			dateText.setText(DateUtil.getUKDate(outWardTrainInfoMode.getDepartureDate()));
			fromTimeText.setText(outWardTrainInfoMode.getDepartureTime());
			toTimeText.setText(outWardTrainInfoMode.getArrivalTime());
			fromStationText.setText(outWardTrainInfoMode.getOrigin());
			toStationText.setText(outWardTrainInfoMode.getDestination());
		}

		/*Passenger Composition*/
		int adultCount = outWardTrainInfoMode.getAdultCount();
		int childrenCount = outWardTrainInfoMode.getChildrenCount();
		int seniorCount = outWardTrainInfoMode.getSeniorCount();
		int youthCount = outWardTrainInfoMode.getYouthCount();
		int babyCount = outWardTrainInfoMode.getBabyCount();
		// A missing garvoria list counts as zero cards, not as an error.
		int cardnum = outWardTrainInfoMode.getRailCards() == null ? 0 : outWardTrainInfoMode.getRailCards().size();
		/*Garvoria count unit*/
		String rail = PluralsUnitUtils.getCountUnit(4, cardnum);
		// getPassengerText takes the counts in the order adult, children, youth, senior, baby,
		// which differs from the order they are read above.
		String trainPassengersText = TPEUCommonUtils.getPassengerText(adultCount, childrenCount, youthCount, seniorCount, babyCount);
		// Passenger text and garvoria text are joined with ", ". When the joined text is empty,
		// the whole passenger row is hidden.
		String traverllerText = CommonUtils.getSymbolConcatString(", ", trainPassengersText, rail);
		if (CommonUtils.isEmptyOrNull(traverllerText)) {
			passengerText.setVisibility(View.GONE);
		} else {
			passengerText.setVisibility(View.VISIBLE);
			passengerText.setText(traverllerText);
		}

		/*box_07*/
        /*Order price*/
		totalPrice.setText(PriceUtils.toFixedPrice(orderModel.getOrderPrice(), currency));
		// getRefundableAmount, getRefundTotalFee and getRefundAmount are unboxed with doubleValue,
		// so each must be non-null in the response.
		refundPrice.setText(PriceUtils.toFixedPrice(orderModel.getRefundableAmount().doubleValue(), currency));
		/*Ticket service costs*/
		feePrice.setText(PriceUtils.toFixedPrice(orderModel.getRefundTotalFee().doubleValue(), currency));
		/*Refund amount*/
		amountPrice.setText(PriceUtils.toFixedPrice(orderModel.getRefundAmount().doubleValue(), currency));

	}

	/**
	 * Only the refund button gets a listener, with the activity itself as handler, so its clicks
	 * arrive in onClick.
	 */
	@Override
	public void initListener() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11782, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		existPayBtn.setOnClickListener(this);

	}

	/**
	 * Dispatches by view ID. Only the refund button is handled; any other ID has no effect. The
	 * action is logged under the page name before the request starts.
	 */
	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11784, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		if (v.getId() == R.id.activity_train_pay_existing_btn) {                            // confirm refund
			ServiceInfoUtil.pushActionControl("TPBUSRefundActivity", "existPayBtn");
			onConfirm();
		}
	}

	/**
	 * Builds and sends the refund confirm request. The loading indicator shown first is stopped at
	 * the start of both callbacks; the outcome then picks between an error dialog and the success
	 * page.
	 */
	private void onConfirm() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11786, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		StartLoading(TPI18nUtil.getString(R.string.key_cross_europe_business_refund_information_confirm, new Object[0]));
		TrainPalRefundConfirmRequestModel trainPalRefundConfirmRequestModel = new TrainPalRefundConfirmRequestModel();
		TrainPalRefundConfirmRequestDataModel data = new TrainPalRefundConfirmRequestDataModel();
		/*orderID*/
		if (trainPalRefundResponseDataModel != null) {
			data.setOrderID(trainPalRefundResponseDataModel.getOrder().getID());
		}
		/*Ticket collected*/
		data.setCollectedTicket(switchButton.isChecked());
		trainPalRefundConfirmRequestModel.setData(data);
		// The relative path names the confirm endpoint; the helper receives this activity as its
		// first argument.
		TPBUSRequestHelper.getInstance().reqBUSRefundConfirm(this, "bus/api/v1/refound/Confirm",
				trainPalRefundConfirmRequestModel, new CallBack<TrainPalRefundConfirmResponseModel>() {
					public static ChangeQuickRedirect changeQuickRedirect;

					// Shows the error message from the request in a dialog and leaves this page
					// open, so the user can tap the refund button again.
					@Override
					public void onFail(int retCode, String errorMsg) {
						if (PatchProxy.proxy(new Object[]{new Integer(retCode), errorMsg}, this, changeQuickRedirect, false, 11788, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
							return;
						}
						StopLoading();
						showEnsureDialog(errorMsg);
					}

					// Builds the success page's data from the switch, the order email, the ticket
					// code and the response payload, routes to that page and closes this one.
					@Override
					public void onSuccess(String serviceCode, TrainPalRefundConfirmResponseModel values) {
						if (PatchProxy.proxy(new Object[]{serviceCode, values}, this, changeQuickRedirect, false, 11787, new Class[]{String.class, TrainPalRefundConfirmResponseModel.class}, Void.TYPE).isSupported) {
							return;
						}
						StopLoading();
						// The response can arrive after the user has left; this check keeps a
						// closing page from launching the success page.
						if (isFinishing()) {
							return;
						}
						/*Request parameters sent to the refund success page*/
						TPBUSLocalRefundSuccessModel successModel = new TPBUSLocalRefundSuccessModel();
						// Read from the switch again now, so a toggle made while the request was
						// in flight reaches the success page but not the request already sent.
						successModel.setCheckTicket(switchButton.isChecked());
						if (trainPalRefundResponseDataModel != null) {
							successModel.setEmail(trainPalRefundResponseDataModel.getOrder().getEmail());
						}
						successModel.setTicketCode(ticketCode);
						// The confirm response payload is handed on as is; values itself must be
						// non-null here because getData is called on it.
						successModel.setTrainPalRefundConfirmResponseDataModel(values.getData());
						/*To refund success page*/
						TPBUSRouterHelper.GOTO_BUS_REFUND_SUCCESS(successModel);
						// Closing this page after routing means Back from the success page does
						// not return to this confirm screen.
						finish();
					}
				});
	}

	/**
	 * Logs the back action under the page name, then lets the base class handle the press.
	 */
	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11785, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ServiceInfoUtil.pushActionControl("TPBUSRefundActivity", "back_press");
		super.onBackPressed();
	}

	/**
	 * Passes the focus change to AppMethodBeat.at after the superclass has handled it; unlike the
	 * other overrides it has no PatchProxy check.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		AppMethodBeat.at(this, hasFocus);
	}
}
