// Stand-in for React Native (react-android, not served by any registry):  finds the views under a touch point.
package com.facebook.react.uimanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TouchTargetHelper {
    public static class ViewTarget {
        private final int mViewId;
        private final View mView;

        ViewTarget(int viewId, View view) {
            mViewId = viewId;
            mView = view;
        }

        public View getView() {
            return mView;
        }
    }

    /**
     * Unlike React Native, this stub ignores pointerEvents settings and view transforms when it
     * picks a child: it takes the topmost visible child whose hit rectangle holds the point.
     */
    public static List<ViewTarget> findTargetPathAndCoordinatesForTouch(float eventX, float eventY, ViewGroup viewGroup, float[] viewCoords) {
        List<ViewTarget> path = new ArrayList<>();
        View view = viewGroup;
        float x = eventX;
        float y = eventY;
        while (view != null) {
            path.add(0, new ViewTarget(view.getId(), view));
            View next = null;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View child = group.getChildAt(i);
                    Rect r = new Rect();
                    child.getHitRect(r);
                    if (child.getVisibility() == View.VISIBLE && r.contains((int) x, (int) y)) {
                        x -= child.getLeft();
                        y -= child.getTop();
                        next = child;
                        break;
                    }
                }
            }
            view = next;
        }
        if (viewCoords != null && viewCoords.length >= 2) {
            viewCoords[0] = x;
            viewCoords[1] = y;
        }
        return path;
    }
}
