/*
 * Binds share-target models to rows, much like the dialog adapter, but styles the logo instead of
 * the row background. Both story and other items get a logo of height dp2px(54). Story items get
 * only dp2px(6) of top padding, while other items get dp2px(10) on top and dp2px(4) on the other
 * three sides. The tv_new badge is pushed down by dp2px(18) and shown only for the Instagram Story
 * or Facebook Story tags, compared ignoring case. Only the first row gets a left margin, chosen by
 * whether the list's first item is a story.
 */
package com.eltatro.base.component.share.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.model.business.TPShareDialogModel;
import com.eltatro.base.util.util.AppViewUtil;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.util2.StringUtils;

import java.util.List;

public class TPShareViewAdapter extends BaseQuickAdapter<TPShareDialogModel, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the same list given to the base adapter. Only its first element is read, to pick the
     * first row's margin.
     */
    private final List<TPShareDialogModel> list;

    public TPShareViewAdapter(int layoutResId, List<TPShareDialogModel> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    public void convert(BaseViewHolder helper, TPShareDialogModel item) {
        AppMethodBeat.i(1608);
        // If a hot patch handles this call, its binding replaces the code below.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20532, new Class[]{BaseViewHolder.class, TPShareDialogModel.class}).isSupported) {
            AppMethodBeat.o(1608);
            return;
        }
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivLogo = (ImageView) helper.getView(R.id.iv_logo);
        ivLogo.setImageResource(item.getLogoResID());
        if (item.isStory()){
            // New LinearLayout params replace the logo's old ones, so the logo must sit directly
            // inside a LinearLayout. The width wraps the image.
            ivLogo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppViewUtil.dp2px(54)));
            ivLogo.setPadding(0, AppViewUtil.dp2px(6), 0, 0);
        }else {
            ivLogo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppViewUtil.dp2px(54)));
            // Padding is set in both branches, so a recycled row never keeps the other kind's
            // padding.
            ivLogo.setPadding( AppViewUtil.dp2px(4), AppViewUtil.dp2px(10),  AppViewUtil.dp2px(4), AppViewUtil.dp2px(4));
        }
        LinearLayout mLayoutContent = (LinearLayout) helper.getView(R.id.layout_content);
        TPI18nTextView mTvNew = (TPI18nTextView) helper.getView(R.id.tv_new);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvNew.getLayoutParams();
        // Set on every bind, this overrides any top margin the item layout gives the badge.
        layoutParams.topMargin = AppViewUtil.dp2px(18);
        mTvNew.setLayoutParams(layoutParams);

        if ("Instagram Story".equalsIgnoreCase(item.getTag())) {
            mTvNew.setVisibility(View.VISIBLE);
        } else if ("Facebook Story".equalsIgnoreCase(item.getTag())) {
            mTvNew.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden badge takes up no space.
            mTvNew.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mLayoutContent.getLayoutParams();

        // Every row checks the first item's flag, not its own. For example, if the list starts
        // with a story, row 0 gets common_20 and every later row gets 0. Otherwise row 0 gets
        // common_8.
        if (list.get(0).isStory()) {
            layoutParams1.leftMargin = helper.getAdapterPosition() == 0 ? (int) StringUtils.getDimension(R.dimen.common_20) : 0;
        } else {
            layoutParams1.leftMargin = helper.getAdapterPosition() == 0 ? (int) StringUtils.getDimension(R.dimen.common_8) : 0;
        }
        mLayoutContent.setLayoutParams(layoutParams1);
        AppMethodBeat.o(1608);
    }
}
