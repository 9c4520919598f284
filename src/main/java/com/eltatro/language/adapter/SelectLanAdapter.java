/*
 * Shows one row per language in a selection list, with the native and translated names side by
 * side. BaseQuickAdapter calls convert for each row, and the call passes through bindItem and
 * setData to setUI, which fills the row from the model. The row's look depends only on the model's
 * isSelectLan flag, so callers change the highlight by updating the flags and refreshing the
 * adapter.
 */
package com.eltatro.language.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.language.model.TPSelectLanModel;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;

import java.util.List;

public class SelectLanAdapter extends BaseQuickAdapter<TPSelectLanModel, BaseViewHolder> {

    /**
     * Holds the same list reference that was handed to the constructor.
     */
    private List<TPSelectLanModel> models;

    public SelectLanAdapter(int layoutResId, List<TPSelectLanModel> data) {
        super(layoutResId, data);
        this.models = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TPSelectLanModel model) {
        bindItem(baseViewHolder, model);
    }

    protected void bindItem(BaseViewHolder holder, TPSelectLanModel model) {
        //试图填充数据
        setData(holder, model);
    }

    /**
     * 配置item页面数据
     */
    private void setData(BaseViewHolder holder, TPSelectLanModel model) {
        setUI(holder, model);
    }

    private void setUI(BaseViewHolder holder, TPSelectLanModel model) {
        holder.getAdapterPosition();
        TextView originLan = (TextView) holder.getView(R.id.originLan);
        TextView deLan = (TextView) holder.getView(R.id.deLan);

        ImageView selectLanImage = (ImageView) holder.getView(R.id.selectLanImage);

        originLan.setText(model.getLocalLanText());
        deLan.setText(model.getTranLanText());

        // Selected rows use one accent colour for both texts and show the check image. Unselected
        // rows use two different text colours. GONE rather than INVISIBLE lets the image give up
        // its space.
        if (model.isSelectLan()) {
            originLan.setTextColor(PalApplication.getInstance().getApplicationContext().getResources().getColor(R.color.common_color));
            deLan.setTextColor(PalApplication.getInstance().getApplicationContext().getResources().getColor(R.color.common_color));
            selectLanImage.setVisibility(View.VISIBLE);
        } else {
            originLan.setTextColor(PalApplication.getInstance().getApplicationContext().getResources().getColor(R.color.color_second_text));
            deLan.setTextColor(PalApplication.getInstance().getApplicationContext().getResources().getColor(R.color.color_fourth_text));
            selectLanImage.setVisibility(View.GONE);
        }

    }

}
