/*
 * Callback contract that TemperatureSubject invokes with the newly chosen temperature type.
 */
package com.ctrip.ibu.framework.common.business.observer;

public interface ITemperatureObserver {
    /**
     * 当温度偏好发生改变时会回调的方法
     *
     * @param temperatureType 选择后的温度类型
     */
    void onTemperaturePreferenceChange(String temperatureType);
}
