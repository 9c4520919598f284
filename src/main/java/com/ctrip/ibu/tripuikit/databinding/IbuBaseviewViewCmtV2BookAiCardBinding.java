/*
 * Gives typed access to the views of the ibu_baseview_view_cmt_v2_book_ai_card layout, whose root
 * is an ExposureFrameLayout. The inflate overloads create the layout through a LayoutInflater and
 * hand the new root to bind, which looks up each required child by ID and builds the binding only
 * when all of them are found. bind, both inflate overloads and getRoot first offer the call to
 * Robust's PatchProxy and return its result when it reports isSupported; otherwise their own body
 * runs. Fields are final, so a binding never changes after construction.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2BookAiCardBinding implements ViewBinding {
    /**
     * Same instance as exposureView, since bind passes the one inflated root for both; getRootView
     * returns it with its concrete type.
     */
    @NonNull
    private final ExposureFrameLayout rootView;
    /**
     * Read by every PatchProxy.proxy call in this class; when the proxy result reports
     * isSupported, that result is used in place of the method body. Nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppCompatImageView aiIcon;
    /**
     * A Barrier draws nothing, but bind still requires it to be found by ID like any other child.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final RoundConstraintLayout container;
    /**
     * The root itself rather than a child; see rootView.
     */
    @NonNull
    public final ExposureFrameLayout exposureView;
    @NonNull
    public final AppCompatTextView taskTitle;
    @NonNull
    public final IconFontView tryIcon;
    @NonNull
    public final AppCompatTextView tryText;

    /**
     * Private, so callers obtain instances only through bind or the inflate overloads; it stores
     * the references and checks nothing itself.
     */
    private IbuBaseviewViewCmtV2BookAiCardBinding(@NonNull ExposureFrameLayout rootView,
                                                  @NonNull AppCompatImageView aiIcon, @NonNull Barrier barrier,
                                                  @NonNull RoundConstraintLayout container, @NonNull ExposureFrameLayout exposureView, @NonNull AppCompatTextView taskTitle,
                                                  @NonNull IconFontView tryIcon, @NonNull AppCompatTextView tryText) {
        this.rootView = rootView;
        this.aiIcon = aiIcon;
        this.barrier = barrier;
        this.container = container;
        this.exposureView = exposureView;
        this.taskTitle = taskTitle;
        this.tryIcon = tryIcon;
        this.tryText = tryText;
    }

    /**
     * Resolves the children in a fixed order (ai_icon, barrier, container, taskTitle, try_icon,
     * try_text), each lookup entered only when the previous one found its view, and constructs the
     * binding only in the innermost branch.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2BookAiCardBinding bind(@NonNull View view) {
        IbuBaseviewViewCmtV2BookAiCardBinding ibuBaseviewViewCmtV2BookAiCardBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17912, new Class[]{View.class});
        // A patched result is returned at once, skipping every lookup.
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCmtV2BookAiCardBinding) proxyResult.result;
        }
        // i always holds the ID being looked up, so when the chain stops it names the first
        // missing child. Example: if ai_icon is found but barrier is not, i equals R.id.barrier
        // when control falls through to the throw.
        int i = R.id.ai_icon;
        AppCompatImageView aiIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (aiIcon != null) {
            i = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
            if (barrier != null) {
                i = R.id.container;
                RoundConstraintLayout container = (RoundConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (container != null) {
                    // findChildViewById searches below the root, so the root is taken by a direct
                    // cast; a root of another class throws ClassCastException rather than the
                    // missing-view exception.
                    ExposureFrameLayout exposureFrameLayout = (ExposureFrameLayout) view;
                    i = R.id.taskTitle;
                    AppCompatTextView taskTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (taskTitle != null) {
                        i = R.id.try_icon;
                        IconFontView tryIcon = (IconFontView) ViewBindings.findChildViewById(view, i);
                        if (tryIcon != null) {
                            i = R.id.try_text;
                            AppCompatTextView tryText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (tryText != null) {
                                // exposureFrameLayout is passed twice, filling both rootView and
                                // exposureView.
                                ibuBaseviewViewCmtV2BookAiCardBinding = new IbuBaseviewViewCmtV2BookAiCardBinding(exposureFrameLayout,
                                        aiIcon,
                                        barrier,
                                        container,
                                        exposureFrameLayout,
                                        taskTitle,
                                        tryIcon,
                                        tryText);
                                return ibuBaseviewViewCmtV2BookAiCardBinding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the ID still held in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no parent LayoutParams and stays unattached.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2BookAiCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IbuBaseviewViewCmtV2BookAiCardBinding ibuBaseviewViewCmtV2BookAiCardBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 17910, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ibuBaseviewViewCmtV2BookAiCardBinding = (IbuBaseviewViewCmtV2BookAiCardBinding) proxyResult.result;
        } else {
            ibuBaseviewViewCmtV2BookAiCardBinding = inflate(layoutInflater, null, false);
        }
        return ibuBaseviewViewCmtV2BookAiCardBinding;
    }

    /**
     * Meets the ViewBinding contract by returning the same root as getRootView, widened to View,
     * unless a patch supplies the result.
     */
    @Override
    @NonNull
    public View getRoot() {
        View root;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17913, new Class[0]);
        if (proxyResult.isSupported) {
            root = (View) proxyResult.result;
        } else {
            root = getRootView();
        }
        return root;
    }

    /**
     * A layout missing any required ID throws from here through bind.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2BookAiCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IbuBaseviewViewCmtV2BookAiCardBinding ibuBaseviewViewCmtV2BookAiCardBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17911, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ibuBaseviewViewCmtV2BookAiCardBinding = (IbuBaseviewViewCmtV2BookAiCardBinding) proxyResult.result;
        } else {
            // attachToRoot is false so inflate returns the layout root itself, which bind must
            // receive; with true it would return viewGroup instead. A non-null parent still
            // supplies LayoutParams.
            View inflate = layoutInflater.inflate(R.layout.ibu_baseview_view_cmt_v2_book_ai_card, viewGroup, false);
            // Attachment is done by hand after inflating; with z true the caller must pass a
            // non-null viewGroup, or addView throws NullPointerException.
            if (z) {
                viewGroup.addView(inflate);
            }
            ibuBaseviewViewCmtV2BookAiCardBinding = bind(inflate);
        }
        return ibuBaseviewViewCmtV2BookAiCardBinding;
    }

    /**
     * Not routed through PatchProxy, unlike getRoot, so it always returns the stored root.
     */
    @NonNull
    public ExposureFrameLayout getRootView() {
        return this.rootView;
    }
}
