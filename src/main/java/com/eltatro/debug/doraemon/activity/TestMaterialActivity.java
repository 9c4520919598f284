/*
 * A debug screen that shows off material-style widgets: a refresh layout, a multi-state page view,
 * an input field with an error hint, toasts and many dialog variants. init sets the layout, title
 * and status bar colour and reports the page through ServiceInfoUtil. initView binds every field,
 * and initListener and initData then dereference those fields, so both need initView to have run
 * first. Each click is handled by onClick, which dispatches on the view id, reports the action and
 * then opens one demo. The PageStatusListener callbacks each map to one MultipleStatusViewUtils
 * state on mMultipleStatusView.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogDataConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.base.view.anim.material.basedialog.TPDialogItemClickListener;
import com.eltatro.base.view.anim.material.edittext.MaterialEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Material 控件
 */
public class TestMaterialActivity extends BaseActivity implements PageStatusListener{
    private final int time = 0;

    /**
     * Refresh container bound in initView and styled by setRefresh.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page-state view that the PageStatusListener callbacks switch between loading, content, empty
     * and error; it must be bound before initData calls onPageLoadSuccess.
     */
    private MultipleStatusView mMultipleStatusView;
    /**
     * Demo triggers whose ids onClick compares against; each one is registered in initListener.
     */
    private TextView tvAlert, tv_now, tv_11, tv_12;
    private TextView tv_ibu, tv_ibu_2, tv_ibu_3, tv_ibu_4, tv_ibu_5, tv_ibu_6,
            tv_ibu_7, tv_ibu_8, tv_ibu_9, tv_ibu_10;
    /**
     * Target of the tv_now demo, which puts an error hint on this field.
     */
    private MaterialEditText edittext;
    /**
     * Holds the most recent progress dialog; each tap on tv_ibu_9 replaces the previous reference.
     */
    private com.eltatro.base.view.anim.material.basedialog.TPDialog tpDialog;

    @Override
    public void init() {

       // The layout must be set before initView runs findViewById, or every lookup returns null.
       setContentView(R.layout.activity_test_material);
       setTitle("Material Design");
        ServiceInfoUtil.pushPageInfo("TestMaterialActivity");
        // The colour is looked up by a literal numeric resource id instead of an R field, so it
        // only resolves if that id exists in the built resources.
        StatusBarUtils.setColor(TestMaterialActivity.this, getResources().getColor(2131034416));
    }

    @Override
    public void initData() {
        // Styles the refresh layout, then switches straight to the content state because the page
        // has no loading step; setData runs last.
        setRefresh();
        onPageLoadSuccess();
        setData();
    }

    private void setData() {
    }

    /**
     * 刷新设置
     */
    private void setRefresh() {
        // Applies the shared material refresh style; mSmartRefreshLayout must already be bound.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void initListener() {
        // The activity itself is passed as the click listener, so every tap below arrives in
        // onClick.
        tv_now.setOnClickListener(this);
        tvAlert.setOnClickListener(this);
        tv_ibu.setOnClickListener(this);
        tv_ibu_2.setOnClickListener(this);
        tv_ibu_3.setOnClickListener(this);
        tv_ibu_4.setOnClickListener(this);
        tv_ibu_5.setOnClickListener(this);
        tv_ibu_6.setOnClickListener(this);
        tv_ibu_7.setOnClickListener(this);
        tv_ibu_8.setOnClickListener(this);
        tv_ibu_9.setOnClickListener(this);
        tv_ibu_10.setOnClickListener(this);
        tv_11.setOnClickListener(this);
        tv_12.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mMultipleStatusView = findViewById(R.id.multipleStatusView);
        tv_now = findViewById(R.id.tv_now);
        tvAlert = findViewById(R.id.tv_alert);
        tv_ibu = findViewById(R.id.tv_ibu);
        tv_ibu_2 = findViewById(R.id.tv_ibu_2);
        tv_ibu_3 = findViewById(R.id.tv_ibu_3);
        tv_ibu_4 = findViewById(R.id.tv_ibu_4);
        tv_ibu_5 = findViewById(R.id.tv_ibu_5);
        tv_ibu_6 = findViewById(R.id.tv_ibu_6);
        tv_ibu_7 = findViewById(R.id.tv_ibu_7);
        tv_ibu_8 = findViewById(R.id.tv_ibu_8);
        tv_ibu_9 = findViewById(R.id.tv_ibu_9);
        tv_ibu_10 = findViewById(R.id.tv_ibu_10);
        tv_11 = findViewById(R.id.tv_11);
        tv_12 = findViewById(R.id.tv_12);
        edittext = findViewById(R.id.edittext);
    }

    @Override
    public void onClick(View v) {
        // The chain compares against each registered id in turn; a view whose id matches none of
        // them does nothing. Every branch reports its action before showing anything.
        int id = v.getId();
        if (id == R.id.tv_now) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_now");
            // The hint is shown unconditionally, whatever the field contains.
            edittext.setError("不能为空");

        } else if (id == R.id.tv_alert) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_alert");
            showDialog();
        } else if (id == R.id.tv_ibu) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu");
            // Only the type string differs between these IBU buttons; the data and listeners built
            // in showIBUDialog are the same for each.
            showIBUDialog("TYPE_TEXT_BOTTOM_VERTICAL");

        } else if (id == R.id.tv_ibu_2) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_2");
            showIBUDialog("TYPE_TEXT_BOTTOM_HORIZONTAL");

        } else if (id == R.id.tv_ibu_3) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_3");
            showInputDialog();

        } else if (id == R.id.tv_ibu_4) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_4");
            showIBUDialog("TYPE_SELECT_SINGLE_CHOICE");

        } else if (id == R.id.tv_ibu_5) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_5");
            showIBUDialog("TYPE_SELECT_MULTI_CHOICE");

        } else if (id == R.id.tv_ibu_6) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_6");
            showIBUDialog("TYPE_TEXT_LIST");

        } else if (id == R.id.tv_ibu_7) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_7");
            // One-line confirm dialog with fixed text and no callback.
            TPDialogHelper.showConfirmAlertDialog(mContext, "haha");

        } else if (id == R.id.tv_ibu_8) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_8");
            showWrapperDialog();

        } else if (id == R.id.tv_ibu_9) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_9");
            showProgressDialog();

        } else if (id == R.id.tv_ibu_10) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_ibu_10");
            showTestDialog();

        } else if (id == R.id.tv_11) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_11");
            // Platform toast, which needs a context; tv_12 shows the same text through
            // MaterialToast, which is called without one.
            Toast.makeText(mContext, "我是一个没有感情的Toast。", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.tv_12) {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity", "tv_12");
            MaterialToast.showToast("我是一个没有感情的Toast。");
        }
    }

    private void showDialog() {
        // Both buttons have null listeners, so a tap on either one only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(" Meterial Design AlertDialog")
                .setMessage("我是 v7 包里的 AlertDialog")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 灵活多变的Dialog
     */
    private void showIBUDialog(String type) {
        // The list is rebuilt on every call, so selections made in one dialog are not carried into
        // the next. Only index 1 starts selected, which gives the single- and multi-choice types a
        // preselected row.
        List<TPDialogDataConfig> configs = new ArrayList<>();
        configs.add(new TPDialogDataConfig().setText("亚索").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("劫").setSelected(true));
        configs.add(new TPDialogDataConfig().setText("泰隆").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("嘉文四世").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("赵信").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("卡特琳娜").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("菲兹").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("盖伦").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("泰达米尔").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("凯特林").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("蔚").setSelected(false));
        configs.add(new TPDialogDataConfig().setText("金克丝").setSelected(false));

        // One config carries title, message, buttons, wrapper view, selection data and item
        // listener for every type; which parts appear depends on the type string handed in.
        // Cancelable is set to false, so the dialog is only left through its buttons.
        TPDialogHelper.showTPDialogWithConfig(this,
                new TPDialogConfig()
                        .setCancelable(false)
                        .setType(type)
                        .setTitleResId(2131166344)
                        .setTitle("这是标题")
                        .setMessage("这是Message")
                        .setTextPositive("OK")
                        .setTextNegative("Cancel")
                        .setIsNegativeWithStroke(false)
                        .setWrapperView(View.inflate(this, R.layout.tp_dialog_wrapper_edit_bottom_horizontal, null))
                        .setSelectConfigs(configs)
                        .setListItemClickListener(new TPDialogItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Positions are zero-based, so the label is shifted by one:
                                // tapping the second row (position 1) shows "List 2".
                                MaterialToast.showToast("List " + (position + 1));
                            }
                        })
                        .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                            @Override
                            public void onClick() {
                                MaterialToast.showToast("Confirm");
                            }
                        })
                        .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                            @Override
                            public void onClick() {
                                MaterialToast.showToast("Cancel");
                            }
                        })
        );
    }


    /**
     * 输入
     */
    private void showInputDialog() {

        // The config is built without click listeners; they are attached after the dialog exists.
        com.eltatro.base.view.anim.material.basedialog.TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_EDIT_BOTTOM_HORIZONTAL")
                .setMessage("这是Message")
                .setTextPositive("ACTION")
                .setTextNegative("CANCEL");
        // The dialog reference is final so that the anonymous negative listener below can capture
        // it and dismiss it.
        final com.eltatro.base.view.anim.material.basedialog.TPDialog dialog = TPDialogHelper.showTPDialogWithConfig(this, config);
        // Listeners are attached to the same config object that the dialog was created from.
        config.setEditPositiveOnClickListener(new TPDialogInterface.EditPositiveOnClickListener() {
            @Override
            public void onClick(EditText editText, TextView textView, String text) {
                // The positive action never closes the dialog; it always reveals the hint view
                // with "不能为空", whatever text was entered.
                textView.setVisibility(View.VISIBLE);
                textView.setText("不能为空");
            }
        }).setEditNegativeOnClickListener(new TPDialogInterface.EditNegativeOnClickListener() {
            @Override
            public void onClick() {
                // Cancel dismisses through the helper, using the dialog captured above.
                TPDialogHelper.dismissDialog(dialog);
            }
        });
    }

    /**
     * 进度Dialog
     */
    private void showProgressDialog() {
        // Shown with a fixed label; nothing in this screen dismisses it.
        tpDialog = TPDialogHelper.showProgressAlertDialog(mContext, "Paying...");
    }

    /**
     * 提交成功提示Dialog
     */
    private void showTestDialog() {
        // No type is set here, so the helper's default layout is used, with a single positive
        // button.
        TPDialogConfig config = new TPDialogConfig();
        config.setTitle("Success")
                .setTitleResId(2131166344)
                .setMessage("You have submitted successfully! We will reply to you as soon as possible.")
                .setTextPositive("OK")
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        // The report carries an extra "ok" value, and finish() then closes the
                        // whole screen, not only the dialog.
                        ServiceInfoUtil.pushActionControl("TestMaterialActivity", "submit_dialog", "ok");
                        finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * 各种变化的Dialog
     */
    private void showWrapperDialog() {

        // A wrapper dialog with -1 for the icon and an empty message, so only the title, the
        // inflated custom view and the two buttons carry content. Each button opens a second
        // confirm dialog naming the button that was tapped.
        TPDialogHelper.showWrapperAlertDialog(
                mContext,
                "TYPE_WRAPPER|BOTTOM_VERTICAL",//dialog类型
                -1,//icon
                "这是标题",//标题
                "",//message文本
                "OK",//positive文本
                "CANCEL",//negative文本
                View.inflate(this, R.layout.tp_dialog_wrapper_edit_bottom_horizontal, null),//wrapper自定义View
                new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        //确认
                        TPDialogHelper.showConfirmAlertDialog(mContext, "Ok");
                    }
                },//positive点击
                new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        //取消
                        TPDialogHelper.showConfirmAlertDialog(mContext, "Cancel");
                    }
                });//negative点击
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only delegates to the superclass; it adds no behaviour.
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPageLoading(String msg) {
        // Passes the message through to the loading state of the status view.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView,msg);
    }

    @Override
    public void onPageLoadSuccess() {
        // Also called directly from initData, which is how the page shows its content on start.
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView,msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        // The error state is skipped once the activity is finishing; the other state callbacks
        // have no such check.
        if(isFinishing()){
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView,msg);
    }
}
