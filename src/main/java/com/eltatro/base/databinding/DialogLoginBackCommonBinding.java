/*
 * Binds the dialog_login_back_common layout, whose root must be a LinearLayout, to five required
 * children: an icon-font close view, three text views and an image. bind resolves the children one
 * by one and throws naming the first absent id. Both inflate overloads end in bind, the shorter
 * one supplying no parent. The static changeQuickRedirect is consulted through PatchProxy at the
 * top of every public method, and a supported proxy result short-circuits the real body.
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
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogLoginBackCommonBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TPIconFontView close;

	@NonNull
	public final AppCompatTextView content;

	@NonNull
	public final AppCompatImageView image;

	@NonNull
	public final AppCompatTextView sure;

	@NonNull
	public final AppCompatTextView title;

	private DialogLoginBackCommonBinding(@NonNull LinearLayout rootView, @NonNull TPIconFontView close,
			@NonNull AppCompatTextView content, @NonNull AppCompatImageView image,
			@NonNull AppCompatTextView sure, @NonNull AppCompatTextView title) {
		this.rootView = rootView;
		this.close = close;
		this.content = content;
		this.image = image;
		this.sure = sure;
		this.title = title;
	}

	@Override
	@NonNull
	public View getRoot() {
		// The trailing array is empty because getRoot takes no parameters; it lists the parameter
		// types of the proxied method.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21921, new Class[0]);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		return getRootLayout();
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootView;
	}

	
	@NonNull
	public static DialogLoginBackCommonBinding bind(@NonNull View rootView) {
		// Opens a trace span that the o(2906) calls close on the patched return, the normal return
		// and the throw alike.
		AppMethodBeat.i(2906);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21920, new Class[]{View.class});
		if (proxy.isSupported) {
			DialogLoginBackCommonBinding dialogLoginBackCommonBinding = (DialogLoginBackCommonBinding) proxy.result;
			AppMethodBeat.o(2906);
			return dialogLoginBackCommonBinding;
		}
		int id;
		// Block label used as a jump target: each failed lookup breaks to the throw after the
		// block, skipping construction.
		missingId: {
			id = R.id.close;
			TPIconFontView close = ViewBindings.findChildViewById(rootView, id);
			if (close == null) {
				break missingId;
			}

			// The assignment checks the found view against AppCompatTextView, so a view of an
			// unrelated type under this id throws ClassCastException here rather than breaking
			// out.
			id = R.id.content;
			AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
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

			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// rootView is cast to LinearLayout only here, after all five children were found.
			DialogLoginBackCommonBinding dialogLoginBackCommonBinding = new DialogLoginBackCommonBinding((LinearLayout) rootView, close, content,
					image, sure, title);
			AppMethodBeat.o(2906);
			return dialogLoginBackCommonBinding;
		}
		// With id still holding, say, R.id.image when that view is absent, the message ends with
		// that id's full resource name.
		String missingIdName = rootView.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingIdName));
		AppMethodBeat.o(2906);
		throw exception;
	}

	@NonNull
	public static DialogLoginBackCommonBinding inflate(@NonNull LayoutInflater inflater) {
		AppMethodBeat.i(2904);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21918, new Class[]{LayoutInflater.class});
		if (proxy.isSupported) {
			DialogLoginBackCommonBinding dialogLoginBackCommonBinding = (DialogLoginBackCommonBinding) proxy.result;
			AppMethodBeat.o(2904);
			return dialogLoginBackCommonBinding;
		}
		// Passes a null parent with false; passing true here would fail at parent.addView.
		DialogLoginBackCommonBinding dialogLoginBackCommonBinding = inflate(inflater, null, false);
		AppMethodBeat.o(2904);
		return dialogLoginBackCommonBinding;
	}
	
	@NonNull
	public static DialogLoginBackCommonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(2905);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21919, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
		if (proxy.isSupported) {
			DialogLoginBackCommonBinding dialogLoginBackCommonBinding = (DialogLoginBackCommonBinding) proxy.result;
			AppMethodBeat.o(2905);
			return dialogLoginBackCommonBinding;
		}
		// attachToRoot is always false here, so the inflater returns the layout's own root rather
		// than parent, which is the view bind needs.
		View root = inflater.inflate(R.layout.dialog_login_back_common, parent, false);
		// Adds the root by hand only when asked; parent must then be non-null.
		if (attachToParent) {
			parent.addView(root);
		}
		DialogLoginBackCommonBinding dialogLoginBackCommonBinding = bind(root);
		AppMethodBeat.o(2905);
		return dialogLoginBackCommonBinding;
	}

}
