/*
 * Watches a ChatMessageInputBar's layout to decide whether its top sits more than 20% of the app
 * height above the bottom. It sends an RN event only when that raised state flips. register
 * attaches the layout listener and subscribes to a hide tag whose events call resetPosition on the
 * bar. unregister clears the state, drops the singleton and removes that subscription. The popup
 * flag is the only state kept between layouts.
 */
package ctrip.android.imkit.manager;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.widget.chat.ChatMessageInputBar;
import ctrip.android.imlib.sdk.manager.EventBusManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatInputStatusManager {

    /**
     * Tag of the incoming RN event that resets the registered bar's position.
     */
    private static final String TAG_HIDE_INPUT_VIEW = "bbz_im_input_view_hide";
    /**
     * Tag of the outgoing RN event sent when the raised state changes.
     */
    private static final String TAG_INPUT_STATUS_CHANGE = "bbz_im_input_view_status";

    public static ChangeQuickRedirect changeQuickRedirect;

    private static ChatInputStatusManager stateManager;

    /**
     * Last reported raised state. It starts false, so a first layout with the bar raised is
     * reported, while a first lowered layout is not.
     */
    private boolean popup;

    /**
     * unregister sets stateManager to null, so the next call here builds a fresh manager with
     * popup false.
     */
    public static ChatInputStatusManager instance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38206, new Class[0]);
        if (result.isSupported) {
            return (ChatInputStatusManager) result.result;
        }
        if (stateManager == null) {
            synchronized (ChatInputStatusManager.class) {
                if (stateManager == null) {
                    stateManager = new ChatInputStatusManager();
                }
            }
        }
        return stateManager;
    }

    public void register(final ChatMessageInputBar inputView) {
        if (PatchProxy.proxy(new Object[]{inputView}, this, changeQuickRedirect, false, 38207,
                new Class[]{ChatMessageInputBar.class}).isSupported) {
            return;
        }
        // A null bar gets neither the layout listener nor the RN subscription, so the call does
        // nothing.
        if (inputView != null) {
            inputView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (PatchProxy.proxy(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)},
                            ChatInputStatusManager.this, changeQuickRedirect, false, 38213,
                            new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}).isSupported) {
                        return;
                    }
                    // Example with an app height of 2000: bottom 1200 and height 100 give a top of
                    // 1100 and a distance of 2000 - 1100 = 900. That is above 400, so the status
                    // is 1. Bottom 1900 gives 200, so the status is 0.
                    int currentHeight = v.getHeight();
                    // 输入框顶部距屏幕底部超过屏幕高度的20%时视为弹起
                    int newInputViewTop = DensityUtils.getAPPHeight() - (bottom - currentHeight);
                    onInputStatusPopUp(newInputViewTop > DensityUtils.getAPPHeight() * 0.2 ? 1 : 0, newInputViewTop);
                }
            });
            registerRNEvent(inputView);
        }
    }

    public void unregister() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38211, new Class[0]).isSupported) {
            return;
        }
        // Clearing popup makes the next registered bar start from the lowered state. The RN
        // subscription is removed under this same object, which is the owner used when it was
        // registered.
        popup = false;
        stateManager = null;
        unregisterRNEvent();
    }

    private void onInputStatusPopUp(int inputPopStatus, int inputViewTop) {
        if (PatchProxy.proxy(new Object[]{new Integer(inputPopStatus), new Integer(inputViewTop)}, this, changeQuickRedirect, false, 38210,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Acts only on a change. popup is flipped, and the event carries inputPopStatus as the
        // string "1" or "0" and inputViewTop as a number.
        if (popup != (inputPopStatus > 0)) {
            popup = !popup;
            JSONObject jsonObject = new JSONObject();
            // The keys are non-null constants, so these puts do not throw and the empty catch is
            // never reached.
            try {
                jsonObject.put("inputPopStatus", String.valueOf(inputPopStatus));
                jsonObject.put("inputViewTop", inputViewTop);
            } catch (JSONException ignored) {
            }
            EventBusManager.sendRNEventMessage(TAG_INPUT_STATUS_CHANGE, jsonObject);
        }
    }

    private void registerRNEvent(final ChatMessageInputBar bar) {
        if (PatchProxy.proxy(new Object[]{bar}, this, changeQuickRedirect, false, 38208,
                new Class[]{ChatMessageInputBar.class}).isSupported) {
            return;
        }
        // The lambda captures bar, so each hide event resets that particular bar.
        CTIMHelperHolder.getEventHelper().registerRNEvent(this, TAG_HIDE_INPUT_VIEW, (tag, params) -> {
            if (PatchProxy.proxy(new Object[]{bar, tag, params}, null, changeQuickRedirect, true, 38212,
                    new Class[]{ChatMessageInputBar.class, String.class, JSONObject.class}).isSupported) {
                return;
            }
            if (bar != null) {
                bar.resetPosition();
            }
        });
    }

    private void unregisterRNEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38209, new Class[0]).isSupported) {
            return;
        }
        CTIMHelperHolder.getEventHelper().unregisterRNEvent(this, TAG_HIDE_INPUT_VIEW);
    }

}
