/*
 * Draws group headers for a RecyclerView whose grouping comes from an ISticky callback.
 * getItemOffsets reserves mRectHeight above the first row of each group and one pixel below every
 * row, and onDraw fills the pixel above each row with white as a divider. onDrawOver paints a grey
 * header with the title for each new group among the visible children. The topmost header stays
 * pinned, and is pushed up when the next group reaches it. All sizes are dp values converted to
 * pixels once in the constructor.
 */
package com.eltatro.bus.view.sidebar.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.view.sidebar.ISticky;

/**
 * A {@link RecyclerView.ItemDecoration} which draw custom decoration for different items,including a find top bar
 */

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mRectPaint;                              //背景Paint
    private Paint mTxtPaint;                               //字体Paint
    private Paint mDividerPaint;
    /**
     * 30 dp; at a density of 3 this is 90 px, used both as the reserved space and as the header's
     * drawn height.
     */
    private int mRectHeight;                               //顶部悬浮高度
    private int mTextPaintSize;                            //字体大小
    /**
     * sLeft (16 dp) is the text's x position; sTop (9 dp) is added to the computed baseline.
     */
    private int sLeft, sTop;                               //对齐方式
    private ISticky mISticky;                    //回调接口
    public StickyItemDecoration(Context context, ISticky obj) {
        mISticky = obj;
        // applyDimension multiplies by the display density and the result is truncated; for
        // example, 30 dp at density 2.0 gives 60.
        mRectHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        sLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        sTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
        mTextPaintSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, context.getResources().getDisplayMetrics());
        mTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTxtPaint.setColor(Color.parseColor("#333333"));
        mTxtPaint.setFakeBoldText(true);
        mTxtPaint.setTextSize(mTextPaintSize);
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setColor(Color.parseColor("#F2F2F2"));
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (ASMUtils.getInterface("a846074f642f77c3902e60b48a24ff3b", 1) != null) {
            ASMUtils.getInterface("a846074f642f77c3902e60b48a24ff3b", 1).accessFunc(1, new Object[]{canvas, parent, state}, this);
            return;
        }
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // Fills the band from top - 1 to top, the 1-pixel bottom offset of the row above, with
            // white.
            canvas.drawRect(left, view.getTop()-1, right, view.getTop(), mDividerPaint);
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (ASMUtils.getInterface("a846074f642f77c3902e60b48a24ff3b", 2) != null) {
            ASMUtils.getInterface("a846074f642f77c3902e60b48a24ff3b", 2).accessFunc(2, new Object[]{c, parent, state}, this);
            return;
        }
        super.onDrawOver(c, parent, state);
        int count = parent.getChildCount();
        // Starting from an empty string means the first child draws a header unless its title is
        // empty. Skipping equal titles gives one header per group, as long as each group's rows
        // are adjacent.
        String preGroupName = "";
        int itemCount = state.getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            // getGroupTitle receives layout positions and must not return null, since equals is
            // called on its result.
            String groupName = mISticky.getGroupTitle(position);
            if (groupName.equals(preGroupName)) continue;
            preGroupName = groupName;
            int viewBottom = view.getTop();
            // After scrolling, the top child's getTop can be negative; max keeps its header bottom
            // at mRectHeight, so the header stays fully visible. Lower group starts have getTop
            // above mRectHeight, so their header fills the gap reserved above them.
            int top = Math.max(mRectHeight, viewBottom);
            String text = mISticky.getGroupTitle(position);
            //绘制悬浮栏目
            int bottom = view.getBottom();
            // This gives the push effect: when the next row is in another group and this row's
            // bottom has risen above the pinned bottom, the header follows the row. For example,
            // with mRectHeight 90 and row bottom 50, the header spans -40 to 50.
            bottom=position+1<itemCount&&!mISticky.getGroupTitle(position+1).equals(groupName)&&bottom<top?bottom:top;
            c.drawRect(left, bottom - mRectHeight, right, bottom, mRectPaint);
            Paint.FontMetrics metrics = mTxtPaint.getFontMetrics();
            float v = metrics.descent + metrics.ascent;
            int textHeight = (int) Math.abs(v);
            //绘制悬浮Text
            c.drawText(text, sLeft, bottom - (mRectHeight + textHeight) / 2 + sTop, mTxtPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (ASMUtils.getInterface("a846074f642f77c3902e60b48a24ff3b", 3) != null) {
            ASMUtils.getInterface("a846074f642f77c3902e60b48a24ff3b", 3).accessFunc(3, new Object[]{outRect, view, parent, state}, this);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        //获得position所在组的名字，如果它是所在组的第一个则留出空间来显示组的名字
        if (mISticky.isFirstPosition(position)){
            outRect.top = mRectHeight;
            // Every row gets a 1-pixel bottom gap, which onDraw paints white.
            outRect.bottom = 1;
        }else
            outRect.bottom = 1;
    }
}
