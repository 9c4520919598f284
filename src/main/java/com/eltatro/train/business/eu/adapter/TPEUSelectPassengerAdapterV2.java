/*
 * Displays passenger-type rows, each with a label, a message, a count and add/minus buttons.
 * convert delegates to setData and then setUI, which binds the text and wires the buttons to
 * report the row's position to an optional OnSelectPassengerListener. setUI also sets each
 * button's clickability and icon from the model's availability flags. The adapter never changes
 * the models itself: the listener is left to update counts and flags, and the click handler then
 * calls notifyDataSetChanged so every row is rebound from the new state.
 */
package com.eltatro.train.business.eu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.train.eu.common.TPEUSelectPassengerModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class TPEUSelectPassengerAdapterV2 extends BaseQuickAdapter<TPEUSelectPassengerModel, BaseViewHolder> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final List<TPEUSelectPassengerModel> models;
	/**
	 * Optional; while it is null, a click only triggers a rebind.
	 */
	private OnSelectPassengerListener listener;

	public void setOnSelectPassengerListener(OnSelectPassengerListener listener) {
		this.listener = listener;
	}
	public TPEUSelectPassengerAdapterV2(int layoutResId, List<TPEUSelectPassengerModel> data) {
		super(layoutResId, data);
		this.models = data;
	}

	private void setData(BaseViewHolder holder, TPEUSelectPassengerModel model) {
		AppMethodBeat.i(78000);
		if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 16402, new Class[]{BaseViewHolder.class, TPEUSelectPassengerModel.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(78000);
			return;
		}
		setUI(holder, model);
		AppMethodBeat.o(78000);
	}

	private void setUI(final BaseViewHolder holder, TPEUSelectPassengerModel model) {
		AppMethodBeat.i(78001);
		if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 16403, new Class[]{BaseViewHolder.class, TPEUSelectPassengerModel.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(78001);
			return;
		}
		// Captured at bind time; since each click ends with a full refresh, every row is rebound
		// and its position captured again.
		final int position = holder.getAdapterPosition();
		holder.setText(2131234121, model.getLabel())
				.setText(2131234133, model.getMessage())
				.setText(2131233971, model.getCount() + "")
				.setOnClickListener(2131232178, new View.OnClickListener() {
					public static ChangeQuickRedirect changeQuickRedirect;
					public void onClick(View view) {
						AppMethodBeat.i(77998);
						if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16406, new Class[]{View.class}, Void.TYPE).isSupported) {
							UbtCollectUtils.collectClick(view);
							AppMethodBeat.o(77998);
							return;
						}
						if(listener != null) {
							listener.OnAdd(position);
						}
						// Refreshes all rows so the counts and button states from the updated
						// models appear.
						notifyDataSetChanged();
						UbtCollectUtils.collectClick(view);
						AppMethodBeat.o(77998);
					}
				})
				.setOnClickListener(2131232143, new View.OnClickListener() {
					public static ChangeQuickRedirect changeQuickRedirect;
					public void onClick(View view) {
						AppMethodBeat.i(77997);
						if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16405, new Class[]{View.class}, Void.TYPE).isSupported) {
							UbtCollectUtils.collectClick(view);
							AppMethodBeat.o(77997);
							return;
						}
						if(listener != null) {
							listener.OnMinus(position);
						}
						notifyDataSetChanged();
						UbtCollectUtils.collectClick(view);
						AppMethodBeat.o(77997);
					}
				});

		ImageView add = (ImageView) holder.getView(2131232178);
		ImageView minus = (ImageView) holder.getView(2131232143);

		// Must run after the listeners are set, because setOnClickListener makes a view clickable;
		// done first, it would let an unavailable button accept clicks again.
		if (model.isAddAvaliable()) {
			add.setClickable(true);
			add.setImageResource(2131166289);
		} else {
			add.setClickable(false);
			add.setImageResource(2131166290);
		}

		if (model.isMinusAvaliable()) {
			minus.setClickable(true);
			minus.setImageResource(2131166333);
		} else {
			minus.setClickable(false);
			minus.setImageResource(2131166334);
		}

		AppMethodBeat.o(78001);
	}
	/**
	 * index is the adapter position that was captured when the clicked row was bound.
	 */
	public interface OnSelectPassengerListener {
		void OnMinus(int index);
		void OnAdd(int index);
	}
	public void convert(BaseViewHolder holder, TPEUSelectPassengerModel passengerModel) {
		AppMethodBeat.i(77999);
		if (PatchProxy.proxy(new Object[]{holder, passengerModel}, this, changeQuickRedirect, false, 16401, new Class[]{BaseViewHolder.class, TPEUSelectPassengerModel.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(77999);
			return;
		}
		setData(holder, passengerModel);
		AppMethodBeat.o(77999);
	}
}
