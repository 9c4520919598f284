/*
 * Wraps a platform Dialog that shows a title, an optional message and one of several button
 * groups, all taken from a CtripUIDialogConfig. The constructor replaces a non-Activity context
 * with the current activity and calls initViews. initViews inflates the layout, fills in the text,
 * picks the button group from the dialog type and sets the window width to 80 percent of the
 * display. The config is read only at that point, so later changes to it do not reach the dialog.
 * After a normal button click the dialog field is null, so show and dismiss then do nothing.
 */
package ctrip.android.basecupui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

/*
 *  基础弹框
 *  --------------
 *  |      Title | <-- alert_dialog_title
 *  |   Message  | <-- alert_dialog_message
 *  |    Banner  | <-- alert_dialog_banner_img，横幅图片
 *  |  1/2/3 Btn | <-- alert_dialog_1btn_root/alert_dialog_2btn_root/alert_dialog_2btn_vertical_root/alert_dialog_3btn_vertical_root 同时只会有一个
 *  --------------
 *
 * */
public class CtripUIDialog {
    /**
     * Same PatchProxy hook as in the other classes: a call reported as supported returns early
     * with the proxied result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller's Activity, or else the current activity from FoundationContextHolder; it is used
     * to inflate and build the dialog.
     */
    private Context context;
    private CtripUIDialogConfig config;
    /**
     * Set to null by a dismissing button click; show, dismiss, isShow and refreshWindowSize each
     * check it for null before use.
     */
    private Dialog dialog;

    private TextView titleView;
    private TextView messageView;
    private ImageView bannerImg;
    /**
     * Each setup method makes one of these groups visible and hides the other three; if the type
     * matches no branch, they keep the visibility the layout gives them.
     */
    private LinearLayout oneBtnRoot;
    private LinearLayout twoBtnRoot;
    private LinearLayout twoBtnVerticalRoot;
    private LinearLayout threeBtnVerticalRoot;

    public CtripUIDialog(@NonNull Context context, @NonNull CtripUIDialogConfig config) {
        // A context that is not an Activity, such as the application context, is replaced, since a
        // dialog window needs an activity window token.
        if (!(context instanceof Activity)) {
            context = FoundationContextHolder.getCurrentActivity();
        }
        this.context = context;
        this.config = config;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34996, new Class[0]).isSupported) {
            return;
        }
        //dialog初始化
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        dialog = new Dialog(context,
                R.style.CtripAlertDialogStyle);
        View layout = inflater
                .inflate(R.layout.basecupui_ctrip_alert_dialog_layout, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //标题
        titleView = (TextView)layout.findViewById(R.ViewIds.alert_dialog_title);
        //文字
        messageView = (TextView)layout
                .findViewById(R.ViewIds.alert_dialog_message);
        //弹框的单按钮组
        oneBtnRoot = (LinearLayout)layout
                .findViewById(R.ViewIds.alert_dialog_1btn_root);
        //弹框的双横向按钮组
        twoBtnRoot = (LinearLayout)layout
                .findViewById(R.ViewIds.alert_dialog_2btn_root);
        //弹框的双竖成按钮组
        twoBtnVerticalRoot = (LinearLayout)layout
                .findViewById(R.ViewIds.alert_dialog_2btn_vertical_root);
        //弹框的3竖成按钮组
        threeBtnVerticalRoot = (LinearLayout)layout
                .findViewById(R.ViewIds.alert_dialog_3btn_vertical_root);
        //弹框对话框的banner
        bannerImg = (ImageView)layout.findViewById(R.ViewIds.alert_dialog_banner_img);
        bannerImg.setVisibility(View.GONE);


        // The title is set as given, even when null or empty; only the message row is hidden when
        // empty.
        titleView.setText(config.getTitle());

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the message row.
        if (TextUtils.isEmpty(config.getText())) {
            messageView.setVisibility(View.GONE);
        }else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(config.getText());
        }

        // Single horizontal and its FORCE variant use the one-button row, two-choice uses the
        // horizontal pair, and multi-choice uses the three vertical buttons; a null type sets up
        // no group.
        if (CtripUIDialogConfig.CtripUIDialogType.TITLE_TEXT_SINGLECHOICE_HORIZONTAL.equals(config.getDialogType())) {
            setupOneButton(false);//创建可取消的一个按钮的弹框
        } else if (CtripUIDialogConfig.CtripUIDialogType.TITLE_TEXT_TWOCHOICE_HORIZONTAL.equals(config.getDialogType())) {
            setupTwoButtons();//创建可取消的两个按钮的弹框
        } else if (CtripUIDialogConfig.CtripUIDialogType.TITLE_TEXT_MULTICHOICE_VERTICAL.equals(config.getDialogType())) {
            setupThreeButtons();
        } else if (CtripUIDialogConfig.CtripUIDialogType.TITLE_TEXT_SINGLECHOICE_HORIZONTAL_FORCE.equals(config.getDialogType())) {
            setupOneButton(true);//创建不可取消的一个按钮的弹框
        }

        dialog.setContentView(layout);
        // This flag controls only the back key; a touch outside never closes the dialog.
        dialog.setCancelable(config.isCancelAble());
        dialog.setCanceledOnTouchOutside(false);
        // The width is applied once here; refreshWindowSize runs the same sizing again when the
        // display has changed.
        adjustDialogWidth(dialog);
    }

    private void setupThreeButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34999, new Class[0]).isSupported) {
            return;
        }
        oneBtnRoot.setVisibility(View.GONE);
        twoBtnRoot.setVisibility(View.GONE);
        twoBtnVerticalRoot.setVisibility(View.GONE);
        // Buttons are filled top to bottom with label indexes 0, 1 and 2, that is primary, minor0
        // and minor1 from the config.
        threeBtnVerticalRoot.setVisibility(View.VISIBLE);
        Button primaryBtn = (Button)threeBtnVerticalRoot.findViewById(R.ViewIds.alert_dialog_3btn_vertical_primary);
        Button minorBtn0 = (Button)threeBtnVerticalRoot.findViewById(R.ViewIds.alert_dialog_3btn_vertical_minor0);
        Button minorBtn1 = (Button)threeBtnVerticalRoot.findViewById(R.ViewIds.alert_dialog_3btn_vertical_minor1);
        setupButton(primaryBtn,0);
        setupButton(minorBtn0,1);
        setupButton(minorBtn1,2);
    }

    private void setupOneButton(boolean isForce) {
        if (PatchProxy.proxy(new Object[]{(byte) (isForce ? 1 : 0)}, this, changeQuickRedirect, false, 34997, new Class[]{boolean.class}).isSupported) {
            return;
        }
        oneBtnRoot.setVisibility(View.VISIBLE);
        twoBtnRoot.setVisibility(View.GONE);
        twoBtnVerticalRoot.setVisibility(View.GONE);
        threeBtnVerticalRoot.setVisibility(View.GONE);
        Button oneBtn1 = (Button)oneBtnRoot.findViewById(R.ViewIds.alert_dialog_1btn_primary);
        // In force mode the button only passes the click on and never dismisses, so if cancelAble
        // is false the dialog stays until dismiss() is called.
        if (isForce) {
            oneBtn1.setText(config.getPrimaryBtnText());
            oneBtn1.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35004, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    //强制模式下点击只回调，不关闭弹框
                    if (config.getPrimaryBtnClickListener() != null) {
                        config.getPrimaryBtnClickListener().onClick();
                    }
                }
            });
        }else {
            // Without force the shared setupButton path is used, which dismisses after the
            // listener runs.
            setupButton(oneBtn1, 0);
        }
    }

    private void setupTwoButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34998, new Class[0]).isSupported) {
            return;
        }
        oneBtnRoot.setVisibility(View.GONE);
        twoBtnRoot.setVisibility(View.VISIBLE);
        twoBtnVerticalRoot.setVisibility(View.GONE);
        threeBtnVerticalRoot.setVisibility(View.GONE);

        //两个的按钮
        Button primaryBtn = (Button)twoBtnRoot.findViewById(R.ViewIds.alert_dialog_2btn_primary);
        Button minorBtn = (Button)twoBtnRoot.findViewById(R.ViewIds.alert_dialog_2btn_minor);
        // Primary gets index 0 and minor gets index 1, so the second button shows minorBtn0's text
        // and listener.
        setupButton(primaryBtn, 0);
        setupButton(minorBtn, 1);
    }

    /**
     * Reads the text and listener for btnLabelIdx at setup time: 0 is primary, 1 is minor0, 2 is
     * minor1, and any other index leaves the text empty with no listener. A null button is
     * skipped.
     */
    private void setupButton(Button btn, final int btnLabelIdx) {
        if (PatchProxy.proxy(new Object[]{btn, new Integer(btnLabelIdx)}, this, changeQuickRedirect, false, 35000, new Class[]{Button.class, int.class}).isSupported) {
            return;
        }
        if (btn == null) {
            return;
        }
        String btnText = "";
        final IBaseDialogInterface.IbuttonOnClickListener clickListener;

        if (btnLabelIdx == 0) {
            btnText = config.getPrimaryBtnText();
            clickListener = config.getPrimaryBtnClickListener();
        }else if (btnLabelIdx == 1) {
            btnText = config.getMinorBtn0Text();
            clickListener = config.getMinorBtn0ClickListener();
        }else if (btnLabelIdx == 2) {
            btnText = config.getMinorBtn1Text();
            clickListener = config.getMinorBtn1ClickListener();
        }else {
            clickListener = null;
        }

        btn.setText(btnText);
        btn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35005, new Class[]{View.class}).isSupported) {
                    return;
                }
                // The listener runs before the dismiss; if it throws, the dialog stays open.
                if (clickListener != null) {
                    clickListener.onClick();
                }
                dialog.dismiss();
                // With the field cleared, isShow() returns false and show(), dismiss() and
                // refreshWindowSize() do nothing, so this wrapper cannot be shown again.
                dialog = null;
            }
        });
    }

    private void adjustDialogWidth(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 35001, new Class[]{Dialog.class}).isSupported) {
            return;
        }
        try {
            Window dialogWindow = dialog.getWindow();
            // The width comes from the current activity's display, not from the context used to
            // build the dialog.
            Activity innerActivity = FoundationContextHolder.getCurrentActivity();
            WindowManager windowManager = innerActivity.getWindowManager();
            Display dialogDisplay = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // 80 percent of the display width, truncated: a display 1080 pixels wide gives 864
            // pixels.
            lp.width = (int)(dialogDisplay.getWidth() * 0.8);
            dialogWindow.setAttributes(lp);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34995, new Class[0]).isSupported) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35003, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (dialog == null) {
            return false;
        }
        // Reports whether the platform dialog is showing; false once a button click has cleared
        // the field.
        return dialog.isShowing();
    }

    public void refreshWindowSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35002, new Class[0]).isSupported) {
            return;
        }
        if (dialog == null) {
            return;
        }
        adjustDialogWidth(dialog);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34994, new Class[0]).isSupported) {
            return;
        }
        if (config == null) {
            return;
        }
        // Showing can throw, for instance when the activity is finishing; the exception is printed
        // and not passed to the caller.
        try {
            if (dialog != null) {
                dialog.show();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
