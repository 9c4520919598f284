/*
 * Wraps the activity_login layout: a LinearLayout root and fifteen child views of several widget
 * types, exposed as public final fields. The one-argument inflate calls the three-argument
 * inflate, which inflates the layout, optionally attaches it, and passes the root to bind. bind
 * looks up every child by ID in a fixed order and builds the instance through the private
 * constructor only when all fifteen are found; otherwise it throws naming the first missing ID.
 * Each public method first lets a PatchProxy patch return its result when isSupported is true.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityLoginBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Kept private and reached through getRoot, so a patch can intercept access to it.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Every public view field is non-null once bind returns normally, because bind throws before
	 * construction if any lookup fails.
	 */
	@NonNull
	public final RelativeLayout bottom;

	@NonNull
	public final TPI18nButtonView btnLogin;

	@NonNull
	public final LinearLayout channnelLoginLayout;

	@NonNull
	public final TextInputLayout emailLayout;

	@NonNull
	public final TextInputEditText etEmail;

	@NonNull
	public final TextInputEditText etPwd;

	@NonNull
	public final ImageView ivEye;

	@NonNull
	public final LinearLayout llRegister;

	@NonNull
	public final TextInputLayout pwdLayout;

	@NonNull
	public final RelativeLayout rlFacebook;

	@NonNull
	public final RelativeLayout rlGoogle;

	@NonNull
	public final SpanTextView spanTextView;

	@NonNull
	public final TPI18nTextView tvEmailError;

	@NonNull
	public final TPI18nTextView tvForgetPwd;

	@NonNull
	public final TPI18nTextView tvText;

	/**
	 * Private, so instances come only from bind or from a patch; arguments are stored as given, in
	 * field order.
	 */
	private ActivityLoginBinding(@NonNull LinearLayout rootView,
			@NonNull RelativeLayout bottom, @NonNull TPI18nButtonView btnLogin,
			@NonNull LinearLayout channnelLoginLayout,
			@NonNull TextInputLayout emailLayout, @NonNull TextInputEditText etEmail,
			@NonNull TextInputEditText etPwd, @NonNull ImageView ivEye,
			@NonNull LinearLayout llRegister, @NonNull TextInputLayout pwdLayout,
			@NonNull RelativeLayout rlFacebook, @NonNull RelativeLayout rlGoogle,
			@NonNull SpanTextView spanTextView, @NonNull TPI18nTextView tvEmailError,
			@NonNull TPI18nTextView tvForgetPwd, @NonNull TPI18nTextView tvText) {
		this.rootView = rootView;
		this.bottom = bottom;
		this.btnLogin = btnLogin;
		this.channnelLoginLayout = channnelLoginLayout;
		this.emailLayout = emailLayout;
		this.etEmail = etEmail;
		this.etPwd = etPwd;
		this.ivEye = ivEye;
		this.llRegister = llRegister;
		this.pwdLayout = pwdLayout;
		this.rlFacebook = rlFacebook;
		this.rlGoogle = rlGoogle;
		this.spanTextView = spanTextView;
		this.tvEmailError = tvEmailError;
		this.tvForgetPwd = tvForgetPwd;
		this.tvText = tvText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Instance method, so this and false are passed, unlike the static methods which pass null
		// and true.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29972,
				new Class[0]);
		if (proxyResult.isSupported) {
			return (LinearLayout) proxyResult.result;
		}
		return rootView;
	}

	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
		AppMethodBeat.i(10208);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true,
				29969, new Class[] { LayoutInflater.class });
		if (proxyResult.isSupported) {
			ActivityLoginBinding patchedBinding = (ActivityLoginBinding) proxyResult.result;
			AppMethodBeat.o(10208);
			return patchedBinding;
		}
		// Null parent and false give a detached root with no parent layout params.
		ActivityLoginBinding localActivityLoginBinding = inflate(inflater, null, false);
		AppMethodBeat.o(10208);
		return localActivityLoginBinding;
	}

	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(10209);
		// The boolean travels as a Byte of 1 or 0, while the Class array lists Boolean.TYPE so the
		// signature matches.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent,
						new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null,
				changeQuickRedirect, true, 29970,
				new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE });
		if (proxyResult.isSupported) {
			ActivityLoginBinding patchedBinding = (ActivityLoginBinding) proxyResult.result;
			AppMethodBeat.o(10209);
			return patchedBinding;
		}
		// false here lets parent supply layout params without attaching; attachToParent true then
		// needs a non-null parent for addView.
		View root = inflater.inflate(R.layout.activity_login, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		ActivityLoginBinding localActivityLoginBinding = bind(root);
		AppMethodBeat.o(10209);
		return localActivityLoginBinding;
	}

	@NonNull
	public static ActivityLoginBinding bind(@NonNull View rootView) {
		AppMethodBeat.i(10210);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true,
				29971, new Class[] { View.class });
		if (proxyResult.isSupported) {
			ActivityLoginBinding patchedBinding = (ActivityLoginBinding) proxyResult.result;
			AppMethodBeat.o(10210);
			return patchedBinding;
		}
		int id;
		// Each step sets id before its lookup and breaks on null, so id always names the failing
		// view. If bottom and btn_login are found but channnelLoginLayout is not, id holds
		// R.id.channnelLoginLayout at the break and the message ends with that resource's
		// package:type/entry name.
		missingId: {
			id = R.id.bottom;
			// findChildViewById searches the root's descendants; the generic result is cast on
			// assignment, so a view of the wrong class throws ClassCastException here rather than
			// breaking out.
			RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
			if (bottom == null) {
				break missingId;
			}

			id = R.id.btn_login;
			TPI18nButtonView btnLogin = ViewBindings.findChildViewById(rootView, id);
			if (btnLogin == null) {
				break missingId;
			}

			id = R.id.channnelLoginLayout;
			LinearLayout channnelLoginLayout = ViewBindings.findChildViewById(rootView, id);
			if (channnelLoginLayout == null) {
				break missingId;
			}

			id = R.id.emailLayout;
			TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
			if (emailLayout == null) {
				break missingId;
			}

			// Lookups run in constructor parameter order, and the first missing view stops the
			// search, so later views are never checked.
			id = R.id.et_email;
			TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
			if (etEmail == null) {
				break missingId;
			}

			id = R.id.et_pwd;
			TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
			if (etPwd == null) {
				break missingId;
			}

			id = R.id.iv_eye;
			ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
			if (ivEye == null) {
				break missingId;
			}

			id = R.id.ll_register;
			LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
			if (llRegister == null) {
				break missingId;
			}

			id = R.id.pwdLayout;
			TextInputLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
			if (pwdLayout == null) {
				break missingId;
			}

			id = R.id.rl_facebook;
			RelativeLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
			if (rlFacebook == null) {
				break missingId;
			}

			id = R.id.rl_google;
			RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
			if (rlGoogle == null) {
				break missingId;
			}

			id = R.id.spanTextView;
			// SpanTextView is an app widget type; a plain TextView under this ID would fail the
			// cast on assignment.
			SpanTextView spanTextView = ViewBindings.findChildViewById(rootView, id);
			if (spanTextView == null) {
				break missingId;
			}

			id = R.id.tv_email_error;
			TPI18nTextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
			if (tvEmailError == null) {
				break missingId;
			}

			id = R.id.tv_forget_pwd;
			TPI18nTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
			if (tvForgetPwd == null) {
				break missingId;
			}

			id = R.id.tv_text;
			TPI18nTextView tvText = ViewBindings.findChildViewById(rootView, id);
			if (tvText == null) {
				break missingId;
			}

			// The root is cast to LinearLayout, so a root of another layout type throws
			// ClassCastException.
			ActivityLoginBinding localActivityLoginBinding = new ActivityLoginBinding((LinearLayout) rootView,
					bottom, btnLogin, channnelLoginLayout, emailLayout, etEmail, etPwd, ivEye,
					llRegister, pwdLayout, rlFacebook, rlGoogle, spanTextView, tvEmailError,
					tvForgetPwd, tvText);
			AppMethodBeat.o(10210);
			return localActivityLoginBinding;
		}
		// Reached only through a break; getResourceName throws Resources.NotFoundException if the
		// ID is not a known resource.
		String missingId1 = rootView.getResources().getResourceName(id);
		NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId1));
		// The matching o call runs before the throw, so the i call with the same number is closed
		// on the failure path too.
		AppMethodBeat.o(10210);
		throw localNullPointerException;
	}
}
