/*
 * BaseQuickAdapter for the choice list that colours a row's title and shows its check icon only
 * when that row's config is selected. Rows read their data by layout position from the list given
 * to setConfigs, not from the item passed in. That list must therefore match the adapter data.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

import com.eltatro.base.util.util.StringUtils;

public class TPSelectDismissDialogViewAdapter extends BaseQuickAdapter<TPDialogDataConfig, BaseViewHolder> {
    private List<TPDialogDataConfig> configs;
    private int paddingLeft, paddingTop;
    private String type;
    /**
     * Collects each distinct check icon seen while binding; views that the RecyclerView reuses are
     * added only once.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    boolean isClick = false;

    public TPSelectDismissDialogViewAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setConfigs(List<TPDialogDataConfig> configs) {
        this.configs = configs;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final TPDialogDataConfig item) {
        TextView titleView = (TextView) baseViewHolder.getView(R.id.tv_title);
        final ImageView selectedIcon = (ImageView) baseViewHolder.getView(R.id.iv_sort_selected);
        int layoutPosition = baseViewHolder.getLayoutPosition();
        final TPDialogDataConfig config = configs.get(layoutPosition);
        titleView.setText(config.getText());
        if (!imageViews.contains(selectedIcon)) {
            imageViews.add(selectedIcon);
        }
        // Selected rows get the common colour and a visible icon; the others get the second-text
        // colour, and their icon is removed from the layout.
        if (config.isSelected()) {
            titleView.setTextColor(StringUtils.getColor(R.color.common_color));
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            titleView.setTextColor(StringUtils.getColor(R.color.color_second_text));
            selectedIcon.setVisibility(View.GONE);
        }


    }
}
