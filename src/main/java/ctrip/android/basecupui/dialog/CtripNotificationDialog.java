/*
 * Builds a modal notification dialog that shows a caller-supplied view inside a fixed frame with a
 * close icon. The constructor finds an Activity context and inflates everything at once, so
 * setCustomerView and show only act on views that already exist. When no Activity can be found,
 * dialog and rootLayout stay null and both public methods do nothing. Closing through the icon
 * drops the dialog, so a closed instance cannot be shown again.
 */
package ctrip.android.basecupui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;

public class CtripNotificationDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 入场弹框：一般是 App Activity
     */
    private Context context;
    private Dialog dialog;
    private LinearLayout rootLayout;
    private ImageView closeImage;

    private boolean cancelable = false;

    public CtripNotificationDialog(Context context) {
        // A non-Activity context, such as the application context, cannot host a dialog window, so
        // the current foreground Activity is used instead; that Activity may be null.
        this.context = context instanceof Activity ? context : FoundationContextHolder
                .getCurrentActivity();
        initView();
    }

    /**
     * Initiate Dialog View
     */
    private CtripNotificationDialog initView() {
        // Every method here asks PatchProxy first; when the call is reported as handled, that
        // result replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36648, new Class[0]);
        if (result.isSupported) {
            return (CtripNotificationDialog) result.result;
        }
        if (context != null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new Dialog(context, R.style.CtripAlertDialogStyle);
            View view = inflater.inflate(R.layout.basecupui_ctrip_notification_dialog_layout, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            rootLayout = (LinearLayout) view.findViewById(R.id.customer_root);

            // Both the minimum height and the window width come from the screen width. On a
            // 1080-pixel-wide screen the content is at least 432 pixels tall and the window is 864
            // pixels wide.
            int maxHeight = DeviceUtil.getScreenWidth();
            rootLayout.setMinimumHeight((int) (maxHeight * 0.4));
            closeImage = (ImageView) view.findViewById(R.id.close_img);

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36652, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // The null check covers repeated taps. Nulling the field means any later
                    // show() call does nothing.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });

            dialog.setContentView(view);
            // cancelable is still false when this runs from the constructor, so the back key does
            // not close the dialog and only the close icon does.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);

            adjustWindowWidth(dialog);
        }
        return this;
    }

    /**
     * change the window width with the system
     */
    private void adjustWindowWidth(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 36649, new Class[]{Dialog.class}).isSupported) {
            return;
        }
        // Exceptions are printed and swallowed, so on failure the window keeps the width from its
        // style.
        try {
            Window window = dialog.getWindow();
            int minWidth = DeviceUtil.getScreenWidth();
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            p.width = (int) (minWidth * 0.80);    //宽度(screen 80%)
            window.setAttributes(p);     //设置生效,没有这句,上面设置是无效的
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCustomerView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36651, new Class[]{View.class}).isSupported) {
            return;
        }
        // Views are appended, so calling this twice stacks both views in rootLayout.
        if (view != null && rootLayout != null) {
            rootLayout.addView(view);
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36650, new Class[0]).isSupported) {
            return;
        }
        try {
            // Exceptions thrown by Dialog.show are printed and not passed on to the caller.
            if (dialog != null) dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
