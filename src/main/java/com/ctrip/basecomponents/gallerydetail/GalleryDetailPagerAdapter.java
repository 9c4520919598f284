/*
 * Backs a ViewPager gallery with one page per ImageItem and, when an end-tips type is configured,
 * a narrow trailing tips page. Video items are inflated here, but they are bound, played and
 * closed through GalleryPlayerHelper, and their players are kept in a map keyed by position. Image
 * pages load in three stages: the thumbnail, then a temporary RGB_565 copy whose width and height
 * size the final ARGB_8888 load. A tag on the PhotoView records whether the small, big or failed
 * state is showing. Opening and closing animate a second ImageView between the thumbnail's
 * on-screen rectangle and the full-width image while fading the pager background, and
 * closeCurrItemView acts on the page last passed to setPrimaryItem.
 */
package com.ctrip.basecomponents.gallerydetail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.ctrip.basecomponents.gallery.GalleryUtils;
import com.ctrip.basecomponents.gallerydetail.model.GalleryDetailConfig;
import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.model.ImageLoadSetImageResize;
import com.ctrip.basecomponents.gallerydetail.model.ThumbImgPosition;
import com.ctrip.basecomponents.gallerydetail.view.ImageOptionDialog;
import com.ctrip.basecomponents.gallerydetail.view.UpDownRelativeLayout;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompImage;
import com.eltatro.train.R;

import ctrip.base.ui.videoplayer.player.CTVideoPlayer;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryDetailPagerAdapter extends PagerAdapter {

    /**
     * Option keys for the long-press dialog; whichever option is tapped, its key is also passed to
     * longClickActionLog.
     */
    static final String UBT_DOWNLOAD_KEY = "download";
    static final String UBT_CANCEL_KEY = "cancel";
    /**
     * Tag set on the end-tips page view.
     */
    private static final String END_MGS_TAG = "end_mgs_tag";
    /**
     * The next three values are stored as the PhotoView tag. startLoadImage reads it, so a late
     * thumbnail never replaces a big image in the PhotoView and is never shown after a failed
     * load.
     */
    private static final String SMALL_IMAGE_TAG = "small_image_tag";
    private static final String BIG_IMAGE_TAG = "big_image_tag";
    private static final String ERRO_IMAGE_TAG = "erro_image_tag";
    /**
     * Fraction of the pager width that getPageWidth gives the trailing tips page, so that page
     * peeks in at 1/15 of a page instead of a full page.
     */
    static final float END_PAGEWIDTH = 1 / 15f;
    private Context mContext;
    private LayoutInflater inflater;
    private List<ImageItem> mArrayList;
    /**
     * Set in setPrimaryItem and read by closeCurrItemView and getCurrentCTVideoPlayer, so it is
     * null until the pager has chosen a primary page.
     */
    private View mCurrentView;
    /**
     * Only the page at this index may run the entry zoom or be bound as the first video.
     */
    private int mFirstInPosition;
    /**
     * Players by page index: put in instantiateItem for video pages, removed in destroyItem, and
     * handed out by getVideoPlayerMap.
     */
    private Map<Integer, CTVideoPlayer> ctVideoPlayerMap = new HashMap<>();
    /*小图加载配置*/
    private DisplayImageOptions mSmallImageOptions;
    /*大图加载配置*/
    private DisplayImageOptions mImageOptions;
    /**
     * Becomes true the first time initAnimal sees the first page, so the entry zoom runs at most
     * once even if that page is instantiated again.
     */
    public boolean hasAnimalIn;
    private GalleryPlayerHelper mVideoHelper;
    private GalleryDetailView mGalleryDetailView;
    private GalleryDetailConfig mConfig;

    /**
     * initImageOptions runs before any field is set and reads only the config's resize setting.
     * The player helper is given both the detail view and this adapter.
     */
    public GalleryDetailPagerAdapter(GalleryDetailView galleryDetailView, GalleryDetailConfig config) {
        initImageOptions(config.getImageLoadSetImageResize());
        this.mConfig = config;
        mContext = galleryDetailView.getContext();
        inflater = LayoutInflater.from(mContext);
        mArrayList = config.getArrayList();
        mFirstInPosition = config.getPosition();
        mGalleryDetailView = galleryDetailView;
        mVideoHelper = new GalleryPlayerHelper(galleryDetailView, this);
    }

    /**
     * The cancel entry is added only when another option is present. Hiding the download button
     * therefore yields an empty list, and the long-press listener then shows no dialog.
     */
    private List<ImageOptionDialog.DialogItemModel> getDialogOptions() {
        List<ImageOptionDialog.DialogItemModel> options = new ArrayList<>();
        if (!mConfig.isHideDowloadBtn()) {
            options.add(new ImageOptionDialog.DialogItemModel(BaseCompLanguage.getString(R.string.key_gallery_save_image_confirm), UBT_DOWNLOAD_KEY));
        }
        if (options.size() > 0) {
            options.add(new ImageOptionDialog.DialogItemModel(BaseCompLanguage.getString(R.string.key_gallery_save_image_cancel), UBT_CANCEL_KEY));
        }
        return options;
    }

    /**
     * Picks the decode size for the final image from the temporary bitmap's dimensions. With no
     * bitmap, it starts from three screens in each direction and goes straight to the drawing cap.
     */
    private DisplayImageOptions getLargeDisplayImageOptions(Bitmap bitmap) {
        float targetW = 3 * DeviceUtil.getScreenWidth();
        float targetH = 3 * DeviceUtil.getScreenHeight();
        if (bitmap != null) {
            // 有图片数据，按视图尺寸计算目标大小
            float viewW = getViewWidth();
            float viewH = getViewHeight();
            float imgW = bitmap.getWidth();
            float imgH = bitmap.getHeight();
            float heightRate = viewW / viewH;
            float realHeightRate = imgW / imgH;
            // The image's width/height ratio is below the view's, so the image is long relative to
            // the view; only when it is also taller than wide does its width fill the view.
            // Example: a 1080x1920 view and a 500x3000 bitmap give 0.167 < 0.5625, so the target
            // becomes 1080x6480 before resize.
            if (realHeightRate < heightRate) {
                if (imgH > imgW) {//长图
                    targetW = viewW;
                    targetH = imgH * targetW / imgW;
                }
            } else if (realHeightRate >= heightRate) {
                if (imgW >= imgH) {//宽图
                    targetH = viewH;
                    targetW = imgW * targetH / imgH;
                }
            }
            // Caps any side beyond the texture limit. With a 4096 limit, the 1080x6480 target
            // above becomes about 673x4036.
            float[] wh = resize(targetW, targetH);
            targetW = wh[0];
            targetH = wh[1];
        }
        // Applies on both paths, so even the no-bitmap 3x-screen target is shrunk until it fits
        // the drawing budget.
        float[] wh = resizeForDraw(targetW, targetH);
        targetW = wh[0];
        targetH = wh[1];
        // The casts truncate fractional pixels, for example 672.67 becomes 672.
        return getLargeDisplayImageOptions(new Size((int) targetW, (int) targetH));
    }

    /**
     * A null size falls back to the screen size. The size becomes the loader's resize option, with
     * memory and disk caching and AVIF decoding turned on.
     */
    private DisplayImageOptions getLargeDisplayImageOptions(Size targetSize) {
        if (targetSize == null) {
            int width = getScreenWidth();
            int height = getScreenHeight();
            targetSize = new Size(width, height);
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(null);
        builder.showImageOnFail(null);
        builder.showImageOnLoading(null);
        builder.cacheOnDisk(true);
        builder.cacheInMemory(true);
        builder.setStaticImage(true); // 静态图
        builder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.setImageResizeOptions(new ImageResizeOptions(targetSize.getWidth(),
                targetSize.getHeight()));
        builder.setAvifEnable(true);
        return builder.build();
    }

    /**
     * Options for the temporary load: RGB_565, no resize option and no memory-cache request. The
     * resulting bitmap is only used for its width and height in getLargeDisplayImageOptions.
     */
    private DisplayImageOptions getTempDisplayImageOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(null);
        builder.showImageOnFail(null);
        builder.showImageOnLoading(null);
        builder.cacheOnDisk(true);
        builder.setStaticImage(true);
        builder.setBitmapConfig(Bitmap.Config.RGB_565);
        builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.setAvifEnable(true);
        return builder.build();
    }

    /**
     * Loading always starts. The zoom-in runs only for the first page, only once, and only when
     * the item has a thumbnail position with positive large width and height, which getFinalHeight
     * needs to compute a height.
     */
    private void initAnimal(UpDownRelativeLayout layout, PhotoView photoView, ImageView secondImageView, View loadingView, View reloadBtn, ImageItem
            item, boolean isFirst) {
        //加载图片
        startLoadImage(layout, photoView, secondImageView, loadingView, reloadBtn, item);

        if (isFirst && !hasAnimalIn) {
            hasAnimalIn = true;
            ThumbImgPosition position = item.getThumbImgPosition();
            if (position != null && position.getLargeWidth() > 0 && position.getLargeHeight() > 0) {
                //放大动画
                startThumbAnim(true, true, layout, photoView, secondImageView, loadingView, item);
            }
        }
    }

    //SDK imageLoader 大图和小图的加载配置
    private void initImageOptions(ImageLoadSetImageResize imageLoadSetImageResize) {
        //大图
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // Builds two option sets. Big images are resized to twice the screen in each direction in
        // ARGB_8888. Thumbnails get a resize option only when the config supplies an
        // ImageLoadSetImageResize, and otherwise get none.
        builder.showImageForEmptyUri(null);
        builder.showImageOnFail(null);
        builder.showImageOnLoading(null);
        builder.cacheOnDisk(true);
        builder.cacheInMemory(true);
        builder.setTapToRetryEnabled(false);
        builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.setImageResizeOptions(new ImageResizeOptions(DeviceUtil.getScreenWidth() * 2, DeviceUtil.getScreenHeight() * 2));
        builder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        builder.setStaticImage(true); // 静态图

        mImageOptions = builder.build();

        //小图
        DisplayImageOptions.Builder builder1 = new DisplayImageOptions.Builder();
        builder1.showImageForEmptyUri(null);
        builder1.showImageOnFail(null);
        builder1.showImageOnLoading(null);
        builder1.cacheOnDisk(true);
        builder1.cacheInMemory(true);
        builder1.setTapToRetryEnabled(false);
        builder1.setStaticImage(true);
        builder1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (imageLoadSetImageResize != null) {
            ImageResizeOptions options = new ImageResizeOptions(imageLoadSetImageResize.getWidth(), imageLoadSetImageResize.getHeight());
            builder1.setImageResizeOptions(options);
        }
        mSmallImageOptions = builder1.build();
    }

    /**
     * Package-private so the UI-thread runnables can call it. Success and failure both end in
     * onBigImageLoadResult, failure with a null bitmap; a null bitmap argument here only changes
     * the target size.
     */
    final void loadLargeBitmap(final UpDownRelativeLayout layout, final PhotoView photoView, final ImageView secondImageView, final View loadingView,
                               final View reloadBtn
            , final ImageItem item, final Bitmap bitmap) {
        String url = item.getUrl();
        BaseCompImage.INSTANCE.loadBitmapSafely(GalleryUtils.toFileUri(url),
                getLargeDisplayImageOptions(bitmap), new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, ImageView view) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                        onBigImageLoadResult(loadedImage, layout, photoView, secondImageView, loadingView, reloadBtn, item);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                        onBigImageLoadResult(null, layout, photoView, secondImageView, loadingView, reloadBtn, item);
                    }
                });
    }

    /**
     * Second stage of the image load. The temporary load's listener moves the result to the UI
     * thread, which then calls loadLargeBitmap with that bitmap, or with null on failure.
     */
    private void loadTempLargeBitmap(final UpDownRelativeLayout layout, final PhotoView photoView, final ImageView secondImageView, final View loadingView,
                                     final View reloadBtn, final ImageItem item) {
        String url = item.getUrl();
        CtripImageLoader.getInstance().loadBitmap(GalleryUtils.toFileUri(url),
                getTempDisplayImageOptions(),
                new TempBitmapLoadListener(this, layout, photoView, secondImageView, loadingView, reloadBtn, item));
    }

    /**
     * On failure, clears both image views, blocks drag-to-close and shows the reload button. On
     * success, sets the bitmap on both views, enables dragging and long-press, and recomputes the
     * zoom levels from the bitmap's size.
     */
    private void onBigImageLoadResult(Bitmap bitmap, UpDownRelativeLayout layout, PhotoView photoView, ImageView secondImageView, View loadingView, View
            reloadBtn, ImageItem item) {
        loadingView.setVisibility(View.GONE);
        layout.setPhotoView(photoView);
        if (bitmap == null) {
            photoView.setTag(ERRO_IMAGE_TAG);
            layout.setCanMove(false);
            loadingView.setVisibility(View.GONE);
            secondImageView.setImageBitmap(null);
            photoView.setImageBitmap(null);
            photoView.setImageDrawable(null);
            secondImageView.setImageDrawable(null);
            reloadBtn.setVisibility(View.VISIBLE);
        } else {
            photoView.setTag(BIG_IMAGE_TAG);
            layout.setCanMove(true);
            secondImageView.setImageBitmap(bitmap);
            photoView.setImageBitmap(bitmap);
            loadingView.setVisibility(View.GONE);
            reloadBtn.setVisibility(View.GONE);
            setOnLongClickListener(photoView, bitmap, item);
            // Once startThumbAnim has tagged the second view, visibility is left as the animation
            // sets it. Without this check, an image arriving mid-animation would hide the view
            // being animated.
            if (!("animView".equals(secondImageView.getTag()))) {
                secondImageView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
            }
            // Runs after setImageBitmap, so the PhotoView already holds this bitmap when the
            // scales and any initial zoom are applied.
            setImageScale(bitmap, photoView);
        }
    }

    /**
     * Keeps the aspect ratio while capping each side at the maximum texture size minus 60; a
     * reported size under 4096 is raised to 4096. Example with 4096: 5000x2000 becomes
     * 4036x1614.4. Height is checked after width, so both caps can apply in turn.
     */
    private float[] resize(float targetW, float targetH) {
        int textureSize = GalleryUtils.getMaxTextureSize();
        if (textureSize < 4096) {
            textureSize = 4096;  //检测异常，用默认值4096
        }
        int uStart = 60;
        float YX = targetH / targetW;
        if (targetW > textureSize) {
            // w > textureSize
            targetW = textureSize - uStart;
            targetH = YX * targetW;
        }
        if (targetH > textureSize) {
            //height > textureSize
            targetH = textureSize - uStart;
            targetW = targetH / YX;
        }
        return new float[]{targetW, targetH};
    }

    /**
     * Cuts the width by a tenth (truncated to whole pixels) and rederives the height until
     * width*height*8 is at most 100 MiB. Example: 3240x5760 gives 149,299,200; the next step,
     * 2916x5184, gives 120,932,352; the step after, 2625x4666.7, gives 98,000,000, which ends the
     * loop.
     */
    private float[] resizeForDraw(float targetW, float targetH) {
        int uStart = 8;
        int MAX_CANVAS_SIZE = 100 * 1024 * 1024;
        float YX = targetH / targetW;
        //每次缩小10%，直到不超过最大绘制大小
        while (targetW * targetH * uStart > MAX_CANVAS_SIZE) {
            targetW = targetW - (int) (targetW * 0.1);
            targetH = targetW * YX;
        }
        return new float[]{targetW, targetH};
    }

    /**
     * Sets PhotoView zoom levels so the medium scale makes a fit-center image fill the view's
     * other dimension, with the maximum 2.5 times that and the minimum 1. Images whose shape is
     * close to the view's keep the scales already set.
     */
    private void setImageScale(Bitmap bitmap, PhotoView photoView) {
        final float viewW = getViewWidth();
        final float viewH = getViewHeight();
        final float imgW = bitmap.getWidth();
        final float imgH = bitmap.getHeight();
        float heightRate = viewW / viewH;
        float realHeightRate = imgW / imgH;
        float Ratio = 2.5f;
        if (realHeightRate < heightRate) {
            if (imgH > imgW) {//长图
                // realH is how many times the fit-center image must grow to fill the width.
                // Example: a 1080x1920 view shows a 500x3000 image 320 wide, so realH is 3.375.
                float realH = viewW / (viewH * imgW / imgH);
                if (realH > 1) {
                    // Above 3, the page opens already zoomed to fill the width, anchored at the
                    // top-left; the example gets a maximum of 8.4375. The view stays invisible
                    // until the posted setScale has run, so the unzoomed frame is never drawn.
                    if (realH > 3) {
                        final float rate = realH;
                        photoView.setMaximumScale(Ratio * rate);
                        photoView.setMediumScale(rate);
                        photoView.setMinimumScale(1.0f);
                        photoView.setVisibility(View.INVISIBLE);
                        photoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                photoView.setScale(rate, 0, 0, false);
                                photoView.setVisibility(View.VISIBLE);
                            }
                        }, 0);
                    } else {
                        // Between 1 and 3, the medium scale is raised to at least 1.5; for
                        // example, realH 1.2 becomes 1.5 with a maximum of 3.75.
                        float min = 1.5f;
                        if (realH < min) {
                            realH = min;
                        }
                        photoView.setMaximumScale(Ratio * realH);
                        photoView.setMediumScale(realH);
                        photoView.setMinimumScale(1.0f);
                    }
                }
            }
        } else if (realHeightRate > heightRate) {
            if (imgW > imgH) {//宽图
                float realH = viewH / (viewW * imgH / imgW);
                if (realH > 1) {
                    float min = 1.5f;
                    if (realH < min) {
                        realH = min;
                    }
                    photoView.setMaximumScale(Ratio * realH);
                    photoView.setMediumScale(realH);
                    photoView.setMinimumScale(1.0f);
                }
            }
        }
    }

    /**
     * Looks up the page's child views and wires the reload button to rerun the whole
     * thumbnail-then-large load with the same views and item.
     */
    private void setImageView(final UpDownRelativeLayout layout, final ImageItem item, int position) {
        final View reloadBtn = layout.findViewById(R.ViewIds.image_reload_btn);
        final View loadingView = layout.findViewById(R.ViewIds.image_loading_view);
        final PhotoView photoView = (PhotoView) layout.findViewById(R.ViewIds.image_iv);
        final ImageView secondImageView = (ImageView) layout.findViewById(R.ViewIds.second_image_iv);
        photoView.setMinimumScale(1.0f);
        // Compared with the index from the config, so only the page the gallery opened on may run
        // the entry zoom.
        final boolean isFirst = mFirstInPosition == position;

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadImage(layout, photoView, secondImageView, loadingView, reloadBtn, item);
            }
        });

        showImage(layout, photoView, secondImageView, loadingView, reloadBtn, item, isFirst);
    }

    /**
     * The listener returns false even after showing the dialog, so the long click is reported as
     * unhandled. Every tapped option, cancel included, is logged with its key, and only the
     * download key saves the photo.
     */
    private void setOnLongClickListener(final ImageView view, Bitmap bitmap, ImageItem item) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {

                List<ImageOptionDialog.DialogItemModel> options = getDialogOptions();
                if (options.size() == 0) {
                    return false;
                }
                ImageOptionDialog.show(mContext, options, new ImageOptionDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick(ImageOptionDialog.DialogItemModel optionModel, Dialog dialog) {
                        if (UBT_DOWNLOAD_KEY.equals(optionModel.key)) {
                            mGalleryDetailView.savePhoto();
                        }
                        mGalleryDetailView.longClickActionLog(optionModel.key);
                    }
                });
                return false;
            }
        });// end setOnLongClickListener
    }

    /**
     * Every way of dismissing an image page runs the same close animation: a tap on the photo, a
     * tap outside it, a tap on the second view, and the drag callbacks upFinish and finish.
     */
    private void showImage(final UpDownRelativeLayout layout, final PhotoView photoView, final ImageView secondImageView, final View loadingView, final View
            reloadBtn, final ImageItem item, boolean isFirst) {

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View arg0, float arg1, float arg2) {
                startThumbAnim(false, true, layout, photoView, secondImageView, loadingView, item);
            }
        });

        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                startThumbAnim(false, true, layout, photoView, secondImageView, loadingView, item);
            }
        });

        secondImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startThumbAnim(false, true, layout, photoView, secondImageView, loadingView, item);
            }
        });

        layout.initData(getViewWidth(), getViewHeight(), photoView, new UpDownRelativeLayout.DragCallback() {

            @Override
            public void upFinish() {
                startThumbAnim(false, true, layout, photoView, secondImageView, loadingView, item);
            }

            @Override
            public void onDrag(float rate, int diff) {
                // Drag progress fades the pager background, so rate 0.5 gives alpha 127. Once diff
                // passes 12, the surrounding container is hidden; toOrigin restores both.
                mGalleryDetailView.setViewPagerBgAlpha((int) (255f * rate));
                if (diff > 12) {
                    mGalleryDetailView.setViewContainerVisibility(false);
                }
            }

            @Override
            public void finish() {
                startThumbAnim(false, true, layout, photoView, secondImageView, loadingView, item);
            }

            @Override
            public void toOrigin() {
                mGalleryDetailView.setViewPagerBgAlpha(255);
                mGalleryDetailView.setViewContainerVisibility(true);
            }
        }, false, false);

        //启动进入动画
        initAnimal(layout, photoView, secondImageView, loadingView, reloadBtn, item, isFirst);
    }

    /**
     * First stage: shows the loading view and loads the thumbnail with the small options. On
     * success or failure it then moves on to the temporary full-size load, so a missing thumbnail
     * does not stop the big image.
     */
    private void startLoadImage(final UpDownRelativeLayout layout, final PhotoView photoView, final ImageView secondImageView, final View loadingView, final
    View reloadBtn, final ImageItem item) {
        loadingView.setVisibility(View.VISIBLE);
        reloadBtn.setVisibility(View.GONE);
        //先加载显示一次小图
        BaseCompImage.INSTANCE.loadBitmapSafely(GalleryUtils.toFileUri(item.getThumbnailURL()),
                mSmallImageOptions, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, ImageView view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                        //大图
                        loadTempLargeBitmap(layout, photoView, secondImageView, loadingView, reloadBtn, item);
                    }

                    // String.valueOf turns a null tag into the text "null", so an untagged
                    // PhotoView passes both checks. The thumbnail goes to the second view unless
                    // the page is in the error state, and to the PhotoView only while no big image
                    // is there.
                    @Override
                    public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                        //mPhotoView 未报错
                        if (!ERRO_IMAGE_TAG.equals(String.valueOf(photoView.getTag()))) {
                            //mSecondImageView 显示图片
                            secondImageView.setImageBitmap(loadedImage);
                            //photoView 显示图片
                            if (!BIG_IMAGE_TAG.equals(String.valueOf(photoView.getTag()))) {
                                photoView.setTag(SMALL_IMAGE_TAG);
                                photoView.setImageBitmap(loadedImage);
                            }
                        }
                        //大图
                        loadTempLargeBitmap(layout, photoView, secondImageView, loadingView, reloadBtn, item);
                    }
                });
    }

    /*从小图动画*/
    private void startThumbAnim(final boolean openAnim, boolean isSecond, UpDownRelativeLayout layout, final PhotoView photoView, final ImageView
            secondImageView, final View loadingView, ImageItem item) {

        //第二图显示
        secondImageView.setVisibility(View.VISIBLE);
        //photoView隐藏
        photoView.setVisibility(View.GONE);
        // From here the second view stands in for the PhotoView for the whole animation, with
        // drag-to-close off. Only the end of the open animation restores the PhotoView and
        // dragging. The animView tag stays set afterwards and makes onBigImageLoadResult leave
        // visibility alone.
        layout.setCanMove(false);
        secondImageView.setTag("animView");//动画过程中的view
        // In landscape, closing removes the thumbnail position from the item, so the image shrinks
        // to the centre instead of to a thumbnail rectangle. The item keeps the null for later
        // animations.
        if (!openAnim && mContext.getResources().getConfiguration() != null && mContext.getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_LANDSCAPE) {//横屏时关闭，不使用缩略图位置
            item.setThumbImgPosition(null);
        }
        //当前显示图的view位置信息
        final RelativeLayout.LayoutParams photoLp = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
        //动画执行的view的位置信息
        final RelativeLayout.LayoutParams realLp = isSecond ?
                (RelativeLayout.LayoutParams) secondImageView.getLayoutParams() : photoLp;
        //当前要显示的图片的高度
        int height = getFinalHeight(item);
        // When closing without a usable thumbnail size, the height comes from the bitmap actually
        // shown, or is half the pager height if that gives 0.
        if (height <= 0 && !openAnim) {//关闭时没有图片
            height = getFinalHeight(photoView, secondImageView);
            if (height <= 0) {
                height = getViewHeight() / 2;
            }
        }
        final int imgHeight = height;
        //缩略图位置信息
        ThumbImgPosition position = item.getThumbImgPosition();
        final int pY = position != null ? position.getLocationY() : 0;
        //缩略图宽
        final int bW = position != null ? position.getThumbWidth() : (openAnim ? realLp.width : 0);
        //缩略图宽和 当前动画执行的view的宽差值
        final int dW = (isSecond ? getViewWidth() : realLp.width) - bW;
        //缩略图 高差值
        final int bH = position != null ? position.getThumbHeight() : (openAnim ? realLp.height : 0);
        // Each animated property is start + delta*t, with t=0 at the thumbnail and t=1 at full
        // size. For the second view, the end state is full pager width and imgHeight tall, at left
        // 0 and centred vertically.
        final int dH = (isSecond ? imgHeight : realLp.height) - bH;
        //缩略图位置差值 x,y
        final int pX = position != null ? position.getLocationX() : (getViewWidth() - bW) / 2;
        final int bpX = pX;
        final int dpX = (isSecond ? 0 : realLp.leftMargin) - pX;
        // When closing without a position, the start is a zero-size point at the pager's centre.
        // Example: with a 1080x1920 pager and imgHeight 540, closing runs from 1080x540 at (0,690)
        // down to 0x0 at (540,960).
        final int pYNew = position == null ? (getViewHeight() - bH) / 2 : pY;
        final int bpY = pYNew;
        final int dpY = (isSecond ? (getViewHeight() - imgHeight) / 2 : realLp.topMargin) - pYNew;
        //动画的view缩放比例,透明度
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(openAnim ? 0 : 1, openAnim ? 1 : 0);
        //减速插值器
        valueAnimator.setInterpolator(new DecelerateInterpolator(2F));
        // Alpha scales from the current background alpha, which a drag may already have lowered.
        // Closing fades from there to 0, and opening rises from 0 to it.
        final float startAlpha = mGalleryDetailView.getViewPagerBgAlpha();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                if (secondImageView == null || photoView == null) {
                    return;
                }
                float temp = (float) value.getAnimatedValue();
                mGalleryDetailView.setViewPagerBgAlpha((int) (startAlpha * temp));
                // Each frame changes the same LayoutParams object and sets it again, so the view
                // is laid out at the new rectangle.
                realLp.leftMargin = (int) (bpX + dpX * temp);
                realLp.topMargin = (int) (bpY + dpY * temp);
                realLp.width = (int) (bW + dW * temp);
                realLp.height = (int) (bH + dH * temp);
                if (isSecond) {
                    secondImageView.setLayoutParams(realLp);
                } else {
                    photoView.setLayoutParams(realLp);
                }
                // This switch happens only when closing with a real thumbnail position, so the
                // last frames are cropped the way the thumbnail is.
                if (temp < 0.2) {  //在图片小到一定程度时，将显示方式转变为中心裁切
                    if (!openAnim && position != null) {
                        if (isSecond) {
                            secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                }
            }
        });
        // Closing hides the loading view and calls onViewCloseStart at the start, and
        // onViewCloseEnd at the end or on cancel. Opening only swaps back to the PhotoView and
        // re-enables dragging when it ends.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (!openAnim) {
                    loadingView.setVisibility(View.GONE);
                    mGalleryDetailView.onViewCloseStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (openAnim) {
                    secondImageView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    layout.setCanMove(true);
                } else {
                    mGalleryDetailView.onViewCloseEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (!openAnim) { //取消动画，立即结束
                    mGalleryDetailView.onViewCloseEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Opening takes 300 ms and closing 200 ms, both with a DecelerateInterpolator of factor 2.
        int animTime = openAnim ? 300 : 200;
        valueAnimator.setDuration(animTime).start();
    }

    /*清空缩略图位置信息*/
    void clearThumbImgPositionData() {
        // With the positions cleared, later close animations use the centred shrink.
        if (mArrayList == null) {
            return;
        }
        for (ImageItem item : mArrayList) {
            item.setThumbImgPosition(null);
        }
    }

    /**
     * Closes the page setPrimaryItem last reported: video pages use the helper's close animation,
     * image pages the shared thumbnail animation. A position with no item, a missing view, a page
     * that is not an UpDownRelativeLayout, or any exception ends the close at once with
     * onViewCloseEnd.
     */
    public void closeCurrItemView() {
        try {
            View currView = getPrimaryItem();
            ImageItem item = getImageItemByPosition(mGalleryDetailView.getCurrentPosition());
            if (item == null || currView == null || !(currView instanceof UpDownRelativeLayout)) {
                mGalleryDetailView.onViewCloseEnd();
                return;
            }
            if (item.getVideoPlayerModel() != null) {
                CTVideoPlayer ctVideoPlayer = (CTVideoPlayer) currView.findViewById(R.ViewIds.gallery_video_player);
                ImageView backgroudView = ctVideoPlayer.getAnimalImageView();
                View backgroudContainer = ctVideoPlayer.getCoverImageViewContainer();
                mVideoHelper.showCloseAnimation((UpDownRelativeLayout) currView, ctVideoPlayer, backgroudView, backgroudContainer, item);
            } else {
                final View loadingView = currView.findViewById(R.ViewIds.image_loading_view);
                final PhotoView photoView = (PhotoView) currView.findViewById(R.ViewIds.image_iv);
                final ImageView secondImageView = (ImageView) currView.findViewById(R.ViewIds.second_image_iv);
                startThumbAnim(false, true, (UpDownRelativeLayout) currView, photoView, secondImageView, loadingView, item);
            }
        } catch (Exception e) {
            mGalleryDetailView.onViewCloseEnd();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        //移除video
        CTVideoPlayer ctVideoPlayer = view.findViewById(R.ViewIds.gallery_video_player);
        if (ctVideoPlayer != null) {
            ctVideoPlayerMap.remove(position);
        }
    }

    @Override
    public int getCount() {
        if (mArrayList == null) {
            return 0;
        }
        return mConfig.getShowEndTipsType() != null ? mArrayList.size() + 1 : mArrayList.size();
    }

    @Override
    public float getPageWidth(int position) {
        if (mArrayList != null && position == mArrayList.size()) {
            return END_PAGEWIDTH;
        }
        return super.getPageWidth(position);
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    public List<ImageItem> getArrayList() {
        return mArrayList;
    }

    /**
     * Item count without the tips page.
     */
    public int getRelCount() {
        return mArrayList == null ? 0 : mArrayList.size();
    }

    public int getScreenHeight() {
        return DeviceUtil.getScreenHeight();
    }

    public int getScreenWidth() {
        return DeviceUtil.getScreenWidth();
    }

    public Map<Integer, CTVideoPlayer> getVideoPlayerMap() {
        return ctVideoPlayerMap;
    }

    /**
     * Pager size, used for layout and zoom scales; getFinalHeight multiplies by the screen width
     * but caps its result at this height.
     */
    public int getViewHeight() {
        return mGalleryDetailView.getViewPagerHeight();
    }

    public int getViewWidth() {
        return mGalleryDetailView.getViewPagerWidth();
    }

    /**
     * An index equal to the list size inflates the tips page. Otherwise the item picks either a
     * video page, bound by the helper and recorded in the player map, or an image page that starts
     * loading at once. The inflated view itself is returned as the page key, which
     * isViewFromObject relies on.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (position == mArrayList.size()) {
            view = inflater.inflate(R.layout.basecomp_view_gallerydetail_endtips_item, container, false);
            view.setTag(END_MGS_TAG);
        } else {
            final ImageItem item = mArrayList.get(position);
            if (item.getVideoPlayerModel() != null) {
                view = inflater.inflate(R.layout.basecomp_view_gallerydetail_video_item, container, false);
                boolean isFirst = mFirstInPosition == position;
                mVideoHelper.bindVideoPlayer(position, !mConfig.isHideIndexIndicator(), isFirst, item, (UpDownRelativeLayout) view);
                CTVideoPlayer ctVideoPlayer = view.findViewById(R.ViewIds.gallery_video_player);
                ctVideoPlayerMap.put(position, ctVideoPlayer);
            } else {
                view = inflater.inflate(R.layout.basecomp_view_gallerydetail_image_item, container, false);
                final UpDownRelativeLayout layout = (UpDownRelativeLayout) view;
                setImageView(layout, item, position);
            }
        }
        // Index 0 puts the new page beneath any views already in the container.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * The video methods below forward to GalleryPlayerHelper with page positions.
     */
    public void onOrientationChangedView(boolean isFullScreen) {
        mVideoHelper.switchAllScreenStyle(isFullScreen);
    }

    public void onPageSelectedChanged(int position) {
        mVideoHelper.selectPlayer(position);
    }

    public boolean onVideoBackPressd(int position) {
        return mVideoHelper.handleBackPressed(position);
    }

    public void releaseAllPlayers() {
        mVideoHelper.releaseAllPlayers();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }

    public void setVideoNumText(CharSequence text, int selectPosition) {
        // When the indicator is hidden, empty text is sent instead of the page number.
        mVideoHelper.setPageNumText(mConfig.isHideIndexIndicator() ? "" : text, selectPosition);
    }

    public void switchToBackgroundPause(int position) {
        mVideoHelper.switchToBackground(position);
    }

    public void switchToForegroundPlay(int position) {
        mVideoHelper.switchToForeground(position);
    }

    /**
     * Any failure, such as an index outside the list (the tips page, for example) or a null list,
     * yields null instead of an exception.
     */
    public ImageItem getImageItemByPosition(int position) {
        ImageItem item = null;
        try {
            item = mArrayList.get(position);
        } catch (Exception e) {

        }
        return item;
    }

    /**
     * Null when no primary page is known or the current page has no player view.
     */
    public CTVideoPlayer getCurrentCTVideoPlayer() {
        View view = getPrimaryItem();
        if (view == null) {
            return null;
        }
        return view.findViewById(R.ViewIds.gallery_video_player);
    }

    /**
     * Returns screenWidth * largeHeight / largeWidth, capped at the view height. It is 0 when the
     * position is missing or either large dimension is 0. Example: screen 1080 with large 1000x500
     * gives 540.
     */
    public int getFinalHeight(ImageItem item) {
        int height = 0;
        if (item != null && item.getThumbImgPosition() != null && item.getThumbImgPosition().getLargeWidth() != 0 && item.getThumbImgPosition()
                .getLargeHeight() != 0) {
            //根据缩略图信息，计算出需要绘制的图片高度
            height = (int) ((float) getScreenWidth() * item.getThumbImgPosition().getLargeHeight() / item.getThumbImgPosition().getLargeWidth());
            if (height > getViewHeight()) {
                height = getViewHeight();
            }
        }
        return height;
    }

    /*图片实际的高度*/
    public int getFinalHeight(ImageView photoView, ImageView secondImageView) {
        // Reads the second view's bitmap first, and the PhotoView's if that height is 0, then
        // scales the height to screen width and caps it at the pager height. Example: screen 1080
        // and a 500x3000 bitmap give 6480, capped to a 1920 pager. A drawable that is missing or
        // not a BitmapDrawable lands in the catch and yields 0.
        int imgHeight = 0;
        try {
            Bitmap bitmap = ((BitmapDrawable) secondImageView.getDrawable()).getBitmap();
            int h = 0;
            int w = 0;
            if (bitmap != null) {
                h = bitmap.getHeight();
                w = bitmap.getWidth();
            }
            if (h <= 0) {
                Bitmap bitmap1 = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
                if (bitmap1 != null) {
                    h = bitmap1.getHeight();
                    w = bitmap1.getWidth();
                }
            }
            // With both bitmaps missing, 0/0 is NaN in float and casts to 0, which startThumbAnim
            // then replaces with half the pager height.
            imgHeight = (int) ((float) getScreenWidth() * h / w);
            if (imgHeight > getViewHeight()) {
                imgHeight = getViewHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgHeight;
    }
}
