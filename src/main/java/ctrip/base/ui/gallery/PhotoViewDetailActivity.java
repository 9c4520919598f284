/*
 * Builds its screen in code as a black FrameLayout that stacks a pager of zoomable images, an
 * index label at the top, a description label at the bottom, an optional share button and an
 * optional three-column thumbnail grid over everything. One images list, copied from the intent,
 * backs both the pager adapter and the grid adapter, so the event handlers notify both whenever
 * they grow it. showPageInfo is the one place that fills the labels and, for a platform launch,
 * posts the page-turn event. It runs from the pager's page listener, from grid taps and once at
 * start. The activity registers on the event bus at the end of onCreate and unregisters in
 * onDestroy.
 */
package ctrip.base.ui.gallery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ctrip.basecomponents.plugin.InvokFromPlatform;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.base.commoncomponent.util.ComponentApiProvideUtil;
import ctrip.business.imageloader.CtripImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import uk.co.senab.photoview.PhotoView;

/**
 * The photo browser: the images one at a time, large, to page through, or first as a grid of
 * thumbnails (EXTRA_THUMBNAILS) from which a tap opens one large. While it is open, pages and
 * CRN views may add images at either end through InsertFrontPhotoEvent and RefreshImageItemsEvent;
 * when opened for a platform (EXTRA_PLATFORM) it posts a LoadMoreGalleryEvent for each image the
 * user turns to.
 */
public class PhotoViewDetailActivity extends CtripBaseActivity {

    /**
     * Intent keys. EXTRA_IMAGES is a parcelable ArrayList of ImageItem and must be non-empty, or
     * the activity finishes at once. EXTRA_INDEX is clamped into range. EXTRA_THUMBNAILS opens on
     * the grid. EXTRA_PLATFORM, when present, switches on the LoadMoreGalleryEvent posts.
     */
    public static final String EXTRA_IMAGES = "gallery_images";
    public static final String EXTRA_INDEX = "gallery_index";
    public static final String EXTRA_THUMBNAILS = "gallery_thumbnails";
    public static final String EXTRA_PLATFORM = "gallery_platform";

    /** Images to put before the first one; the image on screen stays on screen. */
    public static class InsertFrontPhotoEvent {
        public ArrayList<ImageItem> photoList;
    }

    /** Images to add after the last one. */
    public static class RefreshImageItemsEvent {
        public ArrayList<ImageItem> photoList;
    }

    /** The user turned to the image at listIndex; fromCRN tells whether a CRN view opened the page. */
    public static class LoadMoreGalleryEvent {
        public int listIndex;
        public ImageItem imageItem;
        public boolean fromCRN;
    }

    /**
     * The single list both adapters read. It only grows, by inserts at the front or appends at the
     * end, and after onCreate it is changed only inside runnables posted to the UI thread.
     */
    private final ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Non-null only when the activity is launched with EXTRA_PLATFORM. It decides whether page
     * turns are posted, and comparing it with the CRN constant's name sets fromCRN.
     */
    private String platform;
    private ViewPager viewPager;
    private GridView gridView;
    private TextView indexText;
    private TextView descriptionText;
    private PhotoPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent or a missing list is handled the same way as an empty list.
        ArrayList<ImageItem> list = intent == null ? null : intent.<ImageItem>getParcelableArrayListExtra(EXTRA_IMAGES);
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        images.addAll(list);
        platform = intent.getStringExtra(EXTRA_PLATFORM);
        // Clamps the requested index into the list. For example, with 5 images an index of 9
        // becomes 4 and an index of -2 becomes 0.
        int index = Math.max(0, Math.min(intent.getIntExtra(EXTRA_INDEX, 0), images.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        // Uses the touch-tolerant subclass so that pinch gestures on a page's PhotoView can't
        // throw out of the pager's touch handling.
        viewPager = new ViewPagerFixed(this);
        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setPadding(32, 32, 32, 32);
        root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        // The share button appears only when Gallery's static share data was set before launch.
        // onDestroy clears that data when the activity truly finishes, so it doesn't carry over to
        // the next gallery.
        if (Gallery.hybridShareDataList != null) {
            TextView shareButton = new TextView(this);
            shareButton.setText("\u5206\u4eab"); // 分享
            shareButton.setTextColor(Color.WHITE);
            shareButton.setPadding(32, 32, 32, 32);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComponentApiProvideUtil.callShareAction(PhotoViewDetailActivity.this, null, Gallery.hybridShareDataList, Gallery.galleryBusinessCode, false, null);
                }
            });
            root.addView(shareButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        descriptionText = new TextView(this);
        descriptionText.setTextColor(Color.WHITE);
        descriptionText.setPadding(32, 32, 32, 48);
        root.addView(descriptionText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (intent.getBooleanExtra(EXTRA_THUMBNAILS, false)) {
            gridView = new GridView(this);
            gridView.setNumColumns(3);
            gridView.setBackgroundColor(Color.BLACK);
            gridView.setAdapter(new ThumbnailAdapter());
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Hides the grid first so the chosen image is visible. setCurrentItem fires no
                    // onPageSelected when the position doesn't change, so tapping the thumbnail of
                    // the image already current fills the labels and posts the event directly
                    // here.
                    gridView.setVisibility(View.GONE);
                    int current = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(position, false);
                    if (position == current) {
                        showPageInfo(position);
                    }
                }
            });
            root.addView(gridView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        setContentView(root);
        // Selects the starting page after setContentView. showPageInfo is called directly below
        // for the no-grid case, because selecting index 0 on a fresh pager produces no page-change
        // callback.
        viewPager.setCurrentItem(index, false);
        if (gridView == null) {
            showPageInfo(index);
        }
        // Registers only after every view and adapter exists, because the handlers use viewPager,
        // the adapters and indexText.
        CtripEventBus.register(this);
    }

    @Override
    public void onBackPressed() {
        // From an image opened out of the grid, back returns to the grid.
        if (gridView != null && gridView.getVisibility() != View.VISIBLE) {
            gridView.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        CtripEventBus.unregister(this);
        super.onDestroy();
        // isFinishing tells a real close apart from a destroy for recreation, so the shared share
        // data survives a configuration change.
        if (isFinishing()) {
            Gallery.hybridShareDataList = null;
            Gallery.galleryBusinessCode = null;
        }
    }

    @Subscribe
    public void onInsertFrontPhotos(final InsertFrontPhotoEvent event) {
        if (event == null || event.photoList == null || event.photoList.isEmpty()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the position before the insert and shifts it by the number of images
                // inserted, so the same picture stays on screen. At index 2 of 10, inserting 3
                // images moves it to index 5 of 13, shown as 6/13.
                int current = viewPager.getCurrentItem();
                images.addAll(0, event.photoList);
                // Works with getItemPosition returning POSITION_NONE, so each existing page is
                // rebuilt instead of keeping the image that used to sit at its index.
                pagerAdapter.notifyDataSetChanged();
                notifyGrid();
                viewPager.setCurrentItem(current + event.photoList.size(), false);
                indexText.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
            }
        });
    }

    @Subscribe
    public void onRefreshImageItems(final RefreshImageItemsEvent event) {
        if (event == null || event.photoList == null || event.photoList.isEmpty()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Appending leaves the current index valid, so only the total in the label
                // changes. The description and the platform event are not sent again.
                images.addAll(event.photoList);
                pagerAdapter.notifyDataSetChanged();
                notifyGrid();
                indexText.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
            }
        });
    }

    /**
     * Does nothing when the activity started without thumbnails. The cast holds because the grid's
     * adapter is the ThumbnailAdapter set in onCreate.
     */
    private void notifyGrid() {
        if (gridView != null) {
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Ignores out-of-range positions. It joins name and description with a newline only when both
     * are non-empty and otherwise shows whichever exists, or nothing. For example, name "A" with
     * no description gives "A". When platform is set, it posts a LoadMoreGalleryEvent on every
     * call, including repeat calls for the same position.
     */
    private void showPageInfo(int position) {
        if (position < 0 || position >= images.size()) {
            return;
        }
        ImageItem item = images.get(position);
        indexText.setText((position + 1) + "/" + images.size());
        String name = item.name == null ? "" : item.name;
        String description = item.description == null ? "" : item.description;
        descriptionText.setText(name.isEmpty() || description.isEmpty() ? name + description : name + "\n" + description);
        if (platform != null) {
            LoadMoreGalleryEvent event = new LoadMoreGalleryEvent();
            event.listIndex = position;
            event.imageItem = item;
            event.fromCRN = InvokFromPlatform.CRN.name().equals(platform);
            CtripEventBus.post(event);
        }
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            ImageItem item = images.get(position);
            // Prefers the large URL and falls back to the small one when the large one is null or
            // empty. The thumbnail adapter does the reverse.
            CtripImageLoader.getInstance().displayImage(item.largeUrl != null && !item.largeUrl.isEmpty() ? item.largeUrl : item.smallUrl, photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Images are added at either end, so every page is rebuilt for its new position.
            return POSITION_NONE;
        }
    }

    private class ThumbnailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell only when it is an ImageView.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Makes cells square, one third of the grid's width tall to match the three columns. A
            // grid 1080 px wide gives 360 px cells. Before the grid is measured its width is 0,
            // and the height wraps the image instead.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageItem item = images.get(position);
            CtripImageLoader.getInstance().displayImage(item.smallUrl != null && !item.smallUrl.isEmpty() ? item.smallUrl : item.largeUrl, imageView);
            return imageView;
        }
    }
}
