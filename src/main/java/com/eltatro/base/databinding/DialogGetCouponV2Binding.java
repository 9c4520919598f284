/*
 * Wraps the dialog_get_coupon_v2 layout so callers reach its ten required child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads lead into bind, which
 * looks up every child on the given root, casts that root to LinearLayout and builds the object
 * through the private constructor. The one-argument inflate simply passes a null parent. Each
 * public method first asks PatchProxy whether a replacement is installed in the shared static
 * changeQuickRedirect, and returns that result if so. Every exit path of the static methods,
 * including the throw path, closes the AppMethodBeat.i call with a matching AppMethodBeat.o
 * carrying the same number.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogGetCouponV2Binding implements ViewBinding {
	/**
	 * Shared by every method of the class and read on each call; when it holds no redirect, the
	 * proxy reports unsupported and the ordinary body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final RelativeLayout bg1;

	@NonNull
	public final TPI18nTextView btnCancel;

	@NonNull
	public final TPI18nTextView btnConfirm;

	@NonNull
	public final LinearLayout content;

	@NonNull
	public final AppCompatImageView ivTop;

	@NonNull
	public final AppCompatImageView ivTopBg;

	@NonNull
	public final LinearLayout layoutCouponList;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final TPI18nTextView tvMessage;

	@NonNull
	public final TPI18nTextView tvSubMessage;

	private DialogGetCouponV2Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bg1,
			@NonNull TPI18nTextView btnCancel, @NonNull TPI18nTextView btnConfirm,
			@NonNull LinearLayout content, @NonNull AppCompatImageView ivTop,
			@NonNull AppCompatImageView ivTopBg, @NonNull LinearLayout layoutCouponList,
			@NonNull ScrollView scrollView, @NonNull TPI18nTextView tvMessage,
			@NonNull TPI18nTextView tvSubMessage) {
		this.rootView = rootView;
		this.bg1 = bg1;
		this.btnCancel = btnCancel;
		this.btnConfirm = btnConfirm;
		this.content = content;
		this.ivTop = ivTop;
		this.ivTopBg = ivTopBg;
		this.layoutCouponList = layoutCouponList;
		this.scrollView = scrollView;
		this.tvMessage = tvMessage;
		this.tvSubMessage = tvSubMessage;
	}

	@Override
	@NonNull
	public View getRoot() {
		// This is an instance call, so this is passed as the receiver and the flag is false; the
		// static methods below pass null and true.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21917, new Class[0]);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		// Returns the same object as getRootLayout, only typed as View to satisfy ViewBinding.
		return getRootLayout();
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootView;
	}

	
	@NonNull
	public static DialogGetCouponV2Binding bind(@NonNull View rootView) {
		// Marks method entry; every return or throw below is preceded by the matching o(2903), so
		// the trace never sees an unclosed method.
		AppMethodBeat.i(2903);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21916, new Class[]{View.class});
		if (proxy.isSupported) {
			DialogGetCouponV2Binding dialogGetCouponV2Binding = (DialogGetCouponV2Binding) proxy.result;
			AppMethodBeat.o(2903);
			return dialogGetCouponV2Binding;
		}
		// Declared outside the labelled block so that after a break it still holds the id whose
		// lookup failed, which the error message below reports.
		int id;
		// Lookups run in a fixed order and the first null breaks out. For example, if bg_1 and
		// btn_cancel exist but btn_confirm does not, id is R.id.btn_confirm when control reaches
		// the throw, and later ids are never searched.
		missingId: {
			id = R.id.bg_1;
			// findChildViewById searches the descendants of rootView, so the views may sit at any
			// depth under it.
			RelativeLayout bg1 = ViewBindings.findChildViewById(rootView, id);
			if (bg1 == null) {
				break missingId;
			}

			id = R.id.btn_cancel;
			TPI18nTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
			if (btnCancel == null) {
				break missingId;
			}

			id = R.id.btn_confirm;
			TPI18nTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
			if (btnConfirm == null) {
				break missingId;
			}

			id = R.id.content;
			LinearLayout content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R.id.iv_top;
			AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
			if (ivTop == null) {
				break missingId;
			}

			id = R.id.iv_top_bg;
			AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
			if (ivTopBg == null) {
				break missingId;
			}

			id = R.id.layout_coupon_list;
			LinearLayout layoutCouponList = ViewBindings.findChildViewById(rootView, id);
			if (layoutCouponList == null) {
				break missingId;
			}

			id = R.id.scrollView;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.tv_message;
			TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
			if (tvMessage == null) {
				break missingId;
			}

			id = R.id.tv_sub_message;
			TPI18nTextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
			if (tvSubMessage == null) {
				break missingId;
			}

			// The cast fails with ClassCastException if the view passed to bind is not a
			// LinearLayout, even when every child was found.
			DialogGetCouponV2Binding dialogGetCouponV2Binding = new DialogGetCouponV2Binding((LinearLayout) rootView, bg1, btnCancel,
					btnConfirm, content, ivTop, ivTopBg, layoutCouponList, scrollView, tvMessage,
					tvSubMessage);
			AppMethodBeat.o(2903);
			return dialogGetCouponV2Binding;
		}
		// Reached only by a break; getResourceName turns the numeric id into its full resource
		// name so the exception says which view the layout lacks.
		String missingIdName = rootView.getResources().getResourceName(id);
		// Thrown as NullPointerException, so callers that catch only other exception types will
		// not intercept a layout that lacks a required child.
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingIdName));
		AppMethodBeat.o(2903);
		throw exception;
	}

	@NonNull
	public static DialogGetCouponV2Binding inflate(@NonNull LayoutInflater inflater) {
		AppMethodBeat.i(2901);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21914, new Class[]{LayoutInflater.class});
		if (proxy.isSupported) {
			DialogGetCouponV2Binding dialogGetCouponV2Binding = (DialogGetCouponV2Binding) proxy.result;
			AppMethodBeat.o(2901);
			return dialogGetCouponV2Binding;
		}
		// A null parent means the root gets no layout params from a container, and attachToParent
		// must be false here since there is nothing to add to.
		DialogGetCouponV2Binding dialogGetCouponV2Binding = inflate(inflater, null, false);
		AppMethodBeat.o(2901);
		return dialogGetCouponV2Binding;
	}
	
	@NonNull
	public static DialogGetCouponV2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(2902);
		// The boolean travels in the argument array boxed as a Byte of 1 or 0, while the type
		// array declares it as Boolean.TYPE.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21915, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
		if (proxy.isSupported) {
			DialogGetCouponV2Binding dialogGetCouponV2Binding = (DialogGetCouponV2Binding) proxy.result;
			AppMethodBeat.o(2902);
			return dialogGetCouponV2Binding;
		}
		// Always inflated unattached; a non-null parent still supplies the layout params for the
		// root view, and attaching is done by hand below.
		View root = inflater.inflate(R.layout.dialog_get_coupon_v2, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must not be null, or this call throws before
			// bind runs.
			parent.addView(root);
		}
		// bind runs after any addView, so a missing child is reported only once the root is
		// already in parent.
		DialogGetCouponV2Binding dialogGetCouponV2Binding = bind(root);
		AppMethodBeat.o(2902);
		return dialogGetCouponV2Binding;
	}

}
