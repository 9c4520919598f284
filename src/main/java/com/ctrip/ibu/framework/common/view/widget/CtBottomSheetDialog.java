/*
 * A dialog without a title bar that fills its window's width, sizes its height to its content and
 * sits at the bottom.
 */
package com.ctrip.ibu.framework.common.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class CtBottomSheetDialog extends AppCompatDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CtBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public CtBottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        // A theme id of 0, which the one-argument constructor passes, selects
        // R.style.Ct_Theme_Light_BottomSheetDialog instead.
        super(context, themeResId != 0 ? themeResId : R.style.Ct_Theme_Light_BottomSheetDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14716, new Class[]{Bundle.class}).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        // Window layout is set after super.onCreate: width matches the parent, height wraps the
        // content, and gravity pins it to the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
