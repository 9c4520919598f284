/*
 * Wraps the root of layout_item_home_card_product together with five child views: one
 * AppCompatImageView, three TPI18nTextView and one plain View. inflate(inflater) delegates to
 * inflate(inflater, null, false), which inflates the layout and passes the root to bind, and bind
 * alone looks up and null-checks the children before calling the private constructor. Each of
 * bind, the inflate overloads and getRoot lets PatchProxy.proxy return a substitute result first
 * and brackets its body with AppMethodBeat.i and o under one number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemHomeCardProductBinding implements ViewBinding {

	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView ivFunc;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvDesc;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvFunc;
	@NonNull
	public final com.eltatro.base.shark.view.TPI18nTextView tvTag;
	/**
	 * Held as a plain View, so bind accepts whatever view class carries view_bg without any cast.
	 */
	@NonNull
	public final android.view.View viewBg;

	private LayoutItemHomeCardProductBinding(@NonNull
	ConstraintLayout rootView, @NonNull
	androidx.appcompat.widget.AppCompatImageView ivFunc, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvDesc, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvFunc, @NonNull
	com.eltatro.base.shark.view.TPI18nTextView tvTag, @NonNull
	android.view.View viewBg) {
		this.rootView = rootView;
		this.ivFunc = ivFunc;
		this.tvDesc = tvDesc;
		this.tvFunc = tvFunc;
		this.tvTag = tvTag;
		this.viewBg = viewBg;
	}

	/**
	 * Looks up five children in the fixed order iv_func, tv_desc, tv_func, tv_tag, view_bg and
	 * builds the binding only when all five are present.
	 */
	@NonNull
	public static LayoutItemHomeCardProductBinding bind(@NonNull
	View rootView) {
		AppMethodBeat.i(73746);
		// A supported proxy result is returned as is, so none of the lookups or null checks below
		// run for it.
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 14793, new Class[] { View.class }, LayoutItemHomeCardProductBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardProductBinding localLayoutItemHomeCardProductBinding = (LayoutItemHomeCardProductBinding)localBaseResult.result;
			AppMethodBeat.o(73746);
			return localLayoutItemHomeCardProductBinding;
		}
		// i is reassigned before each lookup so the throw can name the failing id. For example,
		// with iv_func and tv_desc present but tv_func absent, the nesting stops at the third
		// check and the message names tv_func.
		int i = R.id.iv_func;
		androidx.appcompat.widget.AppCompatImageView ivFunc = (androidx.appcompat.widget.AppCompatImageView)rootView.findViewById(i);
		if (ivFunc != null) {
			i = R.id.tv_desc;
			com.eltatro.base.shark.view.TPI18nTextView tvDesc = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
			if (tvDesc != null) {
				i = R.id.tv_func;
				com.eltatro.base.shark.view.TPI18nTextView tvFunc = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
				if (tvFunc != null) {
					i = R.id.tv_tag;
					com.eltatro.base.shark.view.TPI18nTextView tvTag = (com.eltatro.base.shark.view.TPI18nTextView)rootView.findViewById(i);
					if (tvTag != null) {
						i = R.id.view_bg;
						// No cast is needed since findViewById already returns a View.
						android.view.View viewBg = rootView.findViewById(i);
						if (viewBg != null) {
							// Casting the root requires it to be a ConstraintLayout; any other
							// root class throws ClassCastException after all lookups succeed.
							LayoutItemHomeCardProductBinding localLayoutItemHomeCardProductBinding = new LayoutItemHomeCardProductBinding((ConstraintLayout)rootView, ivFunc, tvDesc, tvFunc, tvTag, viewBg);
							AppMethodBeat.o(73746);
							return localLayoutItemHomeCardProductBinding;
						}
					}
				}
			}
		}
		// The message carries the full resource name of the missing id, not its number.
		String missingId = rootView.getResources().getResourceName(i);
		NullPointerException localException = new NullPointerException("Missing required view with ID: ".concat(missingId));
		AppMethodBeat.o(73746);
		throw localException;
	}

	@NonNull
	public static LayoutItemHomeCardProductBinding inflate(@NonNull
	LayoutInflater inflater) {
		AppMethodBeat.i(73744);
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 14791, new Class[] { LayoutInflater.class }, LayoutItemHomeCardProductBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardProductBinding localLayoutItemHomeCardProductBinding = (LayoutItemHomeCardProductBinding)localBaseResult.result;
			AppMethodBeat.o(73744);
			return localLayoutItemHomeCardProductBinding;
		}
		// Passing null and false yields a detached root with no layout parameters from a parent.
		LayoutItemHomeCardProductBinding localLayoutItemHomeCardProductBinding = inflate(inflater, null, false);
		AppMethodBeat.o(73744);
		return localLayoutItemHomeCardProductBinding;
	}

	@Override
	@NonNull
	public View getRoot() {
		AppMethodBeat.i(73747);
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14794, new Class[0], View.class);
		if (localBaseResult.isSupported) {
			View localView = (View)localBaseResult.result;
			AppMethodBeat.o(73747);
			return localView;
		}
		View localView = getRoot_2();
		AppMethodBeat.o(73747);
		return localView;
	}

	@NonNull
	public static LayoutItemHomeCardProductBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(73745);
		// attachToParent is boxed as a Byte of 1 or 0, while the Class array still names the
		// primitive boolean type.
		PatchProxyResult localBaseResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 14792, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE, }, LayoutItemHomeCardProductBinding.class);
		if (localBaseResult.isSupported) {
			LayoutItemHomeCardProductBinding localLayoutItemHomeCardProductBinding = (LayoutItemHomeCardProductBinding)localBaseResult.result;
			AppMethodBeat.o(73745);
			return localLayoutItemHomeCardProductBinding;
		}
		// Inflating with attachToRoot false keeps the returned view as the card's root; with true
		// the inflater would return parent instead.
		View root = inflater.inflate(R.layout.layout_item_home_card_product, parent, false);
		// parent may be null only when attachToParent is false; otherwise addView throws
		// NullPointerException, and the root is already added if bind later throws.
		if (attachToParent) {
			parent.addView(root);
		}
		LayoutItemHomeCardProductBinding localLayoutItemHomeCardProductBinding = bind(root);
		AppMethodBeat.o(73745);
		return localLayoutItemHomeCardProductBinding;
	}

	@NonNull
	public ConstraintLayout getRoot_2() {
		return rootView;
	}
}
