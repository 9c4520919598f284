/*
 * Binds the views of the ibu_baseview_view_cmt_v2_book_task layout, rooted in an
 * ExposureFrameLayout, to twenty-one final public fields. inflate creates the layout through a
 * LayoutInflater and passes the root to bind, which looks up each child by ID in a fixed order and
 * constructs the binding only after every lookup succeeds, otherwise throwing with the first
 * absent ID. bind, both inflate overloads and getRoot first offer the call to Robust's PatchProxy
 * and return its result when it reports isSupported. The root is stored twice, as rootView and
 * exposureView.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2BookTaskBinding implements ViewBinding {
    /**
     * Stored with its concrete ExposureFrameLayout type; bind passes the same instance as
     * exposureView.
     */
    @NonNull
    private final ExposureFrameLayout rootView;
    /**
     * Checked by each PatchProxy.proxy call here; a result with isSupported set replaces the
     * method body. No code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound from ID barrier_bottom_title_button; the ID and the field name differ in form, so
     * search the layout by the ID. A Barrier draws nothing but must still be present for bind to
     * succeed.
     */
    @NonNull
    public final Barrier barrierBottomTitleButton;
    /**
     * coinsIcon, coinsLayout and coinsText are looked up under IDs spelled like the fields, second
     * to fourth in bind's order; the lookup finds a view whatever its visibility, but it must
     * exist in the layout.
     */
    @NonNull
    public final AppCompatImageView coinsIcon;
    @NonNull
    public final LinearLayout coinsLayout;
    @NonNull
    public final AppCompatTextView coinsText;
    /**
     * A child looked up under R.id.container, distinct from the root view.
     */
    @NonNull
    public final RoundConstraintLayout container;
    /**
     * Bound from ID discount_layout, another place where ID and field name differ in form;
     * discountText below is a RoundTextView, so the layout must declare that class at its ID or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout discountLayout;
    @NonNull
    public final RoundTextView discountText;
    /**
     * doneIcon, doneText and doneView are the last three lookups before the root cast in bind.
     */
    @NonNull
    public final AppCompatImageView doneIcon;
    @NonNull
    public final AppCompatTextView doneText;
    @NonNull
    public final LinearLayout doneView;
    /**
     * The root itself, the same object as rootView; it is never looked up by ID.
     */
    @NonNull
    public final ExposureFrameLayout exposureView;
    /**
     * membershipIcon, membershipLayout and membershipText follow the root cast in bind; the layout
     * must declare RoundLinearLayout and RoundTextView at the last two IDs for the casts to pass.
     */
    @NonNull
    public final AppCompatImageView membershipIcon;
    @NonNull
    public final RoundLinearLayout membershipLayout;
    @NonNull
    public final RoundTextView membershipText;
    /**
     * The layout must declare CommonIconFontView, or a subclass, at taskArrowIcon, or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final CommonIconFontView taskArrowIcon;
    /**
     * taskButton and taskButtonText are separate lookups; bind does not check that one sits inside
     * the other.
     */
    @NonNull
    public final RoundFrameLayout taskButton;
    @NonNull
    public final AppCompatTextView taskButtonText;
    /**
     * taskContent, taskIcon, taskSubContent and taskTitle are the final lookups; taskTitle comes
     * last, so a layout missing only it passes nineteen lookups before bind fails.
     */
    @NonNull
    public final AppCompatTextView taskContent;
    @NonNull
    public final AppCompatImageView taskIcon;
    @NonNull
    public final AppCompatTextView taskSubContent;
    @NonNull
    public final AppCompatTextView taskTitle;

    /**
     * Private; the argument order must match the call in bind exactly, because many parameters
     * share a type (coinsText, doneText, taskButtonText, taskContent, taskSubContent and taskTitle
     * are all AppCompatTextView) and a swap would compile yet bind the wrong view.
     */
    private IbuBaseviewViewCmtV2BookTaskBinding(@NonNull ExposureFrameLayout rootView, @NonNull Barrier barrierBottomTitleButton,
                                                @NonNull AppCompatImageView coinsIcon, @NonNull LinearLayout coinsLayout,
                                                @NonNull AppCompatTextView coinsText, @NonNull RoundConstraintLayout container, @NonNull FrameLayout discountLayout,
                                                @NonNull RoundTextView discountText, @NonNull AppCompatImageView doneIcon,
                                                @NonNull AppCompatTextView doneText, @NonNull LinearLayout doneView, @NonNull ExposureFrameLayout exposureView,
                                                @NonNull AppCompatImageView membershipIcon, @NonNull RoundLinearLayout membershipLayout,
                                                @NonNull RoundTextView membershipText, @NonNull CommonIconFontView taskArrowIcon, @NonNull RoundFrameLayout taskButton,
                                                @NonNull AppCompatTextView taskButtonText, @NonNull AppCompatTextView taskContent, @NonNull AppCompatImageView taskIcon,
                                                @NonNull AppCompatTextView taskSubContent, @NonNull AppCompatTextView taskTitle) {
        this.rootView = rootView;
        this.barrierBottomTitleButton = barrierBottomTitleButton;
        this.coinsIcon = coinsIcon;
        this.coinsLayout = coinsLayout;
        this.coinsText = coinsText;
        this.container = container;
        this.discountLayout = discountLayout;
        this.discountText = discountText;
        this.doneIcon = doneIcon;
        this.doneText = doneText;
        this.doneView = doneView;
        this.exposureView = exposureView;
        this.membershipIcon = membershipIcon;
        this.membershipLayout = membershipLayout;
        this.membershipText = membershipText;
        this.taskArrowIcon = taskArrowIcon;
        this.taskButton = taskButton;
        this.taskButtonText = taskButtonText;
        this.taskContent = taskContent;
        this.taskIcon = taskIcon;
        this.taskSubContent = taskSubContent;
        this.taskTitle = taskTitle;
    }

    /**
     * Walks twenty lookups in a fixed nested order, each entered only when the previous one found
     * its view, and constructs the binding only in the innermost branch. Any null lookup falls out
     * through all the enclosing ifs to the throw at the end.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2BookTaskBinding bind(@NonNull View view) {
        IbuBaseviewViewCmtV2BookTaskBinding ibuBaseviewViewCmtV2BookTaskBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17916, new Class[]{View.class});
        // A patched result returns immediately, before any lookup or cast.
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCmtV2BookTaskBinding) proxyResult.result;
        }
        // i is reassigned before every lookup and left unchanged after a failure, so it always
        // names the view that was not found. Example: with every child present except
        // membershipText, i is R.id.membershipText when control reaches the throw.
        int i = R.id.barrier_bottom_title_button;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.coinsIcon;
            AppCompatImageView coinsIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (coinsIcon != null) {
                i = R.id.coinsLayout;
                LinearLayout coinsLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (coinsLayout != null) {
                    i = R.id.coinsText;
                    AppCompatTextView coinsText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (coinsText != null) {
                        i = R.id.container;
                        RoundConstraintLayout container = (RoundConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (container != null) {
                            i = R.id.discount_layout;
                            FrameLayout discountLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (discountLayout != null) {
                                i = R.id.discountText;
                                RoundTextView discountText = (RoundTextView) ViewBindings.findChildViewById(view, i);
                                if (discountText != null) {
                                    i = R.id.doneIcon;
                                    AppCompatImageView doneIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                    if (doneIcon != null) {
                                        i = R.id.doneText;
                                        AppCompatTextView doneText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (doneText != null) {
                                            i = R.id.doneView;
                                            LinearLayout doneView = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (doneView != null) {
                                                // findChildViewById searches only under the root, so
                                                // the root is cast directly; because this cast sits
                                                // after the doneView check, a root of the wrong
                                                // class is reported only once the first ten lookups
                                                // pass, and then as ClassCastException.
                                                ExposureFrameLayout exposureFrameLayout = (ExposureFrameLayout) view;
                                                i = R.id.membershipIcon;
                                                AppCompatImageView membershipIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                if (membershipIcon != null) {
                                                    i = R.id.membershipLayout;
                                                    RoundLinearLayout membershipLayout = (RoundLinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (membershipLayout != null) {
                                                        i = R.id.membershipText;
                                                        RoundTextView membershipText = (RoundTextView) ViewBindings.findChildViewById(view, i);
                                                        if (membershipText != null) {
                                                            i = R.id.taskArrowIcon;
                                                            CommonIconFontView taskArrowIcon = (CommonIconFontView) ViewBindings.findChildViewById(view, i);
                                                            if (taskArrowIcon != null) {
                                                                i = R.id.taskButton;
                                                                RoundFrameLayout taskButton = (RoundFrameLayout) ViewBindings.findChildViewById(view, i);
                                                                if (taskButton != null) {
                                                                    i = R.id.taskButtonText;
                                                                    AppCompatTextView taskButtonText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (taskButtonText != null) {
                                                                        i = R.id.taskContent;
                                                                        AppCompatTextView taskContent = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (taskContent != null) {
                                                                            i = R.id.taskIcon;
                                                                            AppCompatImageView taskIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (taskIcon != null) {
                                                                                i = R.id.taskSubContent;
                                                                                AppCompatTextView taskSubContent = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (taskSubContent != null) {
                                                                                    i = R.id.taskTitle;
                                                                                    AppCompatTextView taskTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (taskTitle != null) {
                                                                                        // The root appears twice in the argument list, as
                                                                                        // rootView and as exposureView.
                                                                                        ibuBaseviewViewCmtV2BookTaskBinding = new IbuBaseviewViewCmtV2BookTaskBinding(exposureFrameLayout,
                                                                                                barrier,
                                                                                                coinsIcon,
                                                                                                coinsLayout,
                                                                                                coinsText,
                                                                                                container,
                                                                                                discountLayout,
                                                                                                discountText,
                                                                                                doneIcon,
                                                                                                doneText,
                                                                                                doneView,
                                                                                                exposureFrameLayout,
                                                                                                membershipIcon,
                                                                                                membershipLayout,
                                                                                                membershipText,
                                                                                                taskArrowIcon,
                                                                                                taskButton,
                                                                                                taskButtonText,
                                                                                                taskContent,
                                                                                                taskIcon,
                                                                                                taskSubContent,
                                                                                                taskTitle);
                                                                                        return ibuBaseviewViewCmtV2BookTaskBinding;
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
        }
        // The message carries the resource name of the ID in i, for instance the name of
        // R.id.taskTitle when that was the only absent child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Parentless inflate: no LayoutParams from a parent and no attachment; delegates to the
     * three-argument form unless patched.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2BookTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IbuBaseviewViewCmtV2BookTaskBinding ibuBaseviewViewCmtV2BookTaskBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 17914, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ibuBaseviewViewCmtV2BookTaskBinding = (IbuBaseviewViewCmtV2BookTaskBinding) proxyResult.result;
        } else {
            ibuBaseviewViewCmtV2BookTaskBinding = inflate(layoutInflater, null, false);
        }
        return ibuBaseviewViewCmtV2BookTaskBinding;
    }

    /**
     * Returns the root as a plain View for the ViewBinding interface; an active patch may return a
     * different View.
     */
    @Override
    @NonNull
    public View getRoot() {
        View root;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17917, new Class[0]);
        if (proxyResult.isSupported) {
            root = (View) proxyResult.result;
        } else {
            root = getRootView();
        }
        return root;
    }

    /**
     * Gives the new view the same checks as bind, so a layout missing any required ID throws from
     * here too.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2BookTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IbuBaseviewViewCmtV2BookTaskBinding ibuBaseviewViewCmtV2BookTaskBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17915, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ibuBaseviewViewCmtV2BookTaskBinding = (IbuBaseviewViewCmtV2BookTaskBinding) proxyResult.result;
        } else {
            // attachToRoot stays false so the inflater returns the layout root, not the parent;
            // bind needs that root to cast it to ExposureFrameLayout.
            View inflate = layoutInflater.inflate(R.layout.ibu_baseview_view_cmt_v2_book_task, viewGroup, false);
            // Attachment happens only on request and needs a non-null viewGroup; z true with a
            // null viewGroup throws NullPointerException from addView.
            if (z) {
                viewGroup.addView(inflate);
            }
            // bind runs after addView, so when z is true and a lookup fails, the view has already
            // been added to the parent before the exception.
            ibuBaseviewViewCmtV2BookTaskBinding = bind(inflate);
        }
        return ibuBaseviewViewCmtV2BookTaskBinding;
    }

    /**
     * Bypasses PatchProxy, so it returns the stored root even when getRoot is patched.
     */
    @NonNull
    public ExposureFrameLayout getRootView() {
        return this.rootView;
    }
}
