/*
 * Stretches a dialog's window to the width of the default display by copying the display width
 * into the window's layout params.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogWidthUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @description 对话框宽度与屏幕同宽
     * @param context 上下文对象
     * @param dialog {@link Dialog}
     */
    public static void matchScreenWidth(Context context, Dialog dialog){
        if (PatchProxy.proxy(new Object[]{context, dialog}, null, changeQuickRedirect, true, 25845, new Class[]{Context.class, Dialog.class}).isSupported) {
            return;
        }
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        // Requires dialog.getWindow() to be non-null, so call this once the dialog has a window.
        // Only the width changes; height and the other attributes are written back as they were
        // read.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
    }
}
