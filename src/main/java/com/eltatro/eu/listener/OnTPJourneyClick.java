/*
 * Groups three no-argument click callbacks for a journey view: one for its content, one for its
 * bottom area and one for the journey as a whole.
 */
package com.eltatro.eu.listener;

public class OnTPJourneyClick {

    /**
     * journey content点击相应
     */
    public interface OnContentClickListener {
        void onContentClick();
    }

    /**
     * journey bottom点击相应
     */
    public interface OnBottomClickListener {
        void onBottomClick();
    }

    /**
     * journey点击相应
     */
    public interface OnJourneyClickListener {
        void onJourneyClick();
    }

}
