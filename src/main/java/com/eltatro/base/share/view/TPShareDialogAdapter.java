/*
 * Binds each TPShareDialogModel to a recycled share-dialog row: name, logo, a flag label and
 * container background chosen by tag, and a left margin for the first row. BaseQuickAdapter calls
 * the untyped convert, which casts and forwards to the typed overload. Each method lets a Robust
 * patch replace it via PatchProxy and brackets its work with AppMethodBeat enter/exit calls, so
 * every return path calls the exit.
 */
package com.eltatro.base.share.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.R;
import com.eltatro.base.model.business.TPShareDialogModel;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

/***
 * Custom row adapter
 */
public class TPShareDialogAdapter extends BaseQuickAdapter {
    /**
     * When PatchProxy reports a call as supported through this hook, the method returns early
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same reference handed to super as the adapter data; only element 0 is read, to pick the
     * margin mode for every row.
     */
    private final List<TPShareDialogModel> list;


    public TPShareDialogAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.list = data;
    }

    // Raw item entry point; forwards to the typed overload
    @Override
    public void convert(BaseViewHolder holder, Object item) {
        AppMethodBeat.i(69315);
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 8220, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69315);
            return;
        }
        // An item that is not a TPShareDialogModel throws ClassCastException here.
        convert(holder, (TPShareDialogModel) item);
        AppMethodBeat.o(69315);
    }

    public void convert(final BaseViewHolder holder, final TPShareDialogModel item) {
        AppMethodBeat.i(69314);
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 8219, new Class[]{BaseViewHolder.class, TPShareDialogModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69314);
            return;
        }
        holder.setText(R.id.tv_share_name, item.getName());
        holder.setImageResource(R.id.iv_share_logo, item.getLogoResID());
        LinearLayout linearLayout=holder.getView(R.id.ll_share_container);
        TPI18nTextView tv_share_flag=holder.getView(R.id.tv_share_flag);
        // Tag matching ignores case. Only the two story tags get a branded container background
        // and the visible flag; any other tag clears the background and hides the flag.
        if ("Instagram Story".equalsIgnoreCase(item.getTag())) {
            linearLayout.setBackgroundResource(R.drawable.bg_share_dialog_flag_item_instagram);
            tv_share_flag.setVisibility(View.VISIBLE);
        } else if ("Facebook Story".equalsIgnoreCase(item.getTag())) {
            linearLayout.setBackgroundResource(R.drawable.bg_share_dialog_flag_item_facebook);
            tv_share_flag.setVisibility(View.VISIBLE);
        } else {
            // Resource id 0 removes the background, so a recycled row that last showed a story
            // item does not keep the branded drawable.
            linearLayout.setBackgroundResource(0);
            tv_share_flag.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams paramsRoot = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        // Only position 0 gets a margin and every other position is set back to 0 for recycled
        // rows; e.g. a story list gives row 0 the story margin and rows 1..n none.
        if (list.get(0).isStory()) {
            paramsRoot.leftMargin = holder.getAdapterPosition() == 0 ? (int) CommonUtils.getResDimen(R.dimen.x_business_share_story_dialog_layout_container_margin_horizontal) : 0;
        } else {
            paramsRoot.leftMargin = holder.getAdapterPosition() == 0 ? (int) CommonUtils.getResDimen(R.dimen.x_business_share_dialog_layout_container_margin_horizontal) : 0;
        }
        linearLayout.setLayoutParams(paramsRoot);
        AppMethodBeat.o(69314);
    }
}
