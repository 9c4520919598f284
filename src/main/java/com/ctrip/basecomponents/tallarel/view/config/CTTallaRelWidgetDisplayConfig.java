/*
 * Holds one flat set of display switches and mode numbers for a widget. Values are set through the
 * nested Builder and read back through public is/get accessors. The outer constructor is private,
 * so outside code gets instances from Builder, which makes one object up front and writes each
 * chained value straight into it. Part of the setters are private and can be reached only from
 * inside this class, the Builder included; the rest are public and can change a config after it is
 * built. Every field is a primitive with no validation, so any int or boolean passed in is stored
 * as is.
 */
package com.ctrip.basecomponents.tallarel.view.config;

import androidx.annotation.Keep;

import ctrip.foundation.ProguardKeep;

/**
 * Implementing Cloneable lets Object.clone return a field-by-field copy instead of throwing
 * CloneNotSupportedException. Every field is a boolean or an int, so such a copy shares no mutable
 * state with the original. The androidx Keep annotation stops code shrinking from removing or
 * renaming the class and its members.
 */
@ProguardKeep
@Keep
public class CTTallaRelWidgetDisplayConfig implements Cloneable {

    // 全屏样式
    public static final int VIDEO_DESCRIPTION_EXPAND_STYLE_FULL_SCREEN = 0;
    // 半屏样式
    public static final int VIDEO_DESCRIPTION_EXPAND_STYLE_HALF_SCREEN = 1;

    /**
     * A config that never sets scrollOrientation returns 0 from getScrollOrientation, which equals
     * this vertical value.
     */
    public static final int VIDEO_GOODS_WIDGET_SCROLL_ORIENTATION_VERTICAL = 0;

    public static final int VIDEO_GOODS_WIDGET_SCROLL_ORIENTATION_HORIZONTAL = 1;


    // 点击一次视频暂停
    public static final int VIDEO_CLICK_BEHAVIOR_PAUSE = 0;
    // 点击一次去掉浮层
    public static final int VIDEO_CLICK_BEHAVIOR_CLEAR = 1;

    /**
     * A config that never sets positionLayoutStyle reads back 0, the same number as the card style
     * here.
     */
    public static final int POSITION_LAYOUT_STYLE_CARD = 0;
    public static final int POSITION_LAYOUT_STYLE_NORMAL = 1;

    /**
     * The numbering runs against the declaration order: below is 1 and above is 0. So the default
     * goodsCardDisplayPosition of 0 matches the above-description value, and passing 1 selects
     * below.
     */
    public static final int GOODS_CARD_DISPLAY_BELOW_DESCRIPTION = 1;
    public static final int GOODS_CARD_DISPLAY_ABOVE_DESCRIPTION = 0;

    /**
     * authorAvatarDisplayPosition starts at 0, which equals the top value. Its setter takes any
     * int, so numbers other than 0 and 1 are stored without complaint.
     */
    public static final int AUTHOR_AVATAR_DISPLAY_IN_TOP = 0;
    public static final int AUTHOR_AVATAR_DISPLAY_IN_RIGHT = 1;

    /**
     * operationOrientation starts at 0, matching horizontal here. The scroll-orientation pair maps
     * the other way, with 0 for vertical, so constants from the two groups cannot stand in for one
     * another.
     */
    public static final int OPERATION_ORIENTATION_HORIZONTAL = 0;
    public static final int OPERATION_ORIENTATION_VERTICAL = 1;
    // 是否渐进式增大音量，true：音量从无到有增大
    private boolean gradientIncreaseVolume;

    /**
     * This is one of three fields that start true, with showBottomBar and showToolBar; every other
     * field starts false or 0. It has a public setter, so it can still be switched after build().
     */
    private boolean keepScreenOn = true; // 视频播放期间，屏幕是否常亮，true 屏幕常亮

    private boolean longClickShowMoreSettingWidget; // 长按事件，true 显示更多设置浮层

    /**
     * Because it starts true, building without calling showBottomBar(false) leaves this flag on.
     */
    private boolean showBottomBar = true; // 是否显示底部导航栏


    /**
     * Starts true. Its setter is private, so from outside the class Builder.showToolBar(false) is
     * the way to turn it off.
     */
    private boolean showToolBar = true; // 是否显示头部栏

    /**
     * Defaults to 0, the same value as POSITION_LAYOUT_STYLE_CARD; the private setter stores any
     * int unchecked.
     */
    private int positionLayoutStyle; // 位置卡样式 0, 1

    /**
     * The explicit 0 equals VIDEO_CLICK_BEHAVIOR_PAUSE. Builder.videoClickBehavior is the outside
     * route to change it, because its setter is private.
     */
    private int videoClickBehavior = 0; // 频播中点击一次的行为

    /**
     * The explicit 0 equals VIDEO_DESCRIPTION_EXPAND_STYLE_FULL_SCREEN; 1 would be the half-screen
     * value.
     */
    private int videoDescriptionExpandStyle = 0; // 展开的描述的样式

    /**
     * None of these int fields is checked against the 0/1 constants above. A setter stores
     * whatever int it receives, and a reader gets that number back unchanged.
     */
    private int authorAvatarDisplayPosition;
    private boolean autoAdjustVideoPosition;
    private boolean disableAutoScrollGuide;
    private int goodsCardDisplayPosition;
    private boolean hideAuthorAvatar;
    private boolean hideFollowButton;
    private boolean hideInteractiveLayout;
    private boolean hideSeekBarView;
    private boolean horizontalScrollToPersonalPage;
    private boolean noUnifiedMute;
    private int operationOrientation;
    private boolean permanentShowGoodsCard;
    private boolean pullToRefresh;
    private int scrollOrientation;

    private boolean showBubbleLayout;
    private boolean showCloseButton;
    private boolean showLikeButton;
    private boolean showWidgetCloseButton;
    private boolean showWidgetShareButton;
    private boolean showGoodsCardsLayout;
    private boolean showHostLayout;
    private boolean showMoreRecommendLayout;
    private boolean showSendMessageButton;
    private boolean showShoppingCartButton;
    private boolean showUpglideGuide;
    private boolean showCollectButton;
    private boolean showVideoDescriptionLayout;
    private boolean showVideoTagLayout;
    private boolean showCustomerTag;
    private boolean showClearScreenGuide;
    private boolean showCommentListButton;
    private boolean showCouponLayout;
    private boolean showLikeGuide;

    private boolean showPositionLayout;

    private boolean showEnterFullScreenButton;
    private boolean showShareButton;
    private boolean showRightCustomerButton;
    private boolean showRightEarthButton;
    private boolean showRightMuteButton;
    private boolean showRightSearchButton;
    private boolean showBarrageLayout;
    private boolean supportVR;

    /**
     * Only the public setter and getter below touch this flag, so a caller sets it on the config
     * returned by build().
     */
    private boolean notRemoveItemDataWhenNegativeFeedbackCommit;

    /**
     * Private setters like this one are callable only from code inside this class, which includes
     * Builder. From outside, these fields change only through a Builder method, where one exists.
     */
    private void setGradientIncreaseVolume(boolean gradientIncreaseVolume) {
        this.gradientIncreaseVolume = gradientIncreaseVolume;
    }

    private void setHideFollowButton(boolean hideFollowButton) {
        this.hideFollowButton = hideFollowButton;
    }

    private void setHideSeekBarView(boolean hideSeekBarView) {
        this.hideSeekBarView = hideSeekBarView;
    }

    private void setNoUnifiedMute(boolean noUnifiedMute) {
        this.noUnifiedMute = noUnifiedMute;
    }

    /**
     * Reached from Builder.operationOrientation; the value is not checked against the
     * OPERATION_ORIENTATION constants.
     */
    private void setOperationOrientation(int operationOrientation) {
        this.operationOrientation = operationOrientation;
    }

    private void setPermanentShowGoodsCard(boolean permanentShowGoodsCard) {
        this.permanentShowGoodsCard = permanentShowGoodsCard;
    }

    private void setPositionLayoutStyle(int positionLayoutStyle) {
        this.positionLayoutStyle = positionLayoutStyle;
    }

    private void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    /**
     * Reached from Builder.scrollOrientation. Any int is kept, so a caller passing 2 reads 2 back
     * from getScrollOrientation.
     */
    private void setScrollOrientation(int scrollOrientation) {
        this.scrollOrientation = scrollOrientation;
    }

    private void setShowBarrageLayout(boolean showBarrageLayout) {
        this.showBarrageLayout = showBarrageLayout;
    }

    private void setShowBubbleLayout(boolean showBubbleLayout) {
        this.showBubbleLayout = showBubbleLayout;
    }

    private void setShowClearScreenGuide(boolean showClearScreenGuide) {
        this.showClearScreenGuide = showClearScreenGuide;
    }

    private void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    private void setShowCollectButton(boolean showCollectButton) {
        this.showCollectButton = showCollectButton;
    }

    private void setShowCommentListButton(boolean showCommentListButton) {
        this.showCommentListButton = showCommentListButton;
    }

    private void setShowCouponLayout(boolean showCouponLayout) {
        this.showCouponLayout = showCouponLayout;
    }

    private void setShowCustomerTag(boolean showCustomerTag) {
        this.showCustomerTag = showCustomerTag;
    }

    private void setShowGoodsCardsLayout(boolean showGoodsCardsLayout) {
        this.showGoodsCardsLayout = showGoodsCardsLayout;
    }

    private void setShowHostLayout(boolean showHostLayout) {
        this.showHostLayout = showHostLayout;
    }

    private void setShowLikeButton(boolean showLikeButton) {
        this.showLikeButton = showLikeButton;
    }

    private void setShowLikeGuide(boolean showLikeGuide) {
        this.showLikeGuide = showLikeGuide;
    }

    private void setShowMoreRecommendLayout(boolean showMoreRecommendLayout) {
        this.showMoreRecommendLayout = showMoreRecommendLayout;
    }

    private void setShowPositionLayout(boolean showPositionLayout) {
        this.showPositionLayout = showPositionLayout;
    }

    private void setShowRightMuteButton(boolean showRightMuteButton) {
        this.showRightMuteButton = showRightMuteButton;
    }

    private void setShowSendMessageButton(boolean showSendMessageButton) {
        this.showSendMessageButton = showSendMessageButton;
    }

    private void setShowShareButton(boolean showShareButton) {
        this.showShareButton = showShareButton;
    }

    private void setShowShoppingCartButton(boolean showShoppingCartButton) {
        this.showShoppingCartButton = showShoppingCartButton;
    }

    /**
     * Because this setter is private, a built config cannot turn the toolbar flag back on or off
     * from outside except through Builder.
     */
    private void setShowToolBar(boolean showToolBar) {
        this.showToolBar = showToolBar;
    }

    private void setShowVideoDescriptionLayout(boolean showVideoDescriptionLayout) {
        this.showVideoDescriptionLayout = showVideoDescriptionLayout;
    }

    private void setShowVideoTagLayout(boolean showVideoTagLayout) {
        this.showVideoTagLayout = showVideoTagLayout;
    }

    /**
     * Reached from Builder.videoClickBehavior; stores 0, 1 or any other int as given.
     */
    private void setVideoClickBehavior(int videoClickBehavior) {
        this.videoClickBehavior = videoClickBehavior;
    }

    private void setVideoDescriptionExpandStyle(int videoDescriptionExpandStyle) {
        this.videoDescriptionExpandStyle = videoDescriptionExpandStyle;
    }

    /**
     * Getters hand back the stored field directly with no derived logic. An int getter returns the
     * last value set, or 0 if none was set.
     */
    public int getAuthorAvatarDisplayPosition() {
        return authorAvatarDisplayPosition;
    }

    public int getGoodsCardDisplayPosition() {
        return goodsCardDisplayPosition;
    }

    public int getOperationOrientation() {
        return operationOrientation;
    }

    public int getPositionLayoutStyle() {
        return positionLayoutStyle;
    }

    public int getScrollOrientation() {
        return scrollOrientation;
    }

    public int getVideoClickBehavior() {
        return videoClickBehavior;
    }

    public int getVideoDescriptionExpandStyle() {
        return videoDescriptionExpandStyle;
    }

    /**
     * Boolean getters follow the isX form. Each returns false when its field was never set, except
     * keepScreenOn, showBottomBar and showToolBar, which return true.
     */
    public boolean isAutoAdjustVideoPosition() {
        return autoAdjustVideoPosition;
    }

    public boolean isDisableAutoScrollGuide() {
        return disableAutoScrollGuide;
    }

    public boolean isGradientIncreaseVolume() {
        return gradientIncreaseVolume;
    }

    public boolean isHideAuthorAvatar() {
        return hideAuthorAvatar;
    }

    public boolean isHideFollowButton() {
        return hideFollowButton;
    }

    public boolean isHideInteractiveLayout() {
        return hideInteractiveLayout;
    }

    public boolean isHideSeekBarView() {
        return hideSeekBarView;
    }

    public boolean isHorizontalScrollToPersonalPage() {
        return horizontalScrollToPersonalPage;
    }

    public boolean isKeepScreenOn() {
        return keepScreenOn;
    }

    public boolean isLongClickShowMoreSettingWidget() {
        return longClickShowMoreSettingWidget;
    }

    public boolean isNoUnifiedMute() {
        return noUnifiedMute;
    }

    public boolean isNotRemoveItemDataWhenNegativeFeedbackCommit() {
        return notRemoveItemDataWhenNegativeFeedbackCommit;
    }

    public boolean isPermanentShowGoodsCard() {
        return permanentShowGoodsCard;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public boolean isShowBarrageLayout() {
        return showBarrageLayout;
    }

    public boolean isShowBottomBar() {
        return showBottomBar;
    }

    public boolean isShowBubbleLayout() {
        return showBubbleLayout;
    }

    public boolean isShowClearScreenGuide() {
        return showClearScreenGuide;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isShowCollectButton() {
        return showCollectButton;
    }

    public boolean isShowCommentListButton() {
        return showCommentListButton;
    }

    public boolean isShowCouponLayout() {
        return showCouponLayout;
    }

    public boolean isShowCustomerTag() {
        return showCustomerTag;
    }

    public boolean isShowEnterFullScreenButton() {
        return showEnterFullScreenButton;
    }

    public boolean isShowGoodsCardsLayout() {
        return showGoodsCardsLayout;
    }

    public boolean isShowHostLayout() {
        return showHostLayout;
    }

    public boolean isShowLikeButton() {
        return showLikeButton;
    }

    public boolean isShowLikeGuide() {
        return showLikeGuide;
    }

    public boolean isShowMoreRecommendLayout() {
        return showMoreRecommendLayout;
    }

    public boolean isShowPositionLayout() {
        return showPositionLayout;
    }

    public boolean isShowRightCustomerButton() {
        return showRightCustomerButton;
    }

    public boolean isShowRightEarthButton() {
        return showRightEarthButton;
    }

    public boolean isShowRightMuteButton() {
        return showRightMuteButton;
    }

    public boolean isShowRightSearchButton() {
        return showRightSearchButton;
    }

    public boolean isShowSendMessageButton() {
        return showSendMessageButton;
    }

    public boolean isShowShareButton() {
        return showShareButton;
    }

    public boolean isShowShoppingCartButton() {
        return showShoppingCartButton;
    }

    public boolean isShowToolBar() {
        return showToolBar;
    }

    public boolean isShowUpglideGuide() {
        return showUpglideGuide;
    }

    public boolean isShowVideoDescriptionLayout() {
        return showVideoDescriptionLayout;
    }

    public boolean isShowVideoTagLayout() {
        return showVideoTagLayout;
    }

    public boolean isShowWidgetCloseButton() {
        return showWidgetCloseButton;
    }

    public boolean isShowWidgetShareButton() {
        return showWidgetShareButton;
    }

    public boolean isSupportVR() {
        return supportVR;
    }

    /**
     * Public setters, unlike the private group above, can be called on a built config. build()
     * hands back the Builder's own object, so a change made here is also visible through that
     * Builder, and later Builder calls override it.
     */
    public void setAuthorAvatarDisplayPosition(int authorAvatarDisplayPosition) {
        this.authorAvatarDisplayPosition = authorAvatarDisplayPosition;
    }

    public void setAutoAdjustVideoPosition(boolean autoAdjustVideoPosition) {
        this.autoAdjustVideoPosition = autoAdjustVideoPosition;
    }

    public void setDisableAutoScrollGuide(boolean disableAutoScrollGuide) {
        this.disableAutoScrollGuide = disableAutoScrollGuide;
    }

    public void setGoodsCardDisplayPosition(int goodsCardDisplayPosition) {
        this.goodsCardDisplayPosition = goodsCardDisplayPosition;
    }

    public void setHideAuthorAvatar(boolean hideAuthorAvatar) {
        this.hideAuthorAvatar = hideAuthorAvatar;
    }

    public void setHideInteractiveLayout(boolean hideInteractiveLayout) {
        this.hideInteractiveLayout = hideInteractiveLayout;
    }

    public void setHorizontalScrollToPersonalPage(boolean horizontalScrollToPersonalPage) {
        this.horizontalScrollToPersonalPage = horizontalScrollToPersonalPage;
    }

    /**
     * Turning this off after build() takes effect only for code that reads isKeepScreenOn after
     * the change.
     */
    public void setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    public void setLongClickShowMoreSettingWidget(boolean longClickShowMoreSettingWidget) {
        this.longClickShowMoreSettingWidget = longClickShowMoreSettingWidget;
    }

    /**
     * The Builder has no method for this flag, so this setter is the only way to change it from
     * false.
     */
    public void setNotRemoveItemDataWhenNegativeFeedbackCommit(boolean notRemoveItemDataWhenNegativeFeedbackCommit) {
        this.notRemoveItemDataWhenNegativeFeedbackCommit = notRemoveItemDataWhenNegativeFeedbackCommit;
    }

    public void setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
    }

    public void setShowEnterFullScreenButton(boolean showEnterFullScreenButton) {
        this.showEnterFullScreenButton = showEnterFullScreenButton;
    }

    public void setShowRightCustomerButton(boolean showRightCustomerButton) {
        this.showRightCustomerButton = showRightCustomerButton;
    }

    public void setShowRightEarthButton(boolean showRightEarthButton) {
        this.showRightEarthButton = showRightEarthButton;
    }

    public void setShowRightSearchButton(boolean showRightSearchButton) {
        this.showRightSearchButton = showRightSearchButton;
    }

    public void setShowUpglideGuide(boolean showUpglideGuide) {
        this.showUpglideGuide = showUpglideGuide;
    }

    public void setShowWidgetCloseButton(boolean showWidgetCloseButton) {
        this.showWidgetCloseButton = showWidgetCloseButton;
    }

    public void setShowWidgetShareButton(boolean showWidgetShareButton) {
        this.showWidgetShareButton = showWidgetShareButton;
    }

    public void setSupportVR(boolean supportVR) {
        this.supportVR = supportVR;
    }

    /**
     * Leaves every field at its declared start value. Code outside this class cannot call it and
     * must obtain instances from Builder.
     */
    private CTTallaRelWidgetDisplayConfig() {
    }

    /**
     * Builder creates its config when the Builder itself is created, not at build(). Each method
     * writes through to that object and returns the same Builder, so calls chain. Setting one
     * field twice keeps the last value: showBottomBar(false).showBottomBar(true) leaves it true.
     */
    @ProguardKeep
    @Keep
    public static class Builder {
        /**
         * This single instance is the one build() returns. The Builder keeps its reference, so
         * calling build() twice yields the same object, and any Builder call made after build()
         * also changes the config already handed out.
         */
        CTTallaRelWidgetDisplayConfig ctTallaRelWidgetDisplayConfig = new CTTallaRelWidgetDisplayConfig();

        /**
         * Stores the int unchecked; if this is never called, the field stays 0, equal to
         * AUTHOR_AVATAR_DISPLAY_IN_TOP.
         */
        public Builder authorAvatarDisplayPosition(int authorAvatarDisplayPosition) {
            ctTallaRelWidgetDisplayConfig.setAuthorAvatarDisplayPosition(authorAvatarDisplayPosition);
            return this;
        }

        public Builder autoAdjustVideoPosition(boolean autoAdjustVideoPosition) {
            ctTallaRelWidgetDisplayConfig.setAutoAdjustVideoPosition(autoAdjustVideoPosition);
            return this;
        }

        /**
         * Returns the Builder's own object rather than a copy, so no new config is created here
         * and every caller of build() on this Builder shares it.
         */
        public CTTallaRelWidgetDisplayConfig build() {
            return ctTallaRelWidgetDisplayConfig;
        }

        /**
         * Passing GOODS_CARD_DISPLAY_BELOW_DESCRIPTION stores 1. Skipping the call leaves 0, the
         * above-description value.
         */
        public Builder goodsCardDisplayPosition(int goodsCardDisplayPosition) {
            ctTallaRelWidgetDisplayConfig.setGoodsCardDisplayPosition(goodsCardDisplayPosition);
            return this;
        }

        public Builder horizontalScrollToPersonalPage(boolean horizontalScrollToPersonalPage) {
            ctTallaRelWidgetDisplayConfig.setHorizontalScrollToPersonalPage(horizontalScrollToPersonalPage);
            return this;
        }

        public Builder longClickShowMoreSettingWidget(boolean longClickShowMoreSettingWidget) {
            ctTallaRelWidgetDisplayConfig.setLongClickShowMoreSettingWidget(longClickShowMoreSettingWidget);
            return this;
        }

        /**
         * Goes through a private setter, which works because Builder is nested inside the config
         * class.
         */
        public Builder noUnifiedMute(boolean noUnifiedMute) {
            ctTallaRelWidgetDisplayConfig.setNoUnifiedMute(noUnifiedMute);
            return this;
        }

        /**
         * operationOrientation(OPERATION_ORIENTATION_VERTICAL) stores 1; leaving it uncalled keeps
         * 0, the horizontal value.
         */
        public Builder operationOrientation(int operationOrientation) {
            ctTallaRelWidgetDisplayConfig.setOperationOrientation(operationOrientation);
            return this;
        }

        /**
         * scrollOrientation(VIDEO_GOODS_WIDGET_SCROLL_ORIENTATION_HORIZONTAL) stores 1; note that
         * for this field 0 means vertical.
         */
        public Builder scrollOrientation(int scrollOrientation) {
            ctTallaRelWidgetDisplayConfig.setScrollOrientation(scrollOrientation);
            return this;
        }

        /**
         * The field already starts true, so only a false argument changes anything here.
         */
        public Builder showBottomBar(boolean showBottomBar) {
            ctTallaRelWidgetDisplayConfig.setShowBottomBar(showBottomBar);
            return this;
        }

        public Builder showCloseButton(boolean showCloseButton) {
            ctTallaRelWidgetDisplayConfig.setShowCloseButton(showCloseButton);
            return this;
        }

        public Builder showCollectButton(boolean showCollectButton) {
            ctTallaRelWidgetDisplayConfig.setShowCollectButton(showCollectButton);
            return this;
        }

        public Builder showCommentListButton(boolean showCommentListButton) {
            ctTallaRelWidgetDisplayConfig.setShowCommentListButton(showCommentListButton);
            return this;
        }

        /**
         * Uses the public setter, so the same flag can also be changed on the built config without
         * this Builder.
         */
        public Builder showEnterFullScreenButton(boolean showEnterFullScreenButton) {
            ctTallaRelWidgetDisplayConfig.setShowEnterFullScreenButton(showEnterFullScreenButton);
            return this;
        }

        public Builder showGoodsCardsLayout(boolean showGoodsCardsLayout) {
            ctTallaRelWidgetDisplayConfig.setShowGoodsCardsLayout(showGoodsCardsLayout);
            return this;
        }

        public Builder showHostLayout(boolean showHostLayout) {
            ctTallaRelWidgetDisplayConfig.setShowHostLayout(showHostLayout);
            return this;
        }

        public Builder showLikeButton(boolean showLikeButton) {
            ctTallaRelWidgetDisplayConfig.setShowLikeButton(showLikeButton);
            return this;
        }

        public Builder showLikeGuide(boolean showLikeGuide) {
            ctTallaRelWidgetDisplayConfig.setShowLikeGuide(showLikeGuide);
            return this;
        }

        public Builder showMoreRecommendLayout(boolean showMoreRecommendLayout) {
            ctTallaRelWidgetDisplayConfig.setShowMoreRecommendLayout(showMoreRecommendLayout);
            return this;
        }

        public Builder showPositionLayout(boolean showPositionLayout) {
            ctTallaRelWidgetDisplayConfig.setShowPositionLayout(showPositionLayout);
            return this;
        }

        public Builder showShareButton(boolean showShareButton) {
            ctTallaRelWidgetDisplayConfig.setShowShareButton(showShareButton);
            return this;
        }

        public Builder showShoppingCartButton(boolean showShoppingCartButton) {
            ctTallaRelWidgetDisplayConfig.setShowShoppingCartButton(showShoppingCartButton);
            return this;
        }

        /**
         * Like showBottomBar, this flag starts true; calling showToolBar(true) changes nothing,
         * and false is the meaningful argument.
         */
        public Builder showToolBar(boolean showToolBar) {
            ctTallaRelWidgetDisplayConfig.setShowToolBar(showToolBar);
            return this;
        }

        /**
         * Uses the public setShowUpglideGuide, so the flag stays changeable after build().
         */
        public Builder showUpglideGuide(boolean showUpglideGuide) {
            ctTallaRelWidgetDisplayConfig.setShowUpglideGuide(showUpglideGuide);
            return this;
        }

        public Builder showVideoDescriptionLayout(boolean showVideoDescriptionLayout) {
            ctTallaRelWidgetDisplayConfig.setShowVideoDescriptionLayout(showVideoDescriptionLayout);
            return this;
        }

        /**
         * videoClickBehavior(VIDEO_CLICK_BEHAVIOR_CLEAR) stores 1, and omitting the call keeps 0,
         * the pause value. No check rejects other ints.
         */
        public Builder videoClickBehavior(int videoClickBehavior) {
            ctTallaRelWidgetDisplayConfig.setVideoClickBehavior(videoClickBehavior);
            return this;
        }
    }
}
