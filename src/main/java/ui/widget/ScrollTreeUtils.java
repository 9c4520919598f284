/*
 * Decides whether a touch over a view hierarchy lands on content that can still scroll vertically.
 * Each tree method first tests the view itself with canScrollVertically. If the view is a
 * ViewGroup and an event is given, it then finds the first visible child containing the touch
 * point through transformPointToChild, shifts a copy of the event into that child's coordinates
 * and recurses. Only that one child's answer is returned; siblings are not tried.
 */
package ui.widget;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ScrollTreeUtils {
        /**
         * True when the view is visible and sits at its bottom edge, able to scroll up but not
         * down. Otherwise the touched child decides, or the result is false when no child is hit.
         */
        public static boolean canScrollUpInTree(View v, MotionEvent event){
            if (!canScrollDown(v) && canScrollUp(v) && v.getVisibility() == View.VISIBLE) {
                return true;
            }

            if (v instanceof ViewGroup && event != null) {
                ViewGroup vGroup = (ViewGroup) v;
                int count = vGroup.getChildCount();
                PointF childPoint = new PointF();
                for (int index = 0; index < count; index++) {
                    View child = vGroup.getChildAt(index);
                    if (transformPointToChild(vGroup, child, event.getX(), event.getY(), childPoint)) {
                        // A pooled copy keeps the caller's event unchanged. The result is read
                        // before recycle, after which the copy must not be used.
                        MotionEvent targetEvent = MotionEvent.obtain(event);
                        targetEvent.offsetLocation(childPoint.x, childPoint.y);
                        boolean result = canScrollUpInTree(child, targetEvent);
                        targetEvent.recycle();
                        return result;
                    }
                }
            }

            return false;
        }

        /**
         * The sense is inverted: the result is false as soon as a visible view on the touch path
         * can scroll up, and true if none can.
         */
        public static boolean canScrollUpInTreeReversed(View v, MotionEvent event){
            if (canScrollUp(v) && v.getVisibility() == View.VISIBLE) {
                return false;
            }

            if (v instanceof ViewGroup && event != null) {
                ViewGroup vGroup = (ViewGroup) v;
                int count = vGroup.getChildCount();
                PointF childPoint = new PointF();
                // Children are walked from the last index down to 0, so when children overlap, the
                // one drawn on top is hit first.
                for (int index = count; index > 0; index--) {
                    View child = vGroup.getChildAt(index -1);
                    if (transformPointToChild(vGroup, child, event.getX(), event.getY(), childPoint)) {
                        MotionEvent targetEvent = MotionEvent.obtain(event);
                        targetEvent.offsetLocation(childPoint.x, childPoint.y);
                        boolean result = canScrollUpInTreeReversed(child, targetEvent);
                        targetEvent.recycle();
                        return result;
                    }
                }
            }

            return true;
        }

        /**
         * A positive direction asks whether the content can still move to reveal more at the
         * bottom.
         */
        public static boolean canScrollDown(View v){
            return v.canScrollVertically(1);
        }

        public static boolean canScrollDownInTree(View v, MotionEvent event){
            if (canScrollDown(v) && v.getVisibility() == View.VISIBLE) {
                return true;
            }

            if (v instanceof ViewGroup && event != null) {
                ViewGroup vGroup = (ViewGroup) v;
                int count = vGroup.getChildCount();
                PointF childPoint = new PointF();
                for (int index = 0; index < count; index++) {
                    View child = vGroup.getChildAt(index);
                    if (transformPointToChild(vGroup, child, event.getX(), event.getY(), childPoint)) {
                        MotionEvent targetEvent = MotionEvent.obtain(event);
                        targetEvent.offsetLocation(childPoint.x, childPoint.y);
                        boolean result = canScrollDownInTree(child, targetEvent);
                        targetEvent.recycle();
                        return result;
                    }
                }
            }

            return false;
        }

        public static boolean canScrollUp(View v){
            return v.canScrollVertically(-1);
        }

        /**
         * Converts the parent point into child space. outLocalPoint receives the offset to add,
         * not the local point. Example: x=100, parent scrollX 0 and child left 40 give a local x
         * of 60 and an offset of -60, which offsetLocation then applies.
         */
        public static boolean transformPointToChild(ViewGroup parent, View child, float x, float y, PointF outLocalPoint) {
            // Invisible and gone children are never hit.
            if (child.getVisibility()!= View.VISIBLE) {
                return false;
            }

            float[] localXY = new float[]{x, y};
            offsetPointToChild(parent, child, localXY);
            boolean isInViewGroup = isPointWithinSlop(child, localXY[0], localXY[1], 0);
            if (isInViewGroup && outLocalPoint != null){
                outLocalPoint.set(localXY[0]-x, localXY[1]-y);
            }

            return isInViewGroup;
        }

        public static boolean isPointWithinSlop(View child, float x, float y, float slop) {
            float validMinXY = -slop;
            float validWidth = child.getWidth();
            float validHeight = child.getHeight();
            // The bounds are half-open. With width 100 and slop 0, x=99.9 hits and x=100 does not.
            return x >= validMinXY && y >= validMinXY && x < (validWidth + slop) && y < (validHeight + slop);
        }


        /**
         * Only the parent's scroll and the child's left/top are applied, and the array is changed
         * in place.
         */
        public static void offsetPointToChild(ViewGroup parent, View child, float[] localXY) {
            localXY[0] += parent.getScrollX() - child.getLeft();
            localXY[1] += parent.getScrollY() - child.getTop();
        }
}
