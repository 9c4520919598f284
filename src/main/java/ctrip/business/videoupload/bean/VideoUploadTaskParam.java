/*
 * Immutable upload options built through the nested Builder. The fields are public and final, so
 * they are read directly once build() has copied them in.
 */
package ctrip.business.videoupload.bean;

/**
 * How one video is uploaded: whether it is compressed and to what resolution, whether it is
 * standardized before the upload, and whether the upload needs an auth check (with its token).
 */
public class VideoUploadTaskParam {
    public final boolean withoutCompress;
    public final VideoResolution videoResolution;
    public final boolean syncStandardize;
    public final boolean withAuthCheck;
    public final String auth;

    /**
     * Copies each value, so changing the builder afterwards does not alter a param that was
     * already built.
     */
    private VideoUploadTaskParam(Builder builder) {
        this.withoutCompress = builder.withoutCompress;
        this.videoResolution = builder.videoResolution;
        this.syncStandardize = builder.syncStandardize;
        this.withAuthCheck = builder.withAuthCheck;
        this.auth = builder.auth;
    }

    /**
     * Options that are never set keep Java defaults: false for the three flags and null for
     * videoResolution and auth.
     */
    public static class Builder {
        private boolean withoutCompress;
        private VideoResolution videoResolution;
        private boolean syncStandardize;
        private boolean withAuthCheck;
        private String auth;

        public Builder setWithoutCompress(boolean withoutCompress) {
            this.withoutCompress = withoutCompress;
            return this;
        }

        public Builder setVideoResolution(VideoResolution videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }

        public Builder setSyncStandardize(boolean syncStandardize) {
            this.syncStandardize = syncStandardize;
            return this;
        }

        public Builder setWithAuthCheck(boolean withAuthCheck) {
            this.withAuthCheck = withAuthCheck;
            return this;
        }

        public Builder setAuth(String auth) {
            this.auth = auth;
            return this;
        }

        /**
         * Each call returns a new param, so one builder can produce several variants in turn.
         */
        public VideoUploadTaskParam build() {
            return new VideoUploadTaskParam(this);
        }
    }
}
