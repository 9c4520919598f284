/*
 * Starts drop-style open and close animations on a view through the shared DropAnim instance,
 * unless an ASMUtils handler is returned for the call, in which case that handler runs instead.
 */
package com.eltatro.train.utils;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.anim.DropAnim;

public class ViewAnimationUtils {

    public static void expand(final View expandableLayout, int duration) {
        if(ASMUtils.getInterface("2d91765356a577196d6dd5d95648866c", 1) != null)
        {
             ASMUtils.getInterface("2d91765356a577196d6dd5d95648866c", 1)
                     .accessFunc(1, new Object[]{expandableLayout, duration}, null);
             return;
        }

        // Only a GONE view is opened and only a VISIBLE view is closed, so an INVISIBLE view is
        // left alone by both methods.
        if (expandableLayout.getVisibility() == View.GONE) {
            DropAnim.getInstance().animateOpen(expandableLayout, duration);
        }
    }

    public static void collapse(final View expandableLayout) {
        if(ASMUtils.getInterface("2d91765356a577196d6dd5d95648866c", 2) != null)
        {
             ASMUtils.getInterface("2d91765356a577196d6dd5d95648866c", 2)
                     .accessFunc(2, new Object[]{expandableLayout}, null);
             return;
        }

        if (expandableLayout.getVisibility() == View.VISIBLE) {
            DropAnim.getInstance().animateClose(expandableLayout);
        }
    }
}
