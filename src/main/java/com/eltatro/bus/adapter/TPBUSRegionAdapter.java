/*
 * Shows a list of regions with name, phone code and selection state, and a divider only between
 * neighbouring rows that share an index tag. convert casts each item and passes it through
 * bindRegion to setData, which reads the next entry from the list given to the constructor. Both
 * methods hand the call to an ASMUtils handler when one is returned for their key and index.
 */
package com.eltatro.bus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.view.sidebar.bean.TPBUSRegionModel;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;

import java.util.List;

public class TPBUSRegionAdapter extends BaseQuickAdapter {
    private List<TPBUSRegionModel> regionBeanList;

    public TPBUSRegionAdapter(int layoutResId, List regionBeanList) {
        super(layoutResId, regionBeanList);
        this.regionBeanList = regionBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRegion(helper, (TPBUSRegionModel) item);
    }

    protected void bindRegion(BaseViewHolder helper, TPBUSRegionModel item) {
        if (ASMUtils.getInterface("d8e75da84acbb3555e3476bd1066c60c", 1) != null) {
            ASMUtils.getInterface("d8e75da84acbb3555e3476bd1066c60c", 1).accessFunc(1, new Object[]{helper, item}, this);
            return;
        }
        setData(helper, item);
    }

    private void setData(BaseViewHolder helper, TPBUSRegionModel regionModel) {
        if (ASMUtils.getInterface("d8e75da84acbb3555e3476bd1066c60c", 2) != null) {
            ASMUtils.getInterface("d8e75da84acbb3555e3476bd1066c60c", 2).accessFunc(2, new Object[]{helper, regionModel}, this);
            return;
        }
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_tel = helper.getView(R.id.tv_tel);
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        View v_line = helper.getView(R.id.v_line);


        // The layout position is used to find the next entry in regionBeanList. If the list is
        // null or empty, or the position is past its end, the recycled views are left unchanged.
        int layoutPosition = helper.getLayoutPosition();
        if (null == regionBeanList || regionBeanList.size() == 0 || regionBeanList.size() <= layoutPosition) {
            return;
        }

        if (regionModel != null) {
            // For the "*" tag, every asterisk is removed from the full name before it is shown.
            if (regionModel.getIndexTag().equalsIgnoreCase("*")) {
                tv_name.setText(regionModel.getFullName().replace("*", ""));
            } else {
                tv_name.setText(regionModel.getFullName());
            }
            // The phone code is prefixed with "+", so 44 is shown as "+44".
            tv_tel.setText("+" + regionModel.getPhoneCode());

            // The last row never has a divider. With tags A, A, B, only the first row shows one,
            // because only it matches the entry after it.
            if (layoutPosition < regionBeanList.size() - 1) {
                String tag = regionModel.getIndexTag();
                if (tag.equals(regionBeanList.get(layoutPosition + 1).getIndexTag())) {//如果与下一个tag相等
                    v_line.setVisibility(View.VISIBLE);
                } else {
                    v_line.setVisibility(View.GONE);
                }
            } else {
                v_line.setVisibility(View.GONE);
            }

            // Both branches set both colours and the check mark, so a recycled row never keeps
            // another row's selection look.
            if (regionModel.isSelected()) {
                tv_name.setTextColor(CommonUtils.getResColor(R.color.common_color));
                tv_tel.setTextColor(CommonUtils.getResColor(R.color.common_color));
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                tv_name.setTextColor(CommonUtils.getResColor(R.color.color_second_text));
                tv_tel.setTextColor(CommonUtils.getResColor(R.color.color_fourth_text));
                iv_selected.setVisibility(View.GONE);
            }
        }
    }
}
