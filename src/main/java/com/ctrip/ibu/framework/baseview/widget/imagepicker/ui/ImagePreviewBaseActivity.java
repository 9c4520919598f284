/*
 * Shared base of the picker's preview screens. onCreate chooses the image list and start page,
 * builds the pager with an ImagePageAdapter, and keeps an "n/total" title in step with the page
 * shown. Subclasses get the filled fields and the picker's selection list, and decide through
 * onImageSingleTap what a tap on the image does. The top bar's OK button is hidden, and back just
 * finishes.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.databinding.IbuBaseviewIncludeTopBarBinding;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.adapter.ImagePageAdapter;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.DataHolder;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.ViewPagerFixed;
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewActivityImagePreviewBinding;

import java.util.ArrayList;

/**
 * Full-screen pager over a list of images with a top bar (back, title "n/total", OK) and the
 * bottom bar of the preview layout. The images come either from the intent
 * ("extra_image_items", with "extra_from_items" true) or from the current folder held in
 * DataHolder; "selected_image_position" is the first page shown.
 */
public abstract class ImagePreviewBaseActivity extends ImageOriginalActivity {

    protected ImagePicker imagePicker;
    protected ArrayList<ImageItem> mImageItems;
    /**
     * Clamped into the list's range in onCreate; the page listener below updates only the title,
     * not this field.
     */
    protected int mCurrentPosition = 0;
    protected TextView mTitleCount;
    protected ArrayList<ImageItem> selectedImages;
    protected RelativeLayout content;
    protected View toolbar;
    protected ViewPagerFixed mViewPager;
    protected ImagePageAdapter mAdapter;
    /**
     * True when the images came from the intent rather than from DataHolder.
     */
    protected boolean isFromItems = false;
    protected ImageButton mEditButton;
    protected IbuBaseviewActivityImagePreviewBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IbuBaseviewActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        isFromItems = getIntent().getBooleanExtra("extra_from_items", false);
        if (isFromItems) {
            mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");
        } else {
            // DataHolder removes the list it returns, so a second onCreate, such as after the
            // screen is recreated, gets null here unless the list was saved again, and the pager
            // is then empty.
            mImageItems = (ArrayList<ImageItem>) DataHolder.getInstance().retrieve(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS);
        }
        // A missing list becomes empty, so the pager, title and clamp below never meet null.
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        // An index outside the list, including any index on an empty list, falls back to the first
        // page.
        if (mCurrentPosition < 0 || mCurrentPosition >= mImageItems.size()) {
            mCurrentPosition = 0;
        }

        imagePicker = ImagePicker.get();
        selectedImages = imagePicker.getSelectedImages();

        content = binding.content;
        IbuBaseviewIncludeTopBarBinding topBar = IbuBaseviewIncludeTopBarBinding.inflate(getLayoutInflater());
        toolbar = topBar.getRoot();
        // Added after the pager, the top bar is drawn over it in the content layout.
        content.addView(toolbar, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        topBar.btnOk.setVisibility(View.GONE);
        topBar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleCount = topBar.tvDes;
        mEditButton = binding.btnEditor;

        mViewPager = binding.viewpager;
        mAdapter = new ImagePageAdapter(this, mImageItems);
        mAdapter.setPhotoViewClickListener(new ImagePageAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float v, float v1) {
                onImageSingleTap();
            }
        });
        mViewPager.setAdapter(mAdapter);
        // Without images there is no page to move to.
        if (!mImageItems.isEmpty()) {
            mViewPager.setCurrentItem(mCurrentPosition, false);
        }
        updateTitleCount();
        // Added after setCurrentItem, so the start page doesn't trigger it; the title for that
        // page is set just above.
        mViewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitleCount(position);
            }
        });
    }

    private void updateTitleCount() {
        updateTitleCount(mCurrentPosition);
    }

    private void updateTitleCount(int position) {
        // Pages count from 1, so position 0 of 5 shows "1/5"; an empty list shows nothing.
        mTitleCount.setText(mImageItems.isEmpty() ? "" : (position + 1) + "/" + mImageItems.size());
    }

    /**
     * A tap on the shown image: typically hides or shows the bars.
     */
    public abstract void onImageSingleTap();
}
