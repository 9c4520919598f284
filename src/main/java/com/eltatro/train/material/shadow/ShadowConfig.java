/*
 * Collects the look of a shadowed background (fill color, shadow color, optional gradient data,
 * corner and shadow radii, offsets and a circle flag) and turns it into a CustomShadowBackground.
 * Callers chain the setters on ShadowConfig.Builder and call builder() last, as ShadowHelper does
 * when it applies a background to a view. The radius and offset setters pass their argument
 * through DisplayUtils.dp2px with ContextHolder.sContext, while colors, gradient data and the
 * circle flag are stored as given. Each method first asks ASMUtils.getInterface for a delegate and
 * returns the delegate's result instead when one exists.
 */
package com.eltatro.train.material.shadow;

import android.graphics.Color;
import android.graphics.LinearGradient;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.ContextHolder;
import com.eltatro.train.utils.DisplayUtils;

public class ShadowConfig {
    /**
     * The Builder stays mutable after a build; each builder() call reads the values current at
     * that moment, so one Builder can be changed and built again.
     */
    public static class Builder {
        private int              mOffsetX          = 0;
        private int              mOffsetY          = 0;
        private boolean          isCircle          = false;
        @ColorInt
        private int              mColor            = Color.parseColor("#00000000");
        @ColorInt
        private int              mShadowColor      = Color.parseColor("#99AEBFD4");

        /**
         * Both defaults are computed when a Builder is constructed, so ContextHolder.sContext is
         * read then, before any setter runs.
         */
        private int              mRadius  = DisplayUtils.dp2px(ContextHolder.sContext, 8.0F);
        private int              mShadowRadius  = DisplayUtils.dp2px(ContextHolder.sContext, 6.0F);

        @Nullable
        private int[]            mGradientColorArray;
        @Nullable
        private float[]          mGradientPositions;
        @Nullable
        private LinearGradient   mLinearGradient;

        public Builder() {
            mOffsetX = 0;
            mOffsetY = 0;
        }

        @NonNull
        public Builder setColor(@ColorInt int color) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 1) != null) {
                // The delegate's return value is returned as-is, so it need not be this Builder.
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 1).accessFunc(1, new Object[]{new Integer(color)}, this);
            }
            // Stored unchanged as an ARGB int, unlike the radius and offset values.
            mColor = color;
            return this;
        }

        @NonNull
        public Builder setShadowColor(@ColorInt int shadowColor) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 2) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 2).accessFunc(2, new Object[]{new Integer(shadowColor)}, this);
            }
            mShadowColor = shadowColor;
            return this;
        }

        @NonNull
        public Builder setGradientColorArray(@Nullable int[] gradientColorArray) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 3) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 3).accessFunc(3, new Object[]{gradientColorArray}, this);
            }
            mGradientColorArray = gradientColorArray;
            return this;
        }

        @NonNull
        public Builder setGradientPositions(@Nullable float[] gradientPositions) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 4) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 4).accessFunc(4, new Object[]{gradientPositions}, this);
            }
            mGradientPositions = gradientPositions;
            return this;
        }

        @NonNull
        public Builder setLinearGradient(@Nullable LinearGradient linearGradient) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 5) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 5).accessFunc(5, new Object[]{linearGradient}, this);
            }
            mLinearGradient = linearGradient;
            return this;
        }

        @NonNull
        public Builder setRadius(int radius) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 6) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 6).accessFunc(6, new Object[]{new Integer(radius)}, this);
            }
            // The argument is treated as a dp amount: setRadius(8) stores
            // DisplayUtils.dp2px(ContextHolder.sContext, 8), the same value as the field's
            // default.
            mRadius = DisplayUtils.dp2px(ContextHolder.sContext, radius);
            return this;
        }

        @NonNull
        public Builder setShadowRadius(int shadowRadius) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 7) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 7).accessFunc(7, new Object[]{new Integer(shadowRadius)}, this);
            }
            // Converted the same way as setRadius, so setShadowRadius(6) reproduces the field's
            // default.
            mShadowRadius = DisplayUtils.dp2px(ContextHolder.sContext, shadowRadius);
            return this;
        }

        @NonNull
        public Builder setOffsetX(int offsetX) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 8) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 8).accessFunc(8, new Object[]{new Integer(offsetX)}, this);
            }
            // Offsets go through the same conversion as the radii, so all four values share the
            // same units.
            mOffsetX = DisplayUtils.dp2px(ContextHolder.sContext, offsetX);
            return this;
        }

        @NonNull
        public Builder setOffsetY(int offsetY) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 9) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 9).accessFunc(9, new Object[]{new Integer(offsetY)}, this);
            }
            mOffsetY = DisplayUtils.dp2px(ContextHolder.sContext, offsetY);
            return this;
        }

        @NonNull
        public Builder isCircle(boolean circle) {
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 10) != null) {
                return (Builder) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 10).accessFunc(10, new Object[]{new Byte(circle ? (byte) 1 : (byte) 0)}, this);
            }
            // Only stored here; it is passed to CustomShadowBackground as the constructor's last
            // argument.
            isCircle = circle;
            return this;
        }

        @Nullable
        public CustomShadowBackground builder(){
            if (ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 11) != null) {
                return (CustomShadowBackground) ASMUtils.getInterface("8b12a57b32fb0c8bfb0804660df7b428", 11).accessFunc(11, new Object[0], this);
            }
            // Creates a new background on every call, passing fill color, gradient colors,
            // gradient positions, shadow color, LinearGradient, radius, shadow radius, offset X,
            // offset Y and the circle flag in that order; gradient fields that were never set pass
            // as null.
            return new CustomShadowBackground(mColor,
                                mGradientColorArray, mGradientPositions,
                                mShadowColor,mLinearGradient,
                                mRadius, mShadowRadius,
                                mOffsetX, mOffsetY, isCircle);
        }
    }
}
