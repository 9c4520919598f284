package com.ctrip.ibu.crnplugin.newcrnmap.model;

/** How far a marker's centre sits from its coordinate, in dp, as an annotation's JSON gives it. */
public class CenterOffset {
    private double x;
    private double y;

    public CenterOffset() {
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
