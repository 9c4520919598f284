/*
 * Builds a holder of typed references to the views of one card, either by inflating
 * layout_item_home_card_garvoria or by finding the views under an existing root. The one-argument
 * inflate calls the three-argument one with no parent, which hands its inflated root to bind, so
 * bind is where every view is resolved and checked. bind, both inflate overloads and getRoot first
 * offer their call to PatchProxy.proxy through the shared changeQuickRedirect, returning its
 * result instead when isSupported is true, and pair AppMethodBeat.i with an AppMethodBeat.o of the
 * same number on each exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds typed references to the views of layout_item_home_card_garvoria. Only bind creates
 * instances, and it fails rather than leave a field null.
 */
public final class LayoutItemHomeCardGarvoriaBinding implements ViewBinding {

	/**
	 * Shared by all instances and passed to each PatchProxy.proxy call below; when the proxy
	 * reports isSupported, its result is returned and the method's own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Typed as ConstraintLayout because bind casts the root to that class; getRoot_2 returns it
	 * with that type, while getRoot widens it to View.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final Barrier barrierTop;
	@NonNull
	public final ImageView ivGarvoriaCover;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvFrom;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaDiscountPrice;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaName;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaOriginPrice;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaTitle;

	/**
	 * Stores the views exactly as given and checks nothing, so the non-null promise on each field
	 * holds only because bind tests every lookup before calling it.
	 */
	private LayoutItemHomeCardGarvoriaBinding(@NonNull
	ConstraintLayout rootView, @NonNull
	Barrier barrierTop, @NonNull
	ImageView ivGarvoriaCover, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvFrom, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaDiscountPrice, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaName, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaOriginPrice, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaTitle) {
		this.rootView = rootView;
		this.barrierTop = barrierTop;
		this.ivGarvoriaCover = ivGarvoriaCover;
		this.tvFrom = tvFrom;
		this.tvGarvoriaDiscountPrice = tvGarvoriaDiscountPrice;
		this.tvGarvoriaName = tvGarvoriaName;
		this.tvGarvoriaOriginPrice = tvGarvoriaOriginPrice;
		this.tvGarvoriaTitle = tvGarvoriaTitle;
	}

	@NonNull
	public static LayoutItemHomeCardGarvoriaBinding bind(@NonNull
	View rootView) {
		AppMethodBeat.i(73750);
		// The Object array carries the one argument and the Class array its declared type; null
		// with true marks a static call, unlike getRoot, which passes this with false.
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 14797, new Class[] { View.class }, LayoutItemHomeCardGarvoriaBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardGarvoriaBinding localLayoutItemHomeCardGarvoriaBinding = (LayoutItemHomeCardGarvoriaBinding)localBaseResult.result;
			AppMethodBeat.o(73750);
			return localLayoutItemHomeCardGarvoriaBinding;
		}
		// i always holds the id of the latest lookup, so when one returns null control falls
		// through to the throw with i still naming that view. For example, if barrier_top is found
		// but iv_garvoria_cover is not, the message names iv_garvoria_cover and the later ids are
		// never searched.
		int i = R.id.barrier_top;
		// findViewById searches rootView and its descendants; the cast assumes the view carrying
		// this id is a Barrier, otherwise ClassCastException is thrown.
		Barrier barrierTop = (Barrier)rootView.findViewById(i);
		if (barrierTop != null) {
			i = R.id.iv_garvoria_cover;
			ImageView ivGarvoriaCover = (ImageView)rootView.findViewById(i);
			if (ivGarvoriaCover != null) {
				i = R.id.tv_from;
				com.eltatro.base.shark.view.TPI18nTextView tvFrom = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
				if (tvFrom != null) {
					i = R.id.tv_garvoria_discount_price;
					com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaDiscountPrice = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
					if (tvGarvoriaDiscountPrice != null) {
						i = R.id.tv_garvoria_name;
						com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaName = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
						if (tvGarvoriaName != null) {
							i = R.id.tv_garvoria_origin_price;
							com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaOriginPrice = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
							if (tvGarvoriaOriginPrice != null) {
								i = R.id.tv_garvoria_title;
								com.eltatro.base.shark.view.TPI18nTextView tvGarvoriaTitle = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
								if (tvGarvoriaTitle != null) {
									// The root itself must be a ConstraintLayout: a root of
									// another class throws ClassCastException here even after all
									// seven views were found.
									LayoutItemHomeCardGarvoriaBinding localLayoutItemHomeCardGarvoriaBinding = new LayoutItemHomeCardGarvoriaBinding((ConstraintLayout)rootView, barrierTop, ivGarvoriaCover, tvFrom, tvGarvoriaDiscountPrice, tvGarvoriaName, tvGarvoriaOriginPrice, tvGarvoriaTitle);
									AppMethodBeat.o(73750);
									return localLayoutItemHomeCardGarvoriaBinding;
								}
							}
						}
					}
				}
			}
		}
		// Turns the numeric id into its full resource name for the message; getResourceName throws
		// Resources.NotFoundException if these resources do not know the id.
		String missingId = rootView.getResources().getResourceName(i);
		NullPointerException localException = new NullPointerException("Missing required view with ID: ".concat(missingId));
		AppMethodBeat.o(73750);
		throw localException;
	}

	/**
	 * With a null parent the inflater creates no layout parameters for the root, so layout
	 * attributes on the root element are not applied until a container supplies its own.
	 */
	@NonNull
	public static LayoutItemHomeCardGarvoriaBinding inflate(@NonNull
	LayoutInflater inflater) {
		AppMethodBeat.i(73748);
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 14795, new Class[] { LayoutInflater.class }, LayoutItemHomeCardGarvoriaBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardGarvoriaBinding localLayoutItemHomeCardGarvoriaBinding = (LayoutItemHomeCardGarvoriaBinding)localBaseResult.result;
			AppMethodBeat.o(73748);
			return localLayoutItemHomeCardGarvoriaBinding;
		}
		LayoutItemHomeCardGarvoriaBinding localLayoutItemHomeCardGarvoriaBinding = inflate(inflater, null, false);
		AppMethodBeat.o(73748);
		return localLayoutItemHomeCardGarvoriaBinding;
	}

	@Override
	@NonNull
	public View getRoot() {
		AppMethodBeat.i(73751);
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14798, new Class[0], View.class);
		if (localBaseResult.isSupported) {
			View localView = (View)localBaseResult.result;
			AppMethodBeat.o(73751);
			return localView;
		}
		View localView = getRoot_2();
		AppMethodBeat.o(73751);
		return localView;
	}

	@NonNull
	public static LayoutItemHomeCardGarvoriaBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(73749);
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 14796, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE, }, LayoutItemHomeCardGarvoriaBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardGarvoriaBinding localLayoutItemHomeCardGarvoriaBinding = (LayoutItemHomeCardGarvoriaBinding)localBaseResult.result;
			AppMethodBeat.o(73749);
			return localLayoutItemHomeCardGarvoriaBinding;
		}
		// attachToRoot is always false here, so parent only supplies layout parameters and the
		// call returns the card's own root rather than parent, which is what bind needs.
		View root = inflater.inflate(R.layout.layout_item_home_card_garvoria, parent, false);
		// With attachToParent true, parent must not be null or addView throws
		// NullPointerException; since adding comes before bind, the view stays in parent even if
		// bind then throws.
		if (attachToParent) {
			parent.addView(root);
		}
		LayoutItemHomeCardGarvoriaBinding localLayoutItemHomeCardGarvoriaBinding = bind(root);
		AppMethodBeat.o(73749);
		return localLayoutItemHomeCardGarvoriaBinding;
	}

	@NonNull
	public ConstraintLayout getRoot_2() {
		return rootView;
	}
}
