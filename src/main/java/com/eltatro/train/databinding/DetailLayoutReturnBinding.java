/*
 * Holds typed references to the views of one inflated layout, so callers reach them as fields
 * instead of looking them up. Both inflate overloads end in bind, which looks up 19 child views by
 * ID in a fixed order, throws a NullPointerException naming the first one that is absent, and
 * otherwise builds the holder. getRoot and getRoot_2 return the same LinearLayout root. Each
 * static method and getRoot first asks PatchProxy for a replacement result, and each brackets its
 * work in an AppMethodBeat i/o pair that shares one number.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Only bind creates instances, so every public field refers to a view that was found under
 * rootView at bind time.
 */
public final class DetailLayoutReturnBinding implements ViewBinding {
    /**
     * Static and shared by all instances, and passed to every PatchProxy.proxy call in the class;
     * the proxy uses it to decide whether a call is answered by a patch rather than by the body
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The top-level view passed to bind and cast to LinearLayout there; getRoot_2 returns it
     * directly and getRoot returns it through getRoot_2.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout journeyCenterLine;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout llJourneyInfo;

    @NonNull
    public final LinearLayout llReturnoutDateText;

    @NonNull
    public final TextView returnLimited;

    @NonNull
    public final RelativeLayout returnTips;

    @NonNull
    public final ImageView returndirectImage;

    @NonNull
    public final RelativeLayout returndirectLayout;

    @NonNull
    public final TextView returndirectText;

    @NonNull
    public final TextView returndirectTimeText;

    @NonNull
    public final TextView returnfromStationText;

    @NonNull
    public final TextView returnfromTimeText;

    @NonNull
    public final RelativeLayout returnlayout;

    @NonNull
    public final TextView returnoutDateText;

    @NonNull
    public final RelativeLayout returnoutTrainInfoLayout;

    @NonNull
    public final TextView returntoStationText;

    @NonNull
    public final TextView returntoTimeText;

    @NonNull
    public final RelativeLayout returntrainLayout;

    /**
     * Looked up last in bind and cast to TPI18nTextView, so a view of another type under this ID
     * fails the cast before the holder is built.
     */
    @NonNull
    public final TPI18nTextView viewText2;

    private DetailLayoutReturnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout journeyCenterLine,
            @NonNull LinearLayout line1, @NonNull LinearLayout llJourneyInfo,
            @NonNull LinearLayout llReturnoutDateText, @NonNull TextView returnLimited,
            @NonNull RelativeLayout returnTips, @NonNull ImageView returndirectImage,
            @NonNull RelativeLayout returndirectLayout, @NonNull TextView returndirectText,
            @NonNull TextView returndirectTimeText, @NonNull TextView returnfromStationText,
            @NonNull TextView returnfromTimeText, @NonNull RelativeLayout returnlayout,
            @NonNull TextView returnoutDateText, @NonNull RelativeLayout returnoutTrainInfoLayout,
            @NonNull TextView returntoStationText, @NonNull TextView returntoTimeText,
            @NonNull RelativeLayout returntrainLayout, @NonNull TPI18nTextView viewText2) {
        this.rootView = rootView;
        this.journeyCenterLine = journeyCenterLine;
        this.line1 = line1;
        this.llJourneyInfo = llJourneyInfo;
        this.llReturnoutDateText = llReturnoutDateText;
        this.returnLimited = returnLimited;
        this.returnTips = returnTips;
        this.returndirectImage = returndirectImage;
        this.returndirectLayout = returndirectLayout;
        this.returndirectText = returndirectText;
        this.returndirectTimeText = returndirectTimeText;
        this.returnfromStationText = returnfromStationText;
        this.returnfromTimeText = returnfromTimeText;
        this.returnlayout = returnlayout;
        this.returnoutDateText = returnoutDateText;
        this.returnoutTrainInfoLayout = returnoutTrainInfoLayout;
        this.returntoStationText = returntoStationText;
        this.returntoTimeText = returntoTimeText;
        this.returntrainLayout = returntrainLayout;
        this.viewText2 = viewText2;
    }

    /**
     * Typed form of the root with no patch check or trace bracket; getRoot delegates here, so both
     * always return the same object.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DetailLayoutReturnBinding inflate(@NonNull LayoutInflater inflater) {
        // The value given to AppMethodBeat.i must match the AppMethodBeat.o on every return path
        // below; a new exit without the matching o leaves the trace unbalanced.
        AppMethodBeat.i(80206);
        // The Object array mirrors the parameters and the Class array their types; the receiver is
        // null and the static flag true because this method is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18526, new Class[]{LayoutInflater.class}, DetailLayoutReturnBinding.class);
        // When the proxy reports the call as supported, its result is cast and returned, and the
        // normal inflate path is skipped.
        if (proxyResult.isSupported) {
            DetailLayoutReturnBinding patched = (DetailLayoutReturnBinding) proxyResult.result;
            AppMethodBeat.o(80206);
            return patched;
        }
        // Uses a null parent and false, so the returned root has no parent and no layout params
        // generated from one.
        DetailLayoutReturnBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80206);
        return inflate;
    }

    @NonNull
    public static DetailLayoutReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80207);
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the Class array
        // declares it as Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18527, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DetailLayoutReturnBinding.class);
        if (proxyResult.isSupported) {
            DetailLayoutReturnBinding patched = (DetailLayoutReturnBinding) proxyResult.result;
            AppMethodBeat.o(80207);
            return patched;
        }
        // Always inflates with attach set to false: parent is used only to generate the root's
        // layout params, and the returned view is the layout root rather than parent, which is
        // what bind needs.
        View root = inflater.inflate(2131427739, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so if a required view is missing the root is already
        // attached to parent when bind throws.
        DetailLayoutReturnBinding bind = bind(root);
        AppMethodBeat.o(80207);
        return bind;
    }

    @NonNull
    public static DetailLayoutReturnBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80208);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18528, new Class[]{View.class}, DetailLayoutReturnBinding.class);
        if (proxyResult.isSupported) {
            DetailLayoutReturnBinding patched = (DetailLayoutReturnBinding) proxyResult.result;
            AppMethodBeat.o(80208);
            return patched;
        }
        // id is set to each view's ID just before that view is looked up. When a lookup returns
        // null, id still names that view for the message below. For example, if returnTips is
        // absent, id holds its ID when the nesting unwinds, and later views are never looked up.
        int id = 2131232269;
        // findViewById searches rootView and its descendants, and each result is cast to the
        // field's declared type.
        LinearLayout journeyCenterLine = (LinearLayout) rootView.findViewById(2131232269);
        if (journeyCenterLine != null) {
            // Unlike the other lookups, this ID comes from the R class imported from
            // androidx.constraintlayout.widget rather than from a numeric literal.
            id = R.id.line1;
            LinearLayout line1 = (LinearLayout) rootView.findViewById(R.id.line1);
            if (line1 != null) {
                id = 2131232524;
                LinearLayout llJourneyInfo = (LinearLayout) rootView.findViewById(2131232524);
                if (llJourneyInfo != null) {
                    id = 2131232540;
                    LinearLayout llReturnoutDateText = (LinearLayout) rootView.findViewById(2131232540);
                    if (llReturnoutDateText != null) {
                        id = 2131233272;
                        TextView returnLimited = (TextView) rootView.findViewById(2131233272);
                        if (returnLimited != null) {
                            id = 2131233275;
                            RelativeLayout returnTips = (RelativeLayout) rootView.findViewById(2131233275);
                            if (returnTips != null) {
                                id = 2131233280;
                                ImageView returndirectImage = (ImageView) rootView.findViewById(2131233280);
                                if (returndirectImage != null) {
                                    id = 2131233281;
                                    RelativeLayout returndirectLayout = (RelativeLayout) rootView.findViewById(2131233281);
                                    if (returndirectLayout != null) {
                                        id = 2131233282;
                                        TextView returndirectText = (TextView) rootView.findViewById(2131233282);
                                        if (returndirectText != null) {
                                            id = 2131233283;
                                            TextView returndirectTimeText = (TextView) rootView.findViewById(2131233283);
                                            if (returndirectTimeText != null) {
                                                id = 2131233284;
                                                TextView returnfromStationText = (TextView) rootView.findViewById(2131233284);
                                                if (returnfromStationText != null) {
                                                    id = 2131233285;
                                                    TextView returnfromTimeText = (TextView) rootView.findViewById(2131233285);
                                                    if (returnfromTimeText != null) {
                                                        id = 2131233287;
                                                        RelativeLayout returnlayout = (RelativeLayout) rootView.findViewById(2131233287);
                                                        if (returnlayout != null) {
                                                            id = 2131233288;
                                                            TextView returnoutDateText = (TextView) rootView.findViewById(2131233288);
                                                            if (returnoutDateText != null) {
                                                                id = 2131233289;
                                                                RelativeLayout returnoutTrainInfoLayout = (RelativeLayout) rootView.findViewById(2131233289);
                                                                if (returnoutTrainInfoLayout != null) {
                                                                    id = 2131233291;
                                                                    TextView returntoStationText = (TextView) rootView.findViewById(2131233291);
                                                                    if (returntoStationText != null) {
                                                                        id = 2131233292;
                                                                        TextView returntoTimeText = (TextView) rootView.findViewById(2131233292);
                                                                        if (returntoTimeText != null) {
                                                                            id = 2131233293;
                                                                            RelativeLayout returntrainLayout = (RelativeLayout) rootView.findViewById(2131233293);
                                                                            if (returntrainLayout != null) {
                                                                                id = 2131234664;
                                                                                TPI18nTextView viewText2 = (TPI18nTextView) rootView.findViewById(2131234664);
                                                                                if (viewText2 != null) {
                                                                                    // Reached only when all 19 lookups returned
                                                                                    // non-null. Casting rootView to LinearLayout throws
                                                                                    // ClassCastException if the root of the bound view
                                                                                    // is another type.
                                                                                    DetailLayoutReturnBinding detailLayoutReturnBinding = new DetailLayoutReturnBinding((LinearLayout) rootView, journeyCenterLine, line1, llJourneyInfo, llReturnoutDateText, returnLimited, returnTips, returndirectImage, returndirectLayout, returndirectText, returndirectTimeText, returnfromStationText, returnfromTimeText, returnlayout, returnoutDateText, returnoutTrainInfoLayout, returntoStationText, returntoTimeText, returntrainLayout, viewText2);
                                                                                    AppMethodBeat.o(80208);
                                                                                    return detailLayoutReturnBinding;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into its full
        // resource name, so the message identifies the first missing view.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The trace is closed before the throw, so the AppMethodBeat pair stays balanced on the
        // failure path too.
        AppMethodBeat.o(80208);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80209);
        // Instance variant of the proxy call: this is the receiver, the static flag is false, and
        // both arrays are empty because there are no parameters.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18529, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80209);
            return patched;
        }
        // Returns the same object as getRoot_2, widened to View as the ViewBinding interface
        // requires.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80209);
        return root;
    }
}
