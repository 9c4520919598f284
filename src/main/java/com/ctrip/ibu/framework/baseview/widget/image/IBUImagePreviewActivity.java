package com.ctrip.ibu.framework.baseview.widget.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.ibu.framework.common.view.widget.Dialog.MaxHeightLayout;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eltatro.train.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIWatchIgnore
public class IBUImagePreviewActivity extends AbsActivityV3 {

    /**
     * Intent extra keys: the config holds an ArrayList of ImageInfo, and the index is an int that
     * defaults to -1 when it is missing.
     */
    public static final String KEY_IMAGE_CONFIG = "key.image.config";
    public static final String KEY_IMAGE_INDEX = "key.image.index";
    private View mMarginView;
    @Nullable
    private ImagePreviewCRNEventManager crnEventManager;

    /**
     * JSON payload used both by start(Context, Model) and by appended-page events, where pageIndex
     * orders the batches.
     */
    public static class Model implements Serializable {
        @Expose
        @SerializedName("imageList")
        @Nullable
        private List<ImageInfo> imageList;

        @Expose
        @SerializedName("index")
        public int index;

        @Expose
        @SerializedName("pageIndex")
        public int pageIndex;

        /**
         * Never returns null: a null or empty list is replaced by a new ArrayList, and null
         * entries are removed in place. The stored list itself is returned, so callers share it.
         */
        public ArrayList<ImageInfo> getimageList() {
            if (ListUtil.isNullOrEmpty(imageList)) {
                imageList = new ArrayList<>();
            }
            imageList.removeAll(Collections.singleton(null));

            return (ArrayList<ImageInfo>) imageList;
        }
    }

    public interface Callback {
        void callback(int currentPositon);
    }

    private I18nTextView mIndexTv;
    private ViewPager viewpager;
    private I18nTextView mTitleTv;
    private TextView mDescTv;
    private TextView mCopyrightTv;
    private TextView mSourceTv;
    private IconFontView mCollapseExpandIv;
    private View llRoot;
    private MaxHeightLayout mExpandLl;
    private View mCollapseLl;
    private ImagePreviewPagerAdapter pagerAdapter;
    private View mSourceCopyrightMarginView;
    /**
     * canExpand is false when the current image has neither title nor description; isExpand keeps
     * its value across page changes.
     */
    private boolean canExpand = true;
    private boolean isExpand = true;
    private ArrayList<ImageInfo> imageInfos;
    private int index;
    /**
     * Highest pageIndex appended so far. A batch whose pageIndex is not above it is dropped, so
     * duplicate or stale batches are ignored.
     */
    public int currentPageIndex = 0;
    /**
     * Makes the time-cost trace fire only on the first setData call.
     */
    private boolean isInited = false;

    /**
     * Elapsed realtime taken in onCreate; the first setData reports the time since then.
     */
    private long start;

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setData(position);
            if (null != crnEventManager) {
                // setData has just stored position in the index field, so the event carries the
                // newly selected page.
                crnEventManager.sendEvent(index);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private PhotoView.OnMultiTouchListener onMultiTouchListener = new PhotoView.OnMultiTouchListener() {
        @Override
        public void onBeginMultiTouch() {
            // Only collapses, never expands, and the arrow turns to 180 to match.
            if (canExpand) {
                isExpand = false;
                mCollapseExpandIv.setRotation(isExpand ? 0 : 180);
                setExpandCollapseStatus();
            }
        }

        @Override
        public void onEndMultiTouch() {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before validation, so the reported cost includes setting the layout and the first
        // caption fill.
        start = SystemClock.elapsedRealtime();
        boolean valid = checkParams();
        // On failure the activity finishes without a layout, and crnEventManager stays null, which
        // onDestroy allows for.
        if (valid) {
            initCRNEvent();
            setContentView(R.layout.ibu_activity_image_preview);
            // setData reads the bound views, so it must come after the layout is set and before
            // the adapter exists.
            setData(index);
            initPagerAdapter();
        } else {
            finish();
        }
    }

    private void initCRNEvent() {
        crnEventManager = new ImagePreviewCRNEventManager();
        crnEventManager.registerEvent(new ImagePreviewCRNEventManager.AppendCallback() {
            @Override
            public void append(int pageIndex, List<ImageInfo> data) {
                // Example: with currentPageIndex 0, a batch with pageIndex 1 is appended, and a
                // repeat with pageIndex 1 is ignored. The label keeps the current position and
                // takes the new total, so "3/10" plus ten images becomes "3/20".
                if (currentPageIndex < pageIndex) {
                    currentPageIndex = pageIndex;
                    imageInfos.addAll(data);
                    mIndexTv.setText(String.format("%s/%s", index + 1, imageInfos.size()));
                    pagerAdapter.appendImageInfos(data);
                    pagerAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void initPagerAdapter() {
        pagerAdapter = new ImagePreviewPagerAdapter(this, imageInfos, onMultiTouchListener);
        viewpager.setAdapter(pagerAdapter);
        // The listener is added after the jump, so the initial selection does not call
        // onPageSelected; onCreate has already filled the captions for it.
        viewpager.setCurrentItem(index);
        viewpager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void bindViews() {
        mIndexTv = findViewById(R.id.tv_index);
        viewpager = findViewById(R.id.view_pager);
        mTitleTv = findViewById(R.id.tv_title);
        mMarginView = findViewById(R.id.view_margin);
        mDescTv = findViewById(R.id.tv_desc);
        mCollapseExpandIv = findViewById(R.id.ifv_expand_collapse);
        mSourceTv = findViewById(R.id.tv_source);
        mSourceCopyrightMarginView = findViewById(R.id.view_source_copyright_margin);
        mCopyrightTv = findViewById(R.id.tv_copyright);
        mExpandLl = findViewById(R.id.ll_expand);
        mCollapseLl = findViewById(R.id.ll_collapse);
        llRoot = findViewById(R.id.ll_root);
        // Caps the expanded caption panel at a third of the screen height.
        mExpandLl.setMaxHeight(ViewUtil.getScreenSize(this).y / 3);

        // An empty listener makes the label clickable, so taps on it are consumed rather than
        // reaching the views beneath.
        mIndexTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });
    }

    /**
     * Any exception gives false: a missing extra (null), a wrong type, or an index outside the
     * list, such as the default -1. A valid index still fails if that image's imageUrl is empty.
     */
    private boolean checkParams() {
        try {
            imageInfos = (ArrayList<ImageInfo>) getIntent().getSerializableExtra(KEY_IMAGE_CONFIG);
            index = getIntent().getIntExtra(KEY_IMAGE_INDEX, -1);
            return !TextUtils.isEmpty(imageInfos.get(index).imageUrl);
        } catch (Exception e) {
            return false;
        }
    }

    private void setData(final int index) {
        this.index = index;
        ImageInfo info = imageInfos.get(index);
        final String title = info.title;
        String desc = info.desc;
        final String copyright = info.copyright;
        final String source = info.source;

        ViewUtil.setViewHidden(mTitleTv, TextUtils.isEmpty(title));
        ViewUtil.setViewHidden(mDescTv, TextUtils.isEmpty(desc));
        ViewUtil.setViewHidden(mCopyrightTv, TextUtils.isEmpty(copyright));
        SpannableString copyrightText = new SpannableString(mCopyrightTv.getText());
        copyrightText.setSpan(new UnderlineSpan(), 0, mCopyrightTv.getText().length(), 0);
        mCopyrightTv.setText(copyrightText);
        ViewUtil.setViewHidden(mSourceTv, TextUtils.isEmpty(source));
        SpannableString sourceText = new SpannableString(mSourceTv.getText());
        sourceText.setSpan(new UnderlineSpan(), 0, mSourceTv.getText().length(), 0);
        mSourceTv.setText(sourceText);
        // The dividers show only when both neighbours have text.
        ViewUtil.setViewHidden(mMarginView, TextUtils.isEmpty(title) || TextUtils.isEmpty(desc));
        ViewUtil.setViewHidden(mSourceCopyrightMarginView, TextUtils.isEmpty(copyright) || TextUtils.isEmpty(source));
        // With no title and no description there is nothing to expand: the arrow is hidden and
        // pinches no longer collapse the panel.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
            mCollapseExpandIv.setVisibility(View.GONE);
            canExpand = false;
        } else {
            mCollapseExpandIv.setVisibility(View.VISIBLE);
            canExpand = true;
            mCollapseExpandIv.setRotation(isExpand ? 0 : 180);
            setExpandCollapseStatus();
        }
        // A new listener is set on each call; it reads the fields, so its behaviour stays the
        // same.
        mCollapseExpandIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canExpand) {
                    isExpand = !isExpand;
                    mCollapseExpandIv.setRotation(isExpand ? 0 : 180);
                    setExpandCollapseStatus();
                }
            }
        });

        mIndexTv.setText(String.format("%s/%s", index + 1, imageInfos.size()));
        mTitleTv.setText(title);
        mDescTv.setText(desc);
        // These listeners capture the current image's strings. The trace is sent even when openUrl
        // ignores the value.
        mSourceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(source);
                Map<String, Object> map = new HashMap<>();
                map.put("url", source);
                UbtUtil.trace("ibu.component.photo.browser.dismiss.click.sourcelink", map);
            }
        });
        mCopyrightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("url", copyright);
                UbtUtil.trace("ibu.component.photo.browser.dismiss.click.copyrightlink", map);
                openUrl(copyright);
            }
        });

        // Runs on the first call only, measuring from the time taken in onCreate.
        if (!isInited) {
            isInited = true;
            long timeCost = SystemClock.elapsedRealtime() - start;
            Map<String, Object> timeCostMap = new HashMap<>();
            timeCostMap.put("cost", timeCost);
            timeCostMap.put("type", "photoBrowser");
            timeCostMap.put("net", true);
            UbtUtil.trace("ibu.component.time.cost", timeCostMap);
        }
    }

    /**
     * Opens only http and https links through ACTION_VIEW; empty values and other schemes are
     * ignored.
     */
    private void openUrl(@NonNull String url) {
        if (StringUtil.stringIsEmpty(url)) return;

        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }
    }

    /**
     * Exactly one of the expanded and collapsed layouts is visible.
     */
    private void setExpandCollapseStatus() {
        if (isExpand) {
            mExpandLl.setVisibility(View.VISIBLE);
            mCollapseLl.setVisibility(View.GONE);
        } else {
            mExpandLl.setVisibility(View.GONE);
            mCollapseLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns without navigating on a negative index or an empty list. An index above the range is
     * not checked here; checkParams catches it and the activity finishes.
     */
    public static void router(@NonNull Context context, int index, ArrayList<ImageInfo> imageInfos, IRouterCallBack callBack) {
        if (index < 0 || ListUtil.isNullOrEmpty(imageInfos)) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_IMAGE_CONFIG, imageInfos);
        bundle.putInt(KEY_IMAGE_INDEX, index);
        Router.goTo(context, "baseview", "IBUImagePreviewActivity", bundle, callBack);
    }

    /**
     * Performs no validation itself; a bad list or index makes the activity finish in onCreate.
     * The bundle may be null, as it is from the Model overload.
     */
    public static void start(@NonNull Context context, int index, ArrayList<ImageInfo> imageInfos, Bundle bundle) {
        Intent intent = new Intent(context, IBUImagePreviewActivity.class);
        intent.putExtra(KEY_IMAGE_CONFIG, imageInfos);
        intent.putExtra(KEY_IMAGE_INDEX, index);
        IBURouterDispatcher.INSTANCE.identifyContext(intent, bundle);
        context.startActivity(intent);
    }

    public static void start(@NonNull Context context, @NonNull Model model) {
        if (null == model) return;
        // getimageList never returns null, but it may be empty, in which case the activity
        // finishes at once.
        start(context, model.index, model.getimageList(), null);
    }

    @Override
    public void finish() {
        super.finish();
        // The fade-out exit also applies when a failed check finishes the activity.
        overridePendingTransition(0, R.anim.common_fade_out);
    }

    @Override
    public PVPair getPVPair() {
        return new PVPair("10650009468", "TripUIKit-ImagePreview");
    }

    /**
     * Serializable so the list can travel as an intent extra; the Gson names match the event JSON.
     */
    public static class ImageInfo implements Serializable {

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("desc")
        public String desc;

        @Expose
        @SerializedName("copyright")
        public String copyright;

        @Expose
        @SerializedName("source")
        public String source;

        @Expose
        @SerializedName("imageUrl")
        public String imageUrl;

        public ImageInfo(String title, String desc, String copyright, String source, String imageUrl) {
            this.title = title;
            this.desc = desc;
            this.copyright = copyright;
            this.source = source;
            this.imageUrl = imageUrl;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops appended batches from reaching this activity's views after destruction.
        if (null != crnEventManager) {
            crnEventManager.unregisterEvent();
        }
    }
}
