package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Turns the pages of a card: a previous arrow, "page/count", and a next arrow. A click on an arrow
 * moves one page and tells the listener the page left and the page shown; an arrow at the end of
 * the pages is disabled, and the whole view hides when there is at most one page.
 */
public class IMClickChangeView extends LinearLayout {

    public interface VChangeListener {
        void onNext(int lastPosition, int nextPosition);

        void onPrevious(int lastPosition, int nextPosition);
    }

    private TextView previousView;
    private TextView indexView;
    private TextView nextView;
    private int count;
    private int index;
    private VChangeListener listener;

    public IMClickChangeView(Context context) {
        this(context, null);
    }

    public IMClickChangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMClickChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        previousView = newArrow(context, "\u2039");
        indexView = new TextView(context);
        indexView.setGravity(Gravity.CENTER);
        nextView = newArrow(context, "\u203A");
        addView(previousView);
        addView(indexView);
        addView(nextView);
        previousView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index <= 0) {
                    return;
                }
                int last = index;
                index--;
                update();
                if (listener != null) {
                    listener.onPrevious(last, index);
                }
            }
        });
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index >= count - 1) {
                    return;
                }
                int last = index;
                index++;
                update();
                if (listener != null) {
                    listener.onNext(last, index);
                }
            }
        });
    }

    private TextView newArrow(Context context, String arrow) {
        TextView view = new TextView(context);
        view.setText(arrow);
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    /**
     * Shows page index (0-based) of count pages; index is kept within the pages.
     */
    public void setupData(int count, int index, VChangeListener listener) {
        this.count = Math.max(0, count);
        this.index = Math.max(0, Math.min(index, this.count - 1));
        this.listener = listener;
        update();
    }

    private void update() {
        setVisibility(count > 1 ? VISIBLE : GONE);
        indexView.setText((index + 1) + "/" + count);
        previousView.setEnabled(index > 0);
        nextView.setEnabled(index < count - 1);
    }
}
