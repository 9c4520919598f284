/*
 * Holds one sample: an integer code, a nullable boxed weight, a scale, and X/Y offsets that start
 * at zero.
 */
package app.model;

public class RawSample {
    public int code;
    public Double weight;
    public float scale;
    public float offsetX = 0;
    public float offsetY = 0;

    public RawSample(int code, Double weight, float scale) {
        this.code = code;
        this.weight = weight;
        this.scale = scale;

    }
}
