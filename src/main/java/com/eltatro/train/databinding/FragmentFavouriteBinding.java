/*
 * Binds the views of the fragment_favourite layout to typed fields, so callers reach each child
 * without looking it up themselves. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up nineteen child views by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find, so a binding object exists only when every view was present.
 * getRoot and each public static method first offer the call to PatchProxy through the shared
 * changeQuickRedirect field, and return the proxy's result instead of running their own body when
 * it reports isSupported.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.base.view.uiview.common.TPCommonTitleView;
import com.eltatro.train.R;
import com.eltatro.train.business.pin.view.TPFavouriteView;
import com.eltatro.train.business.pin.view.TPStickyItemDecorationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentFavouriteBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it was given to RelativeLayout only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final TPFavouriteView favouriteView;

    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final ConstraintLayout layoutSeasonTicket;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout layoutTopTag;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final ProgressBar progressBarTop;

    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final TPStickyItemDecorationView stickyDecorationView;

    @NonNull
    public final TPCommonTitleView titleView;

    @NonNull
    public final TPI18nTextView tvDate;

    @NonNull
    public final TPI18nTextView tvLabel;

    @NonNull
    public final TPI18nTextView tvMessage;

    @NonNull
    public final TPI18nTextView tvSeasonCheck;

    @NonNull
    public final TPI18nTextView tvSeasonTicketEmoj;

    @NonNull
    public final TPI18nTextView tvSeasonTicketTitle;

    @NonNull
    public final TPI18nTextView tvTag;

    /**
     * Private, so instances come only from bind after each argument has passed its null check; the
     * references are stored as given, with no further checks.
     */
    private FragmentFavouriteBinding(@NonNull RelativeLayout rootView, @NonNull FragmentContainerView container, @NonNull RelativeLayout contentView, @NonNull TPFavouriteView favouriteView, @NonNull LinearLayout layoutDate, @NonNull ConstraintLayout layoutSeasonTicket, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout layoutTopTag, @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull ProgressBar progressBarTop, @NonNull ObservableScrollView scrollView, @NonNull TPStickyItemDecorationView stickyDecorationView, @NonNull TPCommonTitleView titleView, @NonNull TPI18nTextView tvDate, @NonNull TPI18nTextView tvLabel, @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvSeasonCheck, @NonNull TPI18nTextView tvSeasonTicketEmoj, @NonNull TPI18nTextView tvSeasonTicketTitle, @NonNull TPI18nTextView tvTag) {
        this.rootView = rootView;
        this.container = container;
        this.contentView = contentView;
        this.favouriteView = favouriteView;
        this.layoutDate = layoutDate;
        this.layoutSeasonTicket = layoutSeasonTicket;
        this.layoutTitle = layoutTitle;
        this.layoutTopTag = layoutTopTag;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.progressBarTop = progressBarTop;
        this.scrollView = scrollView;
        this.stickyDecorationView = stickyDecorationView;
        this.titleView = titleView;
        this.tvDate = tvDate;
        this.tvLabel = tvLabel;
        this.tvMessage = tvMessage;
        this.tvSeasonCheck = tvSeasonCheck;
        this.tvSeasonTicketEmoj = tvSeasonTicketEmoj;
        this.tvSeasonTicketTitle = tvSeasonTicketTitle;
        this.tvTag = tvTag;
    }

    /**
     * Meets the ViewBinding contract by returning the same RelativeLayout as getRootLayout, unless
     * PatchProxy supplies a replacement.
     */
    @Override
    @NonNull
    public View getRoot() {
        // AppMethodBeat.i and AppMethodBeat.o take the same number here, and o is called on both
        // return paths, so every entry is matched by one exit.
        AppMethodBeat.i(80249);
        // Instance call: this and false are passed, while the static methods below pass null and
        // true; there are no arguments, and View is the expected return type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18569, new Class[0], View.class);
        // When the proxy reports isSupported, its result is cast and returned and the normal body
        // is skipped.
        if (proxyResult.isSupported) {
            View patchedRoot = (View) proxyResult.result;
            AppMethodBeat.o(80249);
            return patchedRoot;
        } else {
            RelativeLayout root = getRootLayout();
            AppMethodBeat.o(80249);
            return root;
        }
    }

    /**
     * Gives the root with its concrete RelativeLayout type and, unlike getRoot, never consults
     * PatchProxy.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Read by every proxied method in this class as the PatchProxy argument; it is static so the
     * static factories can pass it too.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inflates with no parent and no attaching, by delegating to the three-argument inflate with
     * null and false.
     */
    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80246);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18566, new Class[]{LayoutInflater.class}, FragmentFavouriteBinding.class);
        if (proxyResult.isSupported) {
            FragmentFavouriteBinding patchedBinding = (FragmentFavouriteBinding) proxyResult.result;
            AppMethodBeat.o(80246);
            return patchedBinding;
        } else {
            FragmentFavouriteBinding binding = FragmentFavouriteBinding.inflate(inflater, null, false);
            AppMethodBeat.o(80246);
            return binding;
        }
    }

    /**
     * A null parent works only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80247);
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object array, while the Class array
        // still declares boolean.class for it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18567, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentFavouriteBinding.class);
        if (proxyResult.isSupported) {
            FragmentFavouriteBinding patchedBinding = (FragmentFavouriteBinding) proxyResult.result;
            AppMethodBeat.o(80247);
            return patchedBinding;
        } else {
            // attachToRoot is always false here, so the returned view is the layout root rather
            // than the parent; a non-null parent still supplies the root's layout parameters.
            View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
            // Attaching by hand afterwards keeps root pointing at the inflated layout, which is
            // the view bind needs.
            if (attachToParent) {
                parent.addView(root);
            }
            // If bind throws for a missing view, root has already been added to parent when
            // attachToParent was true.
            FragmentFavouriteBinding binding = FragmentFavouriteBinding.bind(root);
            AppMethodBeat.o(80247);
            return binding;
        }
    }

    /**
     * Each lookup is nested inside the previous null check, so the constructor runs only at the
     * innermost level, once all nineteen views are found; findViewById searches rootView and its
     * descendants.
     */
    @NonNull
    public static FragmentFavouriteBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80248);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18568, new Class[]{View.class}, FragmentFavouriteBinding.class);
        if (proxyResult.isSupported) {
            FragmentFavouriteBinding patchedBinding = (FragmentFavouriteBinding) proxyResult.result;
            AppMethodBeat.o(80248);
            return patchedBinding;
        } else {
            // id is reassigned before each lookup, so on failure it still holds the ID that was
            // not found. For example, if layout_date is absent, the checks for container,
            // contentView and favourite_view pass, id is R.id.layout_date when its check fails,
            // and the message names that resource.
            int id = R.id.container;
            FragmentContainerView container = rootView.findViewById(id);
            if (container != null) {
                id = R.id.contentView;
                RelativeLayout contentView = rootView.findViewById(id);
                if (contentView != null) {
                    id = R.id.favourite_view;
                    TPFavouriteView favouriteView = rootView.findViewById(id);
                    if (favouriteView != null) {
                        id = R.id.layout_date;
                        LinearLayout layoutDate = rootView.findViewById(id);
                        if (layoutDate != null) {
                            id = R.id.layout_season_ticket;
                            ConstraintLayout layoutSeasonTicket = rootView.findViewById(id);
                            if (layoutSeasonTicket != null) {
                                id = R.id.layout_title;
                                LinearLayout layoutTitle = rootView.findViewById(id);
                                if (layoutTitle != null) {
                                    id = R.id.layout_top_tag;
                                    LinearLayout layoutTopTag = rootView.findViewById(id);
                                    if (layoutTopTag != null) {
                                        id = R.id.mSmartRefreshLayout;
                                        // Each assignment to a typed local inserts a cast, so a
                                        // view that has the right ID but a different class fails
                                        // here with ClassCastException, not with the missing-view
                                        // exception.
                                        SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
                                        if (mSmartRefreshLayout != null) {
                                            id = R.id.progress_bar_top;
                                            ProgressBar progressBarTop = rootView.findViewById(id);
                                            if (progressBarTop != null) {
                                                id = R.id.scrollView;
                                                ObservableScrollView scrollView = rootView.findViewById(id);
                                                if (scrollView != null) {
                                                    id = R.id.sticky_decoration_view;
                                                    TPStickyItemDecorationView stickyDecorationView = rootView.findViewById(id);
                                                    if (stickyDecorationView != null) {
                                                        id = R.id.title_view;
                                                        TPCommonTitleView titleView = rootView.findViewById(id);
                                                        if (titleView != null) {
                                                            id = R.id.tv_date;
                                                            TPI18nTextView tvDate = rootView.findViewById(id);
                                                            if (tvDate != null) {
                                                                id = R.id.tv_label;
                                                                TPI18nTextView tvLabel = rootView.findViewById(id);
                                                                if (tvLabel != null) {
                                                                    id = R.id.tv_message;
                                                                    TPI18nTextView tvMessage = rootView.findViewById(id);
                                                                    if (tvMessage != null) {
                                                                        id = R.id.tv_season_check;
                                                                        TPI18nTextView tvSeasonCheck = rootView.findViewById(id);
                                                                        if (tvSeasonCheck != null) {
                                                                            id = R.id.tv_season_ticket_emoj;
                                                                            TPI18nTextView tvSeasonTicketEmoj = rootView.findViewById(id);
                                                                            if (tvSeasonTicketEmoj != null) {
                                                                                id = R.id.tv_season_ticket_title;
                                                                                TPI18nTextView tvSeasonTicketTitle = rootView.findViewById(id);
                                                                                if (tvSeasonTicketTitle != null) {
                                                                                    id = R.id.tv_tag;
                                                                                    TPI18nTextView tvTag = rootView.findViewById(id);
                                                                                    if (tvTag != null) {
                                                                                        // If the root is not a RelativeLayout, this cast
                                                                                        // throws ClassCastException even though every child
                                                                                        // was found.
                                                                                        FragmentFavouriteBinding binding = new FragmentFavouriteBinding((RelativeLayout) rootView, container, contentView, favouriteView, layoutDate, layoutSeasonTicket, layoutTitle, layoutTopTag, mSmartRefreshLayout, progressBarTop, scrollView, stickyDecorationView, titleView, tvDate, tvLabel, tvMessage, tvSeasonCheck, tvSeasonTicketEmoj, tvSeasonTicketTitle, tvTag);
                                                                                        AppMethodBeat.o(80248);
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
                        }
                    }
                }
            }
            // Reached only when a check fails, since the innermost branch returns; getResourceName
            // turns the stored id into its resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            // The missing view is reported as an unchecked NullPointerException, so callers need
            // no throws clause.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            // The exit marker is recorded before the throw, so the failure path is bracketed like
            // the returns.
            AppMethodBeat.o(80248);
            throw nullPointerException;
        }
    }

}
