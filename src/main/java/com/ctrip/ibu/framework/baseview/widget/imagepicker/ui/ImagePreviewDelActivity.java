/*
 * Turns the shared preview screen into a delete screen. onCreate shows the delete button and
 * bottom bar, hides the check box and editor button, and sends delete and back clicks to onClick.
 * A page listener keeps mCurrentPosition on the visible page, and removeCurrent uses it to pick
 * the image to drop. Every way out goes through onBackPressed, which returns the shortened list as
 * the result. A single tap on an image shows or hides both bars with animations.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.eltatro.train.R;

/**
 * Preview of already picked images where the shown one can be removed. Leaving returns
 * RESULT_OK with the remaining images in "extra_image_items".
 */
public class ImagePreviewDelActivity extends ImagePreviewBaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.btnDel.setVisibility(View.VISIBLE);
        binding.btnDel.setOnClickListener(this);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.cbCheck.setVisibility(View.GONE);
        binding.btnEditor.setVisibility(View.GONE);
        // The back button is looked up inside the toolbar and may not exist, so it is wired only
        // when found.
        View back = toolbar.findViewById(R.ViewIds.btn_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        // Without this listener mCurrentPosition would keep its starting value after swipes, and
        // delete would remove an image other than the one shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.ViewIds.btn_del) {
            removeCurrent();
        } else if (id == R.ViewIds.btn_back) {
            onBackPressed();
        }
    }

    private void removeCurrent() {
        // Guards the remove below against an index into an empty list.
        if (mImageItems.isEmpty()) {
            return;
        }
        mImageItems.remove(mCurrentPosition);
        // Deleting the only image leaves nothing to page through, so the screen closes and returns
        // the empty list.
        if (mImageItems.isEmpty()) {
            onBackPressed();
            return;
        }
        // Removing the last page leaves the index one past the end. For example, with 3 images at
        // position 2, one removal gives size 2, so the position becomes 1.
        if (mCurrentPosition >= mImageItems.size()) {
            mCurrentPosition = mImageItems.size() - 1;
        }
        // The adapter gets the shortened list before the pager jumps without animation, and the
        // title shows the 1-based position, e.g. "2/2".
        mAdapter.setData(mImageItems);
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mTitleCount.setText((mCurrentPosition + 1) + "/" + mImageItems.size());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before finish, so the caller receives the remaining images.
        intent.putExtra("extra_image_items", mImageItems);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onImageSingleTap() {
        // The bars toggle together, with the toolbar's visibility deciding the direction.
        if (toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            binding.bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            toolbar.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        } else {
            toolbar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            binding.bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            toolbar.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
    }
}
