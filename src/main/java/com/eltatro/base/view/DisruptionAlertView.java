/*
 * Shows a list of alert texts, one collapsible row per alert, and hides itself when there are
 * none. setData checks the list and hands it to refresh. refresh clears the old rows, inflates one
 * row per alert, and wires each row's arrow to toggle that row's ExpandableLayout while rotating
 * the arrow.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.util.util.AnimationUtils;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class DisruptionAlertView extends LinearLayout {
    List<String> alerts;

    public DisruptionAlertView(Context context) {
        super(context);
    }

    public DisruptionAlertView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    /**
     * Expects a non-null list, a check setData performs. It makes the view visible again after an
     * earlier empty list hid it, and removes previous rows so repeated calls do not stack them.
     */
    public void refresh(List<String> alerts){
        AppMethodBeat.i(71175);
        if (PatchProxy.proxy(new Object[]{alerts}, this, changeQuickRedirect, false, 10011, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71175);
            return;
        }
        setVisibility(View.VISIBLE);
        removeAllViews();
        for(final String alert : alerts){
            // Inflated with attachToRoot false so that this layout's params apply; the row is then
            // added explicitly at the end of the loop.
            View expandableView = LayoutInflater.from(getContext()).inflate(R.layout.layout_expandable_item2, this, false);

            final TextView contentTV = expandableView.findViewById(R.id.content);
            contentTV.setText(alert);

            final ExpandableLayout expandLayout = expandableView.findViewById(R.id.expandLayout);
            final ImageView arrowView = expandableView.findViewById(R.id.arrow);

            arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(71173);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10012, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The click is still recorded when the patch handles the call.
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(71173);
                        return;
                    }
                    if (expandLayout.isExpanded()) {
                        AnimationUtils.setUp2DownRotate(arrowView);
                        // The collapse scale is the share of the layout not taken by the content
                        // text: content 60 high in a layout 200 high gives 1 - 0.3 = 0.7. A zero
                        // layout height gives 0, which avoids dividing by zero.
                        float collapseScale = expandLayout.getHeight() == 0 ? 0 : 1 - (float) contentTV.getHeight() / expandLayout.getHeight();
                        expandLayout.setCollapseScale(collapseScale);
                        expandLayout.collapse();
                    } else {
                        AnimationUtils.setDown2UpRotate(arrowView);
                        expandLayout.expand();
                    }
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(71173);
                }
            });
            addView(expandableView);
        }
        AppMethodBeat.o(71175);
    }

    public void setData(List<String> alerts) {
        AppMethodBeat.i(71174);
        if (PatchProxy.proxy(new Object[]{alerts}, this, changeQuickRedirect, false, 10010, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71174);
            return;
        }
        // A null or empty list hides the view and leaves the old rows and the stored list in
        // place.
        if (alerts==null||alerts.size()<=0) {
            setVisibility(View.GONE);
            AppMethodBeat.o(71174);
            return;
        }
        this.alerts = alerts;
        refresh(alerts);
        AppMethodBeat.o(71174);
    }

    /**
     * Handed to the PatchProxy calls in this class, including those in the arrow click listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
