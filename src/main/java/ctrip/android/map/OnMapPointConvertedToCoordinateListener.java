package ctrip.android.map;

public interface OnMapPointConvertedToCoordinateListener {
    void onResult(CtripMapLatLng latLng);
}
