package ctrip.android.imkit.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eltatro.train.R;

/**
 * Round-cornered layouts of the chat kit: their content is clipped to the chat bubble's corner
 * radius (imkit_new_msg_radius_large), so pictures and backgrounds inside get the bubble's
 * corners.
 */
public class RCLayout {

    private static void roundCorners(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    private static float bubbleRadius(Context context) {
        return context.getResources().getDimension(R.dimen.imkit_new_msg_radius_large);
    }

    public static class IMKitRCRelativeLayout extends RelativeLayout {

        public IMKitRCRelativeLayout(Context context) {
            this(context, null);
        }

        public IMKitRCRelativeLayout(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public IMKitRCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            roundCorners(this, bubbleRadius(context));
        }
    }

    public static class IMKitRCLinearLayout extends LinearLayout {

        public IMKitRCLinearLayout(Context context) {
            this(context, null);
        }

        public IMKitRCLinearLayout(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public IMKitRCLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            roundCorners(this, bubbleRadius(context));
        }
    }
}
