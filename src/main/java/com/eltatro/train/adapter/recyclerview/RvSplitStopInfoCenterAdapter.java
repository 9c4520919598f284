/*
 * Binds calling points to rows that show each one's departure time, station name and platform
 * label. BaseQuickAdapter's convert callback casts each item and hands it to bindCallingPoint. The
 * same list backs both the base adapter and getItemCount. Each overridden method first checks
 * ASMUtils.getInterface for a handler and forwards to it when one exists.
 */
package com.eltatro.train.adapter.recyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

public class RvSplitStopInfoCenterAdapter extends BaseQuickAdapter {

    /**
     * The same list reference given to the base adapter, so changes made through either one show
     * up in getItemCount.
     */
    private List<CallingPoinModel>           callingPoints;

    public RvSplitStopInfoCenterAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.callingPoints = data;
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("bbc8d57e736c233e1cd6e0a9a5e6ed6a", 1) != null ) {
            return (int) ASMUtils.getInterface("bbc8d57e736c233e1cd6e0a9a5e6ed6a", 1).accessFunc(1, new Object[0], this);
        }
        // Returns 0 when CommonUtils.isEmptyOrNull reports the list as such; otherwise returns the
        // list size.
        return CommonUtils.isEmptyOrNull(callingPoints)? 0 : callingPoints.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw list type accepts any object, but every item must be a CallingPoinModel or this
        // cast throws ClassCastException.
        CallingPoinModel station = (CallingPoinModel) item;
        bindCallingPoint(helper, station);
    }

    protected void bindCallingPoint(BaseViewHolder helper, CallingPoinModel item) {
        if (ASMUtils.getInterface("bbc8d57e736c233e1cd6e0a9a5e6ed6a", 2) != null ) {
            ASMUtils.getInterface("bbc8d57e736c233e1cd6e0a9a5e6ed6a", 2).accessFunc(2, new Object[]{helper, item}, this);
            return;
        }
        String strTime = "";
        String departureDateTime = item.getDepartureDateTime();
        // A null or empty time becomes "" before the hours and minutes are cut out, so
        // cut_HM_fromTimeStr is never passed null.
        departureDateTime = StringUtil.emptyOrNull(departureDateTime)?"":departureDateTime;
        strTime = DateUtil.cut_HM_fromTimeStr(departureDateTime);

        // Stays "" when there is no platform number. Setting "" also clears any text left in a
        // recycled row.
        String platformStr = "";
        String platFormNumber = item.getPlatformNumber();
        if (!StringUtil.emptyOrNull(platFormNumber)) {
            // Fills the localized platform template with the platform number.
            platformStr =TPI18nUtil
                    .getString(R.string.key_train_xliff_plat_1s, platFormNumber);
        }
        helper.setText(R.id.tv_time_center, strTime)
                .setText(R.id.tv_station_center, item.getStationName())
                .setText(R.id.tv_platform_center, platformStr);
    }
}
