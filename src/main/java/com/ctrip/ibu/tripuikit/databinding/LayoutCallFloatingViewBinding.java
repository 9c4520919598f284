/*
 * Binds the floating call layout to typed view fields. The inflate overloads build
 * R.layout.layout_call_floating_view and pass its root to bind. bind looks up nine child views by
 * ID and wraps them, together with the root LinearLayout, in a holder whose fields cannot be
 * reassigned. Each entry point first calls PatchProxy.proxy with the shared static
 * changeQuickRedirect; when the returned result reports isSupported, its value is returned instead
 * of running the local body. bind throws as soon as one ID is not found, so the layout file and
 * these lookups must name the same views.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.call.IBUCompositeCallContainerView;
import com.ctrip.ibu.framework.baseview.widget.call.IBUCompositeFloatingCallView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCallFloatingViewBinding implements ViewBinding {
    @NonNull
    public final IBUCompositeFloatingCallView ccvMainland;
    @NonNull
    public final IBUCompositeCallContainerView containerCallView;
    @NonNull
    public final IconFontView ifvClose;
    @NonNull
    public final LinearLayout llVoip;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final I18nTextView pin;
    @NonNull
    public final LinearLayout pinContainer;
    @NonNull
    public final I18nTextView pinText;
    @NonNull
    public final TextView tvAnnouncement;
    /**
     * Kept private and exposed twice: as a LinearLayout through getRootLayout, and as a plain View
     * through the ViewBinding getRoot contract.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Static redirect handle handed to every PatchProxy.proxy call in this class, so one
     * assignment affects all four entry points at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LayoutCallFloatingViewBinding(@NonNull LinearLayout rootView, @NonNull IBUCompositeFloatingCallView ccvMainland, @NonNull IBUCompositeCallContainerView containerCallView, @NonNull IconFontView ifvClose, @NonNull LinearLayout llVoip, @NonNull NestedScrollView nestedScrollView, @NonNull I18nTextView pin, @NonNull LinearLayout pinContainer, @NonNull I18nTextView pinText, @NonNull TextView tvAnnouncement) {
        this.rootView = rootView;
        this.ccvMainland = ccvMainland;
        this.containerCallView = containerCallView;
        this.ifvClose = ifvClose;
        this.llVoip = llVoip;
        this.nestedScrollView = nestedScrollView;
        this.pin = pin;
        this.pinContainer = pinContainer;
        this.pinText = pinText;
        this.tvAnnouncement = tvAnnouncement;
    }

    @Override
    @NonNull
    public View getRoot() {
        // As an instance method it passes this and false with an empty argument list; when the
        // proxy does not take over, it falls through to getRootLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19251, new Class[0]);
        return result.isSupported ? (View) result.result : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutCallFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19248, new Class[]{LayoutInflater.class});
        // With a null parent the inflater cannot build LayoutParams from the root's layout_
        // attributes, so the view carries none until it is added to a container.
        return result.isSupported ? (LayoutCallFloatingViewBinding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCallFloatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels boxed as a Byte of 1 or 0, while the type list declares
        // Boolean.TYPE, so both describe the real signature to the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19249, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (LayoutCallFloatingViewBinding) result.result;
        }
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent; passing parent still lets it derive matching LayoutParams before the
        // explicit addView below.
        View root = inflater.inflate(R.layout.layout_call_floating_view, parent, false);
        // Passing true with a null parent fails with a NullPointerException on addView, so callers
        // that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCallFloatingViewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19250, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutCallFloatingViewBinding) result.result;
        }
        // id is reassigned just before each lookup, so when the chain stops it still holds the ID
        // of the first view that was not found among the root's descendants.
        int id = R.id.ccv_mainland;
        IBUCompositeFloatingCallView ccvMainland = ViewBindings.findChildViewById(rootView, id);
        if (ccvMainland != null) {
            id = R.id.container_call_view;
            IBUCompositeCallContainerView containerCallView = ViewBindings.findChildViewById(rootView, id);
            if (containerCallView != null) {
                id = R.id.ifv_close;
                IconFontView ifvClose = ViewBindings.findChildViewById(rootView, id);
                if (ifvClose != null) {
                    id = R.id.ll_voip;
                    LinearLayout llVoip = ViewBindings.findChildViewById(rootView, id);
                    if (llVoip != null) {
                        id = R.id.nested_scroll_view;
                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                        if (nestedScrollView != null) {
                            id = R.id.pin;
                            I18nTextView pin = ViewBindings.findChildViewById(rootView, id);
                            if (pin != null) {
                                id = R.id.pin_container;
                                LinearLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
                                if (pinContainer != null) {
                                    id = R.id.pin_text;
                                    I18nTextView pinText = ViewBindings.findChildViewById(rootView, id);
                                    if (pinText != null) {
                                        id = R.id.tv_announcement;
                                        TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
                                        if (tvAnnouncement != null) {
                                            // The root is cast to LinearLayout here; a layout
                                            // whose root is another view type would fail with
                                            // ClassCastException rather than the missing-view
                                            // error.
                                            return new LayoutCallFloatingViewBinding((LinearLayout) rootView, ccvMainland, containerCallView, ifvClose, llVoip, nestedScrollView, pin, pinContainer, pinText, tvAnnouncement);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ccv_mainland and container_call_view resolve but ifv_close does not, id
        // is still R.id.ifv_close and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
