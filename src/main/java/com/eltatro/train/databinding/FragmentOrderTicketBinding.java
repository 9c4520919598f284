/*
 * Binds the views of one inflated layout whose root is a ScrollView to typed final fields: a
 * RecyclerView, two ImageViews, six TextViews and three TPI18nTextViews. Callers then read these
 * fields instead of repeating findViewById lookups. The two inflate methods build the layout with
 * the LayoutInflater and pass the new root to bind. bind looks up each child by ID, throws if any
 * is absent, and otherwise calls the private constructor. getRoot returns the stored root as a
 * plain View for the ViewBinding contract, and getRoot_2 returns it typed as a ScrollView. Every
 * public method except getRoot_2 first asks PatchProxy whether a patch supplies its result, and
 * brackets its body with AppMethodBeat entry and exit calls.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentOrderTicketBinding implements ViewBinding {
    /**
     * Static and shared by all instances; it is handed to every PatchProxy.proxy call below, and
     * each method runs its own body whenever that call reports isSupported false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Kept private and reached through getRoot and getRoot_2; it is the view passed to bind, cast
     * to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TPI18nTextView tvNext;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TPI18nTextView tvPre;

    @NonNull
    public final TPI18nTextView tvStatusText;

    private FragmentOrderTicketBinding(@NonNull ScrollView rootView, @NonNull ImageView ivNext, @NonNull ImageView ivPre, @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TPI18nTextView tvNext, @NonNull TextView tvPage, @NonNull TPI18nTextView tvPre, @NonNull TPI18nTextView tvStatusText) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.recyclerView = recyclerView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvNext = tvNext;
        this.tvPage = tvPage;
        this.tvPre = tvPre;
        this.tvStatusText = tvStatusText;
    }

    @NonNull
    public static FragmentOrderTicketBinding bind(@NonNull View rootView) {
        // Every exit of this method, whether a return or the throw, ends with AppMethodBeat.o
        // using this same argument, so the entry and exit marks stay paired.
        AppMethodBeat.i(80260);
        // The arguments are packed as an Object array with a matching Class array and the static
        // flag set to true; when a patch handles the call, its result is returned in place of the
        // lookups below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18580, new Class[]{View.class}, FragmentOrderTicketBinding.class);
        if (result.isSupported) {
            FragmentOrderTicketBinding patched = (FragmentOrderTicketBinding) result.result;
            AppMethodBeat.o(80260);
            return patched;
        }
        // i is set to the ID of each view just before that view is looked up, so when a lookup
        // returns null the nested ifs fall through with i naming that view. For example, if ivNext
        // and ivPre are found but the RecyclerView is not, i still holds the RecyclerView's ID at
        // the throw.
        int i = 2131232201;
        // Each cast assumes the layout declares that ID with a compatible view class; any other
        // class throws ClassCastException instead of the NullPointerException below.
        ImageView ivNext = (ImageView) rootView.findViewById(2131232201);
        if (ivNext != null) {
            i = 2131232210;
            ImageView ivPre = (ImageView) rootView.findViewById(2131232210);
            if (ivPre != null) {
                i = 2131233235;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(2131233235);
                if (recyclerView != null) {
                    i = 2131233879;
                    TextView tv1 = (TextView) rootView.findViewById(2131233879);
                    if (tv1 != null) {
                        i = 2131233882;
                        TextView tv2 = (TextView) rootView.findViewById(2131233882);
                        if (tv2 != null) {
                            i = 2131233883;
                            TextView tv3 = (TextView) rootView.findViewById(2131233883);
                            if (tv3 != null) {
                                i = 2131233884;
                                TextView tv4 = (TextView) rootView.findViewById(2131233884);
                                if (tv4 != null) {
                                    i = 2131233885;
                                    TextView tv5 = (TextView) rootView.findViewById(2131233885);
                                    if (tv5 != null) {
                                        i = 2131234154;
                                        TPI18nTextView tvNext = (TPI18nTextView) rootView.findViewById(2131234154);
                                        if (tvNext != null) {
                                            i = 2131234183;
                                            TextView tvPage = (TextView) rootView.findViewById(2131234183);
                                            if (tvPage != null) {
                                                i = 2131234204;
                                                TPI18nTextView tvPre = (TPI18nTextView) rootView.findViewById(2131234204);
                                                if (tvPre != null) {
                                                    i = 2131234273;
                                                    TPI18nTextView tvStatusText = (TPI18nTextView) rootView.findViewById(2131234273);
                                                    if (tvStatusText != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root itself is cast to ScrollView here, so
                                                        // binding a root of any other type fails at this
                                                        // point.
                                                        FragmentOrderTicketBinding fragmentOrderTicketBinding = new FragmentOrderTicketBinding((ScrollView) rootView, ivNext, ivPre, recyclerView, tv1, tv2, tv3, tv4, tv5, tvNext, tvPage, tvPre, tvStatusText);
                                                        AppMethodBeat.o(80260);
                                                        return fragmentOrderTicketBinding;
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
        // getResourceName turns the failing ID into its resource name for the message; the
        // exception is thrown, so callers never receive a partial binding.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80260);
        throw nullPointerException;
    }

    @NonNull
    public static FragmentOrderTicketBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80258);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18578, new Class[]{LayoutInflater.class}, FragmentOrderTicketBinding.class);
        if (result.isSupported) {
            FragmentOrderTicketBinding patched = (FragmentOrderTicketBinding) result.result;
            AppMethodBeat.o(80258);
            return patched;
        }
        // Delegates with a null parent and attachToParent false, so the returned root is not
        // attached to any view group.
        FragmentOrderTicketBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80258);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80261);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18581, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80261);
            return patched;
        }
        // Without a patch, the result is the same object getRoot_2 returns, widened to View.
        ScrollView rootView2 = getRoot_2();
        AppMethodBeat.o(80261);
        return rootView2;
    }

    @NonNull
    public ScrollView getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOrderTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80259);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while its entry in the Class
        // array is Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18579, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentOrderTicketBinding.class);
        if (result.isSupported) {
            FragmentOrderTicketBinding patched = (FragmentOrderTicketBinding) result.result;
            AppMethodBeat.o(80259);
            return patched;
        }
        // Inflating with false makes inflate return the layout's own root rather than the parent,
        // and bind needs that root; a non-null parent still supplies the layout parameters.
        View root = inflater.inflate(2131427828, parent, false);
        // When attachToParent is true, a non-null parent is required, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child ID is missing, the exception is thrown after
        // the root has already been added to the parent.
        FragmentOrderTicketBinding fragmentOrderTicketBinding = bind(root);
        AppMethodBeat.o(80259);
        return fragmentOrderTicketBinding;
    }
}
