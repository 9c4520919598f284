/*
 * Reports when a view enters or leaves the screen by calling a callback with the view and its new
 * state. isInScreen decides the state, and onVisibilityChange hooks layout, optional scroll and
 * window focus events on the view's tree observer to re-check it. Those listeners share the last
 * reported state, which is kept in a view tag under one integer key; they mostly call back only
 * when it changes. Child additions in caller-supplied groups can make the layout check test
 * whether the new child covers the view. Detaching the view removes every hook it added.
 */
package com.eltatro.base.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * True only when the view is attached, its own visibility flag is VISIBLE, and getLocalVisibleRect
 * finds some part of it unclipped; any failed check gives false without testing the rest.
 */
fun View.isInScreen(): Boolean {
    AppMethodBeat.i(67183);
    var isAttachedToWindow = ViewCompat.isAttachedToWindow(this);
    val bool: Boolean;
    if (isAttachedToWindow) {
        isAttachedToWindow = getVisibility() == View.VISIBLE;
        if (isAttachedToWindow) {
            bool = getLocalVisibleRect(Rect());
        } else {
            bool = false;
        }
    } else {
        bool = false;
    }
    AppMethodBeat.o(67183);
    return bool;
}

fun View.onVisibilityChange(block: (View, Boolean) -> Unit) {
    AppMethodBeat.i(67184);
    onVisibilityChange(emptyList(), true, block);
    AppMethodBeat.o(67184);
}

fun View.onVisibilityChange(viewGroups: List<ViewGroup> = emptyList(), needScrollListener: Boolean = true, block: (View, Boolean) -> Unit) {
    AppMethodBeat.i(67185);
    // The view is already being monitored
    if (getTag(112828121) == true) {
        // Each early return still closes the trace call opened above, keeping the pair balanced.
        AppMethodBeat.o(67185);
        return;
    }
    val view = this;
    val key = -208931566;
    // With no state stored yet, only true is reported, so a view that starts off screen stays
    // silent. After that, only flips are reported: stored true and now off screen gives
    // block(view, false) and stores false.
    val checkVisibility = {
        AppMethodBeat.i(67180);
        val visibility = view.getTag(key) as? Boolean;
        val isInScreen = view.isInScreen();
        if (visibility == null) {
            if (isInScreen) {
                block.invoke(view, true);
                view.setTag(key, true);
            }
        } else if (visibility != isInScreen) {
            block.invoke(view, isInScreen);
            view.setTag(key, isInScreen);
        }
        AppMethodBeat.o(67180);
    }

    // Unlike checkVisibility, the covering branch reports on every layout pass even when the
    // stored state is unchanged.
    class LayoutListener (
        private val block: (View, Boolean) -> Unit,
        private val view: View,
        private val key: Int,
        private val  checkVisibility: () -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Holds the last child added to any watched group; removing any child from any watched
         * group clears it.
         */
        var addedView: View? = null;

        init {
            AppMethodBeat.i(67178);
            AppMethodBeat.o(67178);
        }

        override fun onGlobalLayout() {
            AppMethodBeat.i(67179);
            if (addedView != null) {
                // A child added to a watched group that covers this view hides it
                val addRect = Rect();
                addedView?.getGlobalVisibleRect(addRect);
                val visibleRect = Rect();
                view.getGlobalVisibleRect(visibleRect);
                // Covered means the whole visible part of the view lies inside the added child's
                // visible area; a partial overlap counts as visible.
                if (addRect.contains(visibleRect)) {
                    block.invoke(view, false);
                    view.setTag(key, false);
                } else {
                    block.invoke(view, true);
                    view.setTag(key, true);
                }
            } else {
                checkVisibility.invoke();
            }
            AppMethodBeat.o(67179);
        }
    }

    val layoutListener = LayoutListener(block, view, key, checkVisibility);
    for (viewGroup in viewGroups) {
        // A ViewGroup holds a single hierarchy listener, so this replaces any listener the group
        // already had.
        viewGroup.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                AppMethodBeat.i(67172);
                layoutListener.addedView = child;
                AppMethodBeat.o(67172);
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                AppMethodBeat.i(67173);
                layoutListener.addedView = null;
                AppMethodBeat.o(67173);
            }
        });
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null;
    if (needScrollListener) {
        val scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                AppMethodBeat.i(67174);
                checkVisibility.invoke();
                AppMethodBeat.o(67174);
            }
        };
        scrollChangedListener = scrollListener;
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener);
    }
    // On gaining focus, any difference from the stored state is reported, including no stored
    // state: null against off screen calls block(view, false). On losing focus, false is reported
    // only if true was last reported.
    val listener = object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            AppMethodBeat.i(67182);
            val visibility = view.getTag(key) as? Boolean;
            val isInScreen = view.isInScreen();
            if (hasFocus) {
                if (visibility != isInScreen) {
                    block.invoke(view, isInScreen);
                    view.setTag(key, isInScreen);
                }
            } else if (visibility == true) {
                block.invoke(view, false);
                view.setTag(key, false);
            }
            AppMethodBeat.o(67182);
        }
    };
    view.viewTreeObserver.addOnWindowFocusChangeListener(listener);
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            AppMethodBeat.i(67176);
            AppMethodBeat.o(67176);
        }

        override fun onViewDetachedFromWindow(v: View) {
            AppMethodBeat.i(67177);
            // Listener removal is done during the detach callback, while the window observer is
            // still reachable.
            run {
                AppMethodBeat.i(67175);
                // If the newer removal call throws, the older, deprecated removal method is tried
                // instead.
                try {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                } catch (e: Exception) {
                    v.viewTreeObserver.removeGlobalOnLayoutListener(layoutListener);
                }
                v.viewTreeObserver.removeOnWindowFocusChangeListener(listener);
                scrollChangedListener?.let { v.viewTreeObserver.removeOnScrollChangedListener(it) };
                viewGroups.forEach {
                    it.setOnHierarchyChangeListener(null);
                };
                AppMethodBeat.o(67175);
            };
            // Drops this attach listener too, so the cleanup runs once.
            view.removeOnAttachStateChangeListener(this);
            AppMethodBeat.o(67177);
        }
    });
    // Set only after every listener is registered; the check at the top relies on it to skip a
    // second registration.
    view.setTag(112828121, true);
    AppMethodBeat.o(67185);
}
