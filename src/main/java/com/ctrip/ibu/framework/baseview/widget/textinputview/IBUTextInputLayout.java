/*
 * A TextInputLayout that, each time an error is set, sets the bottom padding of the Material
 * library's private indicator row to zero. getIndicatorArea reaches that row by reflection on the
 * field "mIndicatorArea". If the field cannot be read, it traces the failure through UbtUtil and
 * returns null, and setError then leaves the padding alone. hasError reports whether non-empty
 * error text is set.
 */
package com.ctrip.ibu.framework.baseview.widget.textinputview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * desc:
 * IBU Design TextInputLayout, 提供异常情况下输入框对齐的布局功能
 * inherit from com.google.android.material.textfield.TextInputLayout
 */
public class IBUTextInputLayout extends TextInputLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUTextInputLayout(Context context) {
        super(context);
        init(context);
    }

    public IBUTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IBUTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    /***
     * 获取错误提示信息的布局
     */
    @Nullable
    public LinearLayout getIndicatorArea() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9281, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        try {
            // The lookup uses TextInputLayout.class, not getClass(), because the field is declared
            // on that class. If the library renames it, NoSuchFieldException is thrown and caught
            // below.
            Field indicatorArea = TextInputLayout.class.getDeclaredField("mIndicatorArea");
            indicatorArea.setAccessible(true);
            return (LinearLayout) indicatorArea.get(this);
        } catch (Exception e) {
            // The exception message, possibly null, is recorded under the key "exception" with
            // this trace event name.
            Map<String, Object> params = new HashMap<>();
            params.put("exception", e.getMessage());
            UbtUtil.trace("ibu.baseview.textinputlayout.exception", params);
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasError() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9279, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null error and an empty one both count as no error.
        return !TextUtils.isEmpty(getError());
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9280,
                new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        // The padding is adjusted after super.setError on every call, including when the error is
        // cleared with null.
        super.setError(error);
        LinearLayout indicatorArea = getIndicatorArea();
        if (indicatorArea != null) {
            // Start, top and end padding are kept; only the bottom is forced to 0.
            indicatorArea.setPaddingRelative(indicatorArea.getPaddingStart(), indicatorArea.getPaddingTop(), indicatorArea.getPaddingEnd(), 0);
        }
    }
}
