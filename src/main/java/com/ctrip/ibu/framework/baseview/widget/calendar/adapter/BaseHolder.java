/*
 * Base class for calendar view holders that runs initView, stores itself as its root view's tag,
 * and merges shared config-day entries into month, week and day models. A month fans out to its
 * weeks and each week to its days. A week is merged at most once, guarded by its isConfigured
 * flag.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.adapter;

import android.view.View;

import androidx.annotation.CallSuper;

import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTConfigDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTMonthEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTWeekEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected View rootView;

    /**
     * initView runs inside this base constructor, so a subclass's own field initializers have not
     * run yet when it executes; the tag set afterwards lets adapters recover the holder from a
     * recycled view.
     */
    public BaseHolder(View rootView) {
        this.rootView = rootView;
        initView();
        rootView.setTag(this);
    }

    public abstract void initView();

    /**
     * 初始化数据
     */
    @CallSuper
    public void setData(CTMonthEntity monthEntity) {
        // When PatchProxy reports isSupported, the call is redirected and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{monthEntity}, this, changeQuickRedirect, false, 6990, new Class[]{CTMonthEntity.class}).isSupported) {
            return;
        }
        for (CTWeekEntity weekEntity : monthEntity._weeks) {
            setData(weekEntity);
        }
    }

    /**
     * 初始化数据
     */
    @CallSuper
    public void setData(CTWeekEntity weekEntity) {
        if (PatchProxy.proxy(new Object[]{weekEntity}, this, changeQuickRedirect, false, 6991, new Class[]{CTWeekEntity.class}).isSupported) {
            return;
        }
        // Once a week is marked configured, later calls return here, so config changes after the
        // first bind do not reach its days through this path.
        if (weekEntity.isConfigured) {
            return;
        }
        for (CTDayEntity dayEntity : weekEntity._days) {
            setData(dayEntity);
        }
        weekEntity.isConfigured = true;
    }

    /**
     * 初始化数据
     */
    @CallSuper
    public void setData(CTDayEntity dayEntity) {
        if (PatchProxy.proxy(new Object[]{dayEntity}, this, changeQuickRedirect, false, 6992, new Class[]{CTDayEntity.class}).isSupported) {
            return;
        }
        // Every config entry is scanned, so when several entries share a date the last match wins.
        for (CTConfigDayEntity temp : CalendarData._configDays) {
            if (temp.dateString.equals(dayEntity.dateString)) {
                dayEntity.title = temp.title;
                dayEntity.promptType = temp.promptType;
                // titleType 1 gives a lowest price of type 0, 2 gives type 1, 3 gives type 2, and
                // any other value clears the lowest-price flag and uses type 0.
                dayEntity._isLowestPrice = temp.titleType == 1 || temp.titleType == 2 || temp.titleType == 3;
                if (temp.titleType == 2) {
                    dayEntity.lowestPriceType = 1;
                } else if (temp.titleType == 3) {
                    dayEntity.lowestPriceType = 2;
                } else {
                    dayEntity.lowestPriceType = 0;
                }
                // Here the disabled flag is only ever set, never cleared.
                if (temp.disable == 1) {
                    dayEntity._unable = true;
                }
                dayEntity.isPreSale = temp.isPreSale == 1;
                dayEntity.isFlight = temp.isFlight == 1;
            }
        }
    }
}
