/*
 * Callback contract that TimeFormatSubject invokes with the newly chosen time format type.
 */
package com.ctrip.ibu.framework.common.business.observer;

public interface ITimeFormatObserver {
    /**
     * 当时间偏好发生改变时会回调的方法
     *
     * @param timeFormatType 选择后的时间格式类型
     */
    void onTimeFormatPreferenceChange(String timeFormatType);
}
