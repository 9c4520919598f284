/*
 * Binds share-target models to list rows through BaseQuickAdapter. Each row shows the target's
 * name and logo. Rows tagged Instagram Story or Facebook Story also get a dedicated background
 * drawable and a visible tv_new badge. Only the first row gets a left margin, and its size depends
 * on whether the list's first item is a story.
 */
package com.eltatro.base.component.share.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.model.business.TPShareDialogModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.util2.StringUtils;

import java.util.List;

public class TPShareDialogAdapter extends BaseQuickAdapter<TPShareDialogModel, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the same list given to the base adapter. Only its first element is read, to choose
     * the margin size.
     */
    private final List<TPShareDialogModel> list;

    public TPShareDialogAdapter(int layoutResId, List<TPShareDialogModel> data) {
        super(layoutResId, data);
        list = data;
    }

    @Override
    public void convert(BaseViewHolder helper, TPShareDialogModel item) {
        AppMethodBeat.i(1607);
        // If a hot patch handles this call, its binding replaces the code below.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20530, new Class[]{BaseViewHolder.class, TPShareDialogModel.class}).isSupported) {
            AppMethodBeat.o(1607);
            return;
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.iv_logo, item.getLogoResID());
        LinearLayout mLayoutContent = (LinearLayout) helper.getView(R.id.layout_content);
        TPI18nTextView mTvNew = (TPI18nTextView) helper.getView(R.id.tv_new);
        // Tags match ignoring case. Any other tag clears the background and hides the badge.
        if ("Instagram Story".equalsIgnoreCase(item.getTag())) {
            mLayoutContent.setBackgroundResource(R.drawable.shape_share_instagram_story_bg);
            mTvNew.setVisibility(View.VISIBLE);
        } else if ("Facebook Story".equalsIgnoreCase(item.getTag())) {
            mLayoutContent.setBackgroundResource(R.drawable.shape_share_facebook_story_bg);
            mTvNew.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so this branch must reset both the background and the badge, or a
            // reused story row would keep its styling.
            mLayoutContent.setBackgroundResource(0);
            mTvNew.setVisibility(View.GONE);
        }

        // The cast requires layout_content to sit inside a RelativeLayout in the item layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutContent.getLayoutParams();
        // Every row checks the first item's story flag, not its own. For example, if the list
        // starts with a story, row 0 gets common_20 and every other row gets 0. If it doesn't, row
        // 0 gets common_8 instead.
        if (list.get(0).isStory()) {
            layoutParams.leftMargin = helper.getAdapterPosition() == 0 ? (int) StringUtils.getDimension(R.dimen.common_20) : 0;
        } else {
            layoutParams.leftMargin = helper.getAdapterPosition() == 0 ? (int) StringUtils.getDimension(R.dimen.common_8) : 0;
        }
        // Setting the params again applies the changed margin to the view.
        mLayoutContent.setLayoutParams(layoutParams);
        AppMethodBeat.o(1607);
    }
}
