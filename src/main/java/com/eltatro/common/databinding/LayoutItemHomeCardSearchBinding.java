/*
 * Binds the root of layout_item_home_card_search to seven children: a Group, an ImageView and five
 * TPI18nTextView. Instances this class creates come only from bind, reached directly for an
 * existing root or through either inflate overload, and bind throws rather than build one with a
 * missing view. bind, both inflate overloads and getRoot consult PatchProxy.proxy with
 * changeQuickRedirect before doing their own work, and record entry and exit with AppMethodBeat
 * under a matching number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemHomeCardSearchBinding implements ViewBinding {

	/**
	 * Static and shared by every proxy call in this class; a supported result from
	 * PatchProxy.proxy bypasses the method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;
	/**
	 * Group is a ConstraintLayout helper whose visibility and elevation apply to every view it
	 * references in the layout, so one call here affects several views at once.
	 */
	@NonNull
	public final Group groupPrice;
	@NonNull
	public final ImageView ivRouteCover;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvDiscountPrice;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvFromPrice;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvOriginalPrice;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvRouteInfo;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvRouteTag;

	/**
	 * Assigns fields without checks; callers outside bind could break the non-null promise, which
	 * is why the constructor is private.
	 */
	private LayoutItemHomeCardSearchBinding(@NonNull
	ConstraintLayout rootView, @NonNull
	Group groupPrice, @NonNull
	ImageView ivRouteCover, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvDiscountPrice, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvFromPrice, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvOriginalPrice, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvRouteInfo, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvRouteTag) {
		this.rootView = rootView;
		this.groupPrice = groupPrice;
		this.ivRouteCover = ivRouteCover;
		this.tvDiscountPrice = tvDiscountPrice;
		this.tvFromPrice = tvFromPrice;
		this.tvOriginalPrice = tvOriginalPrice;
		this.tvRouteInfo = tvRouteInfo;
		this.tvRouteTag = tvRouteTag;
	}

	@NonNull
	public static LayoutItemHomeCardSearchBinding bind(@NonNull
	View rootView) {
		// Every path out of bind, the proxy return, the normal return and the throw, calls
		// AppMethodBeat.o with this same number.
		AppMethodBeat.i(73754);
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 14801, new Class[] { View.class }, LayoutItemHomeCardSearchBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardSearchBinding localLayoutItemHomeCardSearchBinding = (LayoutItemHomeCardSearchBinding)localBaseResult.result;
			AppMethodBeat.o(73754);
			return localLayoutItemHomeCardSearchBinding;
		}
		// Lookups run in the order group_price, iv_route_cover, tv_discount_price, tv_from_price,
		// tv_original_price, tv_route_info, tv_route_tag, with i tracking the current id. For
		// example, if only tv_route_info is missing, i ends as R.id.tv_route_info and the message
		// names it.
		int i = R.id.group_price;
		// The cast assumes the view with this id is a Group; a view of another class here throws
		// ClassCastException instead of the missing-view error.
		Group groupPrice = (Group)rootView.findViewById(i);
		if (groupPrice != null) {
			i = R.id.iv_route_cover;
			ImageView ivRouteCover = (ImageView)rootView.findViewById(i);
			if (ivRouteCover != null) {
				i = R.id.tv_discount_price;
				com.eltatro.base.shark.view.TPI18nTextView tvDiscountPrice = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
				if (tvDiscountPrice != null) {
					i = R.id.tv_from_price;
					com.eltatro.base.shark.view.TPI18nTextView tvFromPrice = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
					if (tvFromPrice != null) {
						i = R.id.tv_original_price;
						com.eltatro.base.shark.view.TPI18nTextView tvOriginalPrice = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
						if (tvOriginalPrice != null) {
							i = R.id.tv_route_info;
							com.eltatro.base.shark.view.TPI18nTextView tvRouteInfo = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
							if (tvRouteInfo != null) {
								i = R.id.tv_route_tag;
								com.eltatro.base.shark.view.TPI18nTextView tvRouteTag = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
								if (tvRouteTag != null) {
									// The root is cast to ConstraintLayout, so bind also requires
									// the root itself to be that class.
									LayoutItemHomeCardSearchBinding localLayoutItemHomeCardSearchBinding = new LayoutItemHomeCardSearchBinding((ConstraintLayout)rootView, groupPrice, ivRouteCover, tvDiscountPrice, tvFromPrice, tvOriginalPrice, tvRouteInfo, tvRouteTag);
									AppMethodBeat.o(73754);
									return localLayoutItemHomeCardSearchBinding;
								}
							}
						}
					}
				}
			}
		}
		// getResourceName throws Resources.NotFoundException for an id these resources do not
		// define.
		String missingId = rootView.getResources().getResourceName(i);
		NullPointerException localException = new NullPointerException("Missing required view with ID: ".concat(missingId));
		AppMethodBeat.o(73754);
		throw localException;
	}

	@NonNull
	public static LayoutItemHomeCardSearchBinding inflate(@NonNull
	LayoutInflater inflater) {
		AppMethodBeat.i(73752);
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 14799, new Class[] { LayoutInflater.class }, LayoutItemHomeCardSearchBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardSearchBinding localLayoutItemHomeCardSearchBinding = (LayoutItemHomeCardSearchBinding)localBaseResult.result;
			AppMethodBeat.o(73752);
			return localLayoutItemHomeCardSearchBinding;
		}
		// Delegates with no parent and no attaching, giving a detached root that the caller places
		// later.
		LayoutItemHomeCardSearchBinding localLayoutItemHomeCardSearchBinding = inflate(inflater, null, false);
		AppMethodBeat.o(73752);
		return localLayoutItemHomeCardSearchBinding;
	}

	@Override
	@NonNull
	public View getRoot() {
		AppMethodBeat.i(73755);
		// Passes this as the target so a redirect can act on the specific instance.
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14802, new Class[0], View.class);
		if (localBaseResult.isSupported) {
			View localView = (View)localBaseResult.result;
			AppMethodBeat.o(73755);
			return localView;
		}
		View localView = getRoot_2();
		AppMethodBeat.o(73755);
		return localView;
	}

	@NonNull
	public static LayoutItemHomeCardSearchBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(73753);
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 14800, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE, }, LayoutItemHomeCardSearchBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardSearchBinding localLayoutItemHomeCardSearchBinding = (LayoutItemHomeCardSearchBinding)localBaseResult.result;
			AppMethodBeat.o(73753);
			return localLayoutItemHomeCardSearchBinding;
		}
		// The parent is given only for layout parameters; attaching is done separately below so
		// the inflater returns the card root itself.
		View root = inflater.inflate(R.layout.layout_item_home_card_search, parent, false);
		// A true flag with a null parent throws NullPointerException here, before any view lookup
		// happens.
		if (attachToParent) {
			parent.addView(root);
		}
		LayoutItemHomeCardSearchBinding localLayoutItemHomeCardSearchBinding = bind(root);
		AppMethodBeat.o(73753);
		return localLayoutItemHomeCardSearchBinding;
	}

	/**
	 * Same object getRoot returns, but typed as ConstraintLayout and without the proxy check or
	 * trace calls.
	 */
	@NonNull
	public ConstraintLayout getRoot_2() {
		return rootView;
	}
}
