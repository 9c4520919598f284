/*
 * Binds the activity_env_switch layout: it inflates the layout or takes a root that is already
 * inflated, looks up one text view, eight RelativeLayout rows and eight SwitchCompat toggles by
 * id, and exposes them as final fields. Both inflate overloads end in bind, so bind is the one
 * place that checks the view tree, and a missing id fails at once with a NullPointerException
 * naming the resource. Each public method first asks PatchProxy whether a patch handles the call
 * and, if so, returns that result without running its own body. In the static methods, each return
 * and bind's own throw is preceded by an AppMethodBeat.o call with the same number that was passed
 * to AppMethodBeat.i on entry; an exception that propagates from a callee skips it.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * All view fields are public final and are set once in the private constructor, so a binding keeps
 * the views that existed when bind ran; instances come only from bind or the inflate overloads.
 */
public final class ActivityEnvSwitchBinding implements ViewBinding {
    /**
     * Hook that PatchProxy.proxy is given in every method below; nothing in this class assigns it,
     * so its value is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppCompatTextView collectedText;
    @NonNull
    public final RelativeLayout fat20Layout;
    @NonNull
    public final SwitchCompat fat20SwitchButton;
    @NonNull
    public final RelativeLayout fat22Layout;
    @NonNull
    public final SwitchCompat fat22SwitchButton;
    @NonNull
    public final RelativeLayout fat72Layout;
    @NonNull
    public final SwitchCompat fat72SwitchButton;
    @NonNull
    public final RelativeLayout fwsLayout;
    @NonNull
    public final SwitchCompat fwsSwitchButton;
    @NonNull
    public final RelativeLayout proxyLayout;
    @NonNull
    public final SwitchCompat proxySwitchButton;
    @NonNull
    public final RelativeLayout reLayout;
    @NonNull
    public final RelativeLayout reLayoutHttp;
    @NonNull
    public final SwitchCompat reSwitchButtonHttp;
    @NonNull
    public final SwitchCompat reswitchButton;
    @NonNull
    public final RelativeLayout uatLayout;
    @NonNull
    public final SwitchCompat uatSwitchButton;
    /**
     * Private and reached only through getRoot, which may hand back a patched value instead of
     * this field.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Stores references only, with no lookups or null checks, so callers must have verified every
     * argument first, as bind does.
     */
    private ActivityEnvSwitchBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView collectedText, @NonNull RelativeLayout fat20Layout, @NonNull SwitchCompat fat20SwitchButton, @NonNull RelativeLayout fat22Layout, @NonNull SwitchCompat fat22SwitchButton, @NonNull RelativeLayout fat72Layout, @NonNull SwitchCompat fat72SwitchButton, @NonNull RelativeLayout fwsLayout, @NonNull SwitchCompat fwsSwitchButton, @NonNull RelativeLayout proxyLayout, @NonNull SwitchCompat proxySwitchButton, @NonNull RelativeLayout reLayout, @NonNull RelativeLayout reLayoutHttp, @NonNull SwitchCompat reSwitchButtonHttp, @NonNull SwitchCompat reswitchButton, @NonNull RelativeLayout uatLayout, @NonNull SwitchCompat uatSwitchButton) {
        this.rootView = rootView;
        this.collectedText = collectedText;
        this.fat20Layout = fat20Layout;
        this.fat20SwitchButton = fat20SwitchButton;
        this.fat22Layout = fat22Layout;
        this.fat22SwitchButton = fat22SwitchButton;
        this.fat72Layout = fat72Layout;
        this.fat72SwitchButton = fat72SwitchButton;
        this.fwsLayout = fwsLayout;
        this.fwsSwitchButton = fwsSwitchButton;
        this.proxyLayout = proxyLayout;
        this.proxySwitchButton = proxySwitchButton;
        this.reLayout = reLayout;
        this.reLayoutHttp = reLayoutHttp;
        this.reSwitchButtonHttp = reSwitchButtonHttp;
        this.reswitchButton = reswitchButton;
        this.uatLayout = uatLayout;
        this.uatSwitchButton = uatSwitchButton;
    }

    /**
     * Validates an already inflated tree by finding each expected child by id in a fixed order,
     * then wraps them all. The first child that is not found stops the search, and that id is
     * reported even if later views are also absent.
     */
    @NonNull
    public static ActivityEnvSwitchBinding bind(@NonNull View rootView) {
        // Set only on the failure branches and read only when the exception is built, so it always
        // names exactly one view.
        int missingId;
        AppMethodBeat.i(11312);
        // The argument array and the Class array describe this call's signature to PatchProxy; the
        // call is static, so null is passed as the receiver and true as the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31241, new Class[]{View.class});
        if (!result.isSupported) {
            // The cast is checked after the lookup, so a view with the right id but the wrong type
            // throws ClassCastException here instead of the missing-view exception below.
            AppCompatTextView collectedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.collectedText);
            if (collectedText != null) {
                RelativeLayout fat20Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fat20Layout);
                if (fat20Layout != null) {
                    SwitchCompat fat20SwitchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.fat20SwitchButton);
                    if (fat20SwitchButton != null) {
                        RelativeLayout fat22Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fat22Layout);
                        if (fat22Layout != null) {
                            SwitchCompat fat22SwitchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.fat22SwitchButton);
                            if (fat22SwitchButton != null) {
                                RelativeLayout fat72Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fat72Layout);
                                if (fat72Layout != null) {
                                    SwitchCompat fat72SwitchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.fat72SwitchButton);
                                    if (fat72SwitchButton != null) {
                                        RelativeLayout fwsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fwsLayout);
                                        if (fwsLayout != null) {
                                            SwitchCompat fwsSwitchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.fwsSwitchButton);
                                            if (fwsSwitchButton != null) {
                                                RelativeLayout proxyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.proxyLayout);
                                                if (proxyLayout != null) {
                                                    SwitchCompat proxySwitchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.proxySwitchButton);
                                                    if (proxySwitchButton != null) {
                                                        RelativeLayout reLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.reLayout);
                                                        if (reLayout != null) {
                                                            // The underscore ids reLayout_http and
                                                            // reSwitchButton_http map to the camel-case fields
                                                            // reLayoutHttp and reSwitchButtonHttp.
                                                            RelativeLayout reLayoutHttp = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.reLayout_http);
                                                            if (reLayoutHttp != null) {
                                                                SwitchCompat reSwitchButtonHttp = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.reSwitchButton_http);
                                                                if (reSwitchButtonHttp != null) {
                                                                    SwitchCompat reswitchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.reswitchButton);
                                                                    if (reswitchButton != null) {
                                                                        RelativeLayout uatLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.uatLayout);
                                                                        if (uatLayout != null) {
                                                                            SwitchCompat uatSwitchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.uatSwitchButton);
                                                                            if (uatSwitchButton != null) {
                                                                                // The root is cast to RelativeLayout only here,
                                                                                // after all seventeen lookups succeed; a root of
                                                                                // another type throws ClassCastException rather than
                                                                                // taking the missing-view path.
                                                                                ActivityEnvSwitchBinding activityEnvSwitchBinding = new ActivityEnvSwitchBinding((RelativeLayout) rootView, collectedText, fat20Layout, fat20SwitchButton, fat22Layout, fat22SwitchButton, fat72Layout, fat72SwitchButton, fwsLayout, fwsSwitchButton, proxyLayout, proxySwitchButton, reLayout, reLayoutHttp, reSwitchButtonHttp, reswitchButton, uatLayout, uatSwitchButton);
                                                                                AppMethodBeat.o(11312);
                                                                                return activityEnvSwitchBinding;
                                                                            }
                                                                            // Reached when only the last lookup fails: the
                                                                            // branch above returns, so control falls through to
                                                                            // this assignment with no else.
                                                                            missingId = R.id.uatSwitchButton;
                                                                        } else {
                                                                            missingId = R.id.uatLayout;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.reswitchButton;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.reSwitchButton_http;
                                                                }
                                                            } else {
                                                                missingId = R.id.reLayout_http;
                                                            }
                                                        } else {
                                                            missingId = R.id.reLayout;
                                                        }
                                                    } else {
                                                        missingId = R.id.proxySwitchButton;
                                                    }
                                                } else {
                                                    missingId = R.id.proxyLayout;
                                                }
                                            } else {
                                                missingId = R.id.fwsSwitchButton;
                                            }
                                        } else {
                                            missingId = R.id.fwsLayout;
                                        }
                                    } else {
                                        missingId = R.id.fat72SwitchButton;
                                    }
                                } else {
                                    missingId = R.id.fat72Layout;
                                }
                            } else {
                                missingId = R.id.fat22SwitchButton;
                            }
                        } else {
                            missingId = R.id.fat22Layout;
                        }
                    } else {
                        missingId = R.id.fat20SwitchButton;
                    }
                } else {
                    missingId = R.id.fat20Layout;
                }
            } else {
                // Example of the order: with collectedText and fat20Layout present but
                // fat20SwitchButton absent, the branch at that depth sets missingId to
                // R.id.fat20SwitchButton, and later views are never looked up.
                missingId = R.id.collectedText;
            }
        } else {
            // A patch took over, so its result is returned as-is and no lookup or check runs.
            ActivityEnvSwitchBinding proxiedBinding = (ActivityEnvSwitchBinding) result.result;
            AppMethodBeat.o(11312);
            return proxiedBinding;
        }
        // getResourceName formats the id as package:type/entry, so the message ends in, for
        // example, id/fat20SwitchButton; an id that is absent from the root's resources makes this
        // call throw Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The missing view is signalled by NullPointerException rather than a checked exception,
        // so callers that catch by type must expect NPE.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(11312);
        throw nullPointerException;
    }

    /**
     * Convenience form: it delegates to the three-argument overload with no parent and no attach.
     * With a null parent, the inflater applies no parent layout params to the root.
     */
    @NonNull
    public static ActivityEnvSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11310);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31239, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityEnvSwitchBinding proxiedBinding = (ActivityEnvSwitchBinding) result.result;
            AppMethodBeat.o(11310);
            return proxiedBinding;
        }
        ActivityEnvSwitchBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11310);
        return inflate;
    }

    /**
     * Returns the root that bind was given unless a patch supplies one; unlike the static methods,
     * it has no AppMethodBeat calls around it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31242, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return this.rootView;
    }

    /**
     * Inflates activity_env_switch, attaches it to parent only when asked, and then validates it
     * through bind.
     */
    @NonNull
    public static ActivityEnvSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11311);
        // The flag travels in the argument array as a Byte of 1 or 0, while Boolean.TYPE in the
        // Class array describes the declared boolean parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31240, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityEnvSwitchBinding proxiedBinding = (ActivityEnvSwitchBinding) result.result;
            AppMethodBeat.o(11311);
            return proxiedBinding;
        }
        // Passing parent with attachToRoot false lets the parent supply layout params for the root
        // without adding it; the add, if wanted, is done explicitly below.
        View root = inflater.inflate(R.layout.activity_env_switch, parent, false);
        if (attachToParent) {
            // parent is marked Nullable, but with attachToParent true a null parent makes this
            // call throw NullPointerException.
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a view is missing the exception is thrown
        // with the root already added to parent.
        ActivityEnvSwitchBinding bind = bind(root);
        AppMethodBeat.o(11311);
        return bind;
    }
}
