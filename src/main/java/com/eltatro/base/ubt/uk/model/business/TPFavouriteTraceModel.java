/*
 * Carries the fields of a trace event on top of whatever TPBaseTraceModel supplies: a journeyTag,
 * origin and destination stations, a DepartureTime and an orderBy value, all as Strings. The
 * accessors are plain reads and writes with no validation. Unset fields stay null, and
 * DepartureTime keeps whatever text format the caller passes.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.TPBaseTraceModel;

public class TPFavouriteTraceModel extends TPBaseTraceModel {
    /**
     * Static slot for the patching library; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String journeyTag;// 入口标记
    private String originStation;// 出发站
    private String destinationStation;// 到达站
    private String DepartureTime;// 出发时间
    private String orderBy;//点击删除类型

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getDestinationStation() {
        return destinationStation;
    }

    public String getJourneyTag() {
        return journeyTag;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getOriginStation() {
        return originStation;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setDestinationStation(String destinationStation) {
        this.destinationStation = destinationStation;
    }

    public void setJourneyTag(String journeyTag) {
        this.journeyTag = journeyTag;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOriginStation(String originStation) {
        this.originStation = originStation;
    }
}
