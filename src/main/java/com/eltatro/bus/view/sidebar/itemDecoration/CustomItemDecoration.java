/*
 * Draws grouped section headers for a RecyclerView of TPBUSRegionModel rows, using each row's
 * index tag as the group key. getItemOffsets reserves dividerHeight above the first row and above
 * every row whose tag differs from the row before. onDraw paints a grey strip with the tag into
 * that space, and onDrawOver paints a fixed strip at the top showing the first visible row's tag.
 * Until setData supplies a non-empty list, all three methods add nothing, so setData must be
 * called before headers appear. The list is held by reference and must stay in step with adapter
 * positions.
 */
package com.eltatro.bus.view.sidebar.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.view.sidebar.bean.TPBUSRegionModel;
import com.eltatro.bus.view.sidebar.util.ColorUtil;
import com.eltatro.train.R;

import java.util.List;

/**
 * 自定义分割线
 * 主要用来实现锁定头Item的功能
 */

public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels of every header strip, read from R.dimen.common_30. Being static, it holds
     * the value from the most recently constructed instance.
     */
    private static int dividerHeight;
    private Paint mPaint;
    /**
     * Scratch rectangle refilled by getDecoratedBoundsWithMargins on each drawTitleBar call.
     */
    private final Rect mBounds = new Rect();
    private Context mContext;
    private List<TPBUSRegionModel> mBeans;
    /**
     * Each tag's indexOf in this string gives the location passed to drawTitleBar and ColorUtil.
     */
    private String tagsStr;

    public CustomItemDecoration(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // getDimension returns pixels as a float, truncated here to int.
        dividerHeight = (int) mContext.getResources().getDimension(R.dimen.common_30);
    }

    public void setData(List<TPBUSRegionModel> mBeans, String tagsStr) {
        if (ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 1) != null) {
            ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 1).accessFunc(1, new Object[]{mBeans, tagsStr}, this);
            return;
        }
        // Both values are stored by reference, not copied.
        this.mBeans = mBeans;
        this.tagsStr = tagsStr;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 2) != null) {
            ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 2).accessFunc(2, new Object[]{canvas, parent, state}, this);
            return;
        }
        if (parent.getLayoutManager() == null) {
            return;
        }
        canvas.save();

        //获取Item的数量
        int childrenCount = parent.getChildCount();

        for (int i = 0; i < childrenCount; i++) {
            View child = parent.getChildAt(i);
            // Uses the layout position, so headers follow the rows as they are currently laid out.
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();

            // Skips children with no matching entry, such as position 5 in a 5-row list, or -1.
            if (mBeans == null || mBeans.size() == 0 || mBeans.size() <= position || position < 0) {
                continue;
            }
            //绘制头部背景
            if (position == 0) {
                // Row 0 always gets a header, even with an empty tag. Later rows get one only when
                // their tag is non-empty and differs from the previous row's, matching
                // getItemOffsets. For example, tags A, A, B give headers above rows 0 and 2.
                drawTitleBar(canvas, parent, child, mBeans.get(position), tagsStr.indexOf(mBeans.get(position).getIndexTag()));
            } else if (position > 0 && !TextUtils.isEmpty(mBeans.get(position).getIndexTag()) && !mBeans.get(position).getIndexTag().equals(mBeans.get(position - 1).getIndexTag())) {
                drawTitleBar(canvas, parent, child, mBeans.get(position), tagsStr.indexOf(mBeans.get(position).getIndexTag()));
            }
        }
        canvas.restore();
    }

    /**
     * 绘制Item头部样式
     * 若在Item中预留有头部空间，可在这里绘制，可以使用translationY实现push的动画
     */
    private void drawTitleBar(Canvas canvas, RecyclerView parent, View child, TPBUSRegionModel bean, int location) {
        if (ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 3) != null) {
            ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 3).accessFunc(3, new Object[]{canvas, parent, child, bean, location}, this);
            return;
        }
        final int left = 0;
        final int right = parent.getWidth();

        // The bounds include the decoration offsets, so mBounds.top is the top of the reserved
        // strip, not the child's own top.
        parent.getDecoratedBoundsWithMargins(child, mBounds);

        int top = mBounds.top + Math.round(ViewCompat.getTranslationY(child));
        // Both edges include translationY, so the strip moves with the child and keeps its height.
        int bottom = top + dividerHeight;

        mPaint.setColor(Color.parseColor("#F2F2F2"));
        canvas.drawRect(left, top, right, bottom, mPaint);

        mPaint.setTextSize(mContext.getResources().getDimension(R.dimen.common_13));
        mPaint.setColor(Color.parseColor("#333333"));

        // The paint is centre-aligned, so the common_20 x value is the text's centre. The baseline
        // sits a third of the strip above its bottom: with a 90 px strip, it is at bottom - 30.
        canvas.drawText(bean.getIndexTag(), mContext.getResources().getDimension(R.dimen.common_20), bottom - dividerHeight / 3, mPaint);
    }

    /**
     * 绘制悬停样式
     * 这里的实现是在RecyclerView的顶部始终绘制一个悬浮条
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 4) != null) {
            ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 4).accessFunc(4, new Object[]{canvas, parent, state}, this);
            return;
        }

        // 获得mRecyclerView中显示的第一个Item的position
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

        if (mBeans == null || mBeans.size() == 0 || mBeans.size() <= position || position < 0) {
            return;
        }

        int right = parent.getRight() - parent.getPaddingRight();

        // tenerId is the fixed strip's bottom edge: the top padding plus the strip height, which
        // the text baseline is measured from.
        int tenerId = parent.getPaddingTop() + dividerHeight;

        mPaint.setColor(Color.parseColor("#F2F2F2"));
        // Because it is drawn over the rows, this strip covers whatever scrolls under the top
        // padding and always shows the first visible row's tag.
        canvas.drawRect(parent.getLeft(), parent.getPaddingTop(), right, parent.getPaddingTop() + dividerHeight, mPaint);

        ColorUtil.setPaintColor(mPaint, tagsStr.indexOf(mBeans.get(position).getIndexTag()));

        mPaint.setTextSize(mContext.getResources().getDimension(R.dimen.common_13));
        mPaint.setColor(Color.parseColor("#333333"));

        canvas.drawText(mBeans.get(position).getIndexTag(), mContext.getResources().getDimension(R.dimen.common_20), tenerId - dividerHeight / 3, mPaint);
    }

    /**
     * 设置Item的间隔
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 5) != null) {
            ASMUtils.getInterface("f0c6dbb3596741be3ed7565fe6a07151", 5).accessFunc(5, new Object[]{outRect, view, parent, state}, this);
            return;
        }
        // Uses the adapter position, while onDraw uses the layout position; the two can differ
        // while adapter changes are pending.
        int position = parent.getChildAdapterPosition(view);

        if (mBeans == null || mBeans.size() == 0 || mBeans.size() <= position || position < 0) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        if (position == 0) {
            // 第一个Item，悬浮条需要和Itemview一起进行偏移
            outRect.set(0, dividerHeight, 0, 0);
        } else if (position > 0) {
            if (TextUtils.isEmpty(mBeans.get(position).getIndexTag())) {
                // A row with an empty tag gets no extra space and, in onDraw, no header.
                return;
            }
            String preTag = mBeans.get(position - 1).getIndexTag();
            // 不是第一个Item，当前Item的index和上一个Item的index不一致，
            if (!mBeans.get(position).getIndexTag().equals(preTag)) {
                outRect.set(0, dividerHeight, 0, 0);
            }
        }
    }

}
