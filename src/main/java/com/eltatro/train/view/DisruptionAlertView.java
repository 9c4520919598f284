/*
 * Shows a list of disruption messages as a vertical stack of inflated rows, each with an arrow
 * that expands or collapses its text. setData keeps a non-empty list and hands it to refresh,
 * while a null or empty list hides the view. refresh rebuilds every row from scratch each time.
 * Each method and the arrow's click handler first try an ASMUtils dispatcher and skip their own
 * body when one is found.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.AnimationUtils;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

import java.util.List;

public class DisruptionAlertView extends LinearLayout {

	/**
	 * Holds the last non-empty list passed to setData, or null after an empty one.
	 */
	List<String> disruptionList;

	public DisruptionAlertView(Context context) {
		super(context);
	}

	public DisruptionAlertView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(List<String> list) {
		if (ASMUtils.getInterface("c18553ccebc7fa0ba2247194926c47bb", 1) != null) {
			ASMUtils.getInterface("c18553ccebc7fa0ba2247194926c47bb", 1)
					.accessFunc(1, new Object[]{list}, this);
			return;
		}
		if (list != null && list.size() > 0) {
			disruptionList = list;
			refresh(list);
		} else {
			disruptionList = null;
			setVisibility(GONE);
		}
	}

	public void refresh(List<String> list) {
		if (ASMUtils.getInterface("c18553ccebc7fa0ba2247194926c47bb", 2) != null) {
			ASMUtils.getInterface("c18553ccebc7fa0ba2247194926c47bb", 2)
					.accessFunc(2, new Object[]{list}, this);
			return;
		}
		setVisibility(VISIBLE);
		// Clearing first lets refresh run repeatedly without stacking duplicate rows.
		removeAllViews();
		for (String disruption : list) {
			// Inflated with attachToRoot false so the row gets layout params from this parent,
			// then added explicitly below.
			View alertView = LayoutInflater.from(getContext()).inflate(
					R.layout.view_disruption_alert, this, false);
			final TextView tv_disruption = (TextView) alertView.findViewById(R.id.tv_disruption);
			tv_disruption.setText(disruption);
			final ExpandableLayout expandLayout = (ExpandableLayout) alertView
					.findViewById(R.id.expand_layout);
			final ImageView iv_expand = (ImageView) alertView.findViewById(R.id.iv_expand);
			iv_expand.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dispatcher receives the listener itself, not the outer view, as its
					// instance.
					if (ASMUtils.getInterface("bb0ee6a40c4c84e418337d1d87279c39", 1) != null) {
						ASMUtils.getInterface("bb0ee6a40c4c84e418337d1d87279c39", 1)
								.accessFunc(1, new Object[]{v}, this);
						return;
					}
					if (expandLayout.isExpanded()) {
						AnimationUtils.setUp2DownRotate(iv_expand);
						// The collapse scale is the fraction of the expanded height to remove: 200
						// high with 50 of text gives 1 - 0.25 = 0.75; a zero height yields 0
						// instead of dividing by zero.
						float scale = expandLayout.getHeight() == 0 ? 0
								: 1 - (float) tv_disruption.getHeight()
										/ expandLayout.getHeight();
						expandLayout.setCollapseScale(scale);
						expandLayout.collapse();
					} else {
						AnimationUtils.setDown2UpRotate(iv_expand);
						expandLayout.expand();
					}
				}
			});
			addView(alertView);
		}
	}
}
