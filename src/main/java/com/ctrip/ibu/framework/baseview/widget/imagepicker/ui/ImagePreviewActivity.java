/*
 * Shows a full-screen preview of picker images in a ViewPager, with a check badge, a Done button
 * and an edit button. The shared selection and the select limit live in the inherited imagePicker.
 * This activity registers as its selection listener in onCreate and unregisters in onDestroy.
 * Paging, checking and the thumbnail strip all move the inherited mCurrentPosition and re-read
 * imagePicker.checkedNumOf for the current image. Integer.MIN_VALUE marks an unchecked image.
 * Leaving returns one of two result codes: 1004 carries the selected list and 1005 carries only
 * the isOrigin flag.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.DrawableUtils;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.NavigationBarChangeListener;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.Utils;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.CheckView;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.utility.ToastWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

@UIWatchIgnore
@Deprecated
public class ImagePreviewActivity extends ImagePreviewBaseActivity implements ImagePicker.OnImageSelectedListener, View.OnClickListener {
    /**
     * Intent extra key; the flag is read from the launching intent and written back under the same
     * key when the screen closes without confirming.
     */
    public static final String ISORIGIN = "isOrigin";
    /**
     * Every public method first hands its arguments to PatchProxy with this field, and returns
     * early without running its body when the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button mBtnOk;
    private View bottomBar, marginView;
    private CheckView mCbCheck;
    /**
     * Set only in onCreate and returned unchanged in the 1005 result.
     */
    private boolean isOrigin;

    /**
     * Created at the end of onCreate, and only when isFromItems is set; each use of it is guarded
     * by the same flag.
     */
    private SelectedListAdapter mSelectedListAdapter;

    @Initializer
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The inherited views and fields used below (mViewPager, toolbar, mEditButton,
        // mImageItems) must be ready once super.onCreate returns.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8216, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        isOrigin = getIntent().getBooleanExtra(ISORIGIN, false);
        // Registered here and removed in onDestroy, so selection changes made elsewhere keep the
        // Done label current.
        imagePicker.addOnImageSelectedListener(this);

        mBtnOk = (Button) findViewById(ViewIds.btn_ok);
        mBtnOk.setVisibility(View.VISIBLE);
        mBtnOk.setOnClickListener(this);

        bottomBar = findViewById(ViewIds.bottom_bar);
        bottomBar.setVisibility(View.VISIBLE);
        mCbCheck = (CheckView) findViewById(ViewIds.cb_check);
        marginView = findViewById(ViewIds.margin_bottom);

        // Called directly with dummy arguments only to set the Done button text from the current
        // selection count, because no selection event has fired yet.
        onImageSelected(0, null, false);
        ImageItem item = mImageItems.get(mCurrentPosition);
        int selected = imagePicker.checkedNumOf(item);
        mCbCheck.setCheckedNum(selected);

        checkEditStatus();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                // Keeps mCurrentPosition in step with the pager, then refreshes the badge, the
                // strip highlight and the edit button for the new page.
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8225, new Class[]{Integer.TYPE}).isSupported) {
                    return;
                }
                mCurrentPosition = position;
                ImageItem item = mImageItems.get(mCurrentPosition);
                mCbCheck.setCheckedNum(imagePicker.checkedNumOf(item));
                if (isFromItems) mSelectedListAdapter.notifyDataSetChanged();
                checkEditStatus();
            }

        });
        mCbCheck.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8226, new Class[]{View.class}).isSupported) {
                    return;
                }
                // A MIN_VALUE count means the image is unchecked, so a tap adds it if the limit
                // allows; any other count means it is checked, so the tap removes it.
                ImageItem item = mImageItems.get(mCurrentPosition);
                int checkedNum = imagePicker.checkedNumOf(item);
                if (checkedNum == Integer.MIN_VALUE) {
                    int selectLimit = imagePicker.getConfig().getSelectLimit();
                    // At the limit the tap only shows a toast. For example, with a limit of 9 and
                    // 9 already selected, the tenth image stays unchecked.
                    if (imagePicker.getSelectImageCount() >= selectLimit) {
                        ToastWrapper.makeText(ImagePreviewActivity.this, TripKitI18NUtil.getString(R.string.key_common_baseview_select_limit,
                                String.valueOf(selectLimit)), 0).show();
                    } else {
                        imagePicker.addSelectedImageItem(mCurrentPosition, item, true);
                        mCbCheck.setCheckedNum(imagePicker.checkedNumOf(item));
                    }
                } else {
                    imagePicker.addSelectedImageItem(mCurrentPosition, item, false);
                    mCbCheck.setCheckedNum(Integer.MIN_VALUE);
                    // When previewing only the chosen items, an unchecked image is also dropped
                    // from the pager list.
                    if (isFromItems) {
                        // Stepping back before removing the last item keeps the index valid. With
                        // 3 items at position 2, the position becomes 1 and get(1) works on the 2
                        // items left. Removing from position 0 leaves it at 0, which now holds the
                        // next image.
                        if (mCurrentPosition == mImageItems.size() - 1) {
                            mCurrentPosition--;
                        }
                        mImageItems.remove(item);
                        // With a single item the position has already dropped to -1, so this exit
                        // must come before the get call below.
                        if (mImageItems.isEmpty()) {
                            onBackPressed();
                            return;
                        }
                        // The badge is read again because a different image now sits at
                        // mCurrentPosition.
                        mCbCheck.setCheckedNum(imagePicker.checkedNumOf(mImageItems.get(mCurrentPosition)));
                        mSelectedListAdapter.notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                checkEditStatus();
            }
        });

        NavigationBarChangeListener
                .with(this)
                .setListener(new NavigationBarChangeListener.OnSoftInputStateChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNavigationBarShow(int orientation, int rotation) {
                        if (PatchProxy.proxy(new Object[]{new Integer(orientation), new Integer(rotation)}, this, changeQuickRedirect, false, 8227, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
                            return;
                        }
                        // The spacer is sized from the navigation bar height only while its height
                        // is still 0. Later show events just make it visible again.
                        marginView.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = marginView.getLayoutParams();
                        if (params.height == 0) {
                            params.height = Utils.getNavigationBarHeight(ImagePreviewActivity.this);
                            marginView.requestLayout();
                        }
                    }

                    @Override
                    public void onNavigationBarHide(int orientation) {
                        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 8228, new Class[]{Integer.TYPE}).isSupported) {
                            return;
                        }
                        marginView.setVisibility(View.GONE);
                    }
                });

        // This second listener takes the extra argument 2 and uses the reported rotation value
        // directly as end padding in pixels for both bars. The padding is cleared back to 0 when
        // the bar hides.
        NavigationBarChangeListener
                .with(this, 2)
                .setListener(new NavigationBarChangeListener.OnSoftInputStateChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNavigationBarShow(int orientation, int rotation) {
                        if (PatchProxy.proxy(new Object[]{new Integer(orientation), new Integer(rotation)}, this, changeQuickRedirect, false, 8229, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
                            return;
                        }
                        toolbar.setPaddingRelative(0, 0, rotation, 0);
                        bottomBar.setPaddingRelative(0, 0, rotation, 0);
                    }

                    @Override
                    public void onNavigationBarHide(int orientation) {
                        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 8230, new Class[]{Integer.TYPE}).isSupported) {
                            return;
                        }
                        toolbar.setPaddingRelative(0, 0, 0, 0);
                        bottomBar.setPaddingRelative(0, 0, 0, 0);
                    }
                });

        // The horizontal thumbnail strip exists only when previewing a given list of items.
        if (isFromItems) {
            RecyclerView selectedList = (RecyclerView) findViewById(ViewIds.selected_list);
            selectedList.setVisibility(View.VISIBLE);
            selectedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            selectedList.setAdapter(mSelectedListAdapter = new SelectedListAdapter());
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8221, new Class[0]).isSupported) {
            return;
        }
        // Without this the picker would keep a reference to the finished activity and go on
        // calling its view methods.
        imagePicker.removeOnImageSelectedListener(this);
        super.onDestroy();
    }

    /**
     * Greys out and disables the edit button only when the limit is full and the current image is
     * unchecked. Editing would then auto-select an image that cannot fit.
     */
    private void checkEditStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8220, new Class[0]).isSupported) {
            return;
        }
        // For example, with a limit of 3 and 3 selected, an unchecked image is greyed out while a
        // checked one stays editable.
        if (imagePicker.getSelectImageCount() >= imagePicker.getConfig().getSelectLimit()
                && imagePicker.checkedNumOf(mImageItems.get(mCurrentPosition)) == Integer.MIN_VALUE) {
            mEditButton.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(this, R.drawable.ibu_baseview_imagepicker_editor), ContextCompat.getColor(this, R.color.color_gray)));
            mEditButton.setEnabled(false);
        } else {
            mEditButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ibu_baseview_imagepicker_editor));
            mEditButton.setEnabled(true);
        }
    }

    @Override
    public void onImageSelected(int position, @Nullable ImageItem item, boolean isAdd) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy argument array.
        if (PatchProxy.proxy(new Object[]{new Integer(position), item, new Byte(isAdd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8217, new Class[]{Integer.TYPE, ImageItem.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // The label shows the count only when it is above zero; with nothing selected it falls
        // back to the plain Done text.
        int selectCount = imagePicker.getSelectImageCount();
        if (selectCount > 0) {
            mBtnOk.setText(TripKitI18NUtil.getString(R.string.key_imagepicker_photopicker_done_format, String.valueOf(imagePicker.getSelectImageCount())));
        } else {
            mBtnOk.setText(TripKitI18NUtil.getString(R.string.key_imagepicker_photopicker_done));
        }
    }

    @Override
    public void onEditImageChang() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8223, new Class[0]).isSupported) {
            return;
        }
        // Called after an image is edited. The strip is redrawn so thumbnails can reflect the
        // edited image.
        if (isFromItems)
            mSelectedListAdapter.notifyDataSetChanged();
        // An edited image is selected automatically through performClick, which runs the badge
        // click listener's add path. The limit check here means that path never lands on the limit
        // toast.
        if (imagePicker.getSelectImageCount() < imagePicker.getConfig().getSelectLimit()
                && imagePicker.checkedNumOf(mImageItems.get(mCurrentPosition)) == Integer.MIN_VALUE) {
            mCbCheck.performClick();
        }
        checkEditStatus();
    }

    @Override
    public void onImageSingleTap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8222, new Class[0]).isSupported) {
            return;
        }
        // Toggles both bars together, using toolbar visibility as the single source of the current
        // state.
        if (toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            toolbar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            toolbar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            toolbar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8219, new Class[0]).isSupported) {
            return;
        }
        // Same 1005 result as the back button in onClick, so both ways out report the flag
        // identically.
        Intent intent = new Intent();
        intent.putExtra(ISORIGIN, isOrigin);
        setResult(1005, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8218, new Class[]{View.class}).isSupported) {
            return;
        }
        // Only the Done and back buttons reach this handler.
        int id = v.getId();
        if (id == ViewIds.btn_ok) {
            // Confirming with nothing selected first selects the current image, so the returned
            // list is built after that image has been added.
            if (imagePicker.getSelectedImages().size() == 0) {
                ImageItem item = mImageItems.get(mCurrentPosition);
                imagePicker.addSelectedImageItem(mCurrentPosition, item, true);
            }

            Intent intent = new Intent();
            // The selected list comes straight from imagePicker, so it reflects every add and
            // remove made on this screen.
            intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
            setResult(1004, intent);
            finish();
        } else if (id == ViewIds.btn_back) {
            Intent intent = new Intent();
            intent.putExtra(ISORIGIN, isOrigin);
            setResult(1005, intent);
            finish();
        }
    }

    /**
     * Lists the same mImageItems the pager shows, so positions in the strip and the pager match
     * one to one.
     */
    public class SelectedListAdapter extends RecyclerView.Adapter<SelectedListItemViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SelectedListAdapter() {
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8233, new Class[0]);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Returns 0 while mImageItems is null instead of failing.
            return mImageItems != null ? mImageItems.size() : 0;
        }

        @Override
        public SelectedListItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(i)}, this, changeQuickRedirect, false, 8231, new Class[]{ViewGroup.class, Integer.TYPE});
            return result.isSupported
                    ? (SelectedListItemViewHolder) result.result
                    : new SelectedListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ibu_baseview_imagepicker_preview_selected_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final SelectedListItemViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8232, new Class[]{SelectedListItemViewHolder.class, Integer.TYPE}).isSupported) {
                return;
            }
            ImageItem imageItem = mImageItems.get(position);
            // Loads each thumbnail at 60 dp in both dimensions, converted to pixels for the
            // loader.
            imagePicker.getImageLoader().displayImage(ImagePreviewActivity.this, imageItem.path, holder.imageView, Utils.dp2px(ImagePreviewActivity.this, 60.0F), Utils.dp2px(ImagePreviewActivity.this, 60.0F));

            // Only the thumbnail at mCurrentPosition gets the highlight background. Resource 0
            // clears it on recycled holders.
            if (position == mCurrentPosition)
                holder.bgView.setBackgroundResource(R.drawable.ibu_baseview_imagepicker_preview_selected_item_bg);
            else
                holder.bgView.setBackgroundResource(0);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8236, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // Reads the holder's position at tap time, not the bound one, because removals
                    // may have shifted items since binding.
                    mCurrentPosition = holder.getAdapterPosition();
                    mCbCheck.setCheckedNum(imagePicker.checkedNumOf(mImageItems.get(mCurrentPosition)));
                    // Redraws the whole strip so the highlight moves off the old thumbnail.
                    // setCurrentItem then moves the pager, whose page listener refreshes the badge
                    // and edit button again.
                    mSelectedListAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(mCurrentPosition);
                }
            });
        }
    }

    /**
     * Caches the highlight background view and the thumbnail image view so binding does not look
     * them up each time.
     */
    public class SelectedListItemViewHolder extends RecyclerView.ViewHolder {
        View bgView;
        ImageView imageView;

        SelectedListItemViewHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(ViewIds.bg_view);
            imageView = (ImageView) itemView.findViewById(ViewIds.image_view);
        }
    }
}
