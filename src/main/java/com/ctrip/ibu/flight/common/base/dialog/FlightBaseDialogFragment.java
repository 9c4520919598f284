/*
 * Dialog fragment base whose show adds itself to the given manager in a single transaction, and
 * does nothing if the fragment is already added.
 */
package com.ctrip.ibu.flight.common.base.dialog;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FlightBaseDialogFragment extends AppCompatDialogFragment {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void show(FragmentManager manager, String tag) {
		if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 2035, new Class[]{FragmentManager.class, String.class}).isSupported) {
			return;
		}
		// Prevents a second show call from adding the same fragment instance twice.
		if (this.isAdded()) {
			return;
		}

		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		// Committing with state loss allowed lets show succeed even after the host has saved its
		// state, where a plain commit would throw.
		ft.commitAllowingStateLoss();
	}
}
