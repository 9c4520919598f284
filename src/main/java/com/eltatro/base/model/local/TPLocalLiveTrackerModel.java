/*
 * Holds what a live-tracker view needs: a timestamp in milliseconds, duration text, extension
 * data, outward and inward solution ids, a list id, a journey type, a source code and a flag
 * saying whether live data is wanted. All fields are plain mutable values with no logic or
 * validation.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.others.TPLiveTrackerExtensionModel;

public class TPLocalLiveTrackerModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held in a long because epoch milliseconds overflow an int after 2^31 - 1 ms, about 24.8
     * days.
     */
    private long currentTimeMills;
    private String durationText;
    private TPLiveTrackerExtensionModel extensionModel;
    /**
     * Outward and inward ids are separate strings, so a single-leg journey can leave the inward
     * one null.
     */
    private String inwardSolutionId;
    private int journeyType;
    private String listId;
    /**
     * Defaults to false, so a model whose flag is never set reads as not needing live data. Its
     * getter is isNeedLive, in JavaBeans boolean style.
     */
    private boolean needLive;
    private String outwardSolutionId;
    /**
     * An int code, 0 when unset, with no constants defined here.
     */
    private int source;

    public long getCurrentTimeMills() {
        return this.currentTimeMills;
    }

    public String getDurationText() {
        return this.durationText;
    }

    public TPLiveTrackerExtensionModel getExtensionModel() {
        return this.extensionModel;
    }

    public String getInwardSolutionId() {
        return this.inwardSolutionId;
    }

    public int getJourneyType() {
        return this.journeyType;
    }

    public String getListId() {
        return this.listId;
    }

    public String getOutwardSolutionId() {
        return this.outwardSolutionId;
    }

    public int getSource() {
        return this.source;
    }

    public boolean isNeedLive() {
        return this.needLive;
    }

    public void setCurrentTimeMills(long currentTimeMills) {
        this.currentTimeMills = currentTimeMills;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setExtensionModel(TPLiveTrackerExtensionModel extensionModel) {
        this.extensionModel = extensionModel;
    }

    public void setInwardSolutionId(String inwardSolutionId) {
        this.inwardSolutionId = inwardSolutionId;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setNeedLive(boolean needLive) {
        this.needLive = needLive;
    }

    public void setOutwardSolutionId(String outwardSolutionId) {
        this.outwardSolutionId = outwardSolutionId;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
