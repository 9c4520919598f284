/*
 * Binds one row of a region list: a locale-specific name, an optional "+"-prefixed phone code, a
 * divider line and a text colour for the selected entry. The adapter keeps its own reference to
 * the constructor's list and looks up the next row by layout position to decide the divider.
 * Locale and config are fixed at construction.
 */
package com.eltatro.common.business.region;

import android.view.View;
import android.widget.TextView;

import app.util2.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.base.model.common.TPRegionModel;
import com.eltatro.base.model.config.TPSelectCountryConfig;
import com.eltatro.train.R;

import java.util.List;

public class TPRegionAdapter extends BaseQuickAdapter<TPRegionModel, BaseViewHolder> {

    private final List<TPRegionModel>            regionBeanList;
    private       String                         mLocale;
    private       TPSelectCountryConfig          mConfig;//use to customer whether need show phone code

    public TPRegionAdapter(int layoutResId, List<TPRegionModel> data, String locale, TPSelectCountryConfig config) {
        super(layoutResId, data);
        this.regionBeanList = data;
        mLocale = locale;
        mConfig = config;
    }

    @Override
    public void convert(BaseViewHolder helper, TPRegionModel item) {
        setData(helper, item);
    }

    private void setData(BaseViewHolder helper, TPRegionModel bean) {
        TextView                  tvRegionName  = (TextView) helper.getView(R.id.tv_name);
        TextView                  tvRegionTel   = (TextView) helper.getView(R.id.tv_tel);
        View                      viewDividing  = helper.getView(R.id.v_line);
        int                       viewPosition  = helper.getLayoutPosition();

        // Position must index into the held list. For a null or empty list, or an out-of-range
        // position, the row's views are left as they were.
        if (regionBeanList != null && regionBeanList.size() != 0 && regionBeanList.size() > viewPosition) {
            if (bean != null) {
                // Rows tagged "*" or marked selected show their name with every asterisk removed,
                // so "*Spain" is shown as "Spain".
                if ("*".equalsIgnoreCase(bean.getIndexTag()) || bean.isSelected()) {
                    tvRegionName.setText(bean.getFullNameByLocale(mLocale).replace("*", ""));
                } else {
                    tvRegionName.setText(bean.getFullNameByLocale(mLocale));
                }
                //Show or Hide tvRegionTel
                if (mConfig != null && mConfig.isNeedPhoneCode()) {
                    tvRegionTel.setVisibility(View.VISIBLE);
                    tvRegionTel.setText("+" + bean.getPhoneCode());
                } else {
                    tvRegionTel.setVisibility(View.GONE);
                }
                //Show or hide line
                if (viewPosition < regionBeanList.size() - 1) {
                    viewDividing.setVisibility(bean.getIndexTag().equals(regionBeanList.get(viewPosition + 1).getIndexTag()) ? View.VISIBLE : View.GONE);
                } else {
                    viewDividing.setVisibility(View.GONE);
                }
                //highlight selected region or not
                if(bean.isSelected()){
                    tvRegionName.setTextColor(StringUtils.getColor(R.color.color_2b6df0));
                    tvRegionTel.setTextColor(StringUtils.getColor(R.color.color_2b6df0));
                } else {
                    tvRegionName.setTextColor(StringUtils.getColor(R.color.smtcColorTextPrimary));
                    tvRegionTel.setTextColor(StringUtils.getColor(R.color.smtcColorTextPrimary));
                }
            }
        }
    }
}
