/*
 * Wraps the reminder layout, a RelativeLayout root holding an image and a text view, in a binding
 * whose public fields give typed access to those views. Both inflate overloads end in bind, which
 * looks up each required child by id; the one-argument inflate simply delegates with no parent.
 * Every public method first asks PatchProxy whether a patch takes over the call and, if so,
 * returns that result instead. In the static methods, paired AppMethodBeat.i and AppMethodBeat.o
 * calls bracket every exit path, including the thrown exception.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutReminderViewBinding implements ViewBinding {
    /**
     * Passed to each PatchProxy.proxy call so that an installed patch can replace a method's body
     * at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivReminder;
    @NonNull
    public final RelativeLayout layoutReminder;
    @NonNull
    public final TextView tvReminder;

    private LayoutReminderViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReminder,
    @NonNull RelativeLayout layoutReminder, @NonNull TextView tvReminder) {
        this.rootView = rootView;
        this.ivReminder = ivReminder;
        this.layoutReminder = layoutReminder;
        this.tvReminder = tvReminder;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The unpatched path returns the same RelativeLayout as getRootLayout, typed as View to
        // meet the ViewBinding contract.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22189, new Class[]{});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutReminderViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3105);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22186, new Class[]{LayoutInflater.class});
        // A patched result is returned directly, and AppMethodBeat.o still runs first so the enter
        // and exit markers stay paired.
        if (proxyResult.isSupported) {
            LayoutReminderViewBinding patched = (LayoutReminderViewBinding) proxyResult.result;
            AppMethodBeat.o(3105);
            return patched;
        }
        // With a null parent, the inflated root gets no layout params from a container and is left
        // detached.
        LayoutReminderViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3105);
        return inflate;
    }

    @NonNull
    public static LayoutReminderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(3106);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22187, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutReminderViewBinding patched = (LayoutReminderViewBinding) proxyResult.result;
            AppMethodBeat.o(3106);
            return patched;
        }
        // Inflating against the real parent with attach set to false lets the inflater build
        // layout params from that parent. The root is then added by hand only when asked, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_reminder_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutReminderViewBinding bind = bind(root);
        AppMethodBeat.o(3106);
        return bind;
    }

    @NonNull
    public static LayoutReminderViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3107);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22188, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutReminderViewBinding patched = (LayoutReminderViewBinding) proxyResult.result;
            AppMethodBeat.o(3107);
            return patched;
        }
        // id holds the view that was not found when the block is left early
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // failed. For example, if iv_reminder is found but tv_reminder is not, the exception
        // reports tv_reminder.
        missingId: {
            id = R.ViewIds.iv_reminder;
        ImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
        if (ivReminder == null) {
            break missingId;
        }

        // The cast only succeeds when the root is a RelativeLayout; any other root throws
        // ClassCastException here, before the text view lookup.
        RelativeLayout layoutReminder = (RelativeLayout) rootView;

        id = R.ViewIds.tv_reminder;
        TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
        if (tvReminder == null) {
            break missingId;
        }

        LayoutReminderViewBinding b = new LayoutReminderViewBinding((RelativeLayout) rootView, ivReminder,
                layoutReminder, tvReminder);
            AppMethodBeat.o(3107);
        return b;
        }
        // Reached only through a break. getResourceName turns the stored id into its
        // package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3107);
        throw localNullPointerException;
    }

}
