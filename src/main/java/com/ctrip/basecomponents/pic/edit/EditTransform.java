package com.ctrip.basecomponents.pic.edit;

/**
 * Where the edit view looks at the image: its scroll (x, y), zoom and rotation in degrees.
 */
public class EditTransform {

    public float x;
    public float y;
    public float scale;
    public float rotation;

    public EditTransform(float x, float y, float scale, float rotation) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
    }

    public void set(float x, float y, float scale, float rotation) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
    }

    /**
     * Adds a correction to this one: offsets add, zooms multiply, rotations add.
     */
    public void concat(EditTransform other) {
        if (other == null) {
            return;
        }
        this.x += other.x;
        this.y += other.y;
        this.scale *= other.scale;
        this.rotation += other.rotation;
    }

    /**
     * Whether going from a to b turns the image.
     */
    public static boolean isRotated(EditTransform a, EditTransform b) {
        return Float.compare(Math.round(a.rotation), Math.round(b.rotation)) != 0;
    }
}
