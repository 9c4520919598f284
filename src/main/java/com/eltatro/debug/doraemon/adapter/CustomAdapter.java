/*
 * Binds plain strings into a RecyclerView list by writing each item's text into the textView of
 * the given row layout. The framework calls the Object overload, which casts the item and
 * delegates to the String overload. Both overloads first let a registered Robust patch take the
 * call, and the normal body is skipped when it does.
 */
package com.eltatro.debug.doraemon.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class CustomAdapter extends BaseQuickAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Entry and exit tracing stay paired, because the exit call is made on the patched return as
     * well as the normal one.
     */
    public void convert(BaseViewHolder baseViewHolder, String s) {
        AppMethodBeat.i(11676);
        if (PatchProxy.proxy(new Object[]{baseViewHolder, s}, this, changeQuickRedirect, false, 31648, new Class[]{BaseViewHolder.class, String.class}).isSupported) {
            AppMethodBeat.o(11676);
            return;
        }
        baseViewHolder.setText(R.id.textView, s);
        AppMethodBeat.o(11676);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, obj}, this, changeQuickRedirect, false, 31649, new Class[]{BaseViewHolder.class, Object.class}).isSupported) {
            return;
        }
        // Items must be Strings; any other item type throws ClassCastException here.
        convert(baseViewHolder, (String) obj);
    }
}
