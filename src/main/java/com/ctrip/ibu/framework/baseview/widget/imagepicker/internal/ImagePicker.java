/*
 * Holds shared state for an image-picking flow in one instance: the image folders, the index of
 * the folder on show, the ordered selection, the active Config and the file a camera capture
 * writes to. Selection changes go through addSelectedImageItem, which updates the list first and
 * then calls each registered listener. applyEditImage copies an edited item onto matching entries
 * in the selection and the current folder, then notifies listeners. takePicture creates a
 * timestamped target file, grants camera apps access to it and starts capture; saveInstanceState
 * and restoreInstanceState carry the config and that file across activity recreation.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.IbuImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageFolder;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.loader.ImageLoader;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.ProviderUtil;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.Utils;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.CropImageView;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.utility.IBUStorageEnvironment;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImagePicker {

    /**
     * The three request codes (1001 to 1003) and two result codes (1004, 1005) do not overlap, so
     * one onActivityResult handler can switch on either kind.
     */
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int REQUEST_CODE_PREVIEW = 1003;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION =
        "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String TAG = "ImagePicker";

    private ImageLoader mImageLoader;
    //当前的配置
    private Config mConfig = IbuImagePicker.getDefaultConfig();
    /**
     * Insertion order is the numbering users see, because checkedNumOf returns index + 1. The
     * field starts non-null and setSelectedImages ignores null, so it never becomes null.
     */
    private ArrayList<ImageItem> mSelectedImages = new ArrayList<>();
    /**
     * clear() sets this to null rather than emptying it, so setImageFolders must run again before
     * getCurrentImageFolderItems or getImageFolders is relied on.
     */
    private List<ImageFolder> mImageFolders = new ArrayList<>();
    /**
     * Index into mImageFolders; the setter does no range check.
     */
    private int mCurrentImageFolderPosition = 0;
    @Nullable
    private List<OnImageSelectedListener> mImageSelectedListeners;
    @Nullable
    private File takeImageFile;

    /**
     * The JVM initializes this nested class, and so builds the single instance, on first use, and
     * class initialization is thread-safe.
     */
    public static class InstanceHolder {
        private static ImagePicker sInstance = new ImagePicker();
    }

    public static ImagePicker get() {
        return InstanceHolder.sInstance;
    }

    private ImagePicker() {
        // A default loader is installed here so getImageLoader returns non-null unless a caller
        // later passes null to setImageLoader.
        this.setImageLoader(new UILImageLoader());
    }

    /**
     * 清除资源
     */
    public void clear() {
        //图片选中的监听
        if (mImageSelectedListeners != null) {
            mImageSelectedListeners.clear();
            mImageSelectedListeners = null;
        }

        // mSelectedImages below is emptied in place, not replaced, so code holding the list from
        // getSelectedImages sees it become empty.
        if (mImageFolders != null) {
            mImageFolders.clear();
            mImageFolders = null;
        }

        if (mSelectedImages != null) {
            mSelectedImages.clear();
        }

        mCurrentImageFolderPosition = 0;
    }

    public ArrayList<ImageItem> getCurrentImageFolderItems() {
        // Indexes directly: with three folders and position 3, List.get throws
        // IndexOutOfBoundsException, so callers must keep the position below
        // getImageFolders().size().
        return mImageFolders.get(mCurrentImageFolderPosition).images;
    }

    public boolean isSelect(ImageItem item) {
        return mSelectedImages.contains(item);
    }

    /**
     * 当前选中的图片的位置
     */
    public int checkedNumOf(@Nullable ImageItem item) {
        // indexOf matches by equals. With selection [A, B, C], checkedNumOf(B) gives 2. An item
        // not in the list gives Integer.MIN_VALUE, never 0 or a negative index.
        int index = mSelectedImages.indexOf(item);
        return index == -1 ? Integer.MIN_VALUE : index + 1;
    }

    private void notifyImageSelectedChanged(int position, ImageItem item, boolean isAdd) {
        if (mImageSelectedListeners == null) {
            return;
        }
        // Listeners run in registration order. A listener that adds or removes listeners during
        // this loop would make the ArrayList iterator throw ConcurrentModificationException.
        for (OnImageSelectedListener listener : mImageSelectedListeners) {
            listener.onImageSelected(position, item, isAdd);
        }
    }

    public void addOnImageSelectedListener(OnImageSelectedListener listener) {
        if (mImageSelectedListeners == null) {
            mImageSelectedListeners = new ArrayList<>();
        }
        // Duplicates are kept: a listener added twice is called twice, and
        // removeOnImageSelectedListener drops only its first occurrence.
        mImageSelectedListeners.add(listener);
    }

    public void removeOnImageSelectedListener(OnImageSelectedListener listener) {
        if (mImageSelectedListeners == null) {
            return;
        }
        mImageSelectedListeners.remove(listener);
    }

    @Initializer
    public void setImageLoader(ImageLoader loader) {
        mImageLoader = loader;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * 清除所有选中的图片
     */
    public void clearSelectedImages() {
        if (mSelectedImages != null) {
            mSelectedImages.clear();
        }
    }

    /**
     * 增加或删除已经选中的图片
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            // No duplicate or limit check happens here. Adding an equal item twice stores it
            // twice, and removal drops only the first equal entry. Listeners run after the list
            // changes, so they see the updated selection and count.
            mSelectedImages.add(item);
        } else {
            mSelectedImages.remove(item);
        }
        notifyImageSelectedChanged(position, item, isAdd);
    }

    public int getSelectImageCount() {
        if (mSelectedImages == null) {
            return 0;
        }
        return mSelectedImages.size();
    }

    public int getCurrentImageFolderPosition() {
        return mCurrentImageFolderPosition;
    }

    public void setCurrentImageFolderPosition(int mCurrentSelectedImageSetPosition) {
        mCurrentImageFolderPosition = mCurrentSelectedImageSetPosition;
    }

    public List<ImageFolder> getImageFolders() {
        return mImageFolders;
    }

    public void setImageFolders(List<ImageFolder> imageFolders) {
        // Stored by reference; later edits to the caller's list show up here.
        mImageFolders = imageFolders;
    }

    public void setSelectedImages(ArrayList<ImageItem> selectedImages) {
        if (selectedImages == null) {
            return;
        }
        // The caller's list becomes the selection itself, so later edits on either side affect
        // both.
        mSelectedImages = selectedImages;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    @Initializer
    public void setConfig(Config config) {
        this.mConfig = config;
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * 用编辑后的图片更新选中集合和当前图片文件夹中的原始条目
     */
    public void applyEditImage(ImageItem originImage, ImageItem targetImage) {
        //更新选中集合中的原始条目的属性
        if (mSelectedImages != null) {
            // Only the first equal entry is updated, because of the break. A duplicated selection
            // keeps stale copies after the first.
            for (ImageItem image : mSelectedImages) {
                if (image != null && image.equals(originImage)) {
                    image.apply(targetImage);
                    break;
                }
            }
        }
        // getCurrentImageFolderItems indexes without a bounds check, so a null list or an
        // out-of-range folder position skips the folder update.
        if (mImageFolders != null && mImageFolders.size() > mCurrentImageFolderPosition) {
            //更新图片文件夹中的原始条目的属性
            ArrayList<ImageItem> imageItems = getCurrentImageFolderItems();
            for (ImageItem image : imageItems) {
                if (image != null && image.equals(originImage)) {
                    image.apply(targetImage);
                    break;
                }
            }
        }
        // Listeners are told even when no entry matched originImage.
        if (mImageSelectedListeners != null) {
            for (OnImageSelectedListener listener : mImageSelectedListeners) {
                listener.onEditImageChang();
            }
        }
    }

    /**
     * 拍照的方法
     */
    public void takePicture(Activity activity, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // When no activity handles capture, takeImageFile keeps its previous value and the intent
        // goes out without EXTRA_OUTPUT.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                /*使用FileProvider获取Uri*/
            if (Utils.existSDCard()) {
                // Prefers the shared pictures directory when external storage is present,
                // otherwise app-private storage. Either way the value is a directory until the
                // next step turns it into a file inside it.
                takeImageFile = IBUStorageEnvironment.getStorageDirectory(
                        Environment.DIRECTORY_PICTURES);
            } else {
                takeImageFile = activity.getFilesDir();
            }
            // createFile also creates the directory if it is missing, so the first capture on a
            // device works without setup.
            takeImageFile = createFile(takeImageFile, "IMG_", ".jpg");
            String providerName = ProviderUtil.getFileProviderName(activity);
            // The camera gets a content URI from the FileProvider rather than a file path, and the
            // provider name must match a provider declared by the app.
            Uri uri = FileProvider.getUriForFile(activity, providerName, takeImageFile);
            List<ResolveInfo> resInfoList =
                    activity.getPackageManager()
                            .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Each app that can handle the capture intent is granted read and write on the URI.
            // Without the write grant the chosen camera app could not save into the file.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        activity.startActivityForResult(takePictureIntent, requestCode);
    }

    /**
     * 在指定目录中创建图片文件
     *
     * @param dir 目录
     * @param prefix 前缀
     * @param suffix 后缀
     */
    public static File createFile(File dir, String prefix, String suffix) {
        // The result of mkdirs is not checked. If creation fails, the returned File still names a
        // path in the missing directory.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        //生成图片的名字
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String filename =
                prefix + timeStampFormat.format(new Date(System.currentTimeMillis())) + suffix;
        return new File(dir, filename);
    }

    public static void galleryAddPic(Context context, File imgFile) {
        // Asks the media scanner to index the file so it appears in gallery queries. The URI is a
        // plain file URI built from the path.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imgFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    @Nullable
    public File getTakeImageFile() {
        return takeImageFile;
    }

    /**
     * 保存状态到Bundle (推荐在Activity和Fragment的onSaveInstanceState中调用)
     */
    public void saveInstanceState(Bundle outState) {
        // Only the config and the capture file are saved. Folders, the selection and listeners are
        // not, and must be rebuilt after the process is recreated.
        outState.putSerializable("imagePickerConfig", mConfig);
        outState.putSerializable("takeImageFile", takeImageFile);
    }

    /**
     * 从Bundle中恢复状态 (推荐在Activity和Fragment的onCreate中调用 或者 onRestoreInstanceState中调用)
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        // getSerializable returns null for a missing key. A Bundle not written by
        // saveInstanceState therefore leaves mConfig null.
        mConfig = (Config) savedInstanceState.getSerializable("imagePickerConfig");
        takeImageFile = (File) savedInstanceState.getSerializable("takeImageFile");
    }

    //async load image
    public static class UILImageLoader implements ImageLoader {
        /**
         * The base options turn off memory and disk caching. Each display call clones them and
         * adds its own resize size.
         */
        private DisplayImageOptions mOptions;

        public UILImageLoader() {
            mOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .build();
        }

        @Override
        public void displayImage(
                Activity activity, String path, ImageView imageView, int width, int height) {
            // A fresh builder per call keeps one request's width and height out of the shared
            // mOptions.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cloneFrom(mOptions)
                    .setImageResizeOptions(new ImageResizeOptions(width, height))
                    .build();
            // The path is turned into a file URI string, so path must be a local filesystem path
            // rather than a content URI.
            CtripImageLoader.getInstance()
                    .displayImage(Uri.fromFile(new File(path)).toString(), imageView, options);
        }

        @Override
        public void displayImagePreview(
                Activity activity, String path, ImageView imageView, int width, int height) {
            // Builds the same options as displayImage; previews differ only in the size the caller
            // passes.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cloneFrom(mOptions)
                    .setImageResizeOptions(new ImageResizeOptions(width, height))
                    .build();
            CtripImageLoader.getInstance()
                    .displayImage(Uri.fromFile(new File(path)).toString(), imageView, options);
        }

        @Override
        public void clearMemoryCache() {
            CtripImageLoader.getInstance().clearMemorycaches();
        }
    }

    /**
     * ImagePicker 的配置项。
     */
    public static class Config implements Serializable {

        /**
         * The defaults are multi-select, cropping on, a limit of 9, the camera entry shown, an 800
         * x 800 output, a 280 x 280 focus box and a rectangle crop.
         */
        private boolean mMultiMode = true;
        private boolean mCrop = true;
        private int mSelectLimit = 9;
        private boolean mShowCamera = true;
        private boolean mIsSaveRectangle = false;
        private int mOutPutX = 800;
        private int mOutPutY = 800;
        private int mFocusWidth = 280;
        private int mFocusHeight = 280;
        private CropImageView.Style mStyle = CropImageView.Style.RECTANGLE;
        @Nullable
        private String mCropCachePath;

        /**
         * 获取选中图片模式。
         * @return 是否为多选模式。如果为false，则为单选模式。
         * */
        public boolean isMultiMode() {
            return mMultiMode;
        }

        public int getSelectLimit() {
            return mSelectLimit;
        }

        public boolean isCrop() {
            return mCrop;
        }

        public boolean isShowCamera() {
            return mShowCamera;
        }

        public boolean isSaveRectangle() {
            return mIsSaveRectangle;
        }

        public int getOutPutX() {
            return mOutPutX;
        }

        public int getOutPutY() {
            return mOutPutY;
        }

        public int getFocusWidth() {
            return mFocusWidth;
        }

        public int getFocusHeight() {
            return mFocusHeight;
        }

        public CropImageView.Style getStyle() {
            return mStyle;
        }

        public String getCropCachePath() {
            // Both null and "" fall back to the built-in relative path, so this never returns null
            // or empty.
            if (TextUtils.isEmpty(mCropCachePath)) {
                return "/IbuImagePicker/cropTemp/";
            } else {
                return mCropCachePath;
            }
        }

        public void setMultiMode(boolean multiMode) {
            mMultiMode = multiMode;
        }

        public void setCrop(boolean mCrop) {
            this.mCrop = mCrop;
        }

        public void setSelectLimit(int limit) {
            this.mSelectLimit = limit;
        }

        public void setShowCamera(boolean isShow) {
            this.mShowCamera = isShow;
        }

        public void setSaveRectangle(boolean isSaveRectangle) {
            this.mIsSaveRectangle = isSaveRectangle;
        }

        public void setOutPutX(int outPutX) {
            this.mOutPutX = outPutX;
        }

        public void setOutPutY(int outPutY) {
            this.mOutPutY = outPutY;
        }

        public void setFocusWidth(int focusWidth) {
            this.mFocusWidth = focusWidth;
        }

        public void setFocusHeight(int focusHeight) {
            this.mFocusHeight = focusHeight;
        }

        public void setStyle(CropImageView.Style style) {
            this.mStyle = style;
        }

        public void setCropCachePath(String cachePath) {
            this.mCropCachePath = cachePath;
        }

        /**
         * Copies field by field, so any new Config field needs a line here or clones will silently
         * take its default. The crop path is copied through its getter, so an unset path becomes
         * the explicit default string in the clone.
         */
        public Config cloneConfig() {
            Config config = new Config();
            config.setMultiMode(this.isMultiMode());
            config.setSelectLimit(this.getSelectLimit());
            config.setCrop(this.isCrop());
            config.setShowCamera(this.isShowCamera());
            config.setSaveRectangle(this.isSaveRectangle());
            config.setOutPutX(this.getOutPutX());
            config.setOutPutY(this.getOutPutY());
            config.setFocusWidth(this.getFocusWidth());
            config.setFocusHeight(this.getFocusHeight());
            config.setStyle(this.getStyle());
            config.setCropCachePath(this.getCropCachePath());
            return config;
        }
    }

    /**
     * 图片选中的监听
     */
    public interface OnImageSelectedListener {
        /**
         * 图片选中的监听
         * @param position 当前条目的位置
         * @param item 图片条目信息
         * @param isAdd 当前是添加还是删除操作
         */
        void onImageSelected(int position, ImageItem item, boolean isAdd);

        /**
         * An image of the selection was replaced by its edited copy (see applyEditImage).
         */
        default void onEditImageChang() {
        }
    }
}
