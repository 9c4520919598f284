/*
 * Shows a garvoria's short conditions text, fetched by the code passed in the launching intent.
 * init reads the code, initView binds the views and the toolbar, initListener wires the
 * full-conditions link, and initData shows the loading panel and starts the request. The request
 * callback then swaps the panel for either the HTML-rendered description or an error hint. The
 * garvoriaCode field is shared by the request, both tracking points and the navigation to the full
 * page. Leaving by the toolbar or by the back button is tracked under the same close_condition
 * event.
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
import app.router.TrainNavigator;
import trace.ubt.PageIds;
import com.eltatro.base.util.util.StringUtils;
import app.util2.WindowStyleUtil;

/**
 * Routed page that fetches a garvoria's short conditions text by code. Its fullConditions view
 * opens the full conditions page for the same code.
 */
@Route(path = "/common/TPGarvoRiaDisInfoActivity")
public class TPGarvoRiaDisInfoActivity extends BaseActivity {

    /**
     * Robust hook checked by each PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written and read only in the success callback, where it holds the HTML text passed to
     * Html.fromHtml.
     */
    private String disInfo;
    private TextView disText;
    private TextView fullConditions;
    private ImageView ivLoading;
    /**
     * Loading panel that showProcess keeps in the opposite visibility state to disText.
     */
    private LinearLayout layoutLoading;
    /**
     * Set once in init, then read by the request, the close and fullcondition tracking, and the
     * navigation to the full page.
     */
    private String garvoriaCode;
    private TextView tvLoading;

    /**
     * Called from initView, so getToolbar must already return the toolbar at that point; toolbar
     * navigation tracks close_condition and then finishes the activity.
     */
    private void initToolbarView() {
        // Matrix trace entry marker; every return path below ends with AppMethodBeat.o using the
        // same id, so the trace stays balanced even on the early return.
        AppMethodBeat.i(9419);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28971, new Class[0]).isSupported) {
            AppMethodBeat.o(9419);
            return;
        }
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AppMethodBeat.i(9412);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28977, new Class[]{View.class}).isSupported) {
                    // Click collection also runs on the early-return path, so UBT records every
                    // navigation tap either way.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(9412);
                    return;
                }
                // Same event name as in onBackPressed, so both ways of leaving the page are
                // counted under one name.
                GarvoriaTracker.trackGarvoriaClick("close_condition", TPGarvoRiaDisInfoActivity.this.garvoriaCode);
                TPGarvoRiaDisInfoActivity.this.finish();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(9412);
            }
        });
        AppMethodBeat.o(9419);
    }

    /**
     * Builds a request that carries only the garvoria code and hands it to TrainApiService with
     * this activity and a callback; both callback methods touch disText and layoutLoading, so
     * initView must have bound them first.
     */
    private void requestGarvoriaDetail() {
        AppMethodBeat.i(9422);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28974, new Class[0]).isSupported) {
            AppMethodBeat.o(9422);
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
                if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 28980, new Class[]{String.class, Object.class}).isSupported) {
                    return;
                }
                // Relies on the service delivering a TPGarvoRiaDetailResponseModel; any other
                // object type throws ClassCastException at this cast.
                handleDetailResponse(tag, (TPGarvoRiaDetailResponseModel) response);
            }

            public void handleDetailResponse(String tag, TPGarvoRiaDetailResponseModel response) {
                AppMethodBeat.i(9413);
                if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 28978, new Class[]{String.class, TPGarvoRiaDetailResponseModel.class}).isSupported) {
                    AppMethodBeat.o(9413);
                    return;
                }
                // The loading panel is hidden before the null check, so an empty response still
                // ends with disText visible instead of a spinner that never stops.
                TPGarvoRiaDisInfoActivity.this.showProcess(false);
                // A null response or null data leaves disText holding whatever text it already
                // had.
                if (response == null || response.getData() == null) {
                    AppMethodBeat.o(9413);
                    return;
                }
                TPGarvoRiaDisInfoActivity.this.disInfo = response.getData().getGarvoRiaShortageDescription();
                // The description is treated as HTML: Html.fromHtml turns tags into spans, and
                // LinkMovementMethod then makes any link spans tappable.
                TPGarvoRiaDisInfoActivity.this.disText.setText(Html.fromHtml(TPGarvoRiaDisInfoActivity.this.disInfo));
                TPGarvoRiaDisInfoActivity.this.disText.setMovementMethod(LinkMovementMethod.getInstance());
                AppMethodBeat.o(9413);
            }

            @Override // train.api.RequestCallback
            public void onFailure(int errorCode, String response) {
                AppMethodBeat.i(9414);
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), response}, this, changeQuickRedirect, false, 28979, new Class[]{Integer.TYPE, String.class}).isSupported) {
                    AppMethodBeat.o(9414);
                    return;
                }
                // On failure the panel is swapped for a localized generic error hint; neither
                // errorCode nor the response text is shown to the user.
                TPGarvoRiaDisInfoActivity.this.showProcess(false);
                TPGarvoRiaDisInfoActivity.this.disText.setText(StringResources.getString(R.string.key_train_something_wrong_hint));
                AppMethodBeat.o(9414);
            }
        });
        AppMethodBeat.o(9422);
    }

    /**
     * The loading panel and the text are mutually exclusive.
     */
    private void showProcess(boolean visible) {
        AppMethodBeat.i(9423);
        // The boolean reaches PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{(byte) (visible ? 1 : 0)}, this, changeQuickRedirect, false, 28975, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(9423);
            return;
        }
        // With true the loading panel is VISIBLE and the text GONE, and with false it is the
        // reverse; GONE, unlike INVISIBLE, also frees the hidden view's space.
        if (visible) {
            this.layoutLoading.setVisibility(View.VISIBLE);
            this.disText.setVisibility(View.GONE);
        } else {
            this.layoutLoading.setVisibility(View.GONE);
            this.disText.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(9423);
    }

    @Override
    public void init() {
        AppMethodBeat.i(9415);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28967, new Class[0]).isSupported) {
            AppMethodBeat.o(9415);
            return;
        }
        // Must run before initView, whose findViewById calls need this layout to be inflated.
        setContentView(R.layout.garvoria_dis_info_activity);
        this.PageID = PageIds.garvoriaDisInfo;
        // The extra under this key serves as the garvoria code for the request and for all
        // tracking. The sender must use the same key.
        this.garvoriaCode = StringUtils.getStringExtra(this, "localUserOrderGarvoRiaInfoModel");
        AppMethodBeat.o(9415);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(9418);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28970, new Class[0]).isSupported) {
            AppMethodBeat.o(9418);
            return;
        }
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
        getToolbar().setTitle(StringResources.getString(R.string.key_train_garvoria_terms_conditions));
        // The panel is shown before the request starts, so progress stays on screen until one of
        // the callbacks calls showProcess(false).
        showProcess(true);
        requestGarvoriaDetail();
        AppMethodBeat.o(9418);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(9417);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28969, new Class[0]).isSupported) {
            AppMethodBeat.o(9417);
            return;
        }
        // Sends fullConditions taps to this activity's onClick, which serves as a
        // View.OnClickListener through BaseActivity.
        this.fullConditions.setOnClickListener(this);
        AppMethodBeat.o(9417);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(9416);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28968, new Class[0]).isSupported) {
            AppMethodBeat.o(9416);
            return;
        }
        // Binds the views used elsewhere: showProcess and the callbacks need disText and
        // layoutLoading, and initListener needs fullConditions.
        this.layoutLoading = (LinearLayout) findViewById(R.ViewIds.layout_loading);
        this.ivLoading = (ImageView) findViewById(R.ViewIds.iv_loading);
        this.tvLoading = (TextView) findViewById(R.ViewIds.tv_loading);
        this.disText = (TextView) findViewById(R.ViewIds.disText);
        this.fullConditions = (TextView) findViewById(R.ViewIds.fullConditions);
        // The toolbar listener is attached only after the views are bound.
        initToolbarView();
        AppMethodBeat.o(9416);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(9421);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28973, new Class[0]).isSupported) {
            AppMethodBeat.o(9421);
            return;
        }
        // super runs first, so finishing begins before close_condition is tracked; the event still
        // reads the stored garvoriaCode.
        super.onBackPressed();
        GarvoriaTracker.trackGarvoriaClick("close_condition", this.garvoriaCode);
        AppMethodBeat.o(9421);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(9420);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28972, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(9420);
            return;
        }
        // Only fullConditions is handled, and the full page receives the same garvoriaCode.
        if (v.getId() == R.ViewIds.fullConditions) {
            // The tap is tracked before the full conditions page is opened.
            GarvoriaTracker.trackGarvoriaClick("fullcondition", this.garvoriaCode);
            TrainNavigator.openGarvoRiaFullDisInfo(this.garvoriaCode);
        }
        AppMethodBeat.o(9420);
    }
}
