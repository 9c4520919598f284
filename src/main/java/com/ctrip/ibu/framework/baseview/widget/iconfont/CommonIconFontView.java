/*
 * Icon-font view whose only behaviour of its own is naming the font family "ibu_plt_iconfont"
 * through getFamilyCode; its three constructors forward straight to IconFontView.
 */
package com.ctrip.ibu.framework.baseview.widget.iconfont;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;

public class CommonIconFontView extends IconFontView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonIconFontView(Context context) {
        super(context);
    }

    public CommonIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonIconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFamilyCode() {
        // Returns a fixed code on every call, whatever context or attributes built the view.
        return "ibu_plt_iconfont";
    }
}
