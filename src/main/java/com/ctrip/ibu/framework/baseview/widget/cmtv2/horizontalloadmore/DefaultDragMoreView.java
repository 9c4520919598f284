/*
 * Supplies the default trailing "more" cell for horizontal drag-to-load-more. getView inflates the
 * layout, keeps a reference to its drag icon and sets the localized label. onDraging then rotates
 * that icon by the drag percentage, but only after setDragAnimationEnabled(true) and only once
 * getView has run. startDrag and onLoading do nothing here.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.horizontalloadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.eltatro.train.R;

public class DefaultDragMoreView implements ILoadMore {

    /**
     * Drag fraction below which the icon stays unrotated.
     */
    private static final float DRAG_PERCENT_BEFORE_ROTE = 0.8F;
    @Nullable
    private View iconDrag;
    /**
     * Off by default, so onDraging leaves the icon untouched until a caller enables it.
     */
    private boolean isDragAnimationEnabled = false;

    @Override
    public View getView(@NonNull ViewGroup parent) {
        View moreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ibu_cmt_v2_horizontal_default_more, parent, false);
        // The icon is kept in a field so that later onDraging calls can rotate it; it stays null
        // until getView runs.
        iconDrag = moreView.findViewById(R.id.tv_drag_icon);
        I18nTextView moreTextView = moreView.findViewById(R.id.itinerary_more_text);
        moreTextView.setText(Shark.getStringWithAppid("37005", R.string.key_ibu_cmtv2_more));
        return moreView;
    }

    @Override
    public void startDrag(@Nullable View moreView) {

    }

    @Override
    public void onDraging(float percent, @Nullable View viewOfMore) {
        if (!isDragAnimationEnabled) {
            return;
        }
        if (iconDrag == null) {
            return;
        }
        // Rotation stays 0 up to 0.8, then maps 0.8–1.0 onto 0–180 degrees. Example: 0.9 gives
        // 0.1/0.2*180 = 90, and 1.2 gives 360, which is clamped to 180.
        float to = 0;
        if (percent > DRAG_PERCENT_BEFORE_ROTE) {
            to = (percent - DRAG_PERCENT_BEFORE_ROTE) / (1 - DRAG_PERCENT_BEFORE_ROTE) * 180;
            if (to > 180) {
                to = 180;
            }
        }
        iconDrag.setRotation(to);
    }

    @Override
    public void onLoading(View view) {

    }

    public void setDragAnimationEnabled(boolean enabled) {
        this.isDragAnimationEnabled = enabled;
    }
}
