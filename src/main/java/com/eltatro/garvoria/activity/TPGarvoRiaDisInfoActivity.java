/*
 * Shows a garvoria's short description of terms, requested from TrainService by garvoria code.
 * initViews sets the layout and reads the code, initListeners looks up the views and the toolbar
 * handler, initData wires the full conditions link, and initEvents styles the bar, shows the
 * loading layout and starts the request. The callback hides the loading layout, then renders the
 * description as HTML on success or a localized error text on failure. Closing through the toolbar
 * or the back key logs a close_condition trace, and the link logs fullcondition and routes to the
 * full conditions page.
 */
package com.eltatro.garvoria.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.model.TPGarvoRiaDetailRequestDataModel;
import com.eltatro.garvoria.model.TPGarvoRiaDetailRequestModel;
import com.eltatro.garvoria.model.TPGarvoRiaDetailResponseModel;
import com.eltatro.garvoria.ubt.GarvoriaTraceHelper;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

/**
 * Shows a garvoria's short terms, fetched by garvoria code, with a link to the full conditions.
 * Each method forwards to an ASMUtils dispatcher under its index when one is registered and skips
 * its body.
 */
@Route(path = "/app/TPGarvoRiaDisInfoActivity")
public class TPGarvoRiaDisInfoActivity extends BaseActivity {

    private String garvoriaCode;
    private TextView disText;
    /**
     * Keeps the last description received, which is HTML parsed by Html.fromHtml.
     */
    private String disInfo;
    /**
     * The loading layout and disText are switched by showProcess; both must be looked up before
     * initEvents calls it.
     */
    private LinearLayout layoutLoading;
    private ImageView ivLoading;
    private TextView tvLoading;
    private TextView fullConditions;


    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 1) != null) {
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 1).accessFunc(1, new Object[]{}, this);
            return;
        }

        setContentView(R.layout.garvoria_dis_info_activity);
        PageID = PageInfo.TP_UK_GARVORIA_DIS;
        // Despite its key name, this extra is the garvoria code string used for the request, the
        // routing and all tracing.
        garvoriaCode = CommonUtils.getBundleString(this, "localUserOrderGarvoRiaInfoModel");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 2) != null) {
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 2).accessFunc(2, new Object[]{}, this);
            return;
        }

        // These lookups work only because initViews has already set the layout; before that,
        // findViewById finds nothing.
        layoutLoading = findViewById(R.id.layout_loading);
        ivLoading = findViewById(R.id.iv_loading);
        tvLoading = findViewById(R.id.tv_loading);
        disText = findViewById(R.id.disText);
        fullConditions = findViewById(R.id.fullConditions);
        initToolbarView();
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 3) != null) {
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 3).accessFunc(3, new Object[]{}, this);
            return;
        }

        // The activity is the click listener itself, so taps on the link arrive in onClick below.
        fullConditions.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 4) != null) {
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 4).accessFunc(4, new Object[]{}, this);
            return;
        }

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getToolbar().setTitle(TPI18nUtil.getString(R.string.key_train_garvoria_terms_conditions));
        // The loading layout is shown before the request; both callbacks hide it again, so it
        // stays only while the request is pending.
        showProcess(true);
        requestGarvoriaDetail();
    }


    private void initToolbarView() {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 5) != null) {
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 5).accessFunc(5, new Object[]{}, this);
            return;
        }

        // The toolbar's back arrow logs the same close_condition event as the back key does before
        // the screen closes.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("c56df8322ae566ccc6ab96c1cf1f2ca7", 1) != null) {
                    ASMUtils.getInterface("c56df8322ae566ccc6ab96c1cf1f2ca7", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }

                GarvoriaTraceHelper.setGarvoriaDisPage("close_condition", garvoriaCode);
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 6) != null) {
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }

        // Only the full conditions id is handled; clicks from any other view do nothing.
        int id = view.getId();
        if (id == R.id.fullConditions) {
            GarvoriaTraceHelper.setGarvoriaDisPage("fullcondition", garvoriaCode);
            RouterHelper.goToGarvoRiaFullDisInfo(garvoriaCode);
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 7) != null) {
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 7).accessFunc(7, new Object[]{}, this);
            return;
        }

        // Both the back key and the toolbar arrow log close_condition with the same code, so
        // either path records one closing.
        super.onBackPressed();
        GarvoriaTraceHelper.setGarvoriaDisPage("close_condition", garvoriaCode);
    }

    private void requestGarvoriaDetail() {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 8) != null) {
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 8).accessFunc(8, new Object[]{}, this);
            return;
        }

        // The request wraps a data model that carries only the garvoria code.
        TPGarvoRiaDetailRequestModel model = new TPGarvoRiaDetailRequestModel();
        TPGarvoRiaDetailRequestDataModel dataModel = new TPGarvoRiaDetailRequestDataModel();
        dataModel.setGarvoRiaCode(garvoriaCode);
        model.setData(dataModel);
        TrainService.getInstance().requestGarvoriaDetail(this, model, new PalCallBack<TPGarvoRiaDetailResponseModel>() {
            @Override
            public void onSuccess(String message, TPGarvoRiaDetailResponseModel model) {
                if (ASMUtils.getInterface("dacefb6a544f3a7f4fd6b25672ca98f7", 1) != null) {
                    ASMUtils.getInterface("dacefb6a544f3a7f4fd6b25672ca98f7", 1).accessFunc(1, new Object[]{message, model}, this);
                    return;
                }

                showProcess(false);
                // If the response or its data is null, the loading layout is hidden and disText is
                // shown without new text.
                if (model != null && model.getData() != null) {
                    disInfo = model.getData().getGarvoRiaShortageDescription();
                    disText.setText(Html.fromHtml(disInfo));
                }
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                if (ASMUtils.getInterface("dacefb6a544f3a7f4fd6b25672ca98f7", 2) != null) {
                    ASMUtils.getInterface("dacefb6a544f3a7f4fd6b25672ca98f7", 2).accessFunc(2, new Object[]{errCode, errMessage}, this);
                    return;
                }

                showProcess(false);
                // Every failure shows the same localized hint; errCode and errMessage are not
                // displayed.
                disText.setText(TPI18nUtil.getString(R.string.key_train_something_wrong_hint));
            }
        });
    }


    private void showProcess(boolean showProcess) {
        if (ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 9) != null) {
            // The boolean argument reaches the dispatcher as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("94c031c4dada24c23e3ea3962ec43b5d", 9).accessFunc(9, new Object[]{Byte.valueOf(showProcess ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // The loading layout and the text are always shown in turn, never both at once.
        if (showProcess) {
            layoutLoading.setVisibility(View.VISIBLE);
            disText.setVisibility(View.GONE);
        } else {
            layoutLoading.setVisibility(View.GONE);
            disText.setVisibility(View.VISIBLE);
        }
    }
}
