/*
 * Extends TPBaseTraceModel rather than BaseTraceModel and adds five strings for a favourite
 * journey: a tag, the origin and destination stations, an ordering value and a departure time.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseTraceModel;

public class TPFavouriteTraceModel extends TPBaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Four of the fields start with lower case and are set through this., while DepartureTime is
     * capitalised and assigned directly.
     */
    private String journeyTag;
    /**
     * 出发站点
     */
    private String originStation;
    /**
     * 到达站点
     */
    private String destinationStation;
    private String orderBy;
    /**
     * 车辆出发时间
     */
    private String DepartureTime;

    /**
     * The departure time is kept as text, so its format is whatever the caller passes, and it
     * reads null until set.
     */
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
