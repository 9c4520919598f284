package ctrip.android.map;

import ctrip.android.map.model.CMapStatus;

/**
 * Told when the map stops moving. The base method does nothing; subclasses call it through super
 * and add their own handling.
 */
public abstract class OnMapStatusChangeEventListener {
    public void onMapStatusChangeFinish(CMapStatus status) {
    }
}
