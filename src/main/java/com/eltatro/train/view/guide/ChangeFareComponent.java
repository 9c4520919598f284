/*
 * Guide component that inflates the change guide pop layout and gives the guide view library fixed
 * placement values: anchor 2, fit position Gravity.TOP, x offset 0 and y offset -8. Each method
 * first asks ASMUtils.getInterface for a handler under its own index, 1 through 5, and when one
 * exists it returns that handler's result instead of the fixed value.
 */
package com.eltatro.train.view.guide;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class ChangeFareComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        if (ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 1) != null) {
            return (android.view.View)ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 1).accessFunc(1, new java.lang.Object[]{inflater},this);
        }

        // Inflated with no parent, so the layout's root params are not resolved against any
        // container.
        return inflater.inflate(R.layout.layout_change_guide_pop, null);
    }

    @Override
    public int getAnchor() {
        if (ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 2) != null) {
            // The handler's result is cast to Integer and unboxed, so a null result would throw
            // NullPointerException.
            return (Integer)ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 2).accessFunc(2, new java.lang.Object[0],this);
        }

        return 2;
    }

    @Override
    public int getFitPosition() {
        if (ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 3) != null) {
            return (Integer)ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 3).accessFunc(3, new java.lang.Object[0],this);
        }

        return Gravity.TOP;
    }

    @Override
    public int getXOffset() {
        if (ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 4) != null) {
            return (Integer)ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 4).accessFunc(4, new Object[0], this);
        }
        return 0;
    }

    @Override
    public int getYOffset() {
        if (ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 5) != null) {
            return (Integer)ASMUtils.getInterface("053ee6be3a9438b01fc2898f070b6af2", 5).accessFunc(5, new Object[0], this);
        }
        return -8;
    }
}
