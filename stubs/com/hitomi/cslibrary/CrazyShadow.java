/*
 * Stand-in for the CrazyShadow view-shadow library (com.hitomi.cslibrary, not served here).
 * Only the builder members the app calls. Instead of drawing the library's own shadow bitmaps it
 * gives the view a rounded background of the chosen colour and an elevation of the shadow radius,
 * so the platform draws the shadow.
 */
package com.hitomi.cslibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CrazyShadow {
    private final Context context;
    private final int direction;
    private final float corner;
    private final int background;
    private final float shadowRadius;
    private final String impl;

    private CrazyShadow(Builder builder) {
        this.context = builder.context;
        this.direction = builder.direction;
        this.corner = builder.corner;
        this.background = builder.background;
        this.shadowRadius = builder.shadowRadius;
        this.impl = builder.impl;
    }

    private void make(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(background);
        drawable.setCornerRadius(corner);
        view.setBackground(drawable);
        float radius = shadowRadius > 0 ? shadowRadius : 3 * context.getResources().getDisplayMetrics().density;
        view.setElevation(radius);
    }

    public static class Builder {
        private Context context;
        private int direction;
        private float corner;
        private int background;
        private float shadowRadius;
        private String impl;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setImpl(String impl) {
            this.impl = impl;
            return this;
        }

        public CrazyShadow action(View view) {
            CrazyShadow shadow = new CrazyShadow(this);
            shadow.make(view);
            return shadow;
        }
    }
}
