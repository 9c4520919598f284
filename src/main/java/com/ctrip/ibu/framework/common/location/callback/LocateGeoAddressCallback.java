/*
 * Listener pair for an address lookup: success delivers an IbuGeoAddress, failure carries no
 * argument.
 */
package com.ctrip.ibu.framework.common.location.callback;

import com.ctrip.ibu.framework.common.location.bean.IbuGeoAddress;

public interface LocateGeoAddressCallback {
    public void locateGeoAddressSuccess(IbuGeoAddress address);

    public void locateGeoAddressFail();
}
