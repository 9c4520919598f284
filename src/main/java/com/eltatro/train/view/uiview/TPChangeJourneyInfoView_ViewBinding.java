/*
 * Binds and clears the view fields of TPChangeJourneyInfoView for ButterKnife. The constructor
 * looks up each of the twelve views by id in a source view and stores it in the matching field of
 * the target. unbind sets all twelve fields and its own target reference back to null.
 * TPChangeJourneyInfoView keeps the returned Unbinder and calls unbind when it is detached.
 */
package com.eltatro.train.view.uiview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

public class TPChangeJourneyInfoView_ViewBinding implements Unbinder {
    private TPChangeJourneyInfoView target;

    /**
     * Uses the target itself as the source, which fits a custom view whose children were inflated
     * into it.
     */
    @UiThread
    public TPChangeJourneyInfoView_ViewBinding(TPChangeJourneyInfoView target) {
        this(target, target);
    }

    @UiThread
    public TPChangeJourneyInfoView_ViewBinding(TPChangeJourneyInfoView target, View source) {
        this.target = target;

        // Every lookup is required: if the id is missing or the view has a different type,
        // Utils.findRequiredViewAsType throws and puts the quoted field description in its
        // message. The layout must therefore contain all twelve ids with these types.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tv_departure_arrival = Utils.findRequiredViewAsType(source, R.id.tv_departure_arrival, "field 'tv_departure_arrival'", TextView.class);
        target.tvTypeIn = Utils.findRequiredViewAsType(source, R.id.tv_type_in, "field 'tvTypeIn'", TextView.class);
        target.tvDateIn = Utils.findRequiredViewAsType(source, R.id.tv_date_in, "field 'tvDateIn'", TextView.class);
        target.tv_departure_arrival_in = Utils.findRequiredViewAsType(source, R.id.tv_departure_arrival_in, "field 'tv_departure_arrival_in'", TextView.class);
        target.layout_out = Utils.findRequiredViewAsType(source, R.id.layout_out, "field 'layout_out'", RelativeLayout.class);
        target.layoutIn = Utils.findRequiredViewAsType(source, R.id.layout_in, "field 'layoutIn'", RelativeLayout.class);
        target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.expand_layout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expand_layout'", ExpandableLayout.class);
        target.expand_view = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'expand_view'", TPChangeExpandView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (ASMUtils.getInterface("56ba6d4eaee6f939bd6c54cad0b74cff", 1) != null) {
            ASMUtils.getInterface("56ba6d4eaee6f939bd6c54cad0b74cff", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // The target is copied to a local before the field is nulled, so its views can still be
        // cleared. A second unbind finds null here and throws.
        TPChangeJourneyInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvDate = null;
        target.tv_departure_arrival = null;
        target.tvTypeIn = null;
        target.tvDateIn = null;
        target.tv_departure_arrival_in = null;
        target.layout_out = null;
        target.layoutIn = null;
        target.layout_container = null;
        target.ivArrow = null;
        target.expand_layout = null;
        target.expand_view = null;
    }
}
