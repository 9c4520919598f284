/*
 * Gives typed access to the views of the detail_layout_open_return layout, so callers don't need
 * their own findViewById calls. The one-argument inflate forwards to the three-argument inflate,
 * which inflates the layout, attaches it if asked, and passes the root to bind. bind looks up each
 * required child and builds the instance through the private constructor, or throws if a child is
 * missing. Every entry point first asks PatchProxy for a replacement result and returns that if
 * one is supported. Each method is bracketed by AppMethodBeat.i/o calls that share one number, and
 * every return or throw closes that bracket.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds one final reference per required child plus the root, so a binding stays tied to the view
 * tree it was built from.
 */
public final class DetailLayoutOpenReturnBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the static methods pass
     * null as the instance with the static flag true, while getRoot passes this with false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only reachable through getRoot, typed as View, or getRoot_2, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout journeyCenterLine;

    @NonNull
    public final LinearLayout llReturnoutDateText;

    @NonNull
    public final TextView openreturnDateText;

    @NonNull
    public final TextView openreturndirectText;

    @NonNull
    public final TextView openreturnfromStationText;

    @NonNull
    public final RelativeLayout openreturnlayout;

    @NonNull
    public final TextView openreturntoStationText;

    /**
     * Filled from the lookup of R.id.return_limited, whose spelling differs from this field name.
     */
    @NonNull
    public final TPI18nTextView returnLimited;

    @NonNull
    public final RelativeLayout returnoutTrainInfoLayout;

    @NonNull
    public final RelativeLayout returntrainLayout;

    /**
     * Private, and called only from bind after every lookup has returned non-null, so none of
     * these fields is ever null.
     */
    private DetailLayoutOpenReturnBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout journeyCenterLine, @NonNull LinearLayout llReturnoutDateText,
            @NonNull TextView openreturnDateText, @NonNull TextView openreturndirectText,
            @NonNull TextView openreturnfromStationText, @NonNull RelativeLayout openreturnlayout,
            @NonNull TextView openreturntoStationText, @NonNull TPI18nTextView returnLimited,
            @NonNull RelativeLayout returnoutTrainInfoLayout,
            @NonNull RelativeLayout returntrainLayout) {
        this.rootView = rootView;
        this.journeyCenterLine = journeyCenterLine;
        this.llReturnoutDateText = llReturnoutDateText;
        this.openreturnDateText = openreturnDateText;
        this.openreturndirectText = openreturndirectText;
        this.openreturnfromStationText = openreturnfromStationText;
        this.openreturnlayout = openreturnlayout;
        this.openreturntoStationText = openreturntoStationText;
        this.returnLimited = returnLimited;
        this.returnoutTrainInfoLayout = returnoutTrainInfoLayout;
        this.returntrainLayout = returntrainLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Opens the trace bracket; each exit path below calls AppMethodBeat.o with the same
        // number.
        AppMethodBeat.i(80201);
        // A hot patch, if installed, supplies the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18521,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80201);
            return patched;
        }
        // getRoot has to return View to satisfy ViewBinding; getRoot_2 returns the same object
        // with its LinearLayout type.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80201);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DetailLayoutOpenReturnBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80198);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18518,
                new Class[]{LayoutInflater.class}, DetailLayoutOpenReturnBinding.class);
        if (result.isSupported) {
            DetailLayoutOpenReturnBinding patched = (DetailLayoutOpenReturnBinding) result.result;
            AppMethodBeat.o(80198);
            return patched;
        }
        // With a null parent and no attach, the inflated tree has no parent-derived layout params
        // and is left detached.
        DetailLayoutOpenReturnBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80198);
        return binding;
    }

    @NonNull
    public static DetailLayoutOpenReturnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80199);
        // The boolean goes into the Object[] argument array as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18519,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DetailLayoutOpenReturnBinding.class);
        if (result.isSupported) {
            DetailLayoutOpenReturnBinding patched = (DetailLayoutOpenReturnBinding) result.result;
            AppMethodBeat.o(80199);
            return patched;
        }
        // Inflating with attach false returns the inflated root itself rather than the parent,
        // while a non-null parent still supplies LayoutParams; the attach then happens explicitly
        // below.
        View root = inflater.inflate(R.layout.detail_layout_open_return, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, and the lookups search only below root, so the result is the
        // same whether attached or not.
        DetailLayoutOpenReturnBinding binding = bind(root);
        AppMethodBeat.o(80199);
        return binding;
    }

    @NonNull
    public static DetailLayoutOpenReturnBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80200);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18520,
                new Class[]{View.class}, DetailLayoutOpenReturnBinding.class);
        if (result.isSupported) {
            DetailLayoutOpenReturnBinding patched = (DetailLayoutOpenReturnBinding) result.result;
            AppMethodBeat.o(80200);
            return patched;
        }
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        // Any break leaves this labeled block, skipping the constructor and going to the throw
        // below, with id still holding the lookup that failed. For example, if journeyCenterLine
        // is found but llReturnoutDateText is not, id is R.id.llReturnoutDateText.
        missingId: {
            id = R.id.journeyCenterLine;
            // findViewById searches rootView and its descendants; a view found with an
            // incompatible type fails with ClassCastException on assignment rather than being
            // reported as missing.
            LinearLayout journeyCenterLine = rootView.findViewById(id);
            if (journeyCenterLine == null) {
                break missingId;
            }

            id = R.id.llReturnoutDateText;
            LinearLayout llReturnoutDateText = rootView.findViewById(id);
            if (llReturnoutDateText == null) {
                break missingId;
            }

            id = R.id.openreturnDateText;
            TextView openreturnDateText = rootView.findViewById(id);
            if (openreturnDateText == null) {
                break missingId;
            }

            id = R.id.openreturndirectText;
            TextView openreturndirectText = rootView.findViewById(id);
            if (openreturndirectText == null) {
                break missingId;
            }

            id = R.id.openreturnfromStationText;
            TextView openreturnfromStationText = rootView.findViewById(id);
            if (openreturnfromStationText == null) {
                break missingId;
            }

            id = R.id.openreturnlayout;
            RelativeLayout openreturnlayout = rootView.findViewById(id);
            if (openreturnlayout == null) {
                break missingId;
            }

            id = R.id.openreturntoStationText;
            TextView openreturntoStationText = rootView.findViewById(id);
            if (openreturntoStationText == null) {
                break missingId;
            }

            id = R.id.return_limited;
            TPI18nTextView returnLimited = rootView.findViewById(id);
            if (returnLimited == null) {
                break missingId;
            }

            id = R.id.returnoutTrainInfoLayout;
            RelativeLayout returnoutTrainInfoLayout = rootView.findViewById(id);
            if (returnoutTrainInfoLayout == null) {
                break missingId;
            }

            id = R.id.returntrainLayout;
            RelativeLayout returntrainLayout = rootView.findViewById(id);
            if (returntrainLayout == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; any other root type throws
            // ClassCastException here, after all ten children were found.
            DetailLayoutOpenReturnBinding binding = new DetailLayoutOpenReturnBinding((LinearLayout) rootView,
                    journeyCenterLine, llReturnoutDateText, openreturnDateText, openreturndirectText,
                    openreturnfromStationText, openreturnlayout, openreturntoStationText,
                    returnLimited, returnoutTrainInfoLayout, returntrainLayout);
            AppMethodBeat.o(80200);
            return binding;
        }
        // getResourceName gives the package:type/entry form, so a missing openreturnlayout
        // produces a message ending in :id/openreturnlayout.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace bracket before throwing, keeping it balanced on the failure path.
        AppMethodBeat.o(80200);
        throw e;
    }
}
