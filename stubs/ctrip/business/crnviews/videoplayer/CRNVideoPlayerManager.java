// Stand-in for the CRN video player view of the maker's framework (its player core is not in the tree and
// no registry serves it): the view is a plain black frame that plays nothing.
package ctrip.business.crnviews.videoplayer;

import android.graphics.Color;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class CRNVideoPlayerManager extends SimpleViewManager<FrameLayout> {

    @Override
    public String getName() {
        return "CRNVideoPlayer";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        FrameLayout view = new FrameLayout(reactContext);
        view.setBackgroundColor(Color.BLACK);
        return view;
    }
}
