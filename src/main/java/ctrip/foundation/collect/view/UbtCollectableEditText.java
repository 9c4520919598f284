/*
 * Records what the user types into this EditText as one pending input event per focus session, for
 * as long as the collect manager has edit collection turned on. Gaining focus creates the event.
 * Each text change stores the full text and emits the event while it is still pending. Losing
 * focus or detaching from the window clears the pending flag, emits once more with the xpath
 * attached and drops the event. The sent() callback also drops it, so later edits emit nothing
 * until focus returns.
 */
package ctrip.foundation.collect.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.collect.UbtCollectEvent;
import ctrip.foundation.collect.UbtCollectManager;
import ctrip.foundation.collect.UbtCollectUtils;

/**
 * description: 收集控件类
 */
@SuppressLint("AppCompatCustomView")
public class UbtCollectableEditText extends EditText implements UbtCollectEvent.PendingCallback {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports a result as
     * supported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The open session's event: null before first focus, after a blur or detach has flushed it, or
     * after sent().
     */
    private UbtCollectEvent mCollectEvent = null;

    public UbtCollectableEditText(Context context) {
        this(context, null);
    }

    public UbtCollectableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public UbtCollectableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all delegate here, passing editTextStyle and a default style
     * resource of 0.
     */
    public UbtCollectableEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        UbtCollectUtils.log("auto collect EditText success!!! " + this);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, 64685, new Class[]{Boolean.TYPE, Integer.TYPE, Rect.class}).isSupported) {
            return;
        }
        // The superclass runs first, so normal focus handling happens even when collection is off.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (!UbtCollectManager.getInstance().isCollectEdit())
            return;

        UbtCollectUtils.log("onFocusChanged>" + focused + " -- " + this);
        if (focused) {
            //有焦点时并且已经创建为空则创建
            if (mCollectEvent == null) {
                // The event is created only when none exists, so a repeated focus callback cannot
                // replace an event that already holds text; this view is registered as its
                // callback so sent() can clear the field.
                mCollectEvent = UbtCollectUtils.generateBaseUbtCollectEvent(this, UbtCollectEvent.CollectEventType.INPUT_TEXT);
                mCollectEvent.setPendingEvent(true);
                mCollectEvent.setCallback(this);
            }
        } else {
            //失去焦点，并且已经创建则发送
            if (mCollectEvent != null) {
                // The pending flag is cleared before emitting so emitEventWithXPath appends the
                // xpath, and the field is nulled afterwards so the next focus starts a fresh
                // event.
                mCollectEvent.setPendingEvent(false);
                UbtCollectUtils.log("来自onFocusChanged");
                emitEventWithXPath();
                mCollectEvent = null;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, 64684, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (!UbtCollectManager.getInstance().isCollectEdit())
            return;

        UbtCollectUtils.log("onTextChanged>" + text + " -- " + this);
        // Text set before the first focus emits nothing. Typing "a" then "b" while focused emits
        // twice, with text "a" and then "ab", both still pending and without xpath.
        if (mCollectEvent != null) {
            UbtCollectUtils.log("来自onTextChanged:" + text);
            mCollectEvent.setText(text + "");
            emitEventWithXPath();
        }
    }

    /**
     * 发送Event，非Pending状态时先拼接xpath
     */
    private void emitEventWithXPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64687, new Class[0]).isSupported) {
            return;
        }
        // Only a final, non-pending emission carries the xpath; intermediate text updates go out
        // without it.
        if (mCollectEvent != null && !mCollectEvent.isPendingEvent()) {
            //拼接xpath
            UbtCollectUtils.appendXPath(mCollectEvent, this);
        }
        UbtCollectManager.getInstance().emitEvent(mCollectEvent);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64686, new Class[0]).isSupported) {
            return;
        }
        super.onDetachedFromWindow();

        //离开也需要发送的
        if (mCollectEvent != null) {
            mCollectEvent.setPendingEvent(false);
            UbtCollectUtils.log("来自onDetachedFromWindow");
            emitEventWithXPath();
            mCollectEvent = null;
        }
    }

    @Override
    public void sent() {
        // Registered through setCallback when the event was created; clearing the field here stops
        // onTextChanged from emitting until focus is gained again.
        mCollectEvent = null;
    }
}
