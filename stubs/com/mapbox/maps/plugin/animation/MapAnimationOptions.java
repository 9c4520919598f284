// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.animation;

import android.animation.Animator;

public class MapAnimationOptions {
    private final Long duration;
    private final Animator.AnimatorListener animatorListener;

    private MapAnimationOptions(Long duration, Animator.AnimatorListener animatorListener) {
        this.duration = duration;
        this.animatorListener = animatorListener;
    }

    public Long getDuration() { return duration; }
    public Animator.AnimatorListener getAnimatorListener() { return animatorListener; }

    public static class Builder {
        private Long duration;
        private Animator.AnimatorListener animatorListener;

        public Builder duration(long duration) { this.duration = duration; return this; }
        public Builder animatorListener(Animator.AnimatorListener listener) { this.animatorListener = listener; return this; }

        public MapAnimationOptions build() {
            return new MapAnimationOptions(duration, animatorListener);
        }
    }
}
