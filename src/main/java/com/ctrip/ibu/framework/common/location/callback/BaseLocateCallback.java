/*
 * No-op implementation of all six LocateCallback methods. A caller can subclass it and override
 * only the coordinate, address or city success or failure notifications it needs; every other
 * notification is ignored.
 */
package com.ctrip.ibu.framework.common.location.callback;

import com.ctrip.ibu.framework.common.location.bean.IbuCoordinate;
import com.ctrip.ibu.framework.common.location.bean.IbuCtripCity;
import com.ctrip.ibu.framework.common.location.bean.IbuGeoAddress;
import com.meituan.robust.ChangeQuickRedirect;

public class BaseLocateCallback implements LocateCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void locateCoordinateSuccess(IbuCoordinate coordinate) {

    }

    @Override
    public void locateCoordinateFail() {

    }

    @Override
    public void locateGeoAddressSuccess(IbuGeoAddress address) {

    }

    @Override
    public void locateGeoAddressFail() {

    }

    @Override
    public void locateCtripCitySuccess(IbuCtripCity city) {

    }

    @Override
    public void locateCtripCityFail() {

    }
}
