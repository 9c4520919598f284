/*
 * Shows a garvoria's long conditions text, fetched by the code passed in the launching intent, on
 * the same layout as the short page. init reads the code and initView binds the views and the
 * toolbar. initData hides the fullConditions link, shows the loading panel and starts the request.
 * The callback then swaps the panel for either the rendered long description or an error hint.
 * Toolbar navigation finishes the page and records close_fullcondition through the exposure
 * tracker.
 */
package com.eltatro.common.business.garvoria.activity;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailRequestDataModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailRequestModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaDetailResponseModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import train.api.RequestCallback;
import train.api.TrainApiService;
import app.localization.StringResources;
import app.obteza.GarvoriaTracker;
import trace.ubt.PageIds;
import com.eltatro.base.util.util.StringUtils;
import app.util2.WindowStyleUtil;

/**
 * Routed page that fetches a garvoria's long conditions text by code. It reuses the
 * short-conditions layout and hides the fullConditions view.
 */
@Route(path = "/common/TPGarvoRiaFullDisInfoActivity")
public class TPGarvoRiaFullDisInfoActivity extends BaseActivity {
    /**
     * Robust hook checked by each PatchProxy.proxy call here; when a call reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String disInfo;
    private TextView disText;
    private TextView fullConditions;
    private ImageView ivLoading;
    private LinearLayout layoutLoading;
    /**
     * Set once in init, then read by the request and by the close tracking.
     */
    private String garvoriaCode;
    private TextView tvLoading;

    /**
     * Called from initView once the views are bound; navigation records close_fullcondition and
     * finishes the page.
     */
    private void initToolbarView() {
        // Matrix trace entry marker, paired with AppMethodBeat.o on every return path, the early
        // return included.
        AppMethodBeat.i(9431);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28985, new Class[0]).isSupported) {
            AppMethodBeat.o(9431);
            return;
        }
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AppMethodBeat.i(9424);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28989, new Class[]{View.class}).isSupported) {
                    // Click collection also runs on the early-return path, so every navigation tap
                    // is recorded.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(9424);
                    return;
                }
                // Recorded with trackGarvoriaExposure, not trackGarvoriaClick, together with the
                // current code.
                GarvoriaTracker.trackGarvoriaExposure("close_fullcondition", TPGarvoRiaFullDisInfoActivity.this.garvoriaCode);
                TPGarvoRiaFullDisInfoActivity.this.finish();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(9424);
            }
        });
        AppMethodBeat.o(9431);
    }

    /**
     * Builds a request carrying only the garvoria code; the callback updates disText and
     * layoutLoading, so initView must already have bound them.
     */
    private void requestGarvoriaDetail() {
        AppMethodBeat.i(9432);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28986, new Class[0]).isSupported) {
            AppMethodBeat.o(9432);
            return;
        }
        TPGarvoRiaDetailRequestModel requestModel = new TPGarvoRiaDetailRequestModel();
        TPGarvoRiaDetailRequestDataModel dataModel = new TPGarvoRiaDetailRequestDataModel();
        dataModel.setGarvoRiaCode(this.garvoriaCode);
        requestModel.setData(dataModel);
        TrainApiService.getInstance().requestGarvoRiaDetail(this, requestModel, new RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // train.api.RequestCallback
            public void onSuccess(String tag, Object response) {
                if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 28992, new Class[]{String.class, Object.class}).isSupported) {
                    return;
                }
                // Relies on the service delivering a TPGarvoRiaDetailResponseModel; any other
                // object type throws ClassCastException here.
                handleDetailResponse(tag, (TPGarvoRiaDetailResponseModel) response);
            }

            public void handleDetailResponse(String tag, TPGarvoRiaDetailResponseModel response) {
                AppMethodBeat.i(9425);
                if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 28990, new Class[]{String.class, TPGarvoRiaDetailResponseModel.class}).isSupported) {
                    AppMethodBeat.o(9425);
                    return;
                }
                // Hidden before the null check, so an empty response still replaces the spinner
                // with disText.
                TPGarvoRiaFullDisInfoActivity.this.showProcess(false);
                if (response == null || response.getData() == null) {
                    AppMethodBeat.o(9425);
                    return;
                }
                // Reads the long description, which is the one place this callback differs from
                // the short page's callback.
                TPGarvoRiaFullDisInfoActivity.this.disInfo = response.getData().getGarvoRiaLongDescription();
                // Html.fromHtml renders the description's tags as spans, and LinkMovementMethod
                // makes any link spans tappable.
                TPGarvoRiaFullDisInfoActivity.this.disText.setText(Html.fromHtml(TPGarvoRiaFullDisInfoActivity.this.disInfo));
                TPGarvoRiaFullDisInfoActivity.this.disText.setMovementMethod(LinkMovementMethod.getInstance());
                AppMethodBeat.o(9425);
            }

            @Override // train.api.RequestCallback
            public void onFailure(int errorCode, String response) {
                AppMethodBeat.i(9426);
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), response}, this, changeQuickRedirect, false, 28991, new Class[]{Integer.TYPE, String.class}).isSupported) {
                    AppMethodBeat.o(9426);
                    return;
                }
                // Failure replaces the panel with a localized generic error hint and ignores
                // errorCode and the response text.
                TPGarvoRiaFullDisInfoActivity.this.showProcess(false);
                TPGarvoRiaFullDisInfoActivity.this.disText.setText(StringResources.getString(R.string.key_train_something_wrong_hint));
                AppMethodBeat.o(9426);
            }
        });
        AppMethodBeat.o(9432);
    }

    /**
     * The loading panel and the text are mutually exclusive.
     */
    private void showProcess(boolean visible) {
        AppMethodBeat.i(9433);
        // The boolean reaches PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{(byte) (visible ? 1 : 0)}, this, changeQuickRedirect, false, 28987, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(9433);
            return;
        }
        // With true the loading panel is VISIBLE and disText GONE, and with false the reverse;
        // fullConditions is never touched here.
        if (visible) {
            this.layoutLoading.setVisibility(View.VISIBLE);
            this.disText.setVisibility(View.GONE);
        } else {
            this.layoutLoading.setVisibility(View.GONE);
            this.disText.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(9433);
    }

    @Override
    public void init() {
        AppMethodBeat.i(9427);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28981, new Class[0]).isSupported) {
            AppMethodBeat.o(9427);
            return;
        }
        // Same layout as TPGarvoRiaDisInfoActivity, which is why fullConditions exists here.
        setContentView(R.layout.garvoria_dis_info_activity);
        // Gives this page its own page id even though it shares its layout with the short page.
        this.PageID = PageIds.garvoriaFullDisInfo;
        // The extra under this key is used as the garvoria code. The sender must use the same key.
        this.garvoriaCode = StringUtils.getStringExtra(this, "localUserOrderGarvoRiaInfoModel");
        AppMethodBeat.o(9427);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(9430);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28984, new Class[0]).isSupported) {
            AppMethodBeat.o(9430);
            return;
        }
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
        getToolbar().setTitle(StringResources.getString(R.string.key_train_garvoria_view_full_conditions));
        // This page already shows the full conditions, so the link is hidden; showProcess never
        // changes its visibility, so it stays GONE.
        this.fullConditions.setVisibility(View.GONE);
        // The panel stays on screen until a callback calls showProcess(false).
        showProcess(true);
        requestGarvoriaDetail();
        AppMethodBeat.o(9430);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(9429);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28983, new Class[0]).isSupported) {
            AppMethodBeat.o(9429);
            return;
        }
        // The listener is still registered, but the view is GONE and onClick has an empty body.
        this.fullConditions.setOnClickListener(this);
        AppMethodBeat.o(9429);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(9428);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28982, new Class[0]).isSupported) {
            AppMethodBeat.o(9428);
            return;
        }
        // Binds the same view ids as the short page, since both pages inflate one shared layout.
        this.layoutLoading = (LinearLayout) findViewById(R.ViewIds.layout_loading);
        this.ivLoading = (ImageView) findViewById(R.ViewIds.iv_loading);
        this.tvLoading = (TextView) findViewById(R.ViewIds.tv_loading);
        this.disText = (TextView) findViewById(R.ViewIds.disText);
        this.fullConditions = (TextView) findViewById(R.ViewIds.fullConditions);
        initToolbarView();
        AppMethodBeat.o(9428);
    }

    /**
     * Empty body, so clicks delivered to this listener have no effect.
     */
    @Override
    public void onClick(View v) {
    }
}
