/*
 * Binds the dialog_onelink layout to three required children beneath a LinearLayout root: a cancel
 * text view, an image and a confirm text view. Callers either inflate a fresh copy, optionally
 * adding it to a parent, or pass an existing root to bind. All paths end in bind, which stops at
 * the first missing child. When PatchProxy reports support for a call through the static
 * changeQuickRedirect, its result replaces that method's body.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogOnelinkBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TPI18nTextView cancel;

	@NonNull
	public final AppCompatImageView image;

	@NonNull
	public final AppCompatTextView sure;

	private DialogOnelinkBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView cancel,
			@NonNull AppCompatImageView image, @NonNull AppCompatTextView sure) {
		this.rootView = rootView;
		this.cancel = cancel;
		this.image = image;
		this.sure = sure;
	}

	@Override
	@NonNull
	public View getRoot() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21929, new Class[0]);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		// Non-patched path: the same object getRootLayout returns, widened to View.
		return getRootLayout();
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootView;
	}

	
	@NonNull
	public static DialogOnelinkBinding bind(@NonNull View rootView) {
		// Entry marker paired with o(2912) on each of the three exits below.
		AppMethodBeat.i(2912);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21928, new Class[]{View.class});
		if (proxy.isSupported) {
			DialogOnelinkBinding dialogOnelinkBinding = (DialogOnelinkBinding) proxy.result;
			AppMethodBeat.o(2912);
			return dialogOnelinkBinding;
		}
		int id;
		// Three lookups in order; with cancel and image present but sure absent, id ends as
		// R.id.sure and the throw names it.
		missingId: {
			id = R.id.cancel;
			TPI18nTextView cancel = ViewBindings.findChildViewById(rootView, id);
			if (cancel == null) {
				break missingId;
			}

			id = R.id.image;
			AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.sure;
			AppCompatTextView sure = ViewBindings.findChildViewById(rootView, id);
			if (sure == null) {
				break missingId;
			}

			// Construction needs all three children plus a LinearLayout root; any other root type
			// fails this cast.
			DialogOnelinkBinding dialogOnelinkBinding = new DialogOnelinkBinding((LinearLayout) rootView, cancel, image, sure);
			AppMethodBeat.o(2912);
			return dialogOnelinkBinding;
		}
		// Converts the failing id into its full resource name for the exception message.
		String missingIdName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingIdName));
		AppMethodBeat.o(2912);
		throw exception;
	}

	@NonNull
	public static DialogOnelinkBinding inflate(@NonNull LayoutInflater inflater) {
		AppMethodBeat.i(2910);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21926, new Class[]{LayoutInflater.class});
		if (proxy.isSupported) {
			DialogOnelinkBinding dialogOnelinkBinding = (DialogOnelinkBinding) proxy.result;
			AppMethodBeat.o(2910);
			return dialogOnelinkBinding;
		}
		// Same as the three-argument overload with no container; nothing is added anywhere.
		DialogOnelinkBinding dialogOnelinkBinding = inflate(inflater, null, false);
		AppMethodBeat.o(2910);
		return dialogOnelinkBinding;
	}
	
	@NonNull
	public static DialogOnelinkBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(2911);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21927, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
		if (proxy.isSupported) {
			DialogOnelinkBinding dialogOnelinkBinding = (DialogOnelinkBinding) proxy.result;
			AppMethodBeat.o(2911);
			return dialogOnelinkBinding;
		}
		// The parent, when given, only lends layout params here; attachment, if requested, happens
		// in the next step.
		View root = inflater.inflate(R.layout.dialog_onelink, parent, false);
		if (attachToParent) {
			// Requires a non-null parent whenever attachToParent is true.
			parent.addView(root);
		}
		DialogOnelinkBinding dialogOnelinkBinding = bind(root);
		AppMethodBeat.o(2911);
		return dialogOnelinkBinding;
	}

}
