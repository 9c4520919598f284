/*
 * A serializable set of getters and setters that checks nothing; every value is kept as given,
 * null lists and negative counts included.
 */
package ctrip.base.ui.mediatools.selector.model;

import java.io.Serializable;
import java.util.List;

/**
 * How a business opens the media selector: its pages, how much may be picked, video limits and looks.
 */
public class CTMediaSelectorConfig implements Serializable {

    private String buChanel;
    /**
     * Same default as SelectedMediaInfoListManager; there 0 or less means no count limit.
     */
    private int maxSelectCount = 9;
    private List<CTMediaSelectorGroupType> groupTypeList;
    private boolean cancelLoadDefaultData;
    private boolean hideCheckBox;
    private boolean needMediaLocation;
    /**
     * 0 white, 1 dark.
     */
    private int bgColorType;
    /**
     * Largest video in bytes; 0 means no limit.
     */
    private long videoLimitSize;
    /**
     * Shortest and longest video in milliseconds; 0 means no limit.
     */
    private long lessTimeLimit;
    /**
     * Example: with longTimeLimit 60000, the selection manager lets a 60000 ms video through and
     * refuses one of 60001 ms, since only longer durations fail.
     */
    private long longTimeLimit;

    public String getBuChanel() {
        return buChanel;
    }

    public void setBuChanel(String buChanel) {
        this.buChanel = buChanel;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public List<CTMediaSelectorGroupType> getGroupTypeList() {
        return groupTypeList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through.
     */
    public void setGroupTypeList(List<CTMediaSelectorGroupType> groupTypeList) {
        this.groupTypeList = groupTypeList;
    }

    public boolean isCancelLoadDefaultData() {
        return cancelLoadDefaultData;
    }

    public void setCancelLoadDefaultData(boolean cancelLoadDefaultData) {
        this.cancelLoadDefaultData = cancelLoadDefaultData;
    }

    public boolean isHideCheckBox() {
        return hideCheckBox;
    }

    public void setHideCheckBox(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    public boolean isNeedMediaLocation() {
        return needMediaLocation;
    }

    public void setNeedMediaLocation(boolean needMediaLocation) {
        this.needMediaLocation = needMediaLocation;
    }

    public int getBgColorType() {
        return bgColorType;
    }

    public void setBgColorType(int bgColorType) {
        this.bgColorType = bgColorType;
    }

    public long getVideoLimitSize() {
        return videoLimitSize;
    }

    /**
     * Example: 10485760 bytes is 10 MiB, which the selection manager's message shows as "10M".
     */
    public void setVideoLimitSize(long videoLimitSize) {
        this.videoLimitSize = videoLimitSize;
    }

    public long getLessTimeLimit() {
        return lessTimeLimit;
    }

    public void setLessTimeLimit(long lessTimeLimit) {
        this.lessTimeLimit = lessTimeLimit;
    }

    public long getLongTimeLimit() {
        return longTimeLimit;
    }

    public void setLongTimeLimit(long longTimeLimit) {
        this.longTimeLimit = longTimeLimit;
    }
}
