/*
 * Wraps the activity_main layout, a RelativeLayout root holding a TabLayout, a plain View and a
 * ViewPager2, in a holder object. The one-argument inflate calls the three-argument inflate with a
 * null parent, which inflates, optionally attaches, and passes the root to bind. bind looks up the
 * three children in order and builds the instance only if all exist; otherwise it throws a
 * NullPointerException naming the first missing ID. Each public method first lets a PatchProxy
 * patch supply its result when isSupported is true.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityMainBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TabLayout navigationView;

	/**
	 * Typed as View, so any widget under this ID satisfies the binding.
	 */
	@NonNull
	public final View tabLine;

	@NonNull
	public final ViewPager2 viewPager;

	private ActivityMainBinding(@NonNull RelativeLayout rootView,
			@NonNull TabLayout navigationView, @NonNull View tabLine,
			@NonNull ViewPager2 viewPager) {
		this.rootView = rootView;
		this.navigationView = navigationView;
		this.tabLine = tabLine;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		// Instance call passes this and false; a patched result must be a RelativeLayout or the
		// cast throws.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29976,
				new Class[0]);
		if (proxyResult.isSupported) {
			return (RelativeLayout) proxyResult.result;
		}
		return rootView;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		AppMethodBeat.i(10211);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect,
				true, 29973, new Class[] { LayoutInflater.class });
		if (proxyResult.isSupported) {
			ActivityMainBinding patchedBinding = (ActivityMainBinding) proxyResult.result;
			AppMethodBeat.o(10211);
			return patchedBinding;
		}
		// Null parent and false return a detached root with no parent layout params.
		ActivityMainBinding localActivityMainBinding = inflate(inflater, null, false);
		AppMethodBeat.o(10211);
		return localActivityMainBinding;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(10212);
		// The boolean is boxed as a Byte of 1 or 0 while Boolean.TYPE in the Class array keeps the
		// signature matching.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent,
						new Byte(attachToParent ? (byte) 1 : (byte) 0) },
				null,
				changeQuickRedirect,
				true,
				29974,
				new Class[] { LayoutInflater.class, ViewGroup.class,
						Boolean.TYPE });
		if (proxyResult.isSupported) {
			ActivityMainBinding patchedBinding = (ActivityMainBinding) proxyResult.result;
			AppMethodBeat.o(10212);
			return patchedBinding;
		}
		// Inflating with false and then calling addView keeps attachment explicit; attachToParent
		// true needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		ActivityMainBinding localActivityMainBinding = bind(root);
		AppMethodBeat.o(10212);
		return localActivityMainBinding;
	}

	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView) {
		AppMethodBeat.i(10213);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect,
				true, 29975, new Class[] { View.class });
		if (proxyResult.isSupported) {
			ActivityMainBinding patchedBinding = (ActivityMainBinding) proxyResult.result;
			AppMethodBeat.o(10213);
			return patchedBinding;
		}
		int id;
		// id is reassigned before each lookup, so after a break it still holds the missing view's
		// ID; with navigation_view present but tabLine absent, the error names tabLine and
		// viewPager is never looked up.
		missingId: {
			id = R.id.navigation_view;
			TabLayout navigationView = ViewBindings.findChildViewById(rootView, id);
			if (navigationView == null) {
				break missingId;
			}

			id = R.id.tabLine;
			// Only presence is checked here, since any View type is accepted for this field.
			View tabLine = ViewBindings.findChildViewById(rootView, id);
			if (tabLine == null) {
				break missingId;
			}

			id = R.id.viewPager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}

			// The root must be a RelativeLayout, or this cast throws ClassCastException.
			ActivityMainBinding localActivityMainBinding = new ActivityMainBinding((RelativeLayout) rootView,
					navigationView, tabLine, viewPager);
			AppMethodBeat.o(10213);
			return localActivityMainBinding;
		}
		// getResourceName gives the package:type/entry name used in the message, and throws
		// Resources.NotFoundException for an unknown ID.
		String missingId1 = rootView.getResources().getResourceName(id);

		NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId1));
		AppMethodBeat.o(10213);
		throw localNullPointerException;
	}
}
