/*
 * Keeps per-activity editor state in a map keyed by Activity, driven by lifecycle event names
 * passed to handleSharkEditorStatus. When the editor's float view is open, a created activity gets
 * a SharkEditViewHandler wrapped around its content view. A resumed activity without one is
 * recreated, and a destroyed activity's entry is dropped. setSharkEditorEnable puts a transparent
 * full-size view on top of the content, or takes it off; while the editor is enabled, that view
 * hands every touch to the activity's handler instead of the UI below.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class SharkEditorActivityManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final static SharkEditorActivityManager instance = new SharkEditorActivityManager();

    /**
     * Holds activities strongly; entries leave only through the onActivityDestroyed event.
     */
    protected HashMap<Activity, ActivitySharkEditorInfo> map = new HashMap<>();

    public static SharkEditorActivityManager getInstance() {
        return instance;
    }

    /**
     * Returns false for an activity with no entry.
     */
    public boolean getHasOpenSharkEditor(Activity key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16424,
                new Class[]{Activity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean hasOpenSharkEditor = false;
        ActivitySharkEditorInfo info = map.get(key);
        if (info != null) {
            hasOpenSharkEditor = info.hasOpenSharkEditor;
        }
        return hasOpenSharkEditor;
    }

    public SharkEditViewHandler getSharkEditViewHandler(Activity key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16423,
                new Class[]{Activity.class});
        if (result.isSupported) {
            return (SharkEditViewHandler) result.result;
        }

        SharkEditViewHandler sharkEditViewHandler = null;
        ActivitySharkEditorInfo info = map.get(key);
        if (info != null) {
            sharkEditViewHandler = info.sharkEditViewHandler;
        }
        return sharkEditViewHandler;
    }

    public ActivitySharkEditorInfo getActivitySharkEditorInfo(Activity key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16422,
                new Class[]{Activity.class});
        if (result.isSupported) {
            return (ActivitySharkEditorInfo) result.result;
        }

        return map.get(key);
    }


    public void handleSharkEditorStatus(String event, Activity key) {
        if (PatchProxy.proxy(new Object[]{event, key}, this, changeQuickRedirect, false, 16425,
                new Class[]{String.class, Activity.class}).isSupported) {
            return;
        }
        // Switching on a String throws NullPointerException for a null event; unknown events are
        // ignored.
        switch (event) {
            case "onActivityCreated":
                if (SharkEditor.INSTANCE.getFloatViewOpen()) {
                    ActivitySharkEditorInfo info = map.get(key);
                    // An existing entry is kept, so a repeated create event does not replace its
                    // handler.
                    if (info == null) {
                        info = new ActivitySharkEditorInfo();
                        SharkEditViewHandler sharkEditViewHandler = new SharkEditViewHandler(key, (ViewGroup) key.findViewById(android.R.id.content));
                        info.hasOpenSharkEditor = true;
                        info.sharkEditViewHandler = sharkEditViewHandler;
                        map.put(key, info);
                    }
                }
                break;
            case "onActivityResumed":
                if (SharkEditor.INSTANCE.getFloatViewOpen()) {
                    // An activity without a handler here was created before the float view opened.
                    // Recreating it sends it through creation again, this time with the float view
                    // open.
                    if (!getHasOpenSharkEditor(key)) {
                        key.recreate();
                    }
                    SharkEditFloatingWindow.getInstance().showFloatingWindow();
                }
                break;
            case "onActivityDestroyed":
                map.remove(key);
                break;
        }
    }

    /**
     * Has no effect for activities without an entry, so it only works after a handler was built in
     * the create event.
     */
    public void setSharkEditorEnable(Activity key, boolean flag) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 16426, new Class[]{Activity.class, boolean.class}).isSupported) {
            return;
        }
        ActivitySharkEditorInfo info = map.get(key);
        if (flag) {
            if (info != null) {
                // An overlay already attached somewhere is detached so it can be re-added on top.
                // If one exists but is not attached, a fresh overlay replaces it.
                if (info.transParentView != null && info.transParentView.getParent() != null && (info.transParentView.getParent() instanceof ViewGroup)) {
                    ((ViewGroup) info.transParentView.getParent()).removeView(info.transParentView);
                } else {
                    info.transParentView = new TransParentView(key);
                }
                info.transParentView.setSharkEditViewHandler(info.sharkEditViewHandler);
                // MATCH_PARENT covers the whole content root, and bringToFront puts it above views
                // added later too.
                info.sharkEditViewHandler.getRootView().addView(info.transParentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                info.transParentView.bringToFront();
            }
        } else {
            // Removes the overlay only if it is still a direct child of the handler's root view.
            // Clearing its handler means touches fall through even if it lingers.
            if (info != null && info.transParentView != null && info.transParentView.getParent() == info.sharkEditViewHandler.getRootView()) {
                info.sharkEditViewHandler.getRootView().removeView(info.transParentView);
                info.transParentView.setSharkEditViewHandler(null);
            }
        }
    }

    public static class ActivitySharkEditorInfo {
        /**
         * Set to true whenever an entry is created, so an entry's presence and this flag go
         * together.
         */
        boolean hasOpenSharkEditor = false;
        SharkEditViewHandler sharkEditViewHandler = null;
        TransParentView transParentView = null;

        protected ActivitySharkEditorInfo() {
        }
    }

    /**
     * Holds no content of its own; it exists only to intercept touches across the activity's
     * content area.
     */
    public static class TransParentView extends View {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SharkEditViewHandler sharkEditViewHandler = null;

        public TransParentView(Context context) {
            super(context);
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16427,
                    new Class[]{MotionEvent.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // while the editor is enabled, all touches go to the handler
            if (SharkEditor.INSTANCE.getEnable() && sharkEditViewHandler != null) {
                sharkEditViewHandler.onTouch(event);
                return true;
            }
            // When the editor is off, normal dispatch applies; a plain, non-clickable view like
            // this one does not consume touches, so they reach the views below.
            return super.dispatchTouchEvent(event);
        }

        /**
         * Passing null makes dispatchTouchEvent fall back to normal dispatch.
         */
        public void setSharkEditViewHandler(SharkEditViewHandler sharkEditViewHandler) {
            this.sharkEditViewHandler = sharkEditViewHandler;
        }
    }
}
