package ctrip.android.map;

import ctrip.android.map.model.CMapStatus;

public interface OnMapStatusChangeEventListener {
    void onMapStatusChangeFinish(CMapStatus status);
}
