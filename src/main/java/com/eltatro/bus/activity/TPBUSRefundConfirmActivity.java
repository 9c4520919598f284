/*
 * Shows the last screen of a bus ticket refund. It reads a refund-result model from the launching
 * intent, finds its views, and fills them based on whether a ticket return was chosen. The methods
 * depend on running in the order init, initView, initListener, initData. initData writes to views
 * that initView looks up, and it reads fields that init copies from the extras. After filling the
 * views, it posts a refund-success event on the default EventBus, and the screen closes from the
 * exit button or back.
 */
package com.eltatro.bus.activity;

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
import com.eltatro.base.model.bus.local.TPBUSLocalRefundSuccessModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseDataModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.bus.R;
import com.eltatro.bus.model.eventbus.TPBUSRefundSuccessEvent;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

//退票完成页面
@Route(path = "/bus/bus/TPBUSRefundConfirmActivity")
public class TPBUSRefundConfirmActivity extends BaseActivity {
    /**
     * Hook read by every PatchProxy.proxy call in this class. When a loaded patch supports the
     * method, isSupported is true and the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView                         returnText;                                //退票状态
    private TextView                         returnDetailText;                          //退票详情
    private TextView                         priceText;                                 //退票信息学
    private TextView                         addressText;                               //退票详细地址
    private TextView                         collectText;                               //退票取单号
    private LinearLayout                     stationLine;
    private LinearLayout                     alreadyLayout;
    private LinearLayout                                refundLine;                        //退款详情
    private TextView                                    returnDetailEmailText;             //退票详情邮箱
    private TextView                                    tv_refundname;                     //领取人姓名
    private Button                           existPayBtn;                               //退出
    private ImageView                        completeImage;
    /**
     * The defaults below stay in place when the extras carry no refund model, and initData then
     * shows them as they are.
     */
    private String                           email = "";

    private TPBUSLocalRefundSuccessModel        localRefundSuccessModel;
    private TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel;

    /**
     * Picks the branch in initData. True shows the collection layout, receiver, address and code.
     * False hides the price, collection and refund sections.
     */
    private boolean                          isCheckTicket = false;                    //是否选择退票
    private String                           ticketCode    = "";                       //退票单号

    @Override
    public void init() {
        // Each AppMethodBeat.i is paired with an o carrying the same id on every exit path,
        // including the patched early return, so the tracer always sees the method close.
        AppMethodBeat.i(73183);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11790, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(73183);
            return;
        }
        // The layout must be set here, before initView calls findViewById, or every lookup there
        // would return null.
        setContentView(R.layout.tp_bus_a_refund_confirm);
        PageID = PageInfo.TP_BUS_REFUND_SUCCESS_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_bus_result_estimationupdonerefunded_navigationtitle));

        Bundle extras = getIntent().getExtras();
        // The model arrives serialized under the key localRefundSuccessModel. If it is absent,
        // every copy below is skipped, so initData takes the not-returned branch and shows an
        // empty email.
        localRefundSuccessModel = (TPBUSLocalRefundSuccessModel) extras.getSerializable("localRefundSuccessModel");
        if(localRefundSuccessModel != null){
            trainPalRefundConfirmResponseDataModel = localRefundSuccessModel.getTrainPalRefundConfirmResponseDataModel();
            email = localRefundSuccessModel.getEmail();
            ticketCode = localRefundSuccessModel.getTicketCode();
            isCheckTicket = localRefundSuccessModel.isCheckTicket();
        }
        // Records this page under the same name that onClick and onBackPressed later use as the
        // page key for their action events.
        ServiceInfoUtil.pushPageInfo("TPBUSRefundConfirmActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.themeColor));
        AppMethodBeat.o(73183);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(73184);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11791, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(73184);
            return;
        }
        completeImage = (ImageView) findViewById(R.id.completeImageId);
        returnText = (TextView) findViewById(R.id.returnTextId);
        returnDetailText = (TextView) findViewById(R.id.returnDetailTextId);
        stationLine = (LinearLayout) findViewById(R.id.stationLine);
        alreadyLayout = (LinearLayout) findViewById(R.id.already_layout);
        addressText = (TextView) findViewById(R.id.address_text);
        collectText = (TextView) findViewById(R.id.collect_text);
        refundLine = (LinearLayout) findViewById(R.id.refundLine);
        priceText = (TextView) findViewById(R.id.priceTextId);
        existPayBtn = (Button) findViewById(R.id.exitPayBtn);
        returnDetailEmailText = (TextView) findViewById(R.id.returnDetailTextId_email);
        tv_refundname = (TextView) findViewById(R.id.tv_refundname);
        AppMethodBeat.o(73184);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(73185);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11792, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(73185);
            return;
        }
        // The activity itself is the listener, so every click arrives in onClick, which acts only
        // on the exit button id.
        existPayBtn.setOnClickListener(this);
        AppMethodBeat.o(73185);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(73186);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11793, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(73186);
            return;
        }
        returnDetailText.setText(TPI18nUtil.getString(R.string.key_bus_result_estimationupdonerefunded_instructions));
        // Shows the copied email, or the empty default when no model was passed.
        returnDetailEmailText.setText(email);
        if (isCheckTicket) {  //如果选择退票则显示退票详情
            alreadyLayout.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);

            // The response model can be null even when a return was chosen. The receiver name and
            // address then keep whatever the layout defines, while the collection code below is
            // still set.
            if(trainPalRefundConfirmResponseDataModel != null){
                // The receiver name is passed as a format argument into the localized string.
                tv_refundname.setText(TPI18nUtil.getString(R.string.key_bus_result_estimationupdoneapplytoattendanames, trainPalRefundConfirmResponseDataModel.getReceiverName()));
                addressText.setText(trainPalRefundConfirmResponseDataModel.getMailingAddress());
            }
            collectText.setText(ticketCode);
        } else {                //如果选择取消
            priceText.setVisibility(View.GONE);
            alreadyLayout.setVisibility(View.GONE);
            // refundLine is changed only in this branch. In the return branch its visibility stays
            // as the layout defines it.
            refundLine.setVisibility(View.GONE);
        }

        // Posted on every initData run, whichever branch ran above. Any subscriber on the default
        // bus receives the event with its fixed message already set.
        TPBUSRefundSuccessEvent event = new TPBUSRefundSuccessEvent();
        event.setMessage("bus_event_refund_success_refresh_order_details");
        EventBus.getDefault().post(event);
        AppMethodBeat.o(73186);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(73187);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11794, new Class[]{View.class},
                void.class).isSupported) {
            AppMethodBeat.o(73187);
            return;
        }
        // Only the exit button is handled. The action is logged under this page's name before
        // finish() closes the screen.
        if (v.getId() == R.id.exitPayBtn) {
            ServiceInfoUtil.pushActionControl("TPBUSRefundConfirmActivity", "existPayBtn");
            finish();
        }
        AppMethodBeat.o(73187);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This override has no patch guard. It lets the superclass handle the focus change first,
        // then reports it to the tracer.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(73188);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11795, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(73188);
            return;
        }
        // 用户行为监控 返回
        ServiceInfoUtil.pushActionControl("TPBUSRefundConfirmActivity", "back_press");
        // Calling super keeps the superclass back handling after the back action has been logged.
        super.onBackPressed();
        AppMethodBeat.o(73188);
    }
}
