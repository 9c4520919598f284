/*
 * Shows the images passed in under the "gallery_images" extra as a grid, with a category strip
 * above it and a text view giving the image count. Picking a category gives the shared
 * ImageAdapter either the full mImages list or the list stored in mHashMap under that name, and
 * refreshes the count. Tapping a cell opens the large-image view through Gallery with the current
 * strip scroll and category index. onActivityResult takes the returned list and an optional index,
 * scroll and category name to restore the selection. The back key and a click on one view both
 * return mImages as "gallery_images" with RESULT_OK. categoryName is static, so it is shared by
 * all instances.
 */
package ctrip.base.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.commoncomponent.util.CCImageLoaderUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class StorageGalleryActivity extends Activity implements View.OnClickListener {
    /**
     * Every method in this class first calls PatchProxy.proxy with this field; when the result
     * reports isSupported, the method returns at once (with the proxy's result if it has one) and
     * its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Full image list; it is replaced by the list returned in onActivityResult and handed back to
     * the caller on exit.
     */
    private ArrayList<ImageItem> mImages;
    private GridView mGridView;
    private CategoryContainer mCategoryContainer;
    private TextView total;
    private ImageAdapter mImageAdapter;
    private ArrayList<String> categories;
    /**
     * Maps a category name to the images shown for it; a missing key shows a count of 0.
     */
    private HashMap<String, ArrayList<ImageItem>> mHashMap;
    /**
     * Static, so its value outlives this instance; onActivityResult reads it to pick a list when
     * no index is returned.
     */
    private static String categoryName;
    /**
     * Index of the selected category; 0 means the full list.
     */
    private int mCategoryIndex;
    /**
     * One result intent reused by both exit paths, the back key and the click handler.
     */
    private Intent categoryIntent = new Intent();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30851, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the grid and the strip as they are.
        if (resultCode == RESULT_OK) {
            ArrayList<ImageItem> notChooseImages = data.getParcelableArrayListExtra("gallery_images");
            // An empty returned list closes the screen, but finish() does not end this method, so
            // the display updates below still run; any other value, including null, replaces
            // mImages.
            if (notChooseImages != null && notChooseImages.size() == 0) {
                finish();
            } else {
                mImages = notChooseImages;
            }
            Bundle bundle = data.getExtras();
            String index = null;
            if (bundle != null)
                index = bundle.getString("index");
            // With no index extra, the static categoryName picks the list: empty, null or "全部"
            // show mImages, any other name is looked up in mHashMap.
            if (index == null) {
                if (!"".equals(categoryName) && categoryName != null && !"全部".equals(categoryName)) {
                    ArrayList<ImageItem> curImageItems = mHashMap.get(categoryName);
                    total.setText("共" + (curImageItems == null ? 0 : curImageItems.size()) + "张图片");
                    mImageAdapter.setData(curImageItems);
                } else {
                    total.setText("共" + mImages.size() + "张图片");
                    mImageAdapter.setData(mImages);
                }
                mCategoryContainer.setCategorys(categories, mCategoryIndex);
            } else {
                String index2 = bundle.getString("index");
                // Integer.parseInt throws NumberFormatException on a non-numeric or null string,
                // and so does the scrollX parse below. For example, index "2" with scrollX "140"
                // scrolls the strip to 140, selects entry 2 and sets categoryName to the returned
                // name; index "0" shows mImages at scroll 0.
                int index3 = Integer.parseInt(index2);
                String category = "全部";
                String mCategoryX;
                if (index3 == 0) {
                    total.setText("共" + mImages.size() + "张图片");
                    mImageAdapter.setData(mImages);
                    mCategoryX = "0";
                } else {
                    category = bundle.getString("categoryName");
                    mCategoryX = bundle.getString("scrollX");
                    ArrayList<ImageItem> curImageItems = mHashMap.get(category);
                    total.setText("共" + (curImageItems == null ? 0 : curImageItems.size()) + "张图片");
                    mImageAdapter.setData(curImageItems);
                }
                mCategoryContainer.setScrollX(Integer.parseInt(mCategoryX));
                mCategoryContainer.setCategorys(categories, Integer.parseInt(index2));
                categoryName = category;
                mCategoryIndex = Integer.parseInt(index2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30850, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Only the view with this id is handled; it exits with the same result as the back key.
        int i = v.getId();
        if (i == 2131230912) {
            categoryIntent.putParcelableArrayListExtra("gallery_images", mImages);
            setResult(Activity.RESULT_OK, categoryIntent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30849, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Gallery.logCode("C_PhotoBrowser_multi");
        Intent intent = getIntent();
        // A missing intent or an empty list closes the screen before setContentView, so no views
        // or listeners are set up.
        if (intent == null) {
            finish();
            return;
        }
        mImages = intent.getParcelableArrayListExtra("gallery_images");
        if (mImages == null || mImages.size() == 0) {
            finish();
            return;
        }
        setContentView(2131427491);
        total = findViewById(2131233805);
        mGridView = findViewById(2131231878);
        // The adapter starts with the same list object as mImages, not a copy.
        mImageAdapter = new ImageAdapter(StorageGalleryActivity.this, mImages);
        mGridView.setAdapter(mImageAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 30853, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, void.class).isSupported) {
                    return;
                }
                overridePendingTransition(0, 0);
                // Passes the full mImages list and the cell position, along with the strip's
                // current scroll offset and the category index.
                Gallery.showStroageLargeImages(StorageGalleryActivity.this, mImages, position, mCategoryContainer.getScrollX(), mCategoryIndex);
                // With the first category selected, the static name is reset to "全部", so the
                // no-index path in onActivityResult shows the full list.
                if (mCategoryIndex == 0) {
                    categoryName = "全部";
                }
                Gallery.isShowGallaryFromLargeImage = false;
            }
        });
        mCategoryContainer = findViewById(2131231175);
        // The list starts with "全部" at index 0, which the change listener and onActivityResult
        // treat as the full list.
        categories = new ArrayList<>();
        categories.add("全部");
        mHashMap = new HashMap<>();
        mCategoryContainer.setCategorys(categories, 0);
        mCategoryContainer.setOnCategoryChangeListener(new CategoryContainer.OnCategoryChangeListener() {
            @Override
            public void onCategoryChange(String category, int index) {
                if (PatchProxy.proxy(new Object[]{category, index}, this, changeQuickRedirect, false, 30854, new Class[]{String.class, Integer.TYPE}, void.class).isSupported) {
                    return;
                }
                // The name and index are kept so that item clicks and onActivityResult can pass
                // them on or restore them.
                categoryName = category;
                mCategoryIndex = index;
                if (index == 0) {
                    total.setText("共" + mImages.size() + "张图片");
                    mImageAdapter.setData(mImages);
                } else {
                    ArrayList<ImageItem> imageItems = mHashMap.get(category);
                    total.setText("共" + (imageItems == null ? 0 : imageItems.size()) + "张图片");
                    mImageAdapter.setData(imageItems);
                }
            }
        });
        // The grid's count comes from the adapter, which here equals mImages.size().
        total.setText("共" + mGridView.getCount() + "张图片");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30848, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears static Gallery fields, so they do not keep their values after this screen is
        // gone.
        Gallery.hybridShareDataList = null;
        Gallery.nativeShareDataSourceListener = null;
        Gallery.galleryBusinessCode = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 30852, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A repeat count of 0 matches only the first press, not key auto-repeat; returning true
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            categoryIntent.putParcelableArrayListExtra("gallery_images", mImages);
            setResult(Activity.RESULT_OK, categoryIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Cached in each cell's tag, so a recycled cell skips findViewById.
     */
    public static class ViewHolder {
        ImageView imageView;
    }

    /**
     * Grid adapter over a list of ImageItem whose list setData can swap out; it shows each item's
     * smallUrl.
     */
    public static class ImageAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;

        ImageAdapter(Context context, ArrayList<ImageItem> imageItems) {
            inflater = LayoutInflater.from(context);
            arrayList = imageItems;
        }

        /**
         * Assigned directly by the constructor and setData, so it is the caller's list object.
         */
        private ArrayList<ImageItem> arrayList;

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30855, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Always null; item data is reached only by position inside getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Shared by every cell: the same drawable serves for loading, an empty URI and failure.
         * RGB_565 stores two bytes per pixel instead of the four of ARGB_8888.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(2131165744).showImageForEmptyUri(2131165744)
                .showImageOnFail(2131165744).cacheInMemory(true)
                .cacheOnDisk(true).setBitmapConfig(Bitmap.Config.RGB_565)
                .setScaleType(ImageView.ScaleType.CENTER_CROP).build();

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 30857, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            ViewHolder holder = null;
            // Inflate and tag a new cell only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = inflater.inflate(
                        2131427579, parent, false);
                holder = new ViewHolder();
                holder.imageView = convertView
                        .findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // smallUrl goes through CCImageLoaderUtil.getDestImgUrl before it is loaded into the
            // cell.
            CtripImageLoader.getInstance().displayImage(CCImageLoaderUtil.getDestImgUrl(arrayList.get(position).smallUrl), holder.imageView, options);
            return convertView;
        }

        public void setData(ArrayList<ImageItem> addList) {
            if (PatchProxy.proxy(new Object[]{addList}, this, changeQuickRedirect, false, 30856, new Class[]{ArrayList.class}, void.class).isSupported) {
                return;
            }
            this.arrayList = addList;
            // Without this call the grid keeps drawing the old list's count and cells.
            notifyDataSetChanged();
        }
    }
}
