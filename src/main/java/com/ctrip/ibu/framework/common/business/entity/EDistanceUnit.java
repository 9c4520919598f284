/*
 * Enumerates two distance units, kilometres and miles. Each carries a numeric code plus string
 * resource ids for its title, subtitle and an extra i18n label. Views built on ITitle must read
 * the labels through the resource-id getters, because the String getters return null.
 * getDistanceUnit maps a stored code back to a constant.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.view.viewmodel.ITitle;
import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.train.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public enum EDistanceUnit implements ITitle, Serializable {

    KM(0, R.string.key_km, R.string.key_unit_km, R.string.key_distance_unit_km_detail),
    MI(1, R.string.key_mi, R.string.key_unit_mi, R.string.key_distance_unit_mi_detail);

    /**
     * Multiply a kilometre value by this to get miles, e.g. 10 km gives 6.213712 mi.
     */
    public static final double RateKM2MI = 0.6213712;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getDistanceUnits hands out this same list instance, so a change made through it is seen by
     * every caller.
     */
    public final static ArrayList<EDistanceUnit> _distanceUnits = new ArrayList<EDistanceUnit>(Arrays.asList(EDistanceUnit.KM,
            EDistanceUnit.MI));
    private final int _i18nResId;
    private int _resId;
    private int _subResId;
    private int _value;

    EDistanceUnit(int value, int resId, int i18Nid, int subResId) {
        _value = value;
        _resId = resId;
        _i18nResId = i18Nid;
        _subResId = subResId;
    }

    /**
     * Only 1 maps to MI; 0 and any other value, including unknown ones, fall back to KM.
     */
    public static EDistanceUnit getDistanceUnit(int value) {
        switch (value) {
            case 1:
                return MI;
            default:
                return KM;
        }
    }

    public static ArrayList<EDistanceUnit> getDistanceUnits() {
        return _distanceUnits;
    }

    public int getI18nResId() {
        return _i18nResId;
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return null;
    }

    @Override
    public int getSubtitleResID() {
        return _subResId;
    }

    @Override
    public boolean subtitleHidden() {
        return false;
    }

    @Override
    @Nullable
    public String getTitle() {
        return null;
    }

    @Override
    public int getTitleResID() {
        return _resId;
    }

    public int getValue() {
        return _value;
    }

}
