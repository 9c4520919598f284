/*
 * ViewFlipper that reports each finished flip. init attaches an end listener to the in-animation
 * present at construction, such as one from XML, and it calls onFlip with the current view; with
 * no in-animation then, onFlip never fires. postStart sets the listener and starts flipping, while
 * postStop stops and drops it. removeAllViews stops flipping first.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IMKitFlipperView extends ViewFlipper {
    private FlipperListener mListener;
    private Context mContext;

    public IMKitFlipperView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IMKitFlipperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        Animation showAM = getInAnimation();
        if (showAM != null) showAM.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(mListener != null){
                    mListener.onFlip(getCurrentView());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void postStart(FlipperListener listener){
        mListener = listener;
        startFlipping();
    }

    /**
     * Clears the listener, so a later restart needs postStart or setFlipperListener to get
     * callbacks again.
     */
    public void postStop(){
        stopFlipping();
        mListener = null;
    }

    /**
     * Stopping first keeps the auto-flip from running against an emptied flipper and drops the
     * listener along with the children.
     */
    @Override
    public void removeAllViews() {
        postStop();
        super.removeAllViews();
    }

    public void setFlipperListener(FlipperListener listener){
        mListener = listener;
    }

    public interface FlipperListener{
        void onFlip(View cur);
    }
}
