/*
 * A demo screen that tries out the app's dialog, toast, refresh and page-status helpers. Each
 * tapped view first reports the tap through ServiceInfoUtil.pushActionControl, using this screen's
 * name and a key for that view, and then opens one sample. The samples are a platform AlertDialog,
 * a TPDialog built from a TPDialogConfig of a chosen type, a confirm, wrapper or progress dialog
 * made by TPDialogHelper, or a toast. The PageStatusListener callbacks all drive one
 * MultipleStatusView through MultipleStatusViewUtils.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.basedialog.TPDialog;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogDataConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.edittext.MaterialEditText;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TestMaterialActivity extends BaseActivity implements PageStatusListener {
  @BindView(R.id.tv_ibu_10)
  TextView tv_ibu_10;
  @BindView(R.id.tv_ibu_9)
  TextView tv_ibu_9;
  @BindView(R.id.tv_ibu_7)
  TextView tv_ibu_7;
  @BindView(R.id.tv_ibu_8)
  TextView tv_ibu_8;
  @BindView(R.id.tv_ibu_5)
  TextView tv_ibu_5;
  @BindView(R.id.tv_12)
  TextView tv_12;
  @BindView(R.id.tv_11)
  TextView tv_11;
  @BindView(R.id.tv_alert)
  TextView tvAlert;
  @BindView(R.id.tv_ibu)
  TextView tv_ibu;
  @BindView(R.id.tv_ibu_4)
  TextView tv_ibu_4;
  @BindView(R.id.edittext)
  MaterialEditText edittext;
  @BindView(R.id.tv_ibu_3)
  TextView tv_ibu_3;
  @BindView(R.id.tv_ibu_2)
  TextView tv_ibu_2;
  @BindView(R.id.m_multiple_status_view)
  MultipleStatusView mMultipleStatusView;
  @BindView(R.id.m_SmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.tv_ibu_6)
  TextView tv_ibu_6;
  /**
   * Holds the progress dialog returned by showProgressDialog; each new tap replaces the reference
   * with the newest dialog.
   */
  private TPDialog tpDialog;
  private int time=0;

  @Override
  protected void initViews() {
    // The layout has to contain every id bound above and every id in the click list, including
    // tv_now, which has no field.
    setContentView(R.layout.activity_test_material);
    setTitle("Material Design");
    // Reports this screen by name, the same name the click handlers pass as their first argument.
    ServiceInfoUtil.pushPageInfo("TestMaterialActivity");
    StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

  }

  @Override
  protected void initListeners() {
  }

  @Override
  protected void initEvents() {
    // The refresh layout is configured first, then the status view switches straight to content,
    // because nothing is loaded before the page is shown.
    setRefresh();
    onPageLoadSuccess();
    setData();
  }

  @Override
  protected void initData() {
  }

  /**
   * One handler serves all fourteen ids, and every case logs the tap before it acts, so a new
   * button needs both its id listed here and a matching case.
   */
  @OnClick({R.id.tv_now, R.id.tv_alert, R.id.tv_ibu, R.id.tv_ibu_2, R.id.tv_ibu_3, R.id.tv_ibu_4, R.id.tv_ibu_5, R.id.tv_ibu_6, R.id.tv_ibu_7, R.id.tv_ibu_8, R.id.tv_ibu_9, R.id.tv_ibu_10, R.id.tv_11, R.id.tv_12})
  public void onViewClicked(View view) {

    switch (view.getId()) {
      case R.id.tv_now:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_now");
        // Shows the field's error state with a "cannot be empty" message, without checking what
        // the field holds.
        edittext.setError("不能为空");
        break;
      case R.id.tv_alert:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_alert");
        showDialog();
        break;
      case R.id.tv_ibu:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu");
        // The type string is the only thing that changes between these IBU cases; showIBUDialog
        // builds the same config and list for each one.
        showIBUDialog("TYPE_TEXT_BOTTOM_HORIZONTAL");
        break;
      case R.id.tv_ibu_2:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_2");
        showIBUDialog("TYPE_TEXT_BOTTOM_VERTICAL");
        break;
      case R.id.tv_ibu_3:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_3");
        showInputDialog();
        break;
      case R.id.tv_ibu_4:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_4");
        showIBUDialog("TYPE_SELECT_SINGLE_CHOICE");
        break;
      case R.id.tv_ibu_5:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_5");
        showIBUDialog("TYPE_SELECT_MULTI_CHOICE");
        break;
      case R.id.tv_ibu_6:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_6");
        showIBUDialog("TYPE_TEXT_LIST");
        break;
      case R.id.tv_ibu_7:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_7");
        // A one-line confirm dialog whose message is the given text.
        TPDialogHelper.showConfirmAlertDialog(mContext, "haha");
        break;
      case R.id.tv_ibu_8:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_8");
        showWrapperDialog();
        break;
      case R.id.tv_ibu_9:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_9");
        showProgressDialog();
        break;
      case R.id.tv_ibu_10:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_ibu_10");
        showTestDialog();
        break;
      case R.id.tv_11:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_11");
        Toast.makeText(mContext, "我是一个没有感情的Toast。", Toast.LENGTH_SHORT).show();

        break;
      case R.id.tv_12:
        ServiceInfoUtil.pushActionControl("TestMaterialActivity","tv_12");
        MaterialToast.showToast("我是一个没有感情的Toast。");
        break;
    }
  }

  private void showInputDialog() {

    // Both cancel flags are off, so back presses and outside touches do not close this dialog; the
    // negative button's dismiss call is the way out that is shown here.
    TPDialogConfig config = new TPDialogConfig()
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setType("TYPE_EDIT_BOTTOM_HORIZONTAL")
        .setMessage("这是Message")
        .setTextPositive("ACTION")
        .setTextNegative("CANCEL");

    // The final local lets the negative listener below dismiss this exact dialog. The listeners
    // are attached to the config after the dialog has been created from it.
    final TPDialog dialog = TPDialogHelper.showTPDialogWithConfig(this, config);

    config.setEditPositiveOnClickListener(new TPDialogInterface.EditPositiveOnClickListener() {
      @Override
      public void onClick(EditText editText, TextView msgTextView, String content) {
        // Whatever content is typed, the positive click reveals the message view under the field
        // and fills it with an error text.
        msgTextView.setVisibility(View.VISIBLE);
        msgTextView.setText("不能为空");
      }
    }).setEditNegativeOnClickListener(new TPDialogInterface.EditNegativeOnClickListener() {
      @Override
      public void onClick() {
        TPDialogHelper.dismissDialog(dialog);
      }
    });

  }

  private void showTestDialog() {
    TPDialogConfig config = new TPDialogConfig();
    config.setTitle("Success")
        .setTitleResId(R.drawable.icon_success)
        .setMessage("You have submitted successfully! We will reply to you as soon as possible.")
        .setTextPositive("OK")
        .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
          @Override
          public void onClick() {
            ServiceInfoUtil.pushActionControl("TestMaterialActivity","submit_dialog","ok");
            // The OK tap logs with an extra "ok" argument and then closes the whole activity, not
            // just the dialog.
            finish();
          }
        });
    TPDialogHelper.showTPDialogWithConfig(mContext, config);
  }

  private void showProgressDialog() {
    tpDialog = TPDialogHelper.showProgressAlertDialog(mContext, "Paying...");
  }

  private void showWrapperDialog() {
    // The type combines a wrapper layout with vertical bottom buttons, the message is empty, and
    // an inflated item layout serves as the body. Each button opens a further confirm dialog that
    // names the button.
    TPDialogHelper.showWrapperAlertDialog(mContext,
        "TYPE_WRAPPER|BOTTOM_VERTICAL", -1,
        "这是标题", "", "OK", "CANCEL", View.inflate(this, R.layout.eu_item_ticket_child, null), new TPDialogInterface.TextOnClickListener() {
          @Override
          public void onClick() {
            TPDialogHelper.showConfirmAlertDialog(mContext, "Ok");
          }
        }, new TPDialogInterface.TextOnClickListener() {
          @Override
          public void onClick() {
            TPDialogHelper.showConfirmAlertDialog(mContext, "Cancel");
          }
        });
  }

  private void showIBUDialog(String type) {
    // Twelve entries with only the second one preselected; the same list goes to every type, so
    // single and multi choice dialogs open with that one item checked.
    List<TPDialogDataConfig> list = new ArrayList<>();
    list.add(new TPDialogDataConfig().setText("亚索").setSelected(false));
    list.add(new TPDialogDataConfig().setText("劫").setSelected(true));
    list.add(new TPDialogDataConfig().setText("泰隆").setSelected(false));
    list.add(new TPDialogDataConfig().setText("嘉文四世").setSelected(false));
    list.add(new TPDialogDataConfig().setText("赵信").setSelected(false));
    list.add(new TPDialogDataConfig().setText("卡特琳娜").setSelected(false));
    list.add(new TPDialogDataConfig().setText("菲兹").setSelected(false));
    list.add(new TPDialogDataConfig().setText("盖伦").setSelected(false));
    list.add(new TPDialogDataConfig().setText("泰达米尔").setSelected(false));
    list.add(new TPDialogDataConfig().setText("凯特林").setSelected(false));
    list.add(new TPDialogDataConfig().setText("蔚").setSelected(false));
    list.add(new TPDialogDataConfig().setText("金克丝").setSelected(false));
    // Every field is set whatever the type, including the wrapper view and the list, so each type
    // shows only the parts its layout uses. setCancelable(false) keeps it open until a button is
    // handled.
    TPDialogHelper.showTPDialogWithConfig(this, new TPDialogConfig()
        .setCancelable(false)
        .setType(type)
        .setTitleResId(R.drawable.icon_success)
        .setTitle("这是标题")
        .setMessage("这是Message")
        .setTextPositive("ACTION")
        .setTextNegative("CANCEL")
        .setWrapperView(View.inflate(this, R.layout.eu_item_ticket_child, null))
        .setSelectConfigs(list)
        .setListItemClickListener(new TPDialogInterface.OnListItemClickListener() {
          @Override
          public void onListItemClick(int index) {
            // One is added before display, so an index of 2 shows "List 3".
            MaterialToast.showToast("List " + (index + 1));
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
        }));

  }

  /**
   * Taps on the bound ids are routed by ButterKnife to onViewClicked, so this override does
   * nothing.
   */
  @Override
  public void onClick(View v) {
  }

  private void showDialog() {
    // An AppCompat AlertDialog with null button listeners; a press on either button only closes
    // it.
    new AlertDialog.Builder(this)
        .setTitle(" Meterial Design AlertDialog")
        .setMessage("我是 v7 包里的 AlertDialog")
        .setNegativeButton("取消", null)
        .setPositiveButton("确定", null)
        .show();
  }

  private void setRefresh() {
    MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
  }


  @Override
  public void onPageLoading(String message) {
    // Shows the loading state with the caller's text on the shared status view.
    MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
  }

  @Override
  public void onPageLoadSuccess() {
    MultipleStatusViewUtils.showContent(mMultipleStatusView);
  }

  @Override
  public void onPageLoadEmpty(String message) {
    MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
  }

  @Override
  public void onPageLoadError(String message) {
    // A late error callback after finish() would otherwise try to update the views of an activity
    // that is going away.
    if (isFinishing()) {
      return;
    }
    MultipleStatusViewUtils.showError(mMultipleStatusView, message);
  }

  /**
   * Called last in initEvents; its body is empty, so the page stays on the content state that was
   * set just before.
   */
  private void setData() {
  }
}
