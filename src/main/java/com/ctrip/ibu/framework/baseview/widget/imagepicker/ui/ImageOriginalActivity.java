/*
 * Base activity for the image picker screens that adds small helpers over AppCompatActivity:
 * toggling the translucent status bar flag, checking a runtime permission, and showing a short
 * toast.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.ui;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.utility.ToastWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImageOriginalActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS on a copy of the window's layout params; the change
     * takes effect only once setAttributes writes them back.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        if (PatchProxy.proxy(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8213, new Class[]{boolean.class}).isSupported) return;

        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Returns true only when the permission is currently granted. When the PatchProxy guard
     * handles the call, its boxed Boolean result is returned instead.
     */
    public boolean checkPermission(@NonNull String permission) {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[]{permission}, this, changeQuickRedirect, false, 8214, new Class[]{String.class});
        if (redirectResult.isSupported) {
            return (Boolean) redirectResult.result;
        }

        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8212, new Class[]{Bundle.class}).isSupported) return;

        super.onCreate(savedInstanceState);
    }

    /**
     * Uses the application context, so the toast holds no reference to this activity.
     */
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8215, new Class[]{String.class}).isSupported) return;

        ToastWrapper.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
