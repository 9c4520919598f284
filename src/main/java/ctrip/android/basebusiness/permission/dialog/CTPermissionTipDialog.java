/*
 * Shows a transparent dialog with no title bar, pinned just below the status bar, with one row for
 * each permission tip. onCreate runs the setup in a fixed order. It requests no title before
 * super.onCreate, sets the cutout mode, and inflates the dialog layout. It then fills the root
 * container through initRootLayout and createItemView, and finally reconfigures the window through
 * applyWindowLayout and applySystemUiFlags. Each method first consults PatchProxy and skips its
 * own body when the proxy reports the call as supported; createItemView returns the proxy's result
 * instead.
 */
package ctrip.android.basebusiness.permission.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.foundation.util.DeviceUtil;

import java.lang.reflect.Field;
import java.util.List;

public class CTPermissionTipDialog extends AlertDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Tips to render. When this is null or empty the root gets no rows, and null or INVALID
     * entries inside it are skipped one by one.
     */
    private List<CTPermissionTipInfoMode> infoModes;
    /**
     * Looked up by initRootLayout after setContentView and stays null until onCreate has run.
     */
    private LinearLayout rootLayout;

    public CTPermissionTipDialog(Context context,
            List<CTPermissionTipInfoMode> infoModes) {
        super(context);
        this.context = context;
        this.infoModes = infoModes;
    }

    /**
     * Inflates one row with parent used only for layout params (attachToRoot is false), so the
     * caller must add the returned view itself; title, body and icon are copied from the tip.
     */
    private View createItemView(CTPermissionTipInfoMode infoMode, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{infoMode, parent}, this, changeQuickRedirect, false, 33291, new Class[]{CTPermissionTipInfoMode.class, ViewGroup.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.common_ctrip_permission_tip_item, parent, false);
        TextView titleTv = itemView.findViewById(
                R.ViewIds.common_ctrip_permission_tip_title);
        TextView contentTv = itemView.findViewById(
                R.ViewIds.common_ctrip_permission_tip_body);
        ImageView imageView = itemView.findViewById(
                R.ViewIds.common_ctrip_permission_tip_icon);
        titleTv.setText(infoMode.getTitle());
        contentTv.setText(infoMode.getContent());
        imageView.setImageResource(infoMode.getIconRes());
        return itemView;
    }

    /**
     * Asks the decor view to lay out stable and full screen behind the status bar with the bar
     * hidden, and zeroes the decor padding so content starts at the window edge; a null window is
     * ignored.
     */
    private void applySystemUiFlags(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, 33292, new Class[]{Window.class}).isSupported) {
            return;
        }
        if(window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
            decorView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Must run after setContentView, because the root container is found in the inflated content
     * view.
     */
    private void initRootLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33290, new Class[0]).isSupported) {
            return;
        }
        rootLayout = findViewById(
                R.ViewIds.common_ctrip_permission_tip_dialog_root);
        // 10dp converted to pixels, applied to the left and top edges only; right and bottom stay
        // 0.
        final int padding = DeviceUtil.getPixelFromDip(10.0f);
        rootLayout.setPadding(padding, padding, 0, 0);
        if(null != infoModes && !infoModes.isEmpty()) {
            for (int i = 0; i < infoModes.size(); i++) {
                CTPermissionTipInfoMode itemModel = infoModes.get(i);
                // Example: a list of [CAMERA tip, null, INVALID tip, LOCATION tip] yields two
                // rows, camera then location, in list order.
                if(null != itemModel && itemModel.getPermissionType() != CTPermissionTipInfoMode.PermissionTypeEnum.INVALID) {
                    rootLayout.addView(createItemView(itemModel, rootLayout));
                }
            }
        }
    }

    /**
     * Turns the window into a full-width, content-height strip at the top with no dim and a
     * transparent background.
     */
    private void applyWindowLayout(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, 33293, new Class[]{Window.class}).isSupported) {
            return;
        }
        if(null == window) return;
        applySystemUiFlags(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Plain assignment replaces every flag already on the window rather than adding to them;
        // the window neither takes focus nor acts touch-modal.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.gravity = Gravity.TOP;
        lp.dimAmount = 0f;
        lp.x = 0;
        // Offsetting by the status bar height puts the dialog's top edge right under the bar; with
        // a 72 px bar the window starts at y = 72.
        lp.y = CtripStatusBarUtil.getStatusBarHeight(context);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.permission_tip_dialog_sytle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * On Android P and later, writes layoutInDisplayCutoutMode by reflection with the value 1,
     * which is the platform's short-edges cutout mode.
     */
    private void applyDisplayCutoutMode(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, 33295, new Class[]{Window.class}).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Any reflection failure is swallowed, and the window keeps whatever cutout mode it
            // already had.
            try {
                Class<WindowManager.LayoutParams> layoutParamsClz = (Class<WindowManager.LayoutParams>) lp.getClass();
                Field layoutInDisplayCutoutModeField = layoutParamsClz.getDeclaredField("layoutInDisplayCutoutMode");
                layoutInDisplayCutoutModeField.setAccessible(true);
                layoutInDisplayCutoutModeField.set(lp, 1);
                window.setAttributes(lp);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Any Throwable from super.dismiss is discarded, so callers can dismiss without their own
     * guard.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33294, new Class[0]).isSupported) {
            return;
        }
        try {
            super.dismiss();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33289, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        // requestFeature has to happen before content is set, which is why it comes ahead of
        // super.onCreate and setContentView.
        Window window = getWindow();
        if(null != window) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        applyDisplayCutoutMode(window);
        setContentView(R.layout.common_ctrip_permission_tip_dialog);
        initRootLayout();
        // Window attributes are applied after the content exists, so the layout params set here
        // are the last ones written by onCreate.
        applyWindowLayout(window);
        setCanceledOnTouchOutside(true);
    }
}
