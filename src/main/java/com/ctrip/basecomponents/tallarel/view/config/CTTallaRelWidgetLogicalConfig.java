/*
 * Holds the switches and numbers that steer a scrolling content widget: auto-scroll timing, video
 * playback and background timing, paging direction, item tracing and view reuse. The no-arg
 * constructor is private, so outside code gets an instance only from the nested Builder or by
 * copying an existing config. Builder creates one instance up front and writes into it through
 * setters, and build hands back that same object. Callers read the values through the getters.
 * Fields that have public setters can still change after the config is built.
 */
package com.ctrip.basecomponents.tallarel.view.config;

import androidx.annotation.Keep;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
@Keep
public class CTTallaRelWidgetLogicalConfig implements Cloneable {
    private boolean loadNextPageDataWhenFirstEnter;
    private boolean itemAutoScroll;  //item是否自动滚动
    private boolean restoreVideoStatus; //回到前台是否恢复视频播放
    /**
     * One of two flags that default to true, with changeLivePageId. Builder has no method for it,
     * so a built config keeps true unless setTraceVideoLengthWhenBackground is called afterwards.
     */
    private boolean traceVideoLengthWhenBackground = true;  //退到后台时是否计时
    private boolean barrageItemUnClickable = false;
    /**
     * Both auto-scroll timings start at 0. Builder offers no method for them, so a config from
     * Builder carries 0 unless it was copied from one that holds other values.
     */
    private int autoScrollDelayTime;
    private int autoScrollPeriodTime;
    private int reuseViewItemCount;
    /**
     * Default 0. It can be set through Builder or the public setter, and it is stored as given
     * with no range check, so a negative value is kept as is.
     */
    private int scrollToPosition;
    private boolean unAutoPlay;
    private boolean showNoMoreView;//滚动到底部时是否展示无更多
    private boolean unLoopPlayVideo;//视频播放完成是否重新播放，true 播放完成不继续播放
    private boolean disableLoadPrePages;//true 禁止向上翻，滚动加载前一页
    /**
     * Defaults to true, unlike most flags here, which start false.
     */
    private boolean changeLivePageId = true;//false page id不变
    private boolean supportDualEffect; //是否支持播放器双效果能力
    private boolean traceItemVideoBrowse;//是否监听item里的每个视频的浏览
    private boolean traceItemIsValid;//是否监听每个item是否有效

    /**
     * Leaves every field at its declared default: false or 0, except
     * traceVideoLengthWhenBackground and changeLivePageId, which start true.
     */
    private CTTallaRelWidgetLogicalConfig() {

    }

    /**
     * Copies all seventeen fields one by one. Each field is a primitive, so the copy shares no
     * state with the source, and later setter calls on either object don't affect the other. A
     * null argument throws NullPointerException on the first field read.
     */
    public CTTallaRelWidgetLogicalConfig(CTTallaRelWidgetLogicalConfig config) {
        this.loadNextPageDataWhenFirstEnter = config.loadNextPageDataWhenFirstEnter;
        this.itemAutoScroll = config.itemAutoScroll;
        this.autoScrollDelayTime = config.autoScrollDelayTime;
        this.autoScrollPeriodTime = config.autoScrollPeriodTime;
        this.barrageItemUnClickable = config.barrageItemUnClickable;
        this.restoreVideoStatus = config.restoreVideoStatus;
        this.reuseViewItemCount = config.reuseViewItemCount;
        this.scrollToPosition = config.scrollToPosition;
        this.unAutoPlay = config.unAutoPlay;
        this.showNoMoreView = config.showNoMoreView;
        this.unLoopPlayVideo = config.unLoopPlayVideo;
        this.supportDualEffect = config.supportDualEffect;
        this.disableLoadPrePages = config.disableLoadPrePages;
        this.traceItemIsValid = config.traceItemIsValid;
        this.traceItemVideoBrowse = config.traceItemVideoBrowse;
        this.traceVideoLengthWhenBackground = config.traceVideoLengthWhenBackground;
        this.changeLivePageId = config.changeLivePageId;
    }

    public boolean isLoadNextPageDataWhenFirstEnter() {
        return loadNextPageDataWhenFirstEnter;
    }

    public boolean isItemAutoScroll() {
        return itemAutoScroll;
    }

    public boolean isTraceVideoLengthWhenBackground() {
        return traceVideoLengthWhenBackground;
    }

    public int getAutoScrollDelayTime() {
        return autoScrollDelayTime;
    }

    public int getAutoScrollPeriodTime() {
        return autoScrollPeriodTime;
    }

    private void setItemAutoScroll(boolean itemAutoScroll) {
        this.itemAutoScroll = itemAutoScroll;
    }

    private void setAutoScrollDelayTime(int autoScrollDelayTime) {
        this.autoScrollDelayTime = autoScrollDelayTime;
    }

    private void setAutoScrollPeriodTime(int autoScrollPeriodTime) {
        this.autoScrollPeriodTime = autoScrollPeriodTime;
    }

    public boolean isBarrageItemUnClickable() {
        return barrageItemUnClickable;
    }

    public void setLoadNextPageDataWhenFirstEnter(boolean loadNextPageDataWhenFirstEnter) {
        this.loadNextPageDataWhenFirstEnter = loadNextPageDataWhenFirstEnter;
    }

    private void setBarrageItemUnClickable(boolean barrageItemUnClickable) {
        this.barrageItemUnClickable = barrageItemUnClickable;
    }

    public boolean isRestoreVideoStatus() {
        return restoreVideoStatus;
    }

    private void setRestoreVideoStatus(boolean restoreVideoStatus) {
        this.restoreVideoStatus = restoreVideoStatus;
    }

    private void setReuseViewItemCount(int reuseViewItemCount) {
        this.reuseViewItemCount = reuseViewItemCount;
    }

    public int getReuseViewItemCount() {
        return reuseViewItemCount;
    }

    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    public boolean isUnAutoPlay() {
        return unAutoPlay;
    }

    public void setUnAutoPlay(boolean unAutoPlay) {
        this.unAutoPlay = unAutoPlay;
    }

    public boolean isShowNoMoreView() {
        return showNoMoreView;
    }

    /**
     * Private, yet Builder.showNoMoreView can call it because a nested class may use its outer
     * class's private members.
     */
    private void setShowNoMoreView(boolean showNoMoreView) {
        this.showNoMoreView = showNoMoreView;
    }

    /**
     * 视频是否播放完成是否重新开始播放视频
     */
    public boolean isUnLoopPlayVideo() {
        return unLoopPlayVideo;
    }

    public void setUnLoopPlayVideo(boolean unLoopPlayVideo) {
        this.unLoopPlayVideo = unLoopPlayVideo;
    }

    public boolean isSupportDualEffect() {
        return supportDualEffect;
    }

    public void setSupportDualEffect(boolean supportDualEffect) {
        this.supportDualEffect = supportDualEffect;
    }

    public boolean isDisableLoadPrePages() {
        return disableLoadPrePages;
    }

    private void setDisableLoadPrePages(boolean disableLoadPrePages) {
        this.disableLoadPrePages = disableLoadPrePages;
    }

    public boolean isChangeLivePageId() {
        return changeLivePageId;
    }

    /**
     * Public, so the page-id switch can be flipped after build, which also changes any other
     * holder of the same instance.
     */
    public void setChangeLivePageId(boolean changeLivePageId) {
        this.changeLivePageId = changeLivePageId;
    }

    public boolean isTraceItemVideoBrowse() {
        return traceItemVideoBrowse;
    }

    public void setTraceItemVideoBrowse(boolean traceItemVideoBrowse) {
        this.traceItemVideoBrowse = traceItemVideoBrowse;
    }

    public boolean isTraceItemIsValid() {
        return traceItemIsValid;
    }

    public void setTraceItemIsValid(boolean traceItemIsValid) {
        this.traceItemIsValid = traceItemIsValid;
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    public void setTraceVideoLengthWhenBackground(boolean traceVideoLengthWhenBackground) {
        this.traceVideoLengthWhenBackground = traceVideoLengthWhenBackground;
    }

    @ProguardKeep
    @Keep
    public static class Builder {
        /**
         * Created when the Builder is constructed, so every builder call writes straight into the
         * object that build returns rather than into separate staging fields.
         */
        CTTallaRelWidgetLogicalConfig ctTallaRelWidgetLogicalConfig = new CTTallaRelWidgetLogicalConfig();

        /**
         * Returns the same instance on every call, not a copy. Two build calls yield one shared
         * object, and builder calls made after build still change the config already handed out.
         * Wrap it in the copy constructor when an independent config is needed.
         */
        public CTTallaRelWidgetLogicalConfig build() {
            return ctTallaRelWidgetLogicalConfig;
        }

        /**
         * Each builder method passes its value to the matching setter and returns this for
         * chaining. Calling the same option twice keeps the last value.
         */
        public Builder loadNextPageDataWhenFirstEnter(boolean loadNextPageDataWhenFirstEnter) {
            ctTallaRelWidgetLogicalConfig.setLoadNextPageDataWhenFirstEnter(loadNextPageDataWhenFirstEnter);
            return this;
        }

        public Builder scrollToPosition(int scrollToPosition) {
            ctTallaRelWidgetLogicalConfig.setScrollToPosition(scrollToPosition);
            return this;
        }

        public Builder showNoMoreView(boolean showNoMoreView) {
            ctTallaRelWidgetLogicalConfig.setShowNoMoreView(showNoMoreView);
            return this;
        }

        public Builder supportDualEffect(boolean supportDualEffect) {
            ctTallaRelWidgetLogicalConfig.setSupportDualEffect(supportDualEffect);
            return this;
        }

        public Builder traceItemIsValid(boolean traceItemIsValid) {
            ctTallaRelWidgetLogicalConfig.setTraceItemIsValid(traceItemIsValid);
            return this;
        }

        public Builder traceItemVideoBrowse(boolean traceItemVideoBrowse) {
            ctTallaRelWidgetLogicalConfig.setTraceItemVideoBrowse(traceItemVideoBrowse);
            return this;
        }
    }
}
