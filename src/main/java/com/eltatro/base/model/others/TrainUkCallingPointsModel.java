/*
 * Groups a list of calling-point entries, each of which holds a platform, a station and a time as
 * strings.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainUkCallingPointsModel extends TrainUkBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored and returned by reference with no copy, so callers share the same list; it stays null
     * until setCallingPoints runs.
     */
    private List<TrainUkCallingPointsResponseModel> CallingPoints;

    public List<TrainUkCallingPointsResponseModel> getCallingPoints() {
        return this.CallingPoints;
    }

    public void setCallingPoints(List<TrainUkCallingPointsResponseModel> callingPoints) {
        this.CallingPoints = callingPoints;
    }
}
