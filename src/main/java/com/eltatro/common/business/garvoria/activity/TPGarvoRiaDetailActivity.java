/*
 * Shows a detail screen for one order's card, built from a serializable order model passed in the
 * launching intent. init reads that model, derives a local display model from it through
 * TPGarvoRiaDataHelper, sets the layout and applies the ScreenUtils brightness and lock-screen
 * calls. initView then finds the four child views, colours the status bar and background from the
 * local model, and hands both models to each child view. The head view's close callback finishes
 * the activity, its info callback routes to another page and records a trace event, and the QR
 * view's callback opens a dialog.
 */
package com.eltatro.common.business.garvoria.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.garvoria.TPGarvoRiaLocalModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ScreenUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.common.business.garvoria.helper.GarvoriaTraceHelper;
import com.eltatro.common.business.garvoria.helper.TPGarvoRiaDataHelper;
import com.eltatro.common.business.garvoria.listener.OnGarvoRiaAllQRListener;
import com.eltatro.common.business.garvoria.listener.OnGarvoRiaHeadListener;
import com.eltatro.common.business.garvoria.view.GarvoRiaDetailView;
import com.eltatro.common.business.garvoria.view.GarvoRiaHeadView;
import com.eltatro.common.business.garvoria.view.GarvoRiaImageView;
import com.eltatro.common.business.garvoria.view.GarvoRiaQRDialog;
import com.eltatro.common.business.garvoria.view.GarvoRiaQRView;

/**
 * 铁路卡详情.
 */
@Route(path = "/common/TPGarvoRiaDetailActivity")
public class TPGarvoRiaDetailActivity extends BaseActivity {
    /**
     * Every PatchProxy.proxy call in this class passes this static field; while it is null,
     * isSupported is false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //local UserOrderGarvoRia Model
    private TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel;

    //local GarvoRia Model
    private TPGarvoRiaLocalModel tpGarvoRiaLocalModel;

    /**
     * The four view fields are assigned only in initView and are null before it runs.
     */
    private GarvoRiaHeadView garvoriaHeadView;//headView
    private GarvoRiaImageView garvoriaImageView;//image
    private GarvoRiaDetailView garvoriaDetailView;//detail
    private GarvoRiaQRView garvoriaQRView;//QRView
    private RelativeLayout allLayout;
    /**
     * Holds this activity so the anonymous QR listener can pass it to the dialog builder, because
     * inside that listener this refers to the listener.
     */
    private Context context;

    /**
     * getExtras must run before getTPGarvoRiaLocalModel, because that call reads the order model
     * the extras supply.
     */
    @Override
    public void init() {
        // When changeQuickRedirect supplies a replacement for this method, PatchProxy runs it,
        // isSupported is true and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getExtras();
        PageID = PageInfo.TP_RAIL_CARD_DETAIL_PAGE;
        // The local model is derived once here and then shared, with the order model, by both
        // colour steps and every initData method.
        tpGarvoRiaLocalModel = TPGarvoRiaDataHelper.getTPGarvoRiaLocalModel(tpUserOrderGarvoRiaDetailModel);
        setContentView(2131427401);
        context = this;
        ScreenUtils.openBrightnessMax(this, 250);
        ScreenUtils.closeLockScreen(this);

    }

    /**
     * Empty override of a BaseActivity hook; the data is already read from the extras in init.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * setContentView must already have run in init, or every findViewById returns null. The status
     * bar and background steps read tpGarvoRiaLocalModel, so init must also have set it.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // findViewById infers its type from the field, so a view of another class at one of these
        // ids throws ClassCastException on assignment.
        garvoriaHeadView = findViewById(2131233199);
        garvoriaImageView = findViewById(2131233200);
        garvoriaDetailView = findViewById(2131233197);
        garvoriaQRView = findViewById(2131233205);
        allLayout = findViewById(2131230866);

        //set statusBar Color
        initStatusBar();
        setAllBackgroundColor();
        //data into view
        initDataHeadView();
        initDataImageView();
        initDataDetailView();
        initDataQRView();
    }

    private void initDataHeadView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setTPGarvoRiaLocalModel returns the view, which lets the listener be chained onto it.
        garvoriaHeadView.setTPGarvoRiaLocalModel(tpGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel)
                .setonGarvoRiaHeadListener(new OnGarvoRiaHeadListener() {
                    @Override
                    public void onClickClose() {
                        // Here this is the anonymous listener, but changeQuickRedirect still
                        // resolves to the activity's static field.
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13700, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        finish();
                    }

                    @Override
                    public void onClickAllInfo(String isExchange) {
                        if (PatchProxy.proxy(new Object[]{isExchange}, this, changeQuickRedirect, false, 13701, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Navigation starts before the trace event is recorded; the event is
                        // tagged "condition" and carries the order's card status and code.
                        RouterHelper.goToGarvoRiaDisInfo(isExchange);
                        GarvoriaTraceHelper.setGarvoriaPage("condition", tpUserOrderGarvoRiaDetailModel.getCardStatus(), tpUserOrderGarvoRiaDetailModel.getGarvoRiaCode());
                    }
                });
    }

    private void initDataImageView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The image and detail views only receive the two models and get no listener.
        garvoriaImageView.setTPGarvoRiaLocalModel(tpGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel);
    }

    private void initDataDetailView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13698, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        garvoriaDetailView.setTPGarvoRiaLocalModel(tpGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel);
    }

    private void initDataQRView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        garvoriaQRView.setTPGarvoRiaLocalModel(tpGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel)
                .setonGarvoRiaHeadListener(new OnGarvoRiaAllQRListener() {
                    @Override
                    public void onClickAllQR(String qrInfo) {
                        // Each tap builds and shows a new dialog; no reference to an earlier
                        // dialog is kept.
                        if (PatchProxy.proxy(new Object[]{qrInfo}, this, changeQuickRedirect, false, 13702, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only the first entry of getGarvoriaUserInfo is used. An empty list
                        // throws IndexOutOfBoundsException.
                        new GarvoRiaQRDialog.Builder(context, tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0).getOrginSeeds()).create().show();
                    }
                });
    }

    private void getExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The launching side must store the model under the exact key
        // "localUserOrderGarvoRiaModel"; a value of another Serializable type makes this cast
        // throw ClassCastException.
        tpUserOrderGarvoRiaDetailModel = (TPUserOrderGarvoRiaDetailModel) CommonUtils.getSerializableBundle(this, "localUserOrderGarvoRiaModel");
    }

    private void initStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getBarColor is used as a colour resource id and resolved to an ARGB value here; an id
        // that does not exist throws Resources.NotFoundException.
        StatusBarUtils.setColor(TPGarvoRiaDetailActivity.this, getResources().getColor(tpGarvoRiaLocalModel.getBarColor()));
    }

    private void setAllBackgroundColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getBackgroundColor is used as a drawable resource id, so a colour resource also works
        // and yields a ColorDrawable.
        allLayout.setBackground(getResources().getDrawable(tpGarvoRiaLocalModel.getBackgroundColor()));
    }

    /**
     * Empty: the clicks this screen handles go through the head and QR view listeners instead.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
