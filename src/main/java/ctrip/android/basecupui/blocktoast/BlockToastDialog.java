/*
 * Builds a centered, modal toast-style dialog whose only content is a rounded, translucent black
 * TextView with white centered text. createDialog creates the dialog, sets the view from
 * createContentView as its content, and blocks the user from closing it, so it stays until code
 * dismisses it. show and dismiss wrap the platform calls and swallow any exception, for example
 * one from a window whose activity is already gone, so it never reaches the caller.
 */
package ctrip.android.basecupui.blocktoast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.util.DeviceUtil;

public class BlockToastDialog extends Dialog {
    /**
     * Each PatchProxy.proxy call here checks this field; when a call is reported as supported, the
     * method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlockToastDialog(@NonNull Context context) {
        super(context, R.style.BlockToastDialogTheme);
    }

    private static TextView createContentView(Context context, String toastText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, toastText}, null, changeQuickRedirect, true, 34988, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(0);
        // The 6 dp corner radius is converted to pixels for the current screen density, as are the
        // paddings below.
        gradientDrawable.setCornerRadius(DeviceUtil.getPixelFromDip((float) 6));
        // Black at alpha 0xB3, which is 179 of 255 or about 70 percent opaque, so the screen
        // behind stays faintly visible.
        gradientDrawable.setColor(Color.parseColor("#B3000000"));

        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(gradientDrawable);
        // Size is in dip units, not sp, so the text does not grow with the user's font-scale
        // setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setLineSpacing(0, 1.1f);
        tv.setPadding(DeviceUtil.getPixelFromDip(25f), DeviceUtil.getPixelFromDip(14f), DeviceUtil.getPixelFromDip(25f), DeviceUtil.getPixelFromDip(14f));
        tv.setText(toastText);
        return tv;
    }

    public static BlockToastDialog createDialog(Context context, String toastText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, toastText}, null, changeQuickRedirect, true, 34987, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (BlockToastDialog) proxyResult.result;
        }
        BlockToastDialog toastDialog = new BlockToastDialog(context);
        toastDialog.setContentView(createContentView(context, toastText), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = toastDialog.getWindow();
        // Neither an outside touch nor the back key closes it; BlockToastManager dismisses it on a
        // timer.
        toastDialog.setCanceledOnTouchOutside(false);
        toastDialog.setCancelable(false);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return toastDialog;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34990, new Class[0]).isSupported) {
            return;
        }
        // Dismissing a dialog whose window is already detached can throw; the exception is ignored
        // and not passed on.
        try {
            super.dismiss();
        } catch (Exception ignore) {

        }
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34989, new Class[0]).isSupported) {
            return;
        }
        try {
            super.show();
        } catch (Exception ignore) {

        }
    }
}
