/*
 * Response model carrying the replacement origin and destination for a re-run search, each given
 * as a display name and a code, both stored as plain strings.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPReSearchInfoModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name and code are set separately, and nothing keeps a station name consistent with its code.
     */
    private String newDestinationStation;
    private String newDestinationStationCode;
    private String newOriginStation;
    private String newOriginStationCode;

    public String getNewDestinationStation() {
        return this.newDestinationStation;
    }

    public String getNewDestinationStationCode() {
        return this.newDestinationStationCode;
    }

    public String getNewOriginStation() {
        return this.newOriginStation;
    }

    public String getNewOriginStationCode() {
        return this.newOriginStationCode;
    }

    public void setNewDestinationStation(String str) {
        this.newDestinationStation = str;
    }

    public void setNewDestinationStationCode(String str) {
        this.newDestinationStationCode = str;
    }

    public void setNewOriginStation(String str) {
        this.newOriginStation = str;
    }

    public void setNewOriginStationCode(String str) {
        this.newOriginStationCode = str;
    }
}
