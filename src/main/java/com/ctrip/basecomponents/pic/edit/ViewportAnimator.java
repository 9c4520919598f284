/*
 * Moves the edit view between two EditTransforms. The four values change together along one eased
 * fraction, for example scale going from 1 to 3 is 2 at fraction 0.5. setRange must be called
 * before the animation starts.
 */
package com.ctrip.basecomponents.pic.edit;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Animates the edit view from one EditTransform to another, each value part moving in step.
 */
public class ViewportAnimator extends ValueAnimator {

    private boolean rotating = false;

    private static final class Evaluator implements TypeEvaluator<EditTransform> {
        /**
         * The same object is returned for every frame and overwritten by the next one, so a
         * listener that keeps a value must copy it.
         */
        private EditTransform value;

        @Override
        public EditTransform evaluate(float fraction, EditTransform from, EditTransform to) {
            float x = from.x + fraction * (to.x - from.x);
            float y = from.y + fraction * (to.y - from.y);
            float scale = from.scale + fraction * (to.scale - from.scale);
            float rotation = from.rotation + fraction * (to.rotation - from.rotation);
            if (value == null) {
                value = new EditTransform(x, y, scale, rotation);
            } else {
                value.set(x, y, scale, rotation);
            }
            return value;
        }
    }

    public ViewportAnimator() {
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void setRange(EditTransform from, EditTransform to) {
        setObjectValues(from, to);
        // A new Evaluator for each range, so one range's reused value never leaks into another.
        setEvaluator(new Evaluator());
        // Rotations are compared after rounding, so 89.6 to 90 counts as not turning.
        rotating = EditTransform.isRotated(from, to);
    }

    /**
     * Whether the running animation turns the image.
     */
    public boolean isReverse() {
        return rotating;
    }
}
