/*
 * Drives the video players that GalleryDetailPagerAdapter keeps in a position-keyed map, on behalf
 * of GalleryDetailView: it binds a page's player, switches playback on page selection, and
 * forwards back, background and foreground calls and release. It also animates the overlay
 * ImageView between the thumbnail rectangle from ThumbImgPosition and the full-size rectangle
 * while fading the pager background. bindVideoPlayer connects UpDownRelativeLayout drag callbacks
 * to the player. A drag pauses playback and shows a frame snapshot, and releasing the drag either
 * resumes or runs the close animation, which ends in detailView.onViewCloseEnd. The adapter's
 * hasAnimalIn flag lets the open animation start at most once per adapter.
 */
package com.ctrip.basecomponents.gallerydetail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.model.ThumbImgPosition;
import com.ctrip.basecomponents.gallerydetail.view.UpDownRelativeLayout;
import com.eltatro.train.R;

import ctrip.base.ui.videoplayer.player.CTVideoPlayer;
import ctrip.base.ui.videoplayer.player.event.CTVideoPlayerOrientationEventListener;
import ctrip.base.ui.videoplayer.player.event.CTVideoPlayerViewTouchEvent;
import ctrip.base.ui.videoplayer.player.model.VideoBusinessInfo;
import ctrip.foundation.util.DeviceUtil;

/**
 * 视频播放辅助类
 * <p>
 * 提供视频播放、图片转场动画等功能的封装
 */
public class GalleryPlayerHelper {

    /** 画廊详情视图 */
    private GalleryDetailView detailView;
    /** 画廊适配器 */
    private GalleryDetailPagerAdapter pagerAdapter;

    /**
     * 构造函数
     * @param detailView 视图容器
     * @param pagerAdapter 页面适配器
     */
    public GalleryPlayerHelper(GalleryDetailView detailView, GalleryDetailPagerAdapter pagerAdapter) {
        this.detailView = detailView;
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * 获取详情页背景透明度
     * @return 透明度值（0-255）
     */
    private int getBackgroundAlpha() {
        return detailView.getViewPagerBgAlpha();
    }

    /**
     * 设置详情页背景透明度
     * @param alpha 透明度值（0-255）
     */
    private void setBackgroundAlpha(int alpha) {
        detailView.setViewPagerBgAlpha(alpha);
    }

    /**
     * 执行退出动画
     * @param upDownRelativeLayout 可滑动的布局容器
     * @param player 视频播放器
     * @param animal 动画ImageView
     * @param videoImg 视频封面容器
     * @param imageItem 当前图片数据
     */
    public void showCloseAnimation(final UpDownRelativeLayout upDownRelativeLayout, final CTVideoPlayer player,
                                   final ImageView animal, final View videoImg, final ImageItem imageItem) {
        // The live player is hidden and the overlay shows the current frame, so the close
        // animation moves a still image. With no bitmap, the overlay keeps its previous image.
        player.showContainer(false);
        animal.setVisibility(View.VISIBLE);
        Bitmap bitmap = player.getCurrentBitmap();
        if (bitmap != null) {
            animal.setImageBitmap(bitmap);
        }
        // supportDrag true makes the starting full-size rectangle come from the view width and
        // final height, not from the overlay's current layout.
        runTransitionAnimation(false, true, upDownRelativeLayout, animal, videoImg, imageItem);
    }

    /**
     * 执行入场动画
     * @param upDownRelativeLayout 可滑动的布局容器
     * @param animal 动画ImageView
     * @param videoImg 视频封面容器
     * @param animate 是否开启动画
     * @param imageItem 当前图片数据
     */
    public void showOpenAnimation(final UpDownRelativeLayout upDownRelativeLayout, final ImageView animal,
                                  final View videoImg, boolean animate, final ImageItem imageItem) {
        // hasAnimalIn is set before the size check, so a page without usable thumbnail data still
        // uses up the one open animation.
        if (animate && !pagerAdapter.hasAnimalIn) {
            pagerAdapter.hasAnimalIn = true;
            final ThumbImgPosition thumbImg = imageItem.getThumbImgPosition();
            // The open transition needs a thumbnail position with positive large width and height;
            // otherwise the page appears without one.
            if (thumbImg != null && thumbImg.getLargeWidth() > 0 && thumbImg.getLargeHeight() > 0) {
                runTransitionAnimation(true, true, upDownRelativeLayout, animal, videoImg, imageItem);
            }
        }
    }

    /**
     * 切换所有播放器的横竖屏样式
     * @param isHorizontal 是否横屏
     */
    public void switchAllScreenStyle(boolean isHorizontal) {
        // Map entries that are null are skipped, so positions without a player cost nothing.
        for (Integer key : pagerAdapter.getVideoPlayerMap().keySet()) {
            CTVideoPlayer videoPlayer = pagerAdapter.getVideoPlayerMap().get(key);
            if (videoPlayer != null) {
                if (isHorizontal) {
                    videoPlayer.showHorizontalScreenStyle();
                } else {
                    videoPlayer.showVerticalScreenStyle();
                }
            }
        }
    }

    /**
     * 选择并播放指定位置的视频
     * @param position 视频位置索引
     */
    public void selectPlayer(int position) {
        // For players at keys 1 and 4, selecting 4 resets and plays player 4, releases player 1
        // and hides the container. Selecting 2 releases both and leaves the container visible.
        boolean containerVisible = true;
        for (Integer key : pagerAdapter.getVideoPlayerMap().keySet()) {
            CTVideoPlayer videoPlayer = pagerAdapter.getVideoPlayerMap().get(key);
            if (videoPlayer != null && position == key) {
                videoPlayer.onGalleryViewSelectedResetState();
                videoPlayer.play();
                videoPlayer.setFocusPlayer(true);
                containerVisible = false;
            } else if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer.setFocusPlayer(false);
            }
        }
        detailView.setViewContainerVisibility(containerVisible);
    }

    /**
     * 将返回键交给对应位置的播放器处理
     * @param position 页面位置索引
     * @return 播放器是否已处理返回键
     */
    public boolean handleBackPressed(int position) {
        // Pages without a player return false, so the caller falls back to its own back handling.
        final CTVideoPlayer player = pagerAdapter.getVideoPlayerMap().get(position);
        if (player != null) {
            return player.onBackPressed();
        }
        return false;
    }

    /**
     * 释放所有播放器
     */
    public void releaseAllPlayers() {
        for (Integer key : pagerAdapter.getVideoPlayerMap().keySet()) {
            CTVideoPlayer videoPlayer = pagerAdapter.getVideoPlayerMap().get(key);
            if (videoPlayer != null) {
                videoPlayer.release();
            }
        }
    }

    /**
     * 设置分页编号文本
     * @param text 文本内容
     * @param position 视频位置索引
     */
    public void setPageNumText(final CharSequence text, int position) {
        // Has no effect on image pages, where the map has no player at that position.
        final CTVideoPlayer player = pagerAdapter.getVideoPlayerMap().get(position);
        if (player != null) {
            player.setPageNumText(text);
        }
    }

    /**
     * 绑定视频播放器参数并设置滑动回调
     * @param position 视频位置索引
     * @param showPageNumTxt 是否显示页码文本
     * @param needStartTransiteAnim 是否需要入场动画
     * @param imageItem 图片数据
     * @param upDownRelativeLayout 可滑动的布局容器
     */
    public void bindVideoPlayer(int position, boolean showPageNumTxt, boolean needStartTransiteAnim,
                                final ImageItem imageItem, final UpDownRelativeLayout upDownRelativeLayout) {
        // The player view is looked up in the page layout, which must contain
        // gallery_video_player.
        final CTVideoPlayer player = (CTVideoPlayer) upDownRelativeLayout.findViewById(R.id.gallery_video_player);
        if (detailView != null) {
            player.setIsLandscapeOrientation(detailView.currentIsLandscape());
        }
        VideoBusinessInfo videoBusinessInfo = new VideoBusinessInfo();
        videoBusinessInfo.isFromGallery = true;
        videoBusinessInfo.showPageNumTxt = showPageNumTxt;
        videoBusinessInfo.showLoadingTxt = true;
        // Business info reaches the model only when it has a builder; the player receives the
        // model either way.
        if (imageItem.getVideoPlayerModel().mBuilder != null) {
            imageItem.getVideoPlayerModel().mBuilder.setVideoBusinessInfo(videoBusinessInfo);
        }
        player.setPlayerParams(imageItem.getVideoPlayerModel());
        player.setBgTransparent();
        // Orientation buttons and the embedded back button are routed to the detail view, which
        // owns rotation and closing.
        player.setOrientationEventListener(new CTVideoPlayerOrientationEventListener() {
            @Override
            public void onClickToHorizontalScreen() {
                detailView.onOrientationChanged(true);
            }

            @Override
            public void onClickToVerticalScreen() {
                detailView.onOrientationChanged(false);
            }

            @Override
            public void onEmbedWindowBackBtnClick() {
                detailView.closeView();
            }
        });

        final ImageView animal = player.getAnimalImageView();
        final View videoImg = player.getCoverImageViewContainer();

        // The callback's bitmap and pauseState belong to one drag gesture and are cleared in
        // toOrigin.
        upDownRelativeLayout.initData(pagerAdapter.getViewWidth(), pagerAdapter.getViewHeight(),
                animal, new UpDownRelativeLayout.DragCallback() {

                    /** 缓存的视频截图 */
                    private Bitmap bitmap = null;
                    /** 拖拽前的暂停状态 */
                    private Boolean pauseState = null;
                    @Override
                    public void toOrigin() {
                        // Playback resumes only if the player was not paused when the drag began;
                        // a null pauseState means no drag was recorded.
                        if (pauseState != null && !pauseState) {
                            player.play();
                        }

                        pauseState = null;
                        bitmap = null;
                        player.showContainer(true);
                        player.setAnimalImageViewBitmap();
                        animal.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDrag(float percent, int upDistance) {
                        // Captured on the first onDrag of a gesture only, so the pause() below
                        // cannot overwrite the earlier playing state.
                        if (pauseState == null) {
                            pauseState = player.isPauseStateFroAnimal();
                        }
                        // percent scales the background, e.g. percent 0.5 gives (int)(255 * 0.5) =
                        // 127.
                        setBackgroundAlpha((int) (255 * percent));
                        // Once the upward distance passes 12, the container is hidden; toOrigin
                        // does not show it again.
                        if (upDistance > 12) {
                            detailView.setViewContainerVisibility(false);
                        }
                        player.showContainer(false);
                        animal.setVisibility(View.VISIBLE);
                        // The frame is grabbed once per gesture, so repeated drag events reuse one
                        // snapshot.
                        if (bitmap == null) {
                            bitmap = player.getCurrentBitmap();
                            if (bitmap != null) {
                                animal.setImageBitmap(bitmap);
                            }
                        }
                        // Called on every drag event; pauseState is what remembers whether to
                        // resume.
                        player.pause();
                    }

                    @Override
                    public void finish() {
                        showCloseAnimation(upDownRelativeLayout, player, animal, videoImg, imageItem);
                    }

                    @Override
                    public void upFinish() {
                        // An upward finish and a normal finish both end in the same close
                        // animation.
                        showCloseAnimation(upDownRelativeLayout, player, animal, videoImg, imageItem);
                    }
                }, false, false);

        // 监听器可以在上面滑动又上下滑动，需要加上监听前置事件
        upDownRelativeLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                upDownRelativeLayout.setCanMove(true);
                player.setViewTouchEvent(new CTVideoPlayerViewTouchEvent() {

                    @Override
                    public void onBottomActionViewTouchDown() {
                        upDownRelativeLayout.setCanMove(false);
                    }

                    @Override
                    public void onBottomActiontViewTouchUp() {
                        upDownRelativeLayout.setCanMove(true);
                    }
                });
            }
        }, 100);

        // Runs after all wiring, so a finished open animation can enable dragging on a fully
        // set-up layout.
        showOpenAnimation(upDownRelativeLayout, animal, videoImg, needStartTransiteAnim, imageItem);
    }

    /**
     * 执行位置和大小的过渡动画
     * @param isOpen 是否为入场动画
     * @param supportDrag 是否支持拖拽
     * @param upDownRelativeLayout 可滑动的布局容器
     * @param animal 动画ImageView
     * @param videoImg 视频封面容器
     * @param imageItem 当前图片数据
     */
    void runTransitionAnimation(boolean isOpen, boolean supportDrag, final UpDownRelativeLayout upDownRelativeLayout,
                                   final ImageView animal, final View videoImg, final ImageItem imageItem) {
        // For opening, the overlay is shown and the cover hidden before the first frame, so the
        // thumbnail-sized image is what grows.
        if (isOpen) {
            animal.setVisibility(View.VISIBLE);
            videoImg.setVisibility(View.GONE);
        }
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) animal.getLayoutParams();
        // Closing falls back to the overlay's measured height, then to half the screen height.
        // Opening keeps a non-positive value as is.
        int finalHeight = pagerAdapter.getFinalHeight(imageItem);
        if (finalHeight <= 0 && !isOpen) {
            finalHeight = pagerAdapter.getFinalHeight(animal, animal);
            if (finalHeight <= 0) {
                finalHeight = DeviceUtil.getScreenHeight() / 2;
            }
        }
        final ThumbImgPosition thumbImg = imageItem.getThumbImgPosition();
        // 以下均为各个属性的过渡值计算
        int toWidth = 0;
        if (thumbImg != null) {
            toWidth = thumbImg.getThumbWidth();
        } else if (isOpen) {
            toWidth = layoutParams.width;
        }
        // With view width 1080 and thumbnail width 200, the delta is 880: factor 1 gives 1080 and
        // factor 0 gives 200.
        final int widthDelta = (supportDrag ? pagerAdapter.getViewWidth() : layoutParams.width)
                - toWidth;

        int toHeight = 0;
        if (thumbImg != null) {
            toHeight = thumbImg.getThumbHeight();
        } else if (isOpen) {
            toHeight = layoutParams.height;
        }
        final int heightDelta = (supportDrag ? finalHeight : layoutParams.height) - toHeight;

        int leftMargin = 0;
        if (thumbImg != null) {
            leftMargin = thumbImg.getLocationX();
        } else {
            // Without a thumbnail, the small rectangle is centered horizontally in the view.
            leftMargin = (pagerAdapter.getViewWidth() - toWidth) / 2;
        }
        // With drag support, the full-size image starts at left 0, so the delta is minus the
        // thumbnail x.
        final int leftDelta = (supportDrag ? 0 : layoutParams.leftMargin) - leftMargin;

        int topMargin = 0;
        if (thumbImg != null) {
            topMargin = thumbImg.getLocationY();
        } else {
            topMargin = (pagerAdapter.getViewHeight() - toHeight) / 2;
        }
        // The full-size image is centered vertically. With view height 2000, final height 600 and
        // thumbnail y 300, the full top is 700 and the delta is 400.
        final int topDelta =
                (supportDrag ? (pagerAdapter.getViewHeight() - finalHeight) / 2 : layoutParams.topMargin)
                        - topMargin;

        ValueAnimator valueAnimator =
                ValueAnimator.ofFloat(isOpen ? 0 : 1f, isOpen ? 1f : 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator(2));
        // The starting alpha is captured once: closing fades from it to 0, and opening rises from
        // 0 to it.
        final float alpha = getBackgroundAlpha();
        final int animalLeft = leftMargin;
        final int animalTop = topMargin;
        final int animalWidth = toWidth;
        final int animalHeight = toHeight;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animal == null) {
                    return;
                }
                float factor = (Float) animation.getAnimatedValue();
                // 遮罩背景渐变
                setBackgroundAlpha((int) (alpha * factor));
                // 宽高、位置 的过渡
                layoutParams.leftMargin = (int) (animalLeft + leftDelta * factor);
                layoutParams.topMargin = (int) (animalTop + topDelta * factor);
                layoutParams.width = (int) (animalWidth + widthDelta * factor);
                layoutParams.height = (int) (animalHeight + heightDelta * factor);
                animal.setLayoutParams(layoutParams);

                // Near the thumbnail end of a close with a thumbnail position, the overlay
                // switches to CENTER_CROP so it fills the small rectangle.
                if (factor < 0.2) {
                    if (!isOpen && thumbImg != null) {
                        animal.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {}

            @Override
            public void onAnimationRepeat(Animator arg0) {}

            @Override
            public void onAnimationEnd(Animator arg0) {
                // After opening, the cover stays hidden and dragging is enabled; after closing,
                // the detail view finishes its close.
                if (isOpen) {
                    videoImg.setVisibility(View.GONE);
                    upDownRelativeLayout.setCanMove(true);
                } else {
                    detailView.onViewCloseEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
                // 退出动画被取消时同样结束关闭流程
                if (!isOpen) {
                    detailView.onViewCloseEnd();
                }
            }
        });
        // Opening takes 300 ms and closing 200 ms, both easing with a factor-2 deceleration.
        valueAnimator.setDuration(isOpen ? 300 : 200).start();
    }

    public void switchToBackground(int position) {
        CTVideoPlayer player = pagerAdapter.getVideoPlayerMap().get(position);
        if (player != null) {
            // Pauses the page's player for background; image pages are skipped.
            player.switchToBackgroundPause(null);
        }
    }

    public void switchToForeground(int position) {
        CTVideoPlayer player = pagerAdapter.getVideoPlayerMap().get(position);
        if (player != null) {
            // Resumes the page's player on return to foreground, with no callback passed.
            player.switchToForeground(null);
        }
    }
}
