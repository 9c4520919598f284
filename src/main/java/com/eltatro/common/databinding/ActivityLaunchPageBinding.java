/*
 * Wraps the activity_launch_page layout, which has only a RelativeLayout root and no child views
 * looked up by ID. The one-argument inflate calls the three-argument inflate with a null parent;
 * that method inflates the layout and hands the view to bind, which wraps it in a new instance.
 * Each public method first lets a PatchProxy patch supply its result when isSupported is true, and
 * each i call is paired with an o call of the same number on every return and throw path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityLaunchPageBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The only view held; getRoot returns it unless a patch answers first.
	 */
	@NonNull
	private final RelativeLayout rootView;

	private ActivityLaunchPageBinding(@NonNull RelativeLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29968,
				new Class[0]);
		// A patched result must itself be a RelativeLayout, or this cast throws.
		if (proxyResult.isSupported) {
			return (RelativeLayout) proxyResult.result;
		}
		return rootView;
	}

	@NonNull
	public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater) {
		AppMethodBeat.i(10205);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect,
				true, 29965, new Class[] { LayoutInflater.class });
		if (proxyResult.isSupported) {
			ActivityLaunchPageBinding patchedBinding = (ActivityLaunchPageBinding) proxyResult.result;
			AppMethodBeat.o(10205);
			return patchedBinding;
		}
		// Delegates with a null parent and false, so the returned root is not attached to any
		// view.
		ActivityLaunchPageBinding localActivityLaunchPageBinding = inflate(inflater, null, false);
		AppMethodBeat.o(10205);
		return localActivityLaunchPageBinding;
	}

	@NonNull
	public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(10206);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent,
						new Byte(attachToParent ? (byte) 1 : (byte) 0) },
				null,
				changeQuickRedirect,
				true,
				29966,
				new Class[] { LayoutInflater.class, ViewGroup.class,
						Boolean.TYPE });
		if (proxyResult.isSupported) {
			ActivityLaunchPageBinding patchedBinding = (ActivityLaunchPageBinding) proxyResult.result;
			AppMethodBeat.o(10206);
			return patchedBinding;
		}
		// Inflating with false and then calling addView keeps attachment explicit; attachToParent
		// true needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_launch_page, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		ActivityLaunchPageBinding localActivityLaunchPageBinding = bind(root);
		AppMethodBeat.o(10206);
		return localActivityLaunchPageBinding;
	}

	@NonNull
	public static ActivityLaunchPageBinding bind(@NonNull View rootView) {
		AppMethodBeat.i(10207);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect,
				true, 29967, new Class[] { View.class });
		if (proxyResult.isSupported) {
			ActivityLaunchPageBinding patchedBinding = (ActivityLaunchPageBinding) proxyResult.result;
			AppMethodBeat.o(10207);
			return patchedBinding;
		}
		// With no child lookups this null check is the only validation, and its message is just
		// "rootView" instead of a resource name.
		if (rootView == null) {
			NullPointerException localNullPointerException = new NullPointerException("rootView");
			// The o call comes before the throw so that the earlier i call with the same number is
			// still matched.
			AppMethodBeat.o(10207);
			throw localNullPointerException;
		}

		// A non-null root that is not a RelativeLayout fails this cast with ClassCastException.
		ActivityLaunchPageBinding localActivityLaunchPageBinding = new ActivityLaunchPageBinding((RelativeLayout) rootView);
		AppMethodBeat.o(10207);
		return localActivityLaunchPageBinding;

	}
}
