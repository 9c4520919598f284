/*
 * Holds the platform, station and time of one calling point as strings, extending
 * TrainUkBaseModel. Each getter and setter first asks ASMUtils.getInterface for a handler keyed by
 * this class's fixed string and the accessor's own index. When a handler comes back, the call is
 * passed to its accessFunc together with the arguments and this instance, and the field is left
 * alone. Only when no handler is returned does the accessor read or write the field itself.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Train uk calling points response model
 *
 * @描述 <查询列车停靠点model>
 */

public class TrainUkCallingPointsResponseModel extends TrainUkBaseModel {

    /**
     * @说明 站台
     */
    private String Platform;
    /**
     * @说明 车站
     */
    private String Station;
    /**
     * @说明 时间
     */
    private String Time;

    /**
     * 获取站台
     *
     * @return platform - 站台
     */
    public String getPlatform() {
        // Index 1 is this getter's slot. A non-null handler fully replaces the field read, and its
        // Object result is cast to String, so it must return a String or null.
        if (ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 1) != null) {
            return (String) ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 1).accessFunc(1, new Object[0], this);
        }

        return Platform;
    }

    /**
     * 设置站台
     *
     * @param Platform 站台
     */
    public void setPlatform(String Platform) {
        // The setter returns right after delegating, so while a handler is present Platform keeps
        // its old value.
        if (ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 2) != null) {
            ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 2).accessFunc(2, new Object[]{Platform}, this);
            return;
        }

        this.Platform = Platform;
    }

    /**
     * 获取车站
     *
     * @return station - 车站
     */
    public String getStation() {
        if (ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 3) != null) {
            return (String) ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 3).accessFunc(3, new Object[0], this);
        }

        return Station;
    }

    /**
     * 设置车站
     *
     * @param Station 车站
     */
    public void setStation(String Station) {
        if (ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 4) != null) {
            ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 4).accessFunc(4, new Object[]{Station}, this);
            return;
        }

        this.Station = Station;
    }

    /**
     * 获取时间
     *
     * @return time - 时间
     */
    public String getTime() {
        // Without a handler the time string is returned exactly as stored, with no parsing or
        // format check, and it stays null until setTime stores a value.
        if (ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 5) != null) {
            return (String) ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 5).accessFunc(5, new Object[0], this);
        }

        return Time;
    }

    /**
     * 设置时间
     *
     * @param Time 时间
     */
    public void setTime(String Time) {
        if (ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 6) != null) {
            ASMUtils.getInterface("67493286a5b0d6f7bcc9fb9d0d5bc2b8", 6).accessFunc(6, new Object[]{Time}, this);
            return;
        }

        this.Time = Time;
    }
}
