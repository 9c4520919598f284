/*
 * Turns the garvoria_detail_view_layout resource into a set of typed view references. inflate
 * builds the view tree, optionally attaches it to a parent, and passes it to bind. bind looks up
 * each required child by id in a fixed order and gives up at the first one that is absent. Each
 * public method except getRootLayout first asks the Robust PatchProxy, through the shared static
 * changeQuickRedirect, whether a patch replaces it, and returns the patched result if so. In the
 * static methods, AppMethodBeat.i and AppMethodBeat.o bracket the body on every exit path,
 * including the early patched return and the throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds direct references to the fifteen child views of R.layout.garvoria_detail_view_layout and
 * to its RelativeLayout root, so callers skip repeated lookups. The constructor is private, so
 * instances come only from bind, either directly or through inflate.
 */
public final class GarvoriaDetailViewLayoutBinding implements ViewBinding {
    /**
     * Every method of this class hands this to PatchProxy.proxy as the patch hook. While no patch
     * has set it, each proxy call reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each public view field is final and is assigned once in the constructor from a lookup that
     * bind has already checked for null, so it refers to the same view for the life of the
     * binding.
     */
    @NonNull
    public final RelativeLayout CardholderLayout;
    @NonNull
    public final TextView cardholderName;
    @NonNull
    public final TextView cardholderTitle;
    @NonNull
    public final RelativeLayout issuedLayout;
    @NonNull
    public final TextView issuedName;
    @NonNull
    public final TextView issuedTitle;
    @NonNull
    public final RelativeLayout saverLayout;
    @NonNull
    public final RelativeLayout validUntilLayout;
    @NonNull
    public final TextView validUntilName;
    @NonNull
    public final RelativeLayout validUntilSaveLayout;
    @NonNull
    public final TextView validUntilSaveName;
    @NonNull
    public final TextView validUntilSaveTitle;
    @NonNull
    public final TextView validUntilSaveTitle2;
    @NonNull
    public final TextView validUntilTitle;
    @NonNull
    public final TextView validUntilTitle2;
    /**
     * Holds the view passed to bind, kept with its RelativeLayout type; getRoot and getRootLayout
     * both return it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Called only from bind, after all fifteen lookups succeed. Many parameters share a type, so
     * swapping two arguments at that call would still compile and would wire a field to the wrong
     * view; keep the order in step with the field list.
     */
    private GarvoriaDetailViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardholderLayout, @NonNull TextView cardholderName, @NonNull TextView cardholderTitle, @NonNull RelativeLayout issuedLayout, @NonNull TextView issuedName, @NonNull TextView issuedTitle, @NonNull RelativeLayout saverLayout, @NonNull RelativeLayout validUntilLayout, @NonNull TextView validUntilName, @NonNull RelativeLayout validUntilSaveLayout, @NonNull TextView validUntilSaveName, @NonNull TextView validUntilSaveTitle, @NonNull TextView validUntilSaveTitle2, @NonNull TextView validUntilTitle, @NonNull TextView validUntilTitle2) {
        this.rootView = rootView;
        this.CardholderLayout = cardholderLayout;
        this.cardholderName = cardholderName;
        this.cardholderTitle = cardholderTitle;
        this.issuedLayout = issuedLayout;
        this.issuedName = issuedName;
        this.issuedTitle = issuedTitle;
        this.saverLayout = saverLayout;
        this.validUntilLayout = validUntilLayout;
        this.validUntilName = validUntilName;
        this.validUntilSaveLayout = validUntilSaveLayout;
        this.validUntilSaveName = validUntilSaveName;
        this.validUntilSaveTitle = validUntilSaveTitle;
        this.validUntilSaveTitle2 = validUntilSaveTitle2;
        this.validUntilTitle = validUntilTitle;
        this.validUntilTitle2 = validUntilTitle2;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent
     * and the caller must place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static GarvoriaDetailViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(10430);
        // When a patch covers this method, isSupported is true and result already holds the
        // binding to return. The exit marker still has to run before that early return so the i/o
        // pair stays balanced.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 30265, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            GarvoriaDetailViewLayoutBinding garvoriaDetailViewLayoutBinding = (GarvoriaDetailViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10430);
            return garvoriaDetailViewLayoutBinding;
        }
        // Delegates to the three-argument form, so both paths share the same inflate-then-bind
        // steps.
        GarvoriaDetailViewLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(10430);
        return inflate;
    }

    /**
     * When z is true, the inflated root is added to viewGroup as its last child; viewGroup may be
     * null only when z is false.
     */
    @NonNull
    public static GarvoriaDetailViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10431);
        // The boolean travels boxed as a Byte holding 1 or 0, while the Class array lists its
        // declared type as Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30266, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            GarvoriaDetailViewLayoutBinding garvoriaDetailViewLayoutBinding = (GarvoriaDetailViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10431);
            return garvoriaDetailViewLayoutBinding;
        }
        // attachToRoot is always false here, so viewGroup only supplies the root's LayoutParams;
        // any attachment happens separately in the next step.
        View inflate = layoutInflater.inflate(R.layout.garvoria_detail_view_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // If bind throws because a required child is missing, a view already added to viewGroup in
        // the previous step stays there.
        GarvoriaDetailViewLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(10431);
        return bind;
    }

    /**
     * Binds to a view tree inflated elsewhere. view must be a RelativeLayout that contains every
     * required id, or this throws instead of returning.
     */
    @NonNull
    public static GarvoriaDetailViewLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(10432);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30267, new Class[]{View.class});
        if (proxyResult.isSupported) {
            GarvoriaDetailViewLayoutBinding garvoriaDetailViewLayoutBinding = (GarvoriaDetailViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10432);
            return garvoriaDetailViewLayoutBinding;
        }
        // i always holds the id being looked up, so when a lookup returns null, control falls
        // through the nested ifs to the throw with that id. For example, if every view up to
        // issuedTitle is found but saverLayout is not, i is R.ViewIds.saverLayout and the message
        // names that resource.
        int i = R.ViewIds.CardholderLayout;
        // findChildViewById searches the root's child views rather than matching the root itself.
        // Each cast throws ClassCastException if the view found under an id has another type.
        RelativeLayout cardholderLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.ViewIds.CardholderLayout);
        if (cardholderLayout != null) {
            i = R.ViewIds.cardholderName;
            TextView cardholderName = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.cardholderName);
            if (cardholderName != null) {
                i = R.ViewIds.cardholderTitle;
                TextView cardholderTitle = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.cardholderTitle);
                if (cardholderTitle != null) {
                    i = R.ViewIds.issuedLayout;
                    RelativeLayout issuedLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.ViewIds.issuedLayout);
                    if (issuedLayout != null) {
                        i = R.ViewIds.issuedName;
                        TextView issuedName = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.issuedName);
                        if (issuedName != null) {
                            i = R.ViewIds.issuedTitle;
                            TextView issuedTitle = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.issuedTitle);
                            if (issuedTitle != null) {
                                i = R.ViewIds.saverLayout;
                                RelativeLayout saverLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.ViewIds.saverLayout);
                                if (saverLayout != null) {
                                    i = R.ViewIds.validUntilLayout;
                                    RelativeLayout validUntilLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.ViewIds.validUntilLayout);
                                    if (validUntilLayout != null) {
                                        i = R.ViewIds.validUntilName;
                                        TextView validUntilName = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.validUntilName);
                                        if (validUntilName != null) {
                                            i = R.ViewIds.validUntilSaveLayout;
                                            RelativeLayout validUntilSaveLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.ViewIds.validUntilSaveLayout);
                                            if (validUntilSaveLayout != null) {
                                                i = R.ViewIds.validUntilSaveName;
                                                TextView validUntilSaveName = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.validUntilSaveName);
                                                if (validUntilSaveName != null) {
                                                    i = R.ViewIds.validUntilSaveTitle;
                                                    TextView validUntilSaveTitle = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.validUntilSaveTitle);
                                                    if (validUntilSaveTitle != null) {
                                                        i = R.ViewIds.validUntilSaveTitle2;
                                                        TextView validUntilSaveTitle2 = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.validUntilSaveTitle2);
                                                        if (validUntilSaveTitle2 != null) {
                                                            i = R.ViewIds.validUntilTitle;
                                                            TextView validUntilTitle = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.validUntilTitle);
                                                            if (validUntilTitle != null) {
                                                                i = R.ViewIds.validUntilTitle2;
                                                                TextView validUntilTitle2 = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.validUntilTitle2);
                                                                if (validUntilTitle2 != null) {
                                                                    // The root is cast only after all children are
                                                                    // found, so a root that is not a RelativeLayout
                                                                    // fails here with ClassCastException rather than
                                                                    // with the missing-view message.
                                                                    GarvoriaDetailViewLayoutBinding binding = new GarvoriaDetailViewLayoutBinding((RelativeLayout) view, cardholderLayout, cardholderName, cardholderTitle, issuedLayout, issuedName, issuedTitle, saverLayout, validUntilLayout, validUntilName, validUntilSaveLayout, validUntilSaveName, validUntilSaveTitle, validUntilSaveTitle2, validUntilTitle, validUntilTitle2);
                                                                    AppMethodBeat.o(10432);
                                                                    return binding;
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
        // Reached only after a null lookup. Only the first missing id is reported, even if later
        // ones are absent too.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The exit marker runs before the throw, so the trace pair closes on failure as well.
        AppMethodBeat.o(10432);
        throw nullPointerException;
    }

    /**
     * This is the ViewBinding entry point, and unlike the static methods it has no AppMethodBeat
     * markers. When unpatched, it returns the same object as getRootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30268, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    /**
     * Gives callers the root with its concrete RelativeLayout type. It has no patch hook, so
     * patching getRoot does not change what this returns.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
