/*
 * Shows a list of ImageItem from the launching intent as a swipeable full-screen pager. The user
 * can tap to hide the controls, share the current image, delete images, and get the edited list
 * back as the activity result. onCreate reads "gallery_images" and "gallery_index", builds an
 * ImageAdapter over that same list, and fills the title, counter and description once before any
 * swipe. A tap on a page goes from the PhotoView listener to onPhotoClick, which fades the
 * controls and flips mFullScreenMode; onClick ignores clicks while that flag is set. Share data
 * and the business code come from static fields on Gallery, which onDestroy clears when
 * Gallery.isShowGallaryFromLargeImage is set.
 */
package ctrip.base.ui.gallery;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.base.commoncomponent.util.CCImageLoaderUtil;
import ctrip.base.commoncomponent.util.ComponentApiProvideUtil;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.gallery.uk.co.senab.photoview.PhotoView;
import ctrip.base.ui.gallery.uk.co.senab.photoview.PhotoViewAttacher;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most methods first call PatchProxy.proxy with their arguments. When the result reports
 * isSupported, the method returns that result and skips its own body. Every return path calls
 * AppMethodBeat.o with the same number passed to AppMethodBeat.i at entry, so each trace entry is
 * closed.
 */
public class StorageGalleryDetailActivity extends CtripBaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, CtripHandleDialogFragmentEvent {
    /**
     * Maps a category name to its image list. onCreate creates it empty and nothing in this class
     * adds entries, so the lookup in onCreate returns null and the adapter falls back to mImages.
     */
    private HashMap<String, ArrayList<ImageItem>> mHashMap;
    /**
     * Comes from the "gallery_images" extra. After onCreate it is the very object held in the
     * adapter's arrayList, so removing from it here also changes what the pager shows. It is the
     * list returned in the result intent.
     */
    private ArrayList<ImageItem> mImages;
    private ImageAdapter mImageAdapter;

    /**
     * True while the controls are hidden. onPhotoClick flips it at the start of the fade, so
     * onClick stops or resumes reacting right away, before the visibility change at the end of the
     * animation.
     */
    private boolean mFullScreenMode = false;
    private ViewPager mViewPager;
    private TextView mTitleTextView;
    private TextView mPageNumTextView;

    private Button mBackButton;
    private Button mShareButton;
    private Button mRemoveButton;
    private TextView mDescriptionTextView;
    private View mContentContainer;
    private LinearLayout linearLayout;
    /**
     * One result intent reused by the back button, the back key and removal of the last image.
     * Each path puts the current mImages under "gallery_images" before setResult.
     */
    private Intent categoryIntent = new Intent();
    /**
     * Nothing in this class stores keys in this bundle, so the getString reads in
     * onConfigurationChanged return null.
     */
    private Bundle bundle = new Bundle();
    /**
     * Index into categories, read from "gallery_category_index" with default 0; categories holds a
     * single entry, "全部".
     */
    private int categoryIndex = 0;
    private ScrollView mScrollView;
    private ArrayList<String> categories;
    /**
     * Static redirect passed to PatchProxy.proxy by this activity's methods and its anonymous
     * listeners; ImageAdapter keeps a separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public StorageGalleryDetailActivity() {
        AppMethodBeat.i(93296);
        AppMethodBeat.o(93296);
    }

    /**
     * 获取屏幕当前方向
     */
    private int getScreenOrientation() {
        AppMethodBeat.i(93305);
        // If the proxy handles the call, its value replaces the computed orientation and the
        // display is not queried at all.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30866, new Class[0], int.class);
        if (proxyResult.isSupported) {
            int result = (int) proxyResult.result;
            AppMethodBeat.o(93305);
            return result;
        }
        // Rotation alone cannot tell portrait from landscape, because ROTATION_0 means the
        // device's natural orientation, which may be either. So the current rotation is paired
        // with the real pixel size to infer the natural orientation.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            // Natural-portrait case. For example, ROTATION_90 with width 2340 > height 1080 lands
            // here and maps to SCREEN_ORIENTATION_LANDSCAPE.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    LogUtil.e("TAG", "Unknown screen orientation. Defaulting to portrait.");
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            // Natural-landscape case, which also catches a square screen: width == height fails
            // both comparisons above. For example, ROTATION_90 with height > width lands here and
            // maps to PORTRAIT.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    LogUtil.e("TAG", "Unknown screen orientation. Defaulting to landscape.");
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        // The only caller, onAnimationEnd, uses this value for debug logging alone.
        AppMethodBeat.o(93305);
        return orientation;
    }

    /**
     * 点击图片
     */
    private void onPhotoClick() {
        AppMethodBeat.i(93302);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30863, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(93302);
            return;
        }
        // The fade is picked from the state before toggling: leaving full-screen mode fades the
        // controls in, and entering it fades them out.
        Animation animation;
        if (mFullScreenMode) {
            animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        } else {
            animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        }

        // Toggle the state
        mFullScreenMode = !mFullScreenMode;
        // 200 ms replaces the duration defined by the platform fade resources.
        animation.setDuration(200);

        // A view animation does not change a view's visibility. Without setting it here, the
        // controls would show again as soon as fade_out finished.
        animation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                AppMethodBeat.i(93283);
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 30871, new Class[]{Animation.class}, void.class).isSupported) {
                    AppMethodBeat.o(93283);
                    return;
                }
                // The orientation is only logged; it has no effect on which views are shown.
                int currentorientation = getScreenOrientation();
                if (mFullScreenMode) {
                    LogUtil.d("FSMorientation", currentorientation + "");
                    mBackButton.setVisibility(View.INVISIBLE);
                    // The share button is GONE when onCreate found no share source. It is only
                    // toggled between VISIBLE and INVISIBLE when it was shown to begin with, so
                    // full-screen mode never brings it back.
                    if (mShareButton.getVisibility() != View.GONE) {
                        mShareButton.setVisibility(View.INVISIBLE);
                    }
                    mRemoveButton.setVisibility(View.INVISIBLE);
                    mContentContainer.setVisibility(View.INVISIBLE);

                } else {
                    LogUtil.d("orientation", currentorientation + "");
                    mBackButton.setVisibility(View.VISIBLE);
                    if (mShareButton.getVisibility() != View.GONE) {
                        mShareButton.setVisibility(View.VISIBLE);
                    }
                    mRemoveButton.setVisibility(View.VISIBLE);
                    mContentContainer.setVisibility(View.VISIBLE);
                }
                AppMethodBeat.o(93283);
            }
        });
        // The same Animation object and listener are started on all four views, so they fade
        // together.
        mContentContainer.startAnimation(animation);
        mBackButton.startAnimation(animation);
        mShareButton.startAnimation(animation);
        mRemoveButton.startAnimation(animation);
        AppMethodBeat.o(93302);
    }

    /**
     * 保存图片
     *
     * @param imageItem
     */
    private void savePhotoAction(final ImageItem imageItem) {
        AppMethodBeat.i(93300);
        if (PatchProxy.proxy(new Object[]{imageItem}, this, changeQuickRedirect, false, 30861, new Class[]{ImageItem.class}, void.class).isSupported) {
            AppMethodBeat.o(93300);
            return;
        }
        // A null item returns silently, with no toast.
        if (imageItem == null) {
            AppMethodBeat.o(93300);
            return;
        }
        FileInputStream fis = null;
        String url = imageItem.largeUrl;
        // The copy comes from the image loader's disk cache, not a fresh download. If largeUrl is
        // not cached, file is null and the method falls through to the failure toast.
        File file = CtripImageLoader.getInstance().getFileFromDiskCache(url);
        boolean isSaveSuccess = false;
        if (file != null && file.exists()) {
            // The shortcut folder is created on demand; mkdirs result is not checked, and a
            // missing folder surfaces later as an exception from FileOutputStream.
            String folder = FileUtil.MEDIA_FOLDER + File.separator + "shortcut";
            File fold = new File(folder);
            if (!fold.exists()) {
                fold.mkdirs();
            }
            // The millisecond timestamp gives each save its own name, for example
            // image_name_1700000000000.jpg inside MEDIA_FOLDER/shortcut.
            String newImagePath = folder + File.separator + "image_name_" + System.currentTimeMillis() + ".jpg";
            File outputFile = new File(newImagePath);
            try {
                fis = new FileInputStream(file);
                FileOutputStream fos = new FileOutputStream(outputFile);
                isSaveSuccess = FileUtil.copyFile(fis, fos);
                if (isSaveSuccess) {
                    String imgUri = "file://" + outputFile.getAbsolutePath();
                    this.sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imgUri)));
                }
            } catch (Exception e) {
                // Exceptions are only printed. isSaveSuccess keeps whatever copyFile returned, so
                // a throw after a successful copy still leads to the success toast.
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        // The toast reflects only the copyFile result: "图片保存成功" on success and "图片保存失败" otherwise.
        if (isSaveSuccess) {
            CommonUtil.showToast("图片保存成功");
        } else {
            CommonUtil.showToast("图片保存失败");
        }
        AppMethodBeat.o(93300);
    }


    @Override
    public void onClick(View v) {
        AppMethodBeat.i(93301);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30862, new Class[]{View.class}, void.class).isSupported) {
            AppMethodBeat.o(93301);
            return;
        }
        // Any click while full screen is swallowed, including the back button. The hardware back
        // key in onKeyDown is not blocked this way.
        if (mFullScreenMode) {
            AppMethodBeat.o(93301);
            return; // don't react on click when in full screen mode
        }
        // operate on image
        if (v.getId() == R.id.btn_back) {
            // -1 is Activity.RESULT_OK. The caller receives mImages with any removals made here.
            categoryIntent.putParcelableArrayListExtra("gallery_images", mImages);
            setResult(-1, categoryIntent);
            finish();

        } else if (v.getId() == R.id.btn_share) {
            Gallery.logCode("C_PhotoBrowser_share");
            ImageAdapter adapter = (ImageAdapter) mViewPager.getAdapter();
            // The current pager index is used straight as a list index; with isInfiniteLoop false,
            // getPosition is the identity, so the two agree.
            final ImageItem imageItem = adapter.arrayList.get(mViewPager.getCurrentItem());
            // The hybrid JSON list wins over the native listener. Each entry's "imageUrl" is
            // overwritten in place with the current image's largeUrl, so the static
            // Gallery.hybridShareDataList keeps the last shared URL.
            JSONArray jsonArray = Gallery.hybridShareDataList;
            if (jsonArray != null) {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        jsonObject.put("imageUrl", imageItem.largeUrl);
                        jsonArray.put(i, jsonObject);
                    }
                } catch (Exception e) {

                }
                // Runs even if the loop above threw partway, sharing whatever entries were already
                // updated.
                ComponentApiProvideUtil.callShareAction(this, null, jsonArray, Gallery.galleryBusinessCode, false, null);
            } else if (Gallery.nativeShareDataSourceListener != null) {
                // Native path: a wrapping listener asks Gallery's listener for title, message and
                // webpage URL per share type. It swaps in the current image's largeUrl as the
                // image.
                CTShare shareTools = new CTShare(this, Gallery.galleryBusinessCode);
                CTShare.CTShareDataSourceListener nativeShareDataSourceModel = new CTShare.CTShareDataSourceListener() {
                    @Override
                    public CTShareModel getShareModel(CTShare.CTShareType shareType) {
                        AppMethodBeat.i(93282);
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shareType}, this, changeQuickRedirect, false, 30870, new Class[]{CTShare.CTShareType.class}, CTShareModel.class);
                        if (proxyResult.isSupported) {
                            CTShareModel result = (CTShareModel) proxyResult.result;
                            AppMethodBeat.o(93282);
                            return result;
                        }
                        // Gallery.nativeShareDataSourceListener is read again when the share type
                        // is picked, not captured when the button was clicked.
                        CTShareModel model = Gallery.nativeShareDataSourceListener.getShareModel(shareType);
                        CTShareModel newModel = new CTShareModel(model.getTitle(), model.getMessage(), model.getWebpageUrl(), imageItem.largeUrl);
                        AppMethodBeat.o(93282);
                        return newModel;
                    }
                };
                // The share result callback is empty, so success or cancel has no effect on this
                // screen.
                shareTools.doCustomShare(nativeShareDataSourceModel, new CTShare.CTShareResultListener() {
                    @Override
                    public void onShareResultBlock(CTShare.CTShareResult shareResult, CTShare.CTShareType shareType, String shareBusinessType) {

                    }
                });
            }

        } else if (v.getId() == R.id.btn_remove) {
            Gallery.logCode("C_PhotoBrowser_remove");
            // Deletion waits for confirmation. Because this activity is passed as the dialog event
            // handler, the positive button reaches onPositiveBtnClick, which removes the image.
            // The tag "Gallery_Remove" is not checked there.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, "Gallery_Remove");
            builder.setBackable(true).setSpaceable(true);
            builder.setDialogContext("确认删除当前图片");
            builder.setPostiveText("删除");
            builder.setNegativeText("取消");
            CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
        }
        AppMethodBeat.o(93301);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(93298);
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 30859, new Class[]{Configuration.class}, void.class).isSupported) {
            AppMethodBeat.o(93298);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Same rule as the end of onCreate: mScrollView is hidden in landscape and shown in any
        // other orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mScrollView.setVisibility(View.GONE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            try {
                // Both values are only read and logged; position is not used.
                String scrollX = bundle.getString("scrollX");
                String position = bundle.getString("index");
                LogUtil.d("CCScrollX", scrollX + "");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        AppMethodBeat.o(93298);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(93299);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30860, new Class[]{Bundle.class}, void.class).isSupported) {
            AppMethodBeat.o(93299);
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent or an empty or absent image list finishes right away, so the code below
        // can assume at least one image.
        if (intent == null) {
            this.finish();
            AppMethodBeat.o(93299);
            return;
        }
        mImages = intent.getParcelableArrayListExtra("gallery_images");
        if (mImages == null || mImages.size() == 0) {
            this.finish();
            AppMethodBeat.o(93299);
            return;
        }
        // ViewPager clamps an out-of-range gallery_index to 0..count-1, so getCurrentItem
        // afterwards is always a valid index into the list.
        int mDefaultIndex = intent.getIntExtra("gallery_index", 0);
        int scrollX = intent.getIntExtra("gallery_scrollx", 0);
        categoryIndex = intent.getIntExtra("gallery_category_index", 0);
        setContentView(R.layout.detail_view);
        // Setup views
        mBackButton = (Button) findViewById(R.id.btn_back);
        mShareButton = (Button) findViewById(R.id.btn_share);
        mRemoveButton = (Button) findViewById(R.id.btn_remove);
        linearLayout = (LinearLayout) findViewById(R.id.content);
        // With neither share source set, the share button is removed and the remove button is
        // aligned to the parent's right edge to take its place. requestLayout applies the changed
        // rule.
        if (Gallery.hybridShareDataList == null && Gallery.nativeShareDataSourceListener == null) {
            mShareButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams deleteParams = (RelativeLayout.LayoutParams) mRemoveButton.getLayoutParams();
            deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mRemoveButton.requestLayout();
        }
        // The same view as linearLayout: both are looked up by R.id.content.
        mContentContainer = findViewById(R.id.content);
        mScrollView = (ScrollView) findViewById(R.id.scrollview);

        /*
         * 图片分类处理
         */
        categories = new ArrayList<>();
        categories.add("全部");
        mHashMap = new HashMap<>();

        // Set up ViewPager and backing adapter
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTitleTextView = (TextView) findViewById(R.id.title);
        mPageNumTextView = (TextView) findViewById(R.id.pagenum);
        mDescriptionTextView = (TextView) findViewById(R.id.description);
        mViewPager.setOnPageChangeListener(this);

        // The new map is empty, so get returns null and the adapter receives mImages itself, not a
        // copy. This shared reference is what lets onPositiveBtnClick remove from mImages alone.
        ArrayList<ImageItem> arrayList = mHashMap.get(categories.get(categoryIndex));
        if (arrayList == null) {
            arrayList = mImages;
        }
        mImageAdapter = new ImageAdapter(this, arrayList);
        mViewPager.setAdapter(mImageAdapter);
        mViewPager.setCurrentItem(mDefaultIndex);
        // Called directly so the title, counter and description are filled for the first page.
        // setCurrentItem does not fire the listener when the index, such as 0, equals the current
        // item.
        onPageSelected(mViewPager.getCurrentItem());
        // One page is kept alive on each side of the current one, so neighbours are already loaded
        // when swiped to.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        int orientation = getResources().getConfiguration().orientation;
        // Alpha runs from 0 to 255, so 40 leaves the content panel's background mostly transparent
        // over the image.
        linearLayout.getBackground().setAlpha(40);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mScrollView.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mScrollView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(93299);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(93297);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30858, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(93297);
            return;
        }
        super.onDestroy();
        // The static share configuration is cleared only for launches flagged by
        // Gallery.isShowGallaryFromLargeImage; otherwise it stays for the next gallery screen.
        if (Gallery.isShowGallaryFromLargeImage) {
            Gallery.hybridShareDataList = null;
            Gallery.nativeShareDataSourceListener = null;
            Gallery.galleryBusinessCode = null;
        }
        AppMethodBeat.o(93297);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(93304);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 30865, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean result = (boolean) proxyResult.result;
            AppMethodBeat.o(93304);
            return result;
        }
        // Only the first KEY_DOWN of a press is handled, so holding back does not call finish
        // repeatedly. The result is the same as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            categoryIntent.putParcelableArrayListExtra("gallery_images", mImages);
            setResult(-1, categoryIntent);
            finish();
            AppMethodBeat.o(93304);
            return true;
        } else {
            boolean handled = super.onKeyDown(keyCode, event);
            AppMethodBeat.o(93304);
            return handled;
        }

    }

    /**
     * Static pager adapter over arrayList. Each page is a freshly inflated layout with a zoomable
     * PhotoView and a progress bar, and taps are forwarded to the owning activity.
     */
    public static class ImageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private StorageGalleryDetailActivity activity;
        private LayoutInflater inflater;
        /**
         * Public because the activity reads it directly to find the current ImageItem and the
         * total count.
         */
        public ArrayList<ImageItem> arrayList;
        /**
         * Nothing in this class sets this to true, so getCount equals arrayList.size() and
         * getPosition returns its argument unchanged.
         */
        private boolean isInfiniteLoop = false;

        ImageAdapter(StorageGalleryDetailActivity activity, ArrayList<ImageItem> list) {
            super();
            AppMethodBeat.i(93288);
            inflater = LayoutInflater.from(activity);
            this.activity = activity;
            this.arrayList = list;
            AppMethodBeat.o(93288);
        }

        private int getPosition(int position) {
            AppMethodBeat.i(93292);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 30875, new Class[]{int.class}, int.class);
            if (proxyResult.isSupported) {
                int result = (int) proxyResult.result;
                AppMethodBeat.o(93292);
                return result;
            }
            // With looping, pager positions wrap onto the list; for example, position 7 over 3
            // images gives 7 % 3 = 1.
            int realPosition = isInfiniteLoop ? position % arrayList.size() : position;
            AppMethodBeat.o(93292);
            return realPosition;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(93289);
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 30872, new Class[]{ViewGroup.class, int.class, Object.class}, void.class).isSupported) {
                AppMethodBeat.o(93289);
                return;
            }
            container.removeView((View) object);
            AppMethodBeat.o(93289);
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(93290);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30873, new Class[0], int.class);
            if (proxyResult.isSupported) {
                int result = (int) proxyResult.result;
                AppMethodBeat.o(93290);
                return result;
            }
            // Integer.MAX_VALUE lets a looping pager scroll almost without end; otherwise the
            // count is the real list size.
            int count = isInfiniteLoop ? Integer.MAX_VALUE : arrayList.size();
            AppMethodBeat.o(93290);
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            AppMethodBeat.i(93293);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 30876, new Class[]{ViewGroup.class, int.class}, Object.class);
            if (proxyResult.isSupported) {
                Object result = proxyResult.result;
                AppMethodBeat.o(93293);
                return result;
            }
            // Inflated with attachToRoot false so the page can be added at index 0 below and
            // returned as the page key.
            View imageLayout = inflater.inflate(R.layout.galley_detail_image, view, false);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
            // A minimum scale of 1.0 stops the user from zooming out below the initial fit.
            imageView.setMinimumScale(1.0f);
            imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

                @Override
                public void onViewTap(View view, float x, float y) {
                    AppMethodBeat.i(93284);
                    if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 30879, new Class[]{View.class, float.class, float.class}, void.class).isSupported) {
                        AppMethodBeat.o(93284);
                        return;
                    }
                    // A single tap on any page toggles full-screen mode through the activity.
                    activity.onPhotoClick();
                    AppMethodBeat.o(93284);
                }
            });
            final ProgressBar progressBar = (ProgressBar) imageLayout
                    .findViewById(R.id.loading_progress);
            ImageItem imageItem = arrayList.get(getPosition(position));

            // The load URL is rewritten by CCImageLoaderUtil.getDestImgUrl, while the disk-cache
            // lookup in savePhotoAction uses the raw largeUrl.
            CtripImageLoader.getInstance().displayImage(CCImageLoaderUtil
                            .getDestImgUrl(imageItem.largeUrl), imageView, options,
                    new DrawableLoadListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, ImageView view) {
                            AppMethodBeat.i(93285);
                            if (PatchProxy.proxy(new Object[]{imageUri, view}, this, changeQuickRedirect, false, 30880, new Class[]{String.class, ImageView.class}, void.class).isSupported) {
                                AppMethodBeat.o(93285);
                                return;
                            }
                            // The progress bar stays visible until the load either fails or
                            // completes.
                            progressBar.setVisibility(View.VISIBLE);
                            AppMethodBeat.o(93285);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, ImageView view,
                                                    Throwable failReason) {
                            AppMethodBeat.i(93286);
                            if (PatchProxy.proxy(new Object[]{imageUri, view, failReason}, this, changeQuickRedirect, false, 30881, new Class[]{String.class, ImageView.class, Throwable.class}, void.class).isSupported) {
                                AppMethodBeat.o(93286);
                                return;
                            }
                            // On failure, options shows default_image in place of the photo and
                            // the spinner is hidden.
                            progressBar.setVisibility(View.GONE);
                            AppMethodBeat.o(93286);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, ImageView view,
                                                      Drawable loadedDrawable) {
                            AppMethodBeat.i(93287);
                            if (PatchProxy.proxy(new Object[]{imageUri, view, loadedDrawable}, this, changeQuickRedirect, false, 30882, new Class[]{String.class, ImageView.class, Drawable.class}, void.class).isSupported) {
                                AppMethodBeat.o(93287);
                                return;
                            }
                            progressBar.setVisibility(View.GONE);
                            AppMethodBeat.o(93287);
                        }

                    });

            // The page view itself is returned as the key object, which isViewFromObject matches
            // by equality.
            view.addView(imageLayout, 0);
            AppMethodBeat.o(93293);
            return imageLayout;
        }

        /**
         * Field initializers run before the constructor body, so options is ready for the first
         * instantiateItem. Empty or failed URLs show default_image, and nothing is shown while
         * loading so the progress bar is visible. Disk caching keeps a file that savePhotoAction
         * can copy, and RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image).showImageOnLoading(null).cacheOnDisk(true).setScaleType(ImageView.ScaleType.FIT_CENTER)
                .setBitmapConfig((android.graphics.Bitmap.Config.RGB_565)).build();

        @Override
        public boolean isViewFromObject(View view, Object object) {
            AppMethodBeat.i(93294);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, object}, this, changeQuickRedirect, false, 30877, new Class[]{View.class, Object.class}, boolean.class);
            if (proxyResult.isSupported) {
                boolean result = (boolean) proxyResult.result;
                AppMethodBeat.o(93294);
                return result;
            }
            // Matches because instantiateItem returns the inflated page view as the key.
            boolean isSame = view.equals(object);
            AppMethodBeat.o(93294);
            return isSame;
        }

        /**
         * No adapter state is restored, in line with saveState returning null.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Replaces the backing list and rebuilds pages. The activity's mImages still refers to the
         * old list afterwards.
         */
        public void setData(ArrayList<ImageItem> imagePaths) {
            AppMethodBeat.i(93291);
            if (PatchProxy.proxy(new Object[]{imagePaths}, this, changeQuickRedirect, false, 30874, new Class[]{ArrayList.class}, void.class).isSupported) {
                AppMethodBeat.o(93291);
                return;
            }
            this.arrayList = imagePaths;
            notifyDataSetChanged();
            AppMethodBeat.o(93291);
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all live pages,
            // so a removed image never stays on screen at a stale position.
            return POSITION_NONE;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int arg0) {
        AppMethodBeat.i(93303);
        if (PatchProxy.proxy(new Object[]{new Integer(arg0)}, this, changeQuickRedirect, false, 30864, new Class[]{int.class}, void.class).isSupported) {
            AppMethodBeat.o(93303);
            return;
        }
        ImageAdapter adapter = (ImageAdapter) mViewPager.getAdapter();
        // The real list index is always derived through getPosition, so the header stays correct
        // even if looping were on.
        ImageItem imageItem = adapter.arrayList.get(adapter.getPosition(arg0));
        mTitleTextView.setText(imageItem.name);
        // For example, pager position 2 of 5 images gives "3/5". Splitting on "/" gives "3", whose
        // length marks where the large span ends.
        String numString = (adapter.getPosition(arg0) + 1) + "/" + adapter.arrayList.size();
        String[] str = numString.split("/");

        SpannableString span = new SpannableString(numString);
        // RelativeSizeSpan multiplies the view's text size: the current number gets 18x and "/5"
        // gets 10x.
        span.setSpan(new RelativeSizeSpan(18.0f), 0, str[0].length(), 0);
        span.setSpan(new RelativeSizeSpan(10.0f), str[0].length(), numString.length(), 0);

        // Alpha 100 of 255 leaves the counter's background partly transparent.
        mPageNumTextView.getBackground().setAlpha(100);
        mPageNumTextView.setText(span, TextView.BufferType.SPANNABLE);
        mPageNumTextView.setTextColor(Color.WHITE);
        // A null description is replaced by "" on the item itself, so later reads of that item see
        // an empty string.
        if (imageItem.description == null) {
            imageItem.description = "";
        }
        mDescriptionTextView.setText(imageItem.description);
        AppMethodBeat.o(93303);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Cancelling needs no action, because nothing is removed until the positive button is pressed.
     */
    @Override
    public void onNegtiveBtnClick(String reqCode) {
    }

    @Override
    public void onPositiveBtnClick(String reqCode) {
        AppMethodBeat.i(93306);
        if (PatchProxy.proxy(new Object[]{reqCode}, this, changeQuickRedirect, false, 30867, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(93306);
            return;
        }
        ImageAdapter adapter = (ImageAdapter) mViewPager.getAdapter();
        // Confirms the pager's current index is inside the list before reading it.
        if (adapter.getCount() > 0 && adapter.getCount() > mViewPager.getCurrentItem()) {
            ImageItem imageItem = adapter.arrayList.get(mViewPager.getCurrentItem());
            // Removing from mImages also shrinks adapter.arrayList, since both name the same list.
            // notifyDataSetChanged then rebuilds every page, and ViewPager clamps its current item
            // to the new count.
            mImages.remove(imageItem);
            adapter.notifyDataSetChanged();
            // Removing the last image returns the now-empty list with RESULT_OK and closes the
            // screen.
            if (mImages.size() == 0) {
                categoryIntent.putParcelableArrayListExtra("gallery_images", mImages);
                setResult(-1, categoryIntent);
                this.finish();
                AppMethodBeat.o(93306);
                return;
            }
            CommonUtil.showToast("删除成功");
            // the pager has moved to another image after the removal
            ImageItem currentItem = adapter.arrayList.get(adapter.getPosition(mViewPager.getCurrentItem()));
            mTitleTextView.setText(currentItem.name);
            String numString = (adapter.getPosition(mViewPager.getCurrentItem()) + 1) + "/" + adapter.arrayList.size();
            String[] str = numString.split("/");

            SpannableString span = new SpannableString(numString);
            span.setSpan(new RelativeSizeSpan(18.0f), 0, str[0].length(), 0);
            span.setSpan(new RelativeSizeSpan(10.0f), str[0].length(), numString.length(), 0);

            mPageNumTextView.getBackground().setAlpha(100);
            mPageNumTextView.setText(span, TextView.BufferType.SPANNABLE);
            mPageNumTextView.setTextColor(Color.WHITE);
            if (currentItem.description == null) {
                currentItem.description = "";
            }
            mDescriptionTextView.setText(currentItem.description);
        }
        AppMethodBeat.o(93306);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes the activity and its focus state to Matrix's AppMethodBeat for trace bookkeeping
        // after the normal focus handling.
        AppMethodBeat.at(this,hasFocus);
    }
}
