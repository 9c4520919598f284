/*
 * Gives typed access to the dialog_national_strike layout: a button view, a close image and four
 * text views, all required under a LinearLayout root. Construction goes through bind alone.
 * inflate(inflater) defers to inflate(inflater, null, false), which inflates unattached,
 * optionally adds the root to the parent, then binds it. Each method begins with a PatchProxy
 * check against the class-wide changeQuickRedirect and returns the proxy's result when it is
 * supported, skipping the body below.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogNationalStrikeBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TPI18nButtonView btnGotIt;

	@NonNull
	public final ImageView dialogNationalClose;

	@NonNull
	public final TPI18nTextView dialogNationalInformation;

	@NonNull
	public final TPI18nTextView dialogNationalOperators;

	@NonNull
	public final TPI18nTextView dialogNationalTime;

	@NonNull
	public final TPI18nTextView dialogStrikeTitle;

	private DialogNationalStrikeBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnGotIt,
			@NonNull ImageView dialogNationalClose, @NonNull TPI18nTextView dialogNationalInformation,
			@NonNull TPI18nTextView dialogNationalOperators,
			@NonNull TPI18nTextView dialogNationalTime, @NonNull TPI18nTextView dialogStrikeTitle) {
		this.rootView = rootView;
		this.btnGotIt = btnGotIt;
		this.dialogNationalClose = dialogNationalClose;
		this.dialogNationalInformation = dialogNationalInformation;
		this.dialogNationalOperators = dialogNationalOperators;
		this.dialogNationalTime = dialogNationalTime;
		this.dialogStrikeTitle = dialogStrikeTitle;
	}

	@Override
	@NonNull
	public View getRoot() {
		// A supported result is cast to View without further checks, so a replacement must return
		// a View.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21925, new Class[0]);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		// Delegating keeps both root accessors returning the same object.
		return getRootLayout();
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootView;
	}

	
	@NonNull
	public static DialogNationalStrikeBinding bind(@NonNull View rootView) {
		// Every exit below pairs this with AppMethodBeat.o(2909), whether the proxied result, the
		// new binding or the exception leaves the method.
		AppMethodBeat.i(2909);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21924, new Class[]{View.class});
		if (proxy.isSupported) {
			DialogNationalStrikeBinding dialogNationalStrikeBinding = (DialogNationalStrikeBinding) proxy.result;
			AppMethodBeat.o(2909);
			return dialogNationalStrikeBinding;
		}
		int id;
		missingId: {
			// Six lookups follow in declaration order; on the first null, id keeps that lookup's
			// id and control leaves the block.
			id = R.id.btnGotIt;
			TPI18nButtonView btnGotIt = ViewBindings.findChildViewById(rootView, id);
			if (btnGotIt == null) {
				break missingId;
			}

			id = R.id.dialog_national_close;
			// Typed as plain ImageView, so any ImageView subclass in the layout satisfies it.
			ImageView dialogNationalClose = ViewBindings.findChildViewById(rootView, id);
			if (dialogNationalClose == null) {
				break missingId;
			}

			id = R.id.dialog_national_information;
			TPI18nTextView dialogNationalInformation = ViewBindings.findChildViewById(rootView, id);
			if (dialogNationalInformation == null) {
				break missingId;
			}

			id = R.id.dialog_national_operators;
			TPI18nTextView dialogNationalOperators = ViewBindings.findChildViewById(rootView, id);
			if (dialogNationalOperators == null) {
				break missingId;
			}

			id = R.id.dialog_national_time;
			TPI18nTextView dialogNationalTime = ViewBindings.findChildViewById(rootView, id);
			if (dialogNationalTime == null) {
				break missingId;
			}

			id = R.id.dialog_strike_title;
			TPI18nTextView dialogStrikeTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogStrikeTitle == null) {
				break missingId;
			}

			// Reached only when all six lookups returned non-null; the root cast to LinearLayout
			// is the last check.
			DialogNationalStrikeBinding dialogNationalStrikeBinding = new DialogNationalStrikeBinding((LinearLayout) rootView, btnGotIt,
					dialogNationalClose, dialogNationalInformation, dialogNationalOperators,
					dialogNationalTime, dialogStrikeTitle);
			AppMethodBeat.o(2909);
			return dialogNationalStrikeBinding;
		}
		// For example, if dialog_national_time is absent, the first four lookups pass and the
		// fifth breaks. The message then names dialog_national_time, and dialog_strike_title is
		// never looked up.
		String missingIdName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingIdName));
		AppMethodBeat.o(2909);
		// The trace is closed before throwing so the exception does not leave the span open.
		throw exception;
	}

	@NonNull
	public static DialogNationalStrikeBinding inflate(@NonNull LayoutInflater inflater) {
		AppMethodBeat.i(2907);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21922, new Class[]{LayoutInflater.class});
		if (proxy.isSupported) {
			DialogNationalStrikeBinding dialogNationalStrikeBinding = (DialogNationalStrikeBinding) proxy.result;
			AppMethodBeat.o(2907);
			return dialogNationalStrikeBinding;
		}
		// Delegates with no parent and no attach, so the returned root carries no parent-derived
		// layout params.
		DialogNationalStrikeBinding dialogNationalStrikeBinding = inflate(inflater, null, false);
		AppMethodBeat.o(2907);
		return dialogNationalStrikeBinding;
	}
	
	@NonNull
	public static DialogNationalStrikeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(2908);
		// The flag is boxed as Byte 1 or 0 to fit the Object array, while the class array declares
		// the three parameter types in order.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21923, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
		if (proxy.isSupported) {
			DialogNationalStrikeBinding dialogNationalStrikeBinding = (DialogNationalStrikeBinding) proxy.result;
			AppMethodBeat.o(2908);
			return dialogNationalStrikeBinding;
		}
		// Inflating with attach false returns the layout's root, the view bind expects; attaching
		// through the inflater would return parent instead.
		View root = inflater.inflate(R.layout.dialog_national_strike, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after any addView, so if a child is missing, the root stays added to parent
		// while the exception propagates.
		DialogNationalStrikeBinding dialogNationalStrikeBinding = bind(root);
		AppMethodBeat.o(2908);
		return dialogNationalStrikeBinding;
	}

}
