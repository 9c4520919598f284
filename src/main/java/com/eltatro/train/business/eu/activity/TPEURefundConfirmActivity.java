/*
 * Shows the result screen after a refund is confirmed. init reads a serialized
 * TPEULocalRefundSuccessModel from the intent extras and copies its email, ticket code,
 * check-ticket flag and response model into fields. initView then looks up the views, and initData
 * fills them: it shows receiver and collection details only when the check-ticket flag is set, and
 * for a French country code it replaces the icon, title and message with the server result.
 * initData also posts a TPEURefundSuccessEvent on the default EventBus so listeners can refresh
 * order details. The exit button and the back key both log an action before closing the page.
 */
package com.eltatro.train.business.eu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseDataModel;
import com.eltatro.base.model.train.eu.eventbus.TPEURefundSuccessEvent;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundSuccessModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/train/eu/TPEURefundConfirmActivity")
public class TPEURefundConfirmActivity extends BaseActivity {
	/**
	 * Hot-patch hook for PatchProxy: each method below offers its call to PatchProxy first and
	 * returns at once when a patch reports it handled it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private ImageView completeImage;
	private TextView returnText;
	private TextView returnDetailText;
	private LinearLayout stationLine;
	private LinearLayout alreadyLayout;
	private TextView addressText;
	private TextView collectText;
	private LinearLayout refundLine;
	private TextView priceText;
	private Button existPayBtn;
	private TextView returnDetailEmailText;
	private TextView tv_refundname;
	/**
	 * Response part of the local model; initData reads its receiver name and mailing address only
	 * in the check-ticket branch.
	 */
	private TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel;
	private String email;
	private String ticketCode;

	public TPEURefundConfirmActivity() {
	}

	private TPEULocalRefundSuccessModel localRefundSuccessModel;
	/**
	 * Chooses which detail block initData shows; stays false when the intent carries no local
	 * model.
	 */
	private boolean isCheckTicket;
	@Override
	public void initView() {
		// Matrix trace markers: each AppMethodBeat.i here is closed by a matching o on every
		// return path, including the early patch return.
		AppMethodBeat.i(77940);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16345, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(77940);
			return;
		}
		// These lookups resolve only after init has set the content view; before that,
		// findViewById finds none of these views.
		this.completeImage = (ImageView) findViewById(2131231345);
		this.returnText = (TextView) findViewById(2131233268);
		this.returnDetailText = (TextView) findViewById(2131233264);
		this.stationLine = (LinearLayout) findViewById(2131233570);
		this.alreadyLayout = (LinearLayout) findViewById(2131230870);
		this.addressText = (TextView) findViewById(2131230822);
		this.collectText = (TextView) findViewById(2131231289);
		this.refundLine = (LinearLayout) findViewById(2131233245);
		this.priceText = (TextView) findViewById(2131233134);
		this.existPayBtn = (Button) findViewById(2131231708);
		this.returnDetailEmailText = (TextView) findViewById(2131233263);
		this.tv_refundname = (TextView) findViewById(2131234219);
		AppMethodBeat.o(77940);
	}

	@Override
	public void initListener() {
		AppMethodBeat.i(77941);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16346, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(77941);
			return;
		}
		this.existPayBtn.setOnClickListener(this);
		AppMethodBeat.o(77941);
	}

	@Override
	public void initData() {
		AppMethodBeat.i(77942);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16347, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(77942);
			return;
		}
		this.returnDetailText.setText(TPI18nUtil.getString(2131769314, new Object[0]));
		this.returnDetailEmailText.setText(this.email);
		// Check-ticket refunds show the receiver name, the mailing address and the ticket code as
		// the collection reference; otherwise the address block, the price and the refund rows are
		// hidden.
		if (this.isCheckTicket) {
			this.alreadyLayout.setVisibility(View.VISIBLE);
			this.priceText.setVisibility(View.VISIBLE);
			this.tv_refundname.setText(TPI18nUtil.getString(2131770785, trainPalRefundConfirmResponseDataModel.getReceiverName()));
			this.addressText.setText(trainPalRefundConfirmResponseDataModel.getMailingAddress());
			this.collectText.setText(this.ticketCode);
		} else {
			this.priceText.setVisibility(View.GONE);
			alreadyLayout.setVisibility(View.GONE);
			refundLine.setVisibility(View.GONE);
		}
		// The French branch runs after the check-ticket branch, so it wins for priceText: even
		// when the else branch hid it, it becomes visible again with the result message.
		String CountryCode = this.localRefundSuccessModel.getCountryCode();
		if (TPEUCommonUtils.isFRCountryCode(CountryCode)) {
			TrainPalRefundConfirmResponseDataModel refundModel = this.localRefundSuccessModel
					.getTrainPalRefundConfirmResponseDataModel();
			int resultCode = refundModel.getResultCode();
			// Result icon depends on the refund result code; other codes keep the layout's icon
			switch (resultCode) {
			case 120:
				completeImage.setImageResource(2131166345);
				break;
			case 150:
				completeImage.setImageResource(2131166346);
				break;
			case 200:
				completeImage.setImageResource(2131166344);
				break;
			}
			priceText.setVisibility(View.VISIBLE);
			priceText.setText(refundModel.getResultMessage());
			returnText.setText(refundModel.getResultTitle());
		}
		// Posted on every initData run as a plain event, so only subscribers registered at that
		// moment receive it.
		TPEURefundSuccessEvent ev = new TPEURefundSuccessEvent();
		ev.setMessage("eu_event_refund_success_refresh_order_details");
		EventBus.getDefault().post(ev);
		AppMethodBeat.o(77942);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		AppMethodBeat.at(this, hasFocus);
	}

	@Override
	public void onClick(View v) {
		AppMethodBeat.i(77943);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16348, new Class[]{View.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(77943);
			return;
		}
		// initListener registers only the exit button with this listener, and the id check means
		// that only this button closes the page.
		if (v.getId() == 2131231708) {
			ServiceInfoUtil.pushActionControl("TPEURefundConfirmActivity", "existPayBtn");
			finish();
		}
		AppMethodBeat.o(77943);
	}

	@Override
	public void onBackPressed() {
		AppMethodBeat.i(77944);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16349, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(77944);
			return;
		}
		// Logs the back action before the default handling closes the page.
		ServiceInfoUtil.pushActionControl("TPEURefundConfirmActivity", "back_press");
		super.onBackPressed();
		AppMethodBeat.o(77944);
	}

	@Override
	public void init() {
		AppMethodBeat.i(77939);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16344, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(77939);
			return;
		}
		setContentView(2131427809);
		PageID = PageInfo.TP_EU_REFUND_SUCCESS_PAGE;
		setTitle(TPI18nUtil.getString(2131770393, new Object[0]));
		// If the localRefundSuccessModel extra is missing, the fields keep their defaults and an
		// empty model is substituted, so initData still has an object to query.
		Bundle extras = getIntent().getExtras();
		this.localRefundSuccessModel = (TPEULocalRefundSuccessModel) extras
				.getSerializable("localRefundSuccessModel");
		if (this.localRefundSuccessModel != null) {
			this.trainPalRefundConfirmResponseDataModel = this.localRefundSuccessModel.getTrainPalRefundConfirmResponseDataModel();
			this.email = this.localRefundSuccessModel.getEmail();
			this.ticketCode = this.localRefundSuccessModel.getTicketCode();
			this.isCheckTicket = this.localRefundSuccessModel.isCheckTicket();
		} else {
			localRefundSuccessModel = new TPEULocalRefundSuccessModel();
		}
		ServiceInfoUtil.pushPageInfo("TPEURefundConfirmActivity");
		StatusBarUtils.setColor(this, getResources().getColor(2131034416));
		AppMethodBeat.o(77939);
	}

}
