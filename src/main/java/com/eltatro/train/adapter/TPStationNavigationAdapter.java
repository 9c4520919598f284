/*
 * Binds station navigation models into rows that show either a single station with its country, or
 * a route from one station to another. Each row also gets a bus or train icon and a highlight
 * color when the item is selected. convert casts each item and goes through bindNavigation to
 * setData. Both methods first yield to an ASMUtils dispatcher under a shared key when one is
 * returned.
 */
package com.eltatro.train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.buiness.base.TPStationNavigationModel;
import com.eltatro.train.model.buiness.base.TPStationRouteModel;
import com.eltatro.train.utils.CommonUtils;

import java.util.List;

public class TPStationNavigationAdapter extends BaseQuickAdapter{
    private List<TPStationNavigationModel> stationNavigationModels;

    public TPStationNavigationAdapter(int mLayoutResId, List stations) {
        super(mLayoutResId, stations);
        stationNavigationModels = stations;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNavigation(helper , (TPStationNavigationModel) item);
    }

    protected void bindNavigation(BaseViewHolder holder, final TPStationNavigationModel model) {
        if (ASMUtils.getInterface("953a80060c9365d0d0c7f8bc10c7c2b5", 1) != null) {
            ASMUtils.getInterface("953a80060c9365d0d0c7f8bc10c7c2b5", 1).accessFunc(1, new Object[]{holder, model}, this);
            return;
        }
        setData(holder , model);
    }

    /**
     * Shows a station or a route with its country and transport type icon.
     * @param holder
     */
    private void setData(BaseViewHolder holder, TPStationNavigationModel model) {
        // A null model returns without touching the views, so a recycled row keeps whatever it
        // showed before.
        if (ASMUtils.getInterface("953a80060c9365d0d0c7f8bc10c7c2b5", 2) != null) {
            ASMUtils.getInterface("953a80060c9365d0d0c7f8bc10c7c2b5", 2).accessFunc(2, new Object[]{holder, model}, this);
            return;
        }
        ImageView iconTypeView = holder.getView(R.id.iv_type);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCountry = holder.getView(R.id.tv_country);

        if(model != null){
            // Selected items use common_color for the name, and all others use black.
            tvName.setTextColor(CommonUtils.getResColor(model.isSelected() ? R.color.common_color : R.color.color_black));
            TrainPalStationModel stationModel = model.getStationModel();
            TPStationRouteModel stationRouteModel = model.getStationRouteModel();
            String locationType = null;
            // A route shows "From → To" built from both stations' ename values and hides the
            // country. Its icon type comes from the from-station only.
            if(model.isRouteModel()){
                tvName.setText(stationRouteModel.getFromStationModel().getEname() + " " + "\u2192" + " " + stationRouteModel.getToStationModel().getEname());
                tvCountry.setVisibility(View.GONE);
                locationType = stationRouteModel.getFromStationModel().getLocationType();
            }else {
                tvName.setText(stationModel.getEname());
                // A country code of GB, in any case, is shown as the localized full-caps UK
                // string; any other code is shown as it is.
                String country = ("GB".equalsIgnoreCase(stationModel.getCountryCode())) ? TPI18nUtil.getString(R.string.key_train_uk_full_caps) : stationModel.getCountryCode();
                tvCountry.setVisibility(View.VISIBLE);
                tvCountry.setText(country);
                locationType = stationModel.getLocationType();
            }
            // A location type of "2" selects the gray bus icon, while any other value, or an empty
            // or null type, falls back to the gray train icon.
            if(!CommonUtils.isEmptyOrNull(locationType)){
                if("2".equalsIgnoreCase(locationType)){
                    iconTypeView.setImageResource(R.drawable.ic_svg_bus_gray_new);
                }else {
                    iconTypeView.setImageResource(R.drawable.ic_svg_train_gray_new);
                }
            }else {
                iconTypeView.setImageResource(R.drawable.ic_svg_train_gray_new);
            }
        }
    }

}
