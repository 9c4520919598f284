/*
 * Loads one garvoria's long description from TrainService and shows it, with the loading panel and
 * the text view taking turns on screen. initViews reads the code from the launching bundle.
 * initListeners finds the views and hooks the toolbar. initEvents hides the full-conditions link,
 * shows the loading panel and sends the request. The success callback fills disText, and the
 * failure callback puts an error hint there instead. garvoriaCode is shared by the request and the
 * close trace event.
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
import com.eltatro.ubt.PageInfo;

/**
 * Routed page that loads one garvoria's long description by its code and shows it as HTML text. A
 * loading panel is shown while the request runs.
 */
@Route(path = "/app/TPGarvoRiaFullDisInfoActivity")
public class TPGarvoRiaFullDisInfoActivity extends BaseActivity {
    /**
     * Loading panel views. showProcess only switches layoutLoading itself, against disText.
     */
    private LinearLayout layoutLoading;
    private ImageView ivLoading;
    private TextView tvLoading;

    /**
     * disText receives either the rendered description or the error hint. fullConditions is hidden
     * in initEvents.
     */
    private TextView disText;
    private TextView fullConditions;

    /**
     * garvoriaCode is set once in initViews. disInfo keeps the last description received on
     * success.
     */
    private String garvoriaCode;
    private String disInfo;

    @Override
    protected void initViews() {
        // When ASMUtils returns a handler for this class key and index, the call goes to
        // accessFunc with this activity and the body below is skipped. Every method here starts
        // with the same check under its own index.
        if(ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",1)!=null){ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",1).accessFunc(1,new Object[0],this);return;}
        setContentView(R.layout.garvoria_dis_info_activity);
        PageID= PageInfo.TP_UK_GARVORIA_FULL_DIS;
        // The garvoria code is read from the bundle key "localUserOrderGarvoRiaInfoModel". Callers
        // must put a String under that key, and the same value is sent in the request and in trace
        // events.
        garvoriaCode = CommonUtils.getBundleString(this,"localUserOrderGarvoRiaInfoModel");
    }

    @Override
    protected void initListeners() {
        if(ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",2)!=null){ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",2).accessFunc(2,new Object[0],this);return;}
        // These lookups must run before initData and initEvents, which use fullConditions,
        // layoutLoading and disText without null checks.
        layoutLoading = findViewById(R.id.layout_loading);
        ivLoading = findViewById(R.id.iv_loading);
        tvLoading = findViewById(R.id.tv_loading);

        disText = findViewById(R.id.disText);
        fullConditions = findViewById(R.id.fullConditions);
        initToolbarView();
    }

    @Override
    protected void initData() {
        if(ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",3)!=null){ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",3).accessFunc(3,new Object[0],this);return;}
        fullConditions.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        if(ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",4)!=null){ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",4).accessFunc(4,new Object[0],this);return;}
        StatusBarUtils.setColor(TPGarvoRiaFullDisInfoActivity.this, getResources().getColor(R.color.color_statusbar));
        getToolbar().setTitle(TPI18nUtil.getString(R.string.key_train_garvoria_view_full_conditions));
        // A GONE view takes no taps, so the listener set in initData cannot fire on this page.
        fullConditions.setVisibility(View.GONE);

        // The panel covers the text until one of the request callbacks calls showProcess(false).
        showProcess(true);

        requestGarvoriaDetail();
    }

    @Override
    public void onClick(View v) {
        if(ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",6)!=null){ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",6).accessFunc(6,new Object[]{v},this);return;}
    }

    private void initToolbarView() {
        if(ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",5)!=null){ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",5).accessFunc(5,new Object[0],this);return;}
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ASMUtils.getInterface("0d50520fc7f497fcec8b78ab2279677c",1)!=null){ASMUtils.getInterface("0d50520fc7f497fcec8b78ab2279677c",1).accessFunc(1,new Object[]{v},this);return;}
                // Logs the close event with the garvoria code before the page finishes.
                GarvoriaTraceHelper.setGarvoriaFullDisPage("close_fullcondition",garvoriaCode);
                finish();
            }
        });
    }

    private void requestGarvoriaDetail() {
        if(ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",7)!=null){ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",7).accessFunc(7,new Object[0],this);return;}
        // The request wraps a data model that carries only the code, whatever garvoriaCode holds,
        // null included.
        TPGarvoRiaDetailRequestModel requestModel = new TPGarvoRiaDetailRequestModel();
        TPGarvoRiaDetailRequestDataModel dataModel = new TPGarvoRiaDetailRequestDataModel();
        dataModel.setGarvoRiaCode(garvoriaCode);
        requestModel.setData(dataModel);
        TrainService.getInstance().requestGarvoriaDetail(this, requestModel, new PalCallBack<TPGarvoRiaDetailResponseModel>() {
            @Override
            public void onSuccess(String type, TPGarvoRiaDetailResponseModel object) {
                if (ASMUtils.getInterface("42a347e5290646cf4c4c90975d55ae4d", 1) != null) {
                    ASMUtils.getInterface("42a347e5290646cf4c4c90975d55ae4d", 1).accessFunc(1, new Object[]{type, object}, this);
                    return;
                }
                // Loading ends first in both callbacks. When the response or its data is null,
                // disText becomes visible but keeps its current text.
                showProcess(false);

                if (object != null && object.getData() != null) {
                    disInfo = object.getData().getGarvoRiaLongDescription();
                    // Html.fromHtml turns the description's HTML markup into styled text for the
                    // TextView.
                    disText.setText(Html.fromHtml(disInfo));
                }
            }

            @Override
            public void onFail(int errorCode, String errMess) {
                if (ASMUtils.getInterface("42a347e5290646cf4c4c90975d55ae4d", 2) != null) {
                    ASMUtils.getInterface("42a347e5290646cf4c4c90975d55ae4d", 2).accessFunc(2, new Object[]{new Integer(errorCode), errMess}, this);
                    return;
                }
                showProcess(false);
                // On failure the localized hint replaces the description area, so the page never
                // stays on the spinner.
                disText.setText(TPI18nUtil.getString(R.string.key_train_something_wrong_hint));
            }
        });

    }

    private void showProcess(boolean show) {
        // The boolean reaches the handler as Byte 1 or 0. After each call exactly one of
        // layoutLoading and disText is visible.
        if(ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",8)!=null){ASMUtils.getInterface("f0c01fe5e4eaa17bcbb9b6d3e180f3aa",8).accessFunc(8,new Object[]{new Byte(show ? (byte) 1 : (byte) 0)},this);return;}
        if (show) {
            layoutLoading.setVisibility(View.VISIBLE);
            disText.setVisibility(View.GONE);
        } else {
            layoutLoading.setVisibility(View.GONE);
            disText.setVisibility(View.VISIBLE);
        }
    }
}
