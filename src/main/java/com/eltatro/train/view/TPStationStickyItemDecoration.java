/*
 * Draws grouped list decorations for a RecyclerView: a one-pixel line between rows and a header
 * bar carrying each group's title. The header sticks to the top of the list and is pushed up by
 * the next group. getItemOffsets reserves space for these: one pixel below every row, plus a
 * header-height gap above rows that mISticky reports as the first of a group. onDraw paints the
 * row lines under the children, and onDrawOver paints the headers over them. All group titles and
 * group starts come from the ISticky passed in at construction.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.bus.view.sidebar.ISticky;

public class TPStationStickyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Queried by position in both onDrawOver and getItemOffsets, so its titles and group starts
     * must agree with the adapter's current data.
     */
    private ISticky mISticky;
    private int sLeft;
    private int sTop;
    private int mRectHeight;
    private int mTextPaintSize;
    private Paint mTxtPaint;
    private Paint mRectPaint;
    private Paint mDividerPaint;
    private Paint mGroupDividerPaint;

    public TPStationStickyItemDecoration(Context context, ISticky sticky) {
        mISticky = sticky;//用于获取tag
        // Each size is converted from dp to pixels once and truncated to int; for example, 48dp at
        // density 2.0 gives 96px for the header height.
        mRectHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        sLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        sTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
        mTextPaintSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, context.getResources().getDisplayMetrics());

        mTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTxtPaint.setColor(Color.parseColor("#666666"));
        mTxtPaint.setTextSize(mTextPaintSize);

        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setColor(Color.parseColor("#ffffff"));


        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setColor(Color.parseColor("#ffffffff"));

        mGroupDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGroupDividerPaint.setStyle(Paint.Style.FILL);
        mGroupDividerPaint.setColor(Color.parseColor("#d9d9d9"));

    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // When ASMUtils returns a dispatcher for this key and index, the whole call goes to its
        // accessFunc with the arguments and this, and the local drawing below is skipped.
        if (ASMUtils.getInterface("5f40313e4753d2412048d4c53e52014d", 1) != null) {
            IChangeDispatcher iChangeDispatcher = ASMUtils.getInterface("5f40313e4753d2412048d4c53e52014d", 1);
            iChangeDispatcher.accessFunc(1, new Object[]{canvas, parent, state}, this);
            return;
        }
        super.onDraw(canvas, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // The strip runs from one pixel above the child's top down to its top, so it falls in
            // the one-pixel bottom offset of the row above.
            canvas.drawRect(left, view.getTop() - 1, right, view.getTop(), mDividerPaint);
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (ASMUtils.getInterface("5f40313e4753d2412048d4c53e52014d", 2) != null) {
            IChangeDispatcher iChangeDispatcher = ASMUtils.getInterface("5f40313e4753d2412048d4c53e52014d", 2);
            iChangeDispatcher.accessFunc(2, new Object[]{canvas, parent, state}, this);
            return;
        }

        super.onDrawOver(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        int itemCount = state.getItemCount();
        String preGroupName = "";
        String groupName = "";
        // Only visible children are walked, so at most one header is drawn per group on screen, at
        // the first visible child of that group.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            groupName = mISticky.getGroupTitle(position);
            // Consecutive children with the same title as the last drawn header are skipped, so a
            // group's header is drawn only once.
            if (groupName.equals(preGroupName)) {
                continue;
            }
            // The header's bottom edge never goes above mRectHeight, which pins it to the top.
            // With 96px headers, a child at top -30 gives 96 (pinned), and a child at top 300
            // gives 300, filling the gap getItemOffsets reserved above it.
            int mBottom = Math.max(mRectHeight, view.getTop());
            String groupId = mISticky.getGroupTitle(position);
            // If this is the last row of its group and its bottom is above the pinned edge, the
            // header follows that bottom. A bottom of 60 moves the header to -36..60, so it slides
            // off as the next group arrives.
            if (position + 1 < itemCount) {
                String nextGroupName = mISticky.getGroupTitle(position + 1);
                if (!nextGroupName.equals(groupName) && view.getBottom() < mBottom) {
                    mBottom = view.getBottom();
                }
            }
            canvas.drawRect(left, mBottom - mRectHeight, right, mBottom, mRectPaint);
            canvas.drawRect(left, mBottom - mRectHeight, right, mBottom - mRectHeight + 1, mGroupDividerPaint);
            // Half of this value roughly centres the text vertically. For example, ascent -26 and
            // descent 7 give 19.
            int paintCenterHeight = Math.abs((int) (mTxtPaint.getFontMetrics().ascent + mTxtPaint.getFontMetrics().descent));


            // The baseline sits half of (header height plus text height) above the bottom, then
            // shifts down by sTop. With 96, 19 and 18 it lands at mBottom - 57 + 18.
            canvas.drawText(groupId, sLeft, mBottom - (mRectHeight + paintCenterHeight) / 2 + sTop, mTxtPaint);

            preGroupName = groupName;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (ASMUtils.getInterface("5f40313e4753d2412048d4c53e52014d", 3) != null) {
            IChangeDispatcher iChangeDispatcher = ASMUtils.getInterface("5f40313e4753d2412048d4c53e52014d", 3);
            iChangeDispatcher.accessFunc(3, new Object[]{outRect, view, parent, state}, this);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // Group-start rows get a header-height top gap, and every row gets a one-pixel bottom gap
        // for onDraw's line.
        if (mISticky.isFirstPosition(position)) {
            outRect.top = mRectHeight;
            outRect.bottom = 1;
        } else {
            outRect.bottom = 1;
        }
    }

}
