/*
 * Shows the detail screen for one order's card. initViews reads the serialized detail model from
 * the intent, turns it into a local model of colour resources through TPGarvoRiaDataHelper, sets
 * the layout and calls ScreenUtils on the window. initListeners then colours the status bar and
 * root layout and hands both models to the head, image, detail and QR views. The head view's
 * callbacks close the screen or route to the terms page by garvoria code, and the QR view's
 * callback opens a QR dialog. Both model fields and the context field are filled in initViews and
 * only read afterwards.
 */
package com.eltatro.garvoria.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.callback.OnGarvoRiaAllQRListener;
import com.eltatro.garvoria.callback.OnGarvoRiaHeadListener;
import com.eltatro.garvoria.help.TPGarvoRiaDataHelper;
import com.eltatro.garvoria.model.TPGarvoRiaLocalModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.garvoria.ubt.GarvoriaTraceHelper;
import com.eltatro.garvoria.view.GarvoRiaDetailView;
import com.eltatro.garvoria.view.GarvoRiaHeadView;
import com.eltatro.garvoria.view.GarvoRiaImageView;
import com.eltatro.garvoria.view.GarvoRiaQRDialog;
import com.eltatro.garvoria.view.GarvoRiaQRView;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

/**
 * Shows one garvoria. The card comes from the "localUserOrderGarvoRiaModel" extra and is drawn by
 * four bound views. Each method forwards to an ASMUtils dispatcher under its index when one is
 * registered and then skips its body.
 */
@Route(path = "/app/TPGarvoRiaDetailActivity")
public class TPGarvoRiaDetailActivity extends BaseActivity {
    /**
     * The four card views and the root layout are assigned by
     * TPGarvoRiaDetailActivity_ViewBinding, which throws if any of these ids is missing from the
     * layout.
     */
    @BindView(R.id.garvoriaHeadView)
    GarvoRiaHeadView garvoriaHeadView;
    @BindView(R.id.garvoriaImageView)
    GarvoRiaImageView garvoriaImageView;
    @BindView(R.id.garvoriaDetailView)
    GarvoRiaDetailView garvoriaDetailView;
    @BindView(R.id.garvoriaQRView)
    GarvoRiaQRView garvoriaQRView;
    @BindView(R.id.allLayout)
    RelativeLayout allLayout;
    /**
     * Holds the resource ids for the bar and background colours, derived from the detail model
     * below.
     */
    private TPGarvoRiaLocalModel tpGarvoRiaLocalModel;
    /**
     * Filled from the intent extra in getExtras; the views, the trace call and the QR dialog all
     * read it.
     */
    private TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel;
    /**
     * Kept because inside the anonymous listeners 'this' is the listener, so the QR dialog needs
     * this field to reach the activity.
     */
    private Context context;


    @Override
    protected void initViews() {
        // Dispatcher key and index 1 identify this method; when a dispatcher is registered, it
        // runs instead of the whole body.
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 1) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 1).accessFunc(1, new Object[]{}, this);
            return;
        }


        // Must come before getTPGarvoRiaLocalModel, because that call reads the detail model this
        // step fills.
        getExtras();
        // Sets the PageID field inherited from BaseActivity to the card detail page constant.
        PageID = PageInfo.TP_RAIL_CARD_DETAIL_PAGE;
        // Every later init step reads tpGarvoRiaLocalModel's colour resources, so this must not
        // yield null.
        tpGarvoRiaLocalModel = TPGarvoRiaDataHelper.getTPGarvoRiaLocalModel(tpUserOrderGarvoRiaDetailModel);
        setContentView(R.layout.activity_garvoria_detail_app);
        context = this;
        ScreenUtils.openBrightnessMax(this, 250);
        ScreenUtils.closeLockScreen(this);
    }

    private void getExtras() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 2) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 2).accessFunc(2, new Object[]{}, this);
            return;
        }

        // The extra must hold a serialized TPUserOrderGarvoRiaDetailModel; any other type makes
        // this cast throw.
        tpUserOrderGarvoRiaDetailModel = (TPUserOrderGarvoRiaDetailModel) CommonUtils.getSerializableBundle(this, "localUserOrderGarvoRiaModel");
    }


    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 3) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 3).accessFunc(3, new Object[]{}, this);
            return;
        }


        // These steps use tpGarvoRiaLocalModel and the bound views, so initViews and binding must
        // already have run.
        initStatusBar();
        setAllBackgroundColor();
        initDataHeadView();
        initDataImageView();
        initDataDetailView();
        initDataQRView();
    }

    private void initStatusBar() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 7) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 7).accessFunc(7, new Object[]{}, this);
            return;
        }

        // getBarColor yields a colour resource id, which Resources.getColor resolves to a colour
        // value before StatusBarUtils receives it.
        StatusBarUtils.setColor(this, getResources().getColor(tpGarvoRiaLocalModel.getBarColor()));
    }

    private void setAllBackgroundColor() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 8) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 8).accessFunc(8, new Object[]{}, this);
            return;
        }

        // The background id is resolved with getDrawable, so it may name a colour resource or any
        // other drawable resource.
        allLayout.setBackground(getResources().getDrawable(tpGarvoRiaLocalModel.getBackgroundColor()));
    }

    private void initDataHeadView() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 9) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 9).accessFunc(9, new Object[]{}, this);
            return;
        }

        // setTPGarvoRiaLocalModel returns a view that the listener is then set on, so data and
        // listener are attached in one chained call.
        garvoriaHeadView.setTPGarvoRiaLocalModel(tpGarvoRiaLocalModel,tpUserOrderGarvoRiaDetailModel).setonGarvoRiaHeadListener(new OnGarvoRiaHeadListener() {
            @Override
            public void onClickClose() {
                // The anonymous listener has its own dispatcher key and passes the listener, not
                // the activity, as the target.
                if (ASMUtils.getInterface("21f8118f57e4e1ae280a2e6b4134a568", 1) != null) {
                    ASMUtils.getInterface("21f8118f57e4e1ae280a2e6b4134a568", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }

                finish();
            }

            @Override
            public void onClickAllInfo(String garvoRiaCode) {
                if (ASMUtils.getInterface("21f8118f57e4e1ae280a2e6b4134a568", 2) != null) {
                    ASMUtils.getInterface("21f8118f57e4e1ae280a2e6b4134a568", 2).accessFunc(2, new Object[]{garvoRiaCode}, this);
                    return;
                }

                // The code to route with comes from the head view, but the trace call reads status
                // and code from the detail model instead.
                RouterHelper.goToGarvoRiaDisInfo(garvoRiaCode);
                GarvoriaTraceHelper.setGarvoriaPage("condition", tpUserOrderGarvoRiaDetailModel.getCardStatus(),tpUserOrderGarvoRiaDetailModel.getGarvoRiaCode());
            }
        });
    }

    private void initDataImageView() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 10) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 10).accessFunc(10, new Object[]{}, this);
            return;
        }

        // The image and detail views receive the same model pair as the head view and set no
        // listener.
        garvoriaImageView.setTPGarvoRiaLocalModel(tpGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel);
    }

    private void initDataDetailView() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 11) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 11).accessFunc(11, new Object[]{}, this);
            return;
        }

        garvoriaDetailView.setTPGarvoRiaLocalModel(tpGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel);
    }

    private void initDataQRView() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 12) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 12).accessFunc(12, new Object[]{}, this);
            return;
        }

        // The setter is named setonGarvoRiaHeadListener but takes an OnGarvoRiaAllQRListener, the
        // QR click callback.
        garvoriaQRView.setTPGarvoRiaLocalModel(tpGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel).setonGarvoRiaHeadListener(new OnGarvoRiaAllQRListener() {
            @Override
            public void onClickAllQR(String qrCode) {
                if (ASMUtils.getInterface("545162172cebd3c2e5e93def004858f7", 1) != null) {
                    ASMUtils.getInterface("545162172cebd3c2e5e93def004858f7", 1).accessFunc(1, new Object[]{qrCode}, this);
                    return;
                }

                // Needs at least one entry in getGarvoriaUserInfo, because the dialog is built
                // from the seeds of the first one.
                new GarvoRiaQRDialog.Builder(context, ((TPUserOrderGarvoRiaInfoModel) tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0)).getOrginSeeds()).create().show();
            }
        });
    }

    /**
     * Apart from the dispatcher check, initData, initEvents and onClick have empty bodies, so they
     * do nothing here unless a dispatcher is registered.
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 4) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 4).accessFunc(4, new Object[]{}, this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 5) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 5).accessFunc(5, new Object[]{}, this);
            return;
        }

    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 6) != null) {
            ASMUtils.getInterface("63fa1c54c7a0558f472b42a5ec0787c2", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }

    }
}
