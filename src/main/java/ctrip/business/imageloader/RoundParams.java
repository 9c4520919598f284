package ctrip.business.imageloader;

/**
 * Rounding of a displayed image: one radius for all corners (a radius beyond half the size makes
 * a circle) or four corner radii, with an optional border.
 */
public class RoundParams {
    private float radius;
    private float borderWidth;
    private int borderColor;
    private float[] cornersRadii;
    private boolean ignoreFade;

    public RoundParams() {
    }

    public RoundParams(float radius, float borderWidth, int borderColor) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    public RoundParams setIgnoreFade(boolean ignoreFade) {
        this.ignoreFade = ignoreFade;
        return this;
    }

    public RoundParams setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.cornersRadii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
        return this;
    }

    public float getRadius() {
        return radius;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float[] getCornersRadii() {
        return cornersRadii;
    }

    public boolean isIgnoreFade() {
        return ignoreFade;
    }
}
