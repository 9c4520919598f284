// Stand-in for com.binioter.guideview (the "GuideView" highlight-guide library, not served by any
// registry): the interface a guide's overlay component implements. Only the members the project's
// components implement.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** The overlay view of this component. */
    View getView(LayoutInflater inflater);

    /** Which side of the highlighted target the view is anchored to. */
    int getAnchor();

    /** How the view is aligned along the anchored side. */
    int getFitPosition();

    /** Horizontal offset from the anchored position. */
    int getXOffset();

    /** Vertical offset from the anchored position. */
    int getYOffset();
}
