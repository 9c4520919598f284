/*
 * Binds each row of the list dialog by writing the entry's text into the row's label view. The
 * untyped convert override from the base adapter casts every element to TPDialogDataConfig and
 * delegates to the typed overload, so the data list must hold only that type.
 */
package com.eltatro.base.view.anim.material.basedialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPListDialogViewAdapter extends BaseQuickAdapter {


    public static ChangeQuickRedirect changeQuickRedirect;

    public TPListDialogViewAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, o}, this, changeQuickRedirect, false, 25890, new Class[]{BaseViewHolder.class, Object.class}).isSupported) {
            return;
        }
        // Any other element type throws ClassCastException at this cast.
        convert(baseViewHolder, (TPDialogDataConfig) o);
    }


    public void convert(BaseViewHolder helper, TPDialogDataConfig item) {
        AppMethodBeat.i(6662);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 25889, new Class[]{BaseViewHolder.class, TPDialogDataConfig.class}).isSupported) {
            AppMethodBeat.o(6662);
            return;
        }
        helper.setText(R.ViewIds.tv_label, item.getText());
        AppMethodBeat.o(6662);
    }
}
