/*
 * Groups list rows under sticky section headers, asking an ISticky whether a position starts a
 * group and what each position's group title is. getItemOffsets reserves header space above each
 * group's first row and a 1 px gap under every row. onDraw fills a 1 px white line above each row.
 * onDrawOver paints headers over the rows, keeping the topmost group's header pinned until the
 * next group's first row pushes it up.
 */
package com.eltatro.common.business.garvoria.view.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;


/**
 * 供StickyHeaderCallback：
 * boolean isFirstInGroup(int position)
 * String getGroupTag(int position)
 *
 * 将同一分组的item归到同一个头部下
 *
 *  getItemOffsets 分组首项顶部留出头部高度，所有item底部留1px间隔
 *  onDraw      在每个item顶部画一条1px高的白线
 *  onDrawOver  画分组头部；下一分组的item顶上来时，头部随之被推出
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;
    // 头部高度
    private final int mRectHeight;
    // 文字的左上间缩进
    private final int sLeft, sTop;
    private final Paint mRectPaint;
    private final Paint mDividerPaint;
    private final Paint mTxtPaint;
    // 文字大小
    private final int mTextPaintSize;
    /**
     * Supplies isFirstPosition and getGroupTitle. getGroupTitle must not return null, because
     * onDrawOver calls equals on each title.
     */
    private final ISticky mISticky;

    /**
     * 构造
     * @param mISticky 粘性接口
     * @param textColor 字体颜色，为空时为 "#333333"
     * @param rectColor 头部背景颜色，为空时为 "#F2F2F2"
     */
    public StickyItemDecoration(Context context, ISticky mISticky, String textColor, String rectColor) {
        this.mISticky = mISticky;

        // Every size is converted from dp and then truncated to whole pixels.
        mRectHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        sLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        sTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
        mTextPaintSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, context.getResources().getDisplayMetrics());

        //标题
        mTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot parse.
        // Null or empty input falls back to the default color.
        mTxtPaint.setColor(Color.parseColor(TextUtils.isEmpty(textColor) ? "#333333" : textColor));
        mTxtPaint.setFakeBoldText(true);
        mTxtPaint.setTextSize(mTextPaintSize);

        //头部
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setColor(Color.parseColor(TextUtils.isEmpty(rectColor) ? "#F2F2F2" : rectColor));

        //Item
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setColor(Color.WHITE);
    }

    /**
     * 分组首项顶部留出头部高度，所有item底部留1px间隔
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 29013, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // A group's first row gets mRectHeight of top space, which onDrawOver fills with the
        // header. Every row gets a 1 px bottom gap.
        if (mISticky.isFirstPosition(position)) {
            outRect.top = mRectHeight;
            outRect.bottom = 1;
        } else {
            outRect.bottom = 1;
        }
    }

    //画一个条线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 29011, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}).isSupported) {
            return;
        }
        super.onDraw(c, parent, state);
        // the left and right padding within the parent
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int top = view.getTop();
            // The line covers the pixel row just above each child, which is the 1 px bottom gap
            // left under the previous row.
            c.drawRect(left, top - 1, right, top, mDividerPaint);
        }
    }

    //画头部
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 29012, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}).isSupported) {
            return;
        }
        super.onDrawOver(c, parent, state);
        final int childCount = parent.getChildCount();
        final int itemCount = state.getItemCount();
        // the left and right padding within the parent
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Because preTag starts empty, the topmost visible child normally gets a header even when
        // it is not first in its group, and that is what makes the header stick. Later children
        // draw a header only when their title changes.
        String preTag = "";
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            String tag = mISticky.getGroupTitle(position);

            if (!tag.equals(preTag)) {
                // 头部底边，不小于头部高度
                int top = Math.max(mRectHeight, view.getTop());

                String curTag = mISticky.getGroupTitle(position);
                int bottom = view.getBottom();

                // Only positions inside the adapter's item count are checked. Continuing the
                // example, a bottom of 60 with a differently titled next row gives top 60, so the
                // header spans -30 to 60 and slides off as the row leaves.
                if (++position < itemCount) {
                    String nextTag = mISticky.getGroupTitle(position);

                    // 下一分组顶上来时，头部随当前item底边上移
                    if (!nextTag.equals(tag) && bottom < top) {
                        top = bottom;
                    }
                }
                c.drawRect(left, top - mRectHeight, right, top, mRectPaint);

                // The baseline centers the text's ascent-to-descent height in the header, then
                // moves it by sTop. For example, top 90, mRectHeight 90, height 10 and sTop 27
                // give 90 - 50 + 27 = 67. The x position is sLeft, so parent padding does not
                // shift the text.
                int height = (int) Math.abs(mTxtPaint.getFontMetrics().descent + mTxtPaint.getFontMetrics().ascent);
                c.drawText(curTag, sLeft, top - (mRectHeight + height) / 2 + sTop, mTxtPaint);
            }
            preTag = tag;
        }
    }
}
