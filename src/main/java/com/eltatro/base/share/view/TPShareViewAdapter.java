/*
 * Binds TPShareDialogModel items to share-view rows: name, logo, a flag label shown only for the
 * two story tags, and a left margin for the first row. Unlike the dialog adapter it never changes
 * the container background; instead it sizes and pads the logo by each item's own isStory and
 * gives the flag a fixed top margin. The untyped convert casts and forwards to the typed one; both
 * can be replaced by a Robust patch and are bracketed by AppMethodBeat enter/exit calls.
 */
package com.eltatro.base.share.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ctrip.ibu.framework.util.DimenUtil;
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
public class TPShareViewAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter data reference; element 0 alone decides whether row 0 gets the story or the normal
     * margin.
     */
    private final List<TPShareDialogModel> list;

    public TPShareViewAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.list = data;
    }

    // Raw item entry point; forwards to the typed overload
    @Override
    public void convert(BaseViewHolder holder, Object item) {
        AppMethodBeat.i(69317);
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 8222, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69317);
            return;
        }
        convert(holder, (TPShareDialogModel) item);
        AppMethodBeat.o(69317);
    }

    public void convert(final BaseViewHolder holder, final TPShareDialogModel item) {
        AppMethodBeat.i(69316);
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 8221, new Class[]{BaseViewHolder.class, TPShareDialogModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69316);
            return;
        }
        holder.setText(R.id.tv_share_name, item.getName());
        // Layout params and padding are set on every bind in both branches, so a recycled row
        // never keeps another item's logo layout.
        ImageView ivLogo = holder.getView(R.id.iv_share_logo);
        ivLogo.setImageResource(item.getLogoResID());
        if (item.isStory()) {
            // New LinearLayout params replace any from the layout file, which assumes the logo's
            // parent is a LinearLayout; story logos are 54dp high with only 6dp top padding.
            ivLogo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtil.dp2px(mContext, 54f)));
            ivLogo.setPadding(0,DimenUtil.dp2px(mContext, 6f),0,0);
        }else {
            // Non-story logos keep the same 54dp height but get 4dp side and bottom padding and
            // 10dp top padding, each converted by DimenUtil.dp2px with the adapter context.
            ivLogo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtil.dp2px(mContext, 54f)));
            ivLogo.setPadding(DimenUtil.dp2px(mContext, 4f),DimenUtil.dp2px(mContext, 10f),DimenUtil.dp2px(mContext, 4f),DimenUtil.dp2px(mContext, 4f));
        }
        LinearLayout linearLayout=holder.getView(R.id.ll_share_container);
        TPI18nTextView tv_share_flag=holder.getView(R.id.tv_share_flag);
        // The cast requires the flag's parent to be a RelativeLayout; the 18dp top margin is
        // applied on every bind, whatever the tag.
        RelativeLayout.LayoutParams flagTvParams = (RelativeLayout.LayoutParams) tv_share_flag.getLayoutParams();
        flagTvParams.topMargin=DimenUtil.dp2px(mContext, 18f);
        tv_share_flag.setLayoutParams(flagTvParams);
        // Tags are compared ignoring case; either story tag shows the flag, while any other tag,
        // including null, hides it.
        if ("Instagram Story".equalsIgnoreCase(item.getTag())) {
            tv_share_flag.setVisibility(View.VISIBLE);
        } else if ("Facebook Story".equalsIgnoreCase(item.getTag())) {
            tv_share_flag.setVisibility(View.VISIBLE);
        } else {
            tv_share_flag.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams paramsRoot = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        // Only position 0 gets a margin and every other position is reset to 0, so recycled rows
        // do not keep it.
        if (list.get(0).isStory()) {
            paramsRoot.leftMargin = holder.getAdapterPosition() == 0 ? (int) CommonUtils.getResDimen(R.dimen.x_business_share_story_dialog_layout_container_margin_horizontal) : 0;
        } else {
            paramsRoot.leftMargin = holder.getAdapterPosition() == 0 ? (int) CommonUtils.getResDimen(R.dimen.x_business_share_dialog_layout_container_margin_horizontal) : 0;
        }
        linearLayout.setLayoutParams(paramsRoot);
        AppMethodBeat.o(69316);
    }
}
