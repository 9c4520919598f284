/*
 * Wraps the acitivity_lan layout, a RelativeLayout root holding one RecyclerView, in a holder
 * object. The one-argument inflate calls the three-argument inflate, which inflates the layout and
 * passes the view to bind; bind finds the list by ID and builds the instance. Each public method
 * first asks PatchProxy whether a patch replaces it, and returns the patch's result unchanged when
 * isSupported is true.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class AcitivityLanBinding implements ViewBinding {
	/**
	 * Static read by every PatchProxy.proxy call in this class and passed to each call in turn.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RecyclerView lanList;

	private AcitivityLanBinding(@NonNull RelativeLayout rootView,
			@NonNull RecyclerView lanList) {
		this.rootView = rootView;
		this.lanList = lanList;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		// As an instance method this passes this and false, where the static methods below pass
		// null and true.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29964,
				new Class[0]);
		if (proxyResult.isSupported) {
			return (RelativeLayout) proxyResult.result;
		}
		return rootView;
	}

	@NonNull
	public static AcitivityLanBinding inflate(@NonNull LayoutInflater inflater) {
		AppMethodBeat.i(10202);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect,
				true, 29961, new Class[] { LayoutInflater.class });
		if (proxyResult.isSupported) {
			AcitivityLanBinding patchedBinding = (AcitivityLanBinding) proxyResult.result;
			AppMethodBeat.o(10202);
			return patchedBinding;
		}
		// A null parent with false inflates a detached root that gets no layout params from any
		// parent.
		AcitivityLanBinding localAcitivityLanBinding = inflate(inflater, null, false);
		AppMethodBeat.o(10202);
		return localAcitivityLanBinding;
	}

	@NonNull
	public static AcitivityLanBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		AppMethodBeat.i(10203);
		// The boolean goes into the argument array as a Byte of 1 or 0, while the Class array
		// still lists Boolean.TYPE to match the real signature.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent,
						new Byte(attachToParent ? (byte) 1 : (byte) 0) },
				null,
				changeQuickRedirect,
				true,
				29962,
				new Class[] { LayoutInflater.class, ViewGroup.class,
						Boolean.TYPE });
		if (proxyResult.isSupported) {
			AcitivityLanBinding patchedBinding = (AcitivityLanBinding) proxyResult.result;
			AppMethodBeat.o(10203);
			return patchedBinding;
		}
		// Passing false lets parent supply layout params while attaching happens explicitly below,
		// so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.acitivity_lan, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		AcitivityLanBinding localAcitivityLanBinding = bind(root);
		AppMethodBeat.o(10203);
		return localAcitivityLanBinding;
	}

	@NonNull
	public static AcitivityLanBinding bind(@NonNull View rootView) {
		AppMethodBeat.i(10204);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect,
				true, 29963, new Class[] { View.class });
		if (proxyResult.isSupported) {
			AcitivityLanBinding patchedBinding = (AcitivityLanBinding) proxyResult.result;
			AppMethodBeat.o(10204);
			return patchedBinding;
		}
		int id;
		// id is set before each lookup, so after a break it holds the ID that was not found and
		// the message below names that view.
		missingId: {
			id = R.id.lanList;
			RecyclerView lanList = ViewBindings.findChildViewById(rootView, id);
			if (lanList == null) {
				break missingId;
			}

			// The root is cast to RelativeLayout, so binding a root of another type fails here
			// with ClassCastException.
			AcitivityLanBinding localAcitivityLanBinding = new AcitivityLanBinding((RelativeLayout) rootView, lanList);
			AppMethodBeat.o(10204);
			return localAcitivityLanBinding;
		}
		// getResourceName turns the numeric ID into its package:type/entry name for the message.
		String missingId1 = rootView.getResources().getResourceName(id);

		NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId1));
		AppMethodBeat.o(10204);
		throw localNullPointerException;
	}
}
