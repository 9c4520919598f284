/*
 * Maps an animation fraction onto a curve given as evenly spaced sample values, returning 0 or 1
 * outside the open range and otherwise blending linearly between the two samples that bracket the
 * input.
 */
package animation;

import android.view.animation.Interpolator;

/**
 * 动画插值
 */
public abstract class TableInterpolator implements Interpolator {

    /**
     * 动画插值
     */
    private final float[] values;

    /**
     * 步进
     */
    private final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        // Assumes at least two samples: step is the input distance between neighbouring samples,
        // e.g. 0.25 for five values.
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // The min clamp keeps position + 1 in range; e.g. five values, input 0.6 gives position 2,
        // quantized 0.5, weight 0.4, result values[2] + 0.4 * (values[3] - values[2]).
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;
        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
