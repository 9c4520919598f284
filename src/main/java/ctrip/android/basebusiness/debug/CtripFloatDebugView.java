/*
 * A full-size FrameLayout holds one ImageView, and the icon's place is its top and left margins. A
 * touch that starts on the icon records the raw pointer position and the margins at that moment.
 * Moves beyond the touch slop turn the gesture into a drag, which moves the margins by the
 * pointer's travel while keeping the icon inside the layout. A release without a drag calls the
 * open listener. setImageMargin is where margins are written, both for callers and during a drag.
 */
package ctrip.android.basebusiness.debug;

import android.content.Context;
import android.graphics.ColorFilter;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A debug icon floating over a screen's content: it can be dragged about, and a tap opens what its
 * listener shows.
 */
public class CtripFloatDebugView extends FrameLayout {

    public interface OnOpenListener {
        void onOpen();
    }

    public final ImageView imageView;
    /**
     * Scaled touch slop in pixels: travel up to this on both axes still counts as a tap.
     */
    private final int touchSlop;
    private OnOpenListener onOpenListener;
    private float downX;
    private float downY;
    /**
     * A drag sets the margins to these starting values plus the total travel, rather than adding
     * to the current margins, so the int truncation of each move does not build up.
     */
    private int downTop;
    private int downLeft;
    /**
     * Once set, this stays true until the next ACTION_DOWN, so a finger returning near its start
     * still drags and its release does not open.
     */
    private boolean dragging;

    public CtripFloatDebugView(Context context, int imageRes) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        imageView = new ImageView(context);
        imageView.setImageResource(imageRes);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageBounds(int width, int height) {
        // The cast holds because the constructor added the icon with this FrameLayout's
        // LayoutParams.
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    /** Where the icon stands: top and left in pixels. */
    public void setImageMargin(int top, int left) {
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        // Only the lower bound is applied here; the bottom and right limits come from the drag
        // code.
        params.topMargin = Math.max(0, top);
        params.leftMargin = Math.max(0, left);
        imageView.setLayoutParams(params);
    }

    public void setColorFilter(ColorFilter filter) {
        imageView.setColorFilter(filter);
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the icon itself are taken; the rest reach the content below.
                if (event.getX() < imageView.getLeft() || event.getX() > imageView.getRight()
                        || event.getY() < imageView.getTop() || event.getY() > imageView.getBottom()) {
                    // Returning false on ACTION_DOWN means the rest of this gesture is not
                    // delivered here.
                    return false;
                }
                downX = event.getRawX();
                downY = event.getRawY();
                downTop = params.topMargin;
                downLeft = params.leftMargin;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // For example, with a slop of 16, dx 10 and dy 20: dy passes, dragging starts, and
                // the margins become downTop+20 and downLeft+10.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    // The upper limits keep the icon inside: a 1080-wide layout with a 120-wide
                    // icon allows a left of at most 960, and a negative result is then raised to
                    // 0.
                    setImageMargin(Math.min(downTop + (int) dy, getHeight() - imageView.getHeight()),
                            Math.min(downLeft + (int) dx, getWidth() - imageView.getWidth()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && onOpenListener != null) {
                    onOpenListener.onOpen();
                }
                return true;
            default:
                // ACTION_CANCEL and other actions fall to FrameLayout's own handling.
                return super.onTouchEvent(event);
        }
    }
}
