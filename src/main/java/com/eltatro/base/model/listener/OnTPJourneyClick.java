/*
 * Groups three separate no-argument callbacks for a journey card, so a caller can handle bottom,
 * whole-card and content clicks independently.
 */
package com.eltatro.base.model.listener;

/**
 * 行程卡片的点击事件
 */
public class OnTPJourneyClick {
    /**
     * 底部点击事件
     */
    public interface OnBottomClickListener{
        void onBottomClick();
    }

    /**
     * 整个Journey点击事件
     */
    public interface OnJourneyClickListener{
        void onJourneyClick();
    }

    /**
     * 内容点击事件
     */
    public interface OnContentClickListener{
        void onContentClick();
    }
}
