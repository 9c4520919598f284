/*
 * Callback contract that UnitSubject invokes with the newly chosen unit type.
 */
package com.ctrip.ibu.framework.common.business.observer;

public interface IUnitObserver {
    /**
     * 当单位偏好发生改变时会回调的方法
     *
     * @param unitType 选择后的单位类型
     */
    void onUnitPreferenceChange(String unitType);
}
