/*
 * A test screen that opens web pages in a no-title JS/native page. btn_1 asks for a URL in a
 * dialog and btn_2 opens a fixed URL, and both paths end in openWeb. initEvents sets up
 * pull-to-refresh and then shows the content state straight away, because nothing is loaded. Every
 * method, anonymous listener methods included, first checks ASMUtils for a handler under its class
 * key and index; the activity uses indices 1 to 14, and each listener class has its own key. The
 * PageStatusListener callbacks map one-to-one onto MultipleStatusView states.
 */
package com.eltatro.did;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialog;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.dialog.CommonInputDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WEBTestActivity extends BaseActivity implements PageStatusListener {
  /**
   * These four fields are filled by WEBTestActivity_ViewBinding and set back to null by its
   * unbind, so using them after unbind throws NullPointerException.
   */
  @BindView(R.id.m_SmartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.m_multiple_status_view)
  MultipleStatusView mMultipleStatusView;
  @BindView(R.id.btn_1)
  Button btn1;
  @BindView(R.id.btn_2)
  Button btn2;

  @Override
  protected void initViews() {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 1) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 1).accessFunc(1, new Object[0], this);
      return;
    }
    setContentView(R.layout.activity_web_test);
    setTitle("WEBTest");
    // "WEBTestActivity" is the same page tag later passed to pushActionControl, so the recorded
    // page and its actions match.
    ServiceInfoUtil.pushPageInfo("WEBTestActivity");
    StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
  }

  @Override
  protected void initListeners() {
    // With no handler this hook does nothing, because the button listeners are wired by the
    // binding class.
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 2) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 2).accessFunc(2, new Object[0], this);
      return;
    }
  }

  @Override
  protected void initData() {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 3) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 3).accessFunc(3, new Object[0], this);
      return;
    }
  }

  @Override
  protected void initEvents() {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 4) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 4).accessFunc(4, new Object[0], this);
      return;
    }
    // Shows content right after the refresh setup, so the status view never stays in a loading or
    // empty state on this screen.
    setRefresh();
    onPageLoadSuccess();
  }

  @Override
  public void onClick(View v) {
    // Does nothing without a handler; button clicks arrive at onViewClicked through the binding
    // class instead.
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 5) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 5).accessFunc(5, new Object[]{ v }, this);
      return;
    }
  }

  @OnClick({R.id.btn_1, R.id.btn_2})
  public void onViewClicked(View view) {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 6) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 6).accessFunc(6, new Object[]{ view }, this);
      return;
    }
    // The action code pushed for each button matches its number ("1" for btn_1, "2" for btn_2);
    // clicks on any other id are ignored.
    switch (view.getId()) {
      case R.id.btn_1:
        ServiceInfoUtil.pushActionControl("WEBTestActivity", "1");
        showInputDialog();
        break;
      case R.id.btn_2:
        ServiceInfoUtil.pushActionControl("WEBTestActivity", "2");
        openWeb("https://pages.example/web/listredirect/index.html");
        break;
    }
  }

  /**
   * Builds a CommonInputDialog. On confirm, non-empty text dismisses the dialog and opens the URL.
   * Empty or null text keeps the dialog open, turns the hint red and shakes the field.
   */
  private void showOldInputDialog(){
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 7) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 7).accessFunc(7, new Object[0], this);
      return;
    }

    CommonInputDialog dialog = new CommonInputDialog(this);
    dialog.setMessage("在此输入网址URL,即可达到人生巅峰...")
       .setImageResId(R.drawable.icon_recommend)
       .setCancelText("Cancel")
       .setConfirmText("Enter")
       .setOnInputClickListener(new CommonInputDialog.OnInputClickListener() {
                       @Override
                       public void onConfirmClick(EditText editText, String inputText) {
                         if (ASMUtils.getInterface("b1afc66d1a6f1e232beda57066410335", 1) != null) {
                           // Here `this` is the anonymous listener, not the activity, so the
                           // handler receives the listener instance.
                           ASMUtils.getInterface("b1afc66d1a6f1e232beda57066410335", 1).accessFunc(1, new Object[]{ editText, inputText }, this);
                           return;
                         }
                         if(!CommonUtils.isEmptyOrNull(inputText)){
                           // The dialog is dismissed before openWeb starts the new page.
                           dialog.dismiss();
                           openWeb(inputText);
                         }else{
                           editText.setHint("请输入网址...");
                           editText.setHintTextColor(CommonUtils.getResColor(R.color.color_red));
                           PubFun.startShakeAnimation(mContext,editText);
                         }
                       }

                       @Override
                       public void onCancelClick() {
                         if (ASMUtils.getInterface("b1afc66d1a6f1e232beda57066410335", 2) != null) {
                           ASMUtils.getInterface("b1afc66d1a6f1e232beda57066410335", 2).accessFunc(2, new Object[0], this);
                           return;
                         }
                         dialog.dismiss();
                       }
                     })
                     .show();

  }

  /**
   * Builds a bottom edit dialog with horizontal buttons from a TPDialogConfig and shows it.
   * `dialog` is final so both listeners can capture it and dismiss it. Confirming with empty input
   * does not close the dialog; it reveals the error text view instead.
   */
  private void showInputDialog(){
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 8) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 8).accessFunc(8, new Object[0], this);
      return;
    }
    TPDialogConfig config = new TPDialogConfig();
    config.setType("TYPE_EDIT_BOTTOM_HORIZONTAL")
       .setMessage("在此输入网址URL,即可达到人生巅峰...")
       .setTextPositive("ENTER")
       .setTextNegative("CANCEL");
    // The dialog is shown before the edit listeners are attached to the same config object below.
    final TPDialog dialog = TPDialogHelper.showTPDialogWithConfig(mContext, config);
    config.setEditPositiveOnClickListener(new TPDialogInterface.EditPositiveOnClickListener() {
      @Override
      public void onClick(EditText editText, TextView tvErrorMessage, String inputText) {
        if (ASMUtils.getInterface("646cb13bf67f82747aafa13043f711c7", 1) != null) {
          ASMUtils.getInterface("646cb13bf67f82747aafa13043f711c7", 1).accessFunc(1, new Object[]{ editText, tvErrorMessage, inputText }, this);
          return;
        }
        if (!CommonUtils.isEmptyOrNull(inputText)) {
          TPDialogHelper.dismissDialog(dialog);
          openWeb(inputText);
        } else {
          // The error TextView may start hidden, so it is made visible before its text is set.
          tvErrorMessage.setVisibility(View.VISIBLE);
          tvErrorMessage.setText("请输入网址...");
        }
      }
    }).setEditNegativeOnClickListener(new TPDialogInterface.EditNegativeOnClickListener() {
      @Override
      public void onClick() {
        if (ASMUtils.getInterface("f7d709ebba37c9f5f4af8fb71bbc45c4", 1) != null) {
          ASMUtils.getInterface("f7d709ebba37c9f5f4af8fb71bbc45c4", 1).accessFunc(1, new Object[0], this);
          return;
        }
        TPDialogHelper.dismissDialog(dialog);
      }
    });
   }


  /**
   * Both buttons and both dialogs end here. The only check on the URL is the non-empty test done
   * by the callers.
   */
  private void openWeb(String url){
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 9) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 9).accessFunc(9, new Object[]{ url }, this);
      return;
    }
    ActivityPalHelper.showNoTitleJsNativeActivity(this, url);
  }


  private void setRefresh() {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 10) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 10).accessFunc(10, new Object[0], this);
      return;
    }
    // Applies the shared Material refresh style to the bound SmartRefreshLayout, so it must run
    // after binding.
    MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
  }

  @Override
  public void onPageLoading(String message) {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 11) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 11).accessFunc(11, new Object[]{ message }, this);
      return;
    }
    // Shows the loading state with the caller's message.
    MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
  }

  @Override
  public void onPageLoadSuccess() {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 12) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 12).accessFunc(12, new Object[0], this);
      return;
    }
    MultipleStatusViewUtils.showContent(mMultipleStatusView);
  }

  @Override
  public void onPageLoadEmpty(String message) {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 13) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 13).accessFunc(13, new Object[]{ message }, this);
      return;
    }
    // Shows the empty state with the caller's message.
    MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
  }

  @Override
  public void onPageLoadError(String message) {
    if (ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 14) != null) {
      ASMUtils.getInterface("7ac073c0bf86b798bb33422480bafb33", 14).accessFunc(14, new Object[]{ message }, this);
      return;
    }
    // Skips the error view once the activity is finishing, so no UI update reaches a screen that
    // is closing.
    if (isFinishing()) {
      return;
    }
    MultipleStatusViewUtils.showError(mMultipleStatusView, message);
  }
}
