/*
 * Binds each entry of a password-input list to one cell of a row. The cell shows a dot when its
 * entry is a non-blank string and hides it otherwise, so the number of visible dots follows how
 * many entries are filled. The adapter keeps its own reference to the same list it passes to the
 * base adapter.
 */
package com.eltatro.pay.payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPPasswordInputAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final List<String> inputList;

    public TPPasswordInputAdapter(int i, List inputList) {
        super(i, inputList);
        this.inputList = inputList;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        AppMethodBeat.i(11950);
        // If a hot patch handles this call, the body is skipped, and the trace exit still runs so
        // every entry mark has a matching exit.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 33735, new Class[]{BaseViewHolder.class, String.class}).isSupported) {
            AppMethodBeat.o(11950);
            return;
        }
        helper.getView(R.id.tv_point);
        // A dot is shown for every entered digit
        helper.setVisible(R.id.tv_point, !StringUtils.isBlank(item));
        AppMethodBeat.o(11950);
    }
}
