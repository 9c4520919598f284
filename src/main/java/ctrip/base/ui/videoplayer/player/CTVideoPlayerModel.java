package ctrip.base.ui.videoplayer.player;

import java.util.Map;

import ctrip.base.ui.videoplayer.player.model.VideoBusinessInfo;
import ctrip.base.ui.videoplayer.player.model.VideoMetadata;

/**
 * What a {@link CTVideoPlayer} plays and how. Made by its {@link Builder}; the builder stays
 * reachable as {@link #mBuilder} so a page can still set what it alone knows before handing the
 * model to the player.
 */
public class CTVideoPlayerModel {

    public enum PlayerControlStyleEnum {
        // time and progress only
        CONTROL_STYLE_SIMPLE,
        CONTROL_STYLE_DEFAULT
    }

    public enum CacheTypeEnum {
        NO_CACHE,
        // an online video that the player may keep while it plays
        ONLINE_CACHE
    }

    public enum ScalingModeInEmbedEnum {
        // the whole frame shows, with bars where the ratios differ
        ASPECT_FIT,
        // the frame fills the view and is cut where the ratios differ
        ASPECT_DYNAMIC_FILL
    }

    public enum KeepScreenOnType {
        // the screen stays on while the video plays
        KEEP_SCREEN_ON_DEFAULT,
        // the screen stays on while the player is shown
        KEEP_SCREEN_ON_ALWAYS
    }

    public final Builder mBuilder;

    private CTVideoPlayerModel(Builder builder) {
        this.mBuilder = builder;
    }

    public static class Builder {
        String videoUrl;
        String coverImageUrl;
        String bizType;
        PlayerControlStyleEnum playerControlStyle = PlayerControlStyleEnum.CONTROL_STYLE_DEFAULT;
        CacheTypeEnum cacheType = CacheTypeEnum.NO_CACHE;
        ScalingModeInEmbedEnum scalingModeInEmbed = ScalingModeInEmbedEnum.ASPECT_FIT;
        KeepScreenOnType keepScreenOnType = KeepScreenOnType.KEEP_SCREEN_ON_DEFAULT;
        boolean isFullScreenEmbed;
        boolean isHideSwitchScreenBtn;
        boolean isCustomMute;
        boolean isNotLooping;
        boolean autoLoopRetries;
        boolean noUnifiedMute;
        boolean isOffsetStatusBarInFullScreen;
        Map<String, Object> logExtra;
        Map<String, String> ubtOption;
        VideoMetadata videoMetadata;
        VideoBusinessInfo videoBusinessInfo;
        CTVideoPlayerEvent ctVideoPlayerEvent;

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
            return this;
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder setPlayerControlStyle(PlayerControlStyleEnum style) {
            this.playerControlStyle = style;
            return this;
        }

        public Builder setCacheType(CacheTypeEnum cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder setScalingModeInEmbedEnum(ScalingModeInEmbedEnum scalingMode) {
            this.scalingModeInEmbed = scalingMode;
            return this;
        }

        public Builder setKeepScreenOnType(KeepScreenOnType type) {
            this.keepScreenOnType = type;
            return this;
        }

        public Builder setIsFullScreenEmbed(boolean isFullScreenEmbed) {
            this.isFullScreenEmbed = isFullScreenEmbed;
            return this;
        }

        public Builder setIsHideSwitchScreenBtn(boolean hide) {
            this.isHideSwitchScreenBtn = hide;
            return this;
        }

        /**
         * The page handles mute itself: the player starts with sound and follows no shared mute
         * state.
         */
        public Builder setIsCustomMute(boolean isCustomMute) {
            this.isCustomMute = isCustomMute;
            return this;
        }

        public Builder setIsNotLooping(boolean isNotLooping) {
            this.isNotLooping = isNotLooping;
            return this;
        }

        /**
         * After a playback error the player opens the video once more by itself.
         */
        public Builder setAutoLoopRetries(boolean autoLoopRetries) {
            this.autoLoopRetries = autoLoopRetries;
            return this;
        }

        public Builder setNoUnifiedMute(boolean noUnifiedMute) {
            this.noUnifiedMute = noUnifiedMute;
            return this;
        }

        public Builder setIsOffsetStatusBarInFullScreen(boolean offset) {
            this.isOffsetStatusBarInFullScreen = offset;
            return this;
        }

        public Builder setLogExtra(Map<String, Object> logExtra) {
            this.logExtra = logExtra;
            return this;
        }

        public Builder setVideoUBTWithOption(Map<String, String> option) {
            this.ubtOption = option;
            return this;
        }

        public Builder setVideoMetadata(VideoMetadata videoMetadata) {
            this.videoMetadata = videoMetadata;
            return this;
        }

        public Builder setVideoBusinessInfo(VideoBusinessInfo videoBusinessInfo) {
            this.videoBusinessInfo = videoBusinessInfo;
            return this;
        }

        public Builder setCtVideoPlayerEvent(CTVideoPlayerEvent event) {
            this.ctVideoPlayerEvent = event;
            return this;
        }

        public CTVideoPlayerModel build() {
            return new CTVideoPlayerModel(this);
        }
    }
}
