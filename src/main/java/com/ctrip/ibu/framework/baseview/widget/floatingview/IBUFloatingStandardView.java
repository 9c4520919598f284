/*
 * Builds a view with a title and scrollable text from a layout, then passes two events to optional
 * callbacks: taps on the content block and vertical scroll changes of the scroll view. Each
 * handler reads its listener field only when the event fires. Callbacks can therefore be set,
 * replaced or cleared at any time after construction.
 */
package com.ctrip.ibu.framework.baseview.widget.floatingview;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltatro.train.R;

public class IBUFloatingStandardView extends FrameLayout {

    @Nullable
    private OnClickContentListener onClickContentListener;

    @Nullable
    private OnScrollListener onScrollListener;

    public IBUFloatingStandardView(Context context, CharSequence title, CharSequence content) {
        super(context);

        inflate(context, R.layout.ibu_baseview_view_floating_standard, this);

        final LinearLayout llContent = findViewById(R.id.ll_content);
        // The null check means a tap before a listener is set, or after it is cleared, is ignored.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickContentListener != null) {
                    onClickContentListener.OnClickContent();
                }
            }
        });

        final TextView tvTitle = findViewById(R.id.tv_title);
        final TextView tvContent = findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(content);

        final ScrollView scrollView = findViewById(R.id.scroll_view);
        // The view-tree observer can fire for a scroll anywhere in the tree, so the offset is
        // always re-read from the scroll view; 0 means the text is at its top.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (onScrollListener != null) {
                    onScrollListener.onScrollChanged(scrollView.getScrollY());
                }
            }
        });
    }

    public void setOnClickContentListener(@Nullable OnClickContentListener onClickContentListener) {
        this.onClickContentListener = onClickContentListener;
    }

    public void setOnScrollListener(@Nullable OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnClickContentListener {
        void OnClickContent();
    }

    public interface OnScrollListener {
        /**
         * scrollY is the scroll view's vertical offset in pixels; any positive value means the
         * text has moved up past its top.
         */
        void onScrollChanged(final int scrollY);
    }
}
