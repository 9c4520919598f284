/*
 * Binds rows for a single-pick list through BaseQuickAdapter. Each row shows an entry's text; a
 * selected entry gets the accent colour and a visible check image, while the others get the
 * secondary text colour and a hidden image. Rows are read from the configs list set by setConfigs,
 * indexed by the holder's layout position, while the row count comes from the data given to the
 * constructor, so both must hold the same entries in the same order. setConfigs and bindItem first
 * let a handler from ASMUtils.getInterface take the call.
 */
package com.eltatro.train.material.basedialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TPSelectDismissDialogViewAdapter extends BaseQuickAdapter {

    private List<TPDialogDataConfig> configs;

    private String type;

    /**
     * Collects each distinct check image seen during binding; the contains check keeps a recycled
     * view from being added twice.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public void setConfigs(List<TPDialogDataConfig> configs) {
        if (ASMUtils.getInterface("215dbd8d49dcf384135f376f37365105", 1) != null) {
            ASMUtils.getInterface("215dbd8d49dcf384135f376f37365105", 1).accessFunc(1, new Object[]{configs}, this);
            return;
        }
        this.configs = configs;
    }

    public TPSelectDismissDialogViewAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(TPDialogDataConfig) item);
    }

    protected void bindItem(BaseViewHolder holder, final TPDialogDataConfig data) {
        if (ASMUtils.getInterface("215dbd8d49dcf384135f376f37365105", 2) != null) {
            ASMUtils.getInterface("215dbd8d49dcf384135f376f37365105", 2).accessFunc(2, new Object[]{holder, data}, this);
            return;
        }
        TextView textView = holder.getView(R.id.tv_title);
        ImageView iv_sort_selected = holder.getView(R.id.iv_sort_selected);
        // The layout position indexes configs, so with three entries it runs from 0 to 2, and
        // configs must be at least as long as the adapter's data.
        int position = holder.getLayoutPosition();
        final TPDialogDataConfig tpDialogDataConfig = configs.get(position);
        textView.setText(tpDialogDataConfig.getText());
        if (!imageViews.contains(iv_sort_selected)) {
            imageViews.add(iv_sort_selected);
        }
        // Both branches set colour and visibility, so a recycled row never keeps the look of the
        // entry it showed before.
        if (tpDialogDataConfig.isSelected()){
            textView.setTextColor(CommonUtils.getResColor(R.color.common_color));
            iv_sort_selected.setVisibility(View.VISIBLE);
        }else {
            textView.setTextColor(CommonUtils.getResColor(R.color.color_second_text));
            iv_sort_selected.setVisibility(View.GONE);
        }
    }
    private int paddingLeft;
    private int paddingTop;

    boolean selectionFlag = false;
}
