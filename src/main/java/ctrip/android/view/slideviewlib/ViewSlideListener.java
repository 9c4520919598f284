package ctrip.android.view.slideviewlib;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Told by CTSlideView when the user lets go of the slider: the time the slide took (ms) and the
 * touch track.
 */
public interface ViewSlideListener {
    void viewSlideFinish(String slidingTime, ArrayList<Point> slidingTrackPointList);
}
