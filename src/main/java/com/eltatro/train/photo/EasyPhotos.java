package com.eltatro.train.photo;

import android.app.Activity;

import com.eltatro.base.photo.ImageEngine;

/**
 * Entry to the album picker's settings: createAlbum starts a builder for one picking session,
 * whose values go into Setting when setSettingParams is called; the picker screen reads them there.
 */
public class EasyPhotos {

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera, imageEngine);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final boolean isShowCamera;
        private final ImageEngine imageEngine;
        private int count = 1;

        AlbumBuilder(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
            this.activity = activity;
            this.isShowCamera = isShowCamera;
            this.imageEngine = imageEngine;
        }

        /** How many photos may be picked. */
        public AlbumBuilder setCount(int selectorMaxCount) {
            this.count = selectorMaxCount;
            return this;
        }

        /** Replaces the shared Setting with this builder's values. */
        public void setSettingParams() {
            Setting.clear();
            Setting.count = count;
            Setting.isShowCamera = isShowCamera;
            Setting.imageEngine = imageEngine;
        }

        public Activity getActivity() {
            return activity;
        }
    }
}
