/*
 * Moves an image-editing tag view with one-finger drags while keeping it inside a crop rectangle,
 * and records the tag's anchor point in the tag model as fractions of that rectangle.
 * handleTouchEvent must receive the touch stream in order. ACTION_DOWN stores a reference point,
 * and each ACTION_MOVE shifts the view by the offset from it. lastPointerCount, updated after each
 * processed event, lets a move that follows a multi-finger event re-anchor instead of jumping.
 */
package ui.tagedit;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.ctrip.basecomponents.pic.edit.tags.CTImageEditTagView;
import com.ctrip.basecomponents.pic.edit.tags.model.CTAddTagModel;

import ctrip.foundation.util.LogUtil;

public class TagDragHelper {
    private float downX;
    private float downY;
    private int lastPointerCount;
    private CTImageEditTagView tagView;

    public TagDragHelper(CTImageEditTagView tagView) {
        this.tagView = tagView;
    }

    public boolean handleTouchEvent(MotionEvent event, CTAddTagModel targetTag, RectF cropRectF) {
        // Without a crop rectangle or tag, nothing is handled and lastPointerCount is left
        // unchanged.
        if (cropRectF == null || targetTag == null) {
            return false;
        }
        boolean handled = true;
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with more than one finger are not handled.
                if (event.getPointerCount() != 1) {
                    handled = false;
                    break;
                }
                // This is the first single-finger move after a multi-finger event. The reference
                // point is reset so the view does not jump by the distance the remaining finger
                // travelled.
                if (this.lastPointerCount != 1) {
                    this.downX = event.getX();
                    this.downY = event.getY();
                    handled = false;
                    break;
                }
                // The offset of the current point from the reference point is added to the view's
                // current translation.
                float translationX = event.getX() - this.downX;
                float translationY = event.getY() - this.downY;
                float moveTranslationX = this.tagView.getTranslationX() + translationX;
                float moveTranslationY = this.tagView.getTranslationY() + translationY;
                LogUtil.d("CTImageEditLableMoveHelper", "translationX: " + moveTranslationX + " translationY: " + moveTranslationY);
                int labelWidth = this.tagView.getWidth();
                int labelHeight = this.tagView.getHeight();
                // Each axis moves only when the whole view stays strictly inside the crop bounds,
                // so a drag past one edge stops that axis while the other can still move. The x
                // fraction is taken at the circle end of the tag. With crop left 0, width 1000,
                // view width 200, circleradius 10 and new x 300, a right-side tag gets
                // (200+300-10)/1000 = 0.49 and a left-side tag (10+300)/1000 = 0.31.
                if (cropRectF.left < moveTranslationX && cropRectF.right > labelWidth + moveTranslationX) {
                    this.tagView.setTranslationX(moveTranslationX);
                    if (targetTag.isRight()) {
                        targetTag.setPointPercentX((((labelWidth + moveTranslationX) - this.tagView.circleradius) - cropRectF.left) / cropRectF.width());
                    } else {
                        targetTag.setPointPercentX(((this.tagView.circleradius + moveTranslationX) - cropRectF.left) / cropRectF.width());
                    }
                }
                if (cropRectF.top < moveTranslationY && cropRectF.bottom > labelHeight + moveTranslationY) {
                    this.tagView.setTranslationY(moveTranslationY);
                    // The y fraction uses the view's vertical centre. labelHeight / 2 is integer
                    // division, so a height of 51 adds 25.
                    targetTag.setPointPercentY(((moveTranslationY + (labelHeight / 2)) - cropRectF.top) / cropRectF.height());
                    break;
                }
                break;
            default:
                handled = false;
                break;
        }
        // Recorded after every event that reaches the switch, including ones reported as not
        // handled.
        this.lastPointerCount = event.getPointerCount();
        return handled;
    }
}
