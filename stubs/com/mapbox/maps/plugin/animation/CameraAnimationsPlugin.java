// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;

/**
 * Camera moves over a duration: the camera is set when the animation ends, before the caller's
 * listener hears of the end.
 */
public class CameraAnimationsPlugin {
    private final MapboxMap map;

    public CameraAnimationsPlugin(MapboxMap map) {
        this.map = map;
    }

    public void flyTo(final CameraOptions cameraOptions, MapAnimationOptions animationOptions) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        if (animationOptions != null && animationOptions.getDuration() != null) {
            animator.setDuration(animationOptions.getDuration());
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                map.setCamera(cameraOptions);
            }
        });
        if (animationOptions != null && animationOptions.getAnimatorListener() != null) {
            animator.addListener(animationOptions.getAnimatorListener());
        }
        animator.start();
    }
}
