/*
 * Listener pair for a city lookup: success delivers an IbuCtripCity, failure carries no detail.
 */
package com.ctrip.ibu.framework.common.location.callback;

import com.ctrip.ibu.framework.common.location.bean.IbuCtripCity;

public interface LocateCtripCityCallback {
    public void locateCtripCitySuccess(IbuCtripCity city);

    public void locateCtripCityFail();
}
