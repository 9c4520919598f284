/*
 * A Glide target that sets a loaded bitmap as the background of the given RelativeLayout. The
 * drawable uses the fragment's resources, so it is scaled for the screen density.
 */
package com.eltatro.train.business.uk.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.RelativeLayout
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.tencent.matrix.trace.core.AppMethodBeat

class RadarShareRelativeLayoutTarget(private val layout: RelativeLayout, private val fragment: UKListFragment) : SimpleTarget<Bitmap>() {

    /**
     * The transition argument is ignored, so the background changes without animation; the paired
     * i/o calls share one id and must stay together.
     */
    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        AppMethodBeat.i(79949);
        val bitmap: Bitmap? = resource;
        val drawable = BitmapDrawable(fragment.resources, bitmap);
        layout.background = drawable
        AppMethodBeat.o(79949);
    }
}
