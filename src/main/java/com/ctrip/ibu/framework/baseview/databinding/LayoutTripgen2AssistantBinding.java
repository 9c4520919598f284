/*
 * Binds the views of the layout_tripgen2_assistant layout to typed final fields. Callers reach the
 * greeting arrow, the greeting text, the genie element widgets and their label containers without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated root to bind directly. bind looks up every
 * child by id in a fixed order, stops on the first one absent, and passes them all to the private
 * constructor. Each public method first offers its call to Robust's PatchProxy and returns that
 * result instead when it is reported as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.roundview.RoundTextView;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.GreetingArrowView;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGenElementWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutTripgen2AssistantBinding implements ViewBinding {
    @NonNull
    public final GreetingArrowView arrowGreeting;
    /**
     * Same object as rootView. bind casts the layout root itself instead of looking up a child, so
     * changing assistantRoot also changes what getRoot returns.
     */
    @NonNull
    public final FrameLayout assistantRoot;
    @NonNull
    public final ConstraintLayout greetingGif;
    @NonNull
    public final FrameLayout tripGenAssistant;
    @NonNull
    public final FrameLayout tripGenAssistantContent;
    @NonNull
    public final TripGenElementWidget tripGenieBgWidget;
    @NonNull
    public final TripGenElementWidget tripGenieFaceWidget;
    @NonNull
    public final TripGenElementWidget tripGenieForegroundWidget;
    @NonNull
    public final TripGenElementWidget tripGenieLeftLabelWidget;
    /**
     * Wrapper around tripGenieLeftLabelWidget. Both the widget and this container are looked up by
     * their own ids, so the layout must keep both.
     */
    @NonNull
    public final FrameLayout tripGenieLeftLabelWidgetContainer;
    @NonNull
    public final TripGenElementWidget tripGenieRightLabelWidget;
    @NonNull
    public final FrameLayout tripGenieRightLabelWidgetContainer;
    @NonNull
    public final RoundTextView txtGreeting;
    /**
     * Static and shared by every instance and static method here. It is passed to each
     * PatchProxy.proxy call, and nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private and reachable only through getRoot, which may hand back a patched result instead.
     */
    @NonNull
    private final FrameLayout rootView;

    private LayoutTripgen2AssistantBinding(@NonNull final FrameLayout rootView,
                                           @NonNull final GreetingArrowView arrowGreeting,
                                           @NonNull final FrameLayout assistantRoot,
                                           @NonNull final ConstraintLayout greetingGif,
                                           @NonNull final FrameLayout tripGenAssistant,
                                           @NonNull final FrameLayout tripGenAssistantContent,
                                           @NonNull final TripGenElementWidget tripGenieBgWidget,
                                           @NonNull final TripGenElementWidget tripGenieFaceWidget,
                                           @NonNull final TripGenElementWidget tripGenieForegroundWidget,
                                           @NonNull final TripGenElementWidget tripGenieLeftLabelWidget,
                                           @NonNull final FrameLayout tripGenieLeftLabelWidgetContainer,
                                           @NonNull final TripGenElementWidget tripGenieRightLabelWidget,
                                           @NonNull final FrameLayout tripGenieRightLabelWidgetContainer,
                                           @NonNull final RoundTextView txtGreeting) {
        this.rootView = rootView;
        this.arrowGreeting = arrowGreeting;
        this.assistantRoot = assistantRoot;
        this.greetingGif = greetingGif;
        this.tripGenAssistant = tripGenAssistant;
        this.tripGenAssistantContent = tripGenAssistantContent;
        this.tripGenieBgWidget = tripGenieBgWidget;
        this.tripGenieFaceWidget = tripGenieFaceWidget;
        this.tripGenieForegroundWidget = tripGenieForegroundWidget;
        this.tripGenieLeftLabelWidget = tripGenieLeftLabelWidget;
        this.tripGenieLeftLabelWidgetContainer = tripGenieLeftLabelWidgetContainer;
        this.tripGenieRightLabelWidget = tripGenieRightLabelWidget;
        this.tripGenieRightLabelWidgetContainer = tripGenieRightLabelWidgetContainer;
        this.txtGreeting = txtGreeting;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // When PatchProxy reports isSupported, its result is cast to FrameLayout and returned in
        // place of the root captured by bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6045, new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutTripgen2AssistantBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false). Without a parent, the root's XML layout
        // params are not applied, and the view is left unattached.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6042, new Class[]{LayoutInflater.class});
        return result.isSupported ? (LayoutTripgen2AssistantBinding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTripgen2AssistantBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the Class array
        // still lists boolean.class. Both arrays line up position by position with the three
        // parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 6043, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutTripgen2AssistantBinding) result.result;
        }
        // attachToRoot is false even when attaching, because LayoutInflater returns the parent
        // when it attaches, and bind needs the layout root. The parent is still passed so the
        // root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.layout_tripgen2_assistant, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTripgen2AssistantBinding bind(@NonNull final View rootView) {
        // Same patch check as in the other methods. Without a supported patch, binding proceeds
        // with the id lookups below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6044, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutTripgen2AssistantBinding) result.result;
        }
        // Each required id is searched for under rootView, one after another. The first id not
        // found stops binding with a NullPointerException carrying that id's resource name. For
        // example, a layout lacking arrow_greeting fails here before any other view is checked.
        int i = R.id.arrow_greeting;
        // A view that has this id but is of another class makes the cast throw ClassCastException
        // instead of reaching the null check.
        GreetingArrowView arrow_greeting = (GreetingArrowView) ViewBindings.findChildViewById(rootView, i);
        if (arrow_greeting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // The root itself becomes assistantRoot. A root that is not a FrameLayout fails here with
        // ClassCastException, but only after arrow_greeting has already been found.
        final FrameLayout assistant_root = (FrameLayout) rootView;
        i = R.id.greetingGif;
        ConstraintLayout greetingGif = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (greetingGif == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.tripGenAssistant;
        final FrameLayout tripGenAssistant = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (tripGenAssistant == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.tripGenAssistantContent;
        final FrameLayout tripGenAssistantContent = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (tripGenAssistantContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // The five TripGenElementWidget lookups that follow use the same pattern. The left and
        // right label widgets are fetched apart from their FrameLayout containers, which come
        // right after each of them.
        i = R.id.trip_genie_bg_widget;
        TripGenElementWidget trip_genie_bg_widget = (TripGenElementWidget) ViewBindings.findChildViewById(rootView, i);
        if (trip_genie_bg_widget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.trip_genie_face_widget;
        TripGenElementWidget trip_genie_face_widget = (TripGenElementWidget) ViewBindings.findChildViewById(rootView, i);
        if (trip_genie_face_widget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.trip_genie_foreground_widget;
        TripGenElementWidget trip_genie_foreground_widget =
                (TripGenElementWidget) ViewBindings.findChildViewById(rootView, i);
        if (trip_genie_foreground_widget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.trip_genie_left_label_widget;
        TripGenElementWidget trip_genie_left_label_widget =
                (TripGenElementWidget) ViewBindings.findChildViewById(rootView, i);
        if (trip_genie_left_label_widget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.trip_genie_left_label_widget_container;
        final FrameLayout trip_genie_left_label_widget_container =
                (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (trip_genie_left_label_widget_container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.trip_genie_right_label_widget;
        TripGenElementWidget trip_genie_right_label_widget =
                (TripGenElementWidget) ViewBindings.findChildViewById(rootView, i);
        if (trip_genie_right_label_widget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.trip_genie_right_label_widget_container;
        final FrameLayout trip_genie_right_label_widget_container =
                (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (trip_genie_right_label_widget_container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // Last required view. Reaching the constructor means all twelve child lookups succeeded.
        i = R.id.txt_greeting;
        RoundTextView txt_greeting = (RoundTextView) ViewBindings.findChildViewById(rootView, i);
        if (txt_greeting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // rootView is cast again for the root field, so rootView and assistantRoot end up as the
        // same FrameLayout.
        return new LayoutTripgen2AssistantBinding((FrameLayout) rootView, arrow_greeting, assistant_root,
                greetingGif, tripGenAssistant, tripGenAssistantContent, trip_genie_bg_widget,
                trip_genie_face_widget, trip_genie_foreground_widget, trip_genie_left_label_widget,
                trip_genie_left_label_widget_container, trip_genie_right_label_widget,
                trip_genie_right_label_widget_container, txt_greeting);
    }
}
