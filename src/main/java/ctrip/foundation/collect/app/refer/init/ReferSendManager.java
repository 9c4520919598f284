/*
 * Pairs events with callbacks by a string token, so whichever arrives first waits up to 150 ms for
 * the other. Both public entry points post their work to one private HandlerThread, so the two
 * maps are only read and changed on that thread and need no locking. Each waiting entry has a
 * delayed message whose what is the token's hash. A match cancels that message. An expiry removes
 * the entry, sending an event through UBT under a fallback key and dropping a callback. A callback
 * is removed from the map when used, so it serves one event per registration.
 */
package ctrip.foundation.collect.app.refer.init;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import ctrip.foundation.collect.UbtCollectEvent;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

import trace.refer.UbtDataBuilder;

/**
 * Refer数据上报替代队列Manager。
 * 使用逻辑：
 * 1. 注册callback时，若队列中已有对应hetuId的event，直接通过callback上报；否则callback放入队列等待，超时后清除
 * 2. event到来时，若已有对应hetuId的callback，直接通过callback上报；否则event放入队列等待，超时使用默认refer上报
 */
public class ReferSendManager {

    private static final ReferSendManager instance = new ReferSendManager();

    /**
     * Callbacks waiting for an event, keyed by token.
     */
    private Map<String, SendCallback> callbacks = new HashMap<>();
    /**
     * Events waiting for a callback, keyed by the proxy token set on them in sendEvent.
     */
    private Map<String, UbtCollectEvent> pendingEvents = new HashMap<>();

    private final Handler handler;

    public interface SendCallback {
        void deliver(String token, UbtCollectEvent event);
    }

    private ReferSendManager() {
        HandlerThread handlerThread = new HandlerThread("sendHandlerThread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                int key = message.what;
                Object object = message.obj;
                // An event message means no callback claimed the event within 150 ms, so it is
                // removed and sent with the default refer key.
                if (object instanceof UbtCollectEvent) {
                    UbtCollectEvent event = (UbtCollectEvent) object;
                    String token = event.getProxyToken();
                    ReferSendManager.this.pendingEvents.remove(token);
                    sendDefault(token, event);
                } else if (object instanceof String) {
                    String token = (String) object;
                    ReferSendManager.this.callbacks.remove(token);
                    LogUtil.d("UbtCollect_ReferSendManger", "清理超时callback：" + token);
                }
                return true;
            }
        });
    }

    public static ReferSendManager getInstance() {
        return instance;
    }

    public void sendEvent(final String token, final UbtCollectEvent event) {
        if (token == null || event == null) return;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("UbtCollect_ReferSendManger", "开始发送事件：" + token);
                // Using remove rather than get makes a registered callback fire for a single event
                // only.
                SendCallback callback = ReferSendManager.this.callbacks.remove(token);
                if (callback != null) {
                    LogUtil.d("UbtCollect_ReferSendManger", "开始发送事件-代理直接发送：" + token);
                    // Cancels the callback's pending timeout, which was queued under the same what
                    // value.
                    ReferSendManager.this.handler.removeMessages(tokenHash(token));
                    callback.deliver(token, event);
                }else{
                    LogUtil.d("UbtCollect_ReferSendManger", "开始发送事件-没有代理发送延迟：" + token);
                    Message message = Message.obtain();
                    // Storing the token on the event lets the timeout handler find the map entry
                    // to remove.
                    event.setProxyToken(token);
                    message.obj = event;
                    message.what = tokenHash(token);
                    // The message is queued before the map insert, but both steps run on this
                    // thread, so the timeout cannot fire in between.
                    ReferSendManager.this.handler.sendMessageDelayed(message, 150);
                    ReferSendManager.this.pendingEvents.put(token, event);
                }
            }
        });
    }

    public void addCallback(final String token, final SendCallback callback) {
        if( token== null || callback == null) return;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("UbtCollect_ReferSendManger", "添加callback：" + token + " callback:" + callback);
                UbtCollectEvent event = ReferSendManager.this.pendingEvents.remove(token);
                if (event != null) {
                    // Passing the event as well removes only the timeout message carrying this
                    // event.
                    ReferSendManager.this.handler.removeMessages(tokenHash(token), event);
                    callback.deliver(token, event);
                    LogUtil.d("UbtCollect_ReferSendManger", "命中callback直接发送：" + token + " callback:" + callback);
                }else{
                    Message message = Message.obtain();
                    message.obj = token;
                    message.what = tokenHash(token);
                    ReferSendManager.this.handler.sendMessageDelayed(message, 150);
                    ReferSendManager.this.callbacks.put(token, callback);
                    LogUtil.d("UbtCollect_ReferSendManger", "callback添加等待队列：" + token + " callback:" + callback);
                }
            }
        };
        this.handler.post(task);
    }

    /**
     * Gives the Message.what used for both kinds of timeout; null maps to -1, though both public
     * entry points already return early on a null token.
     */
    private int tokenHash(String token){
        if (token == null) {
            return  -1;
        }
        return token.hashCode();
    }

    private void sendDefault(String token, UbtCollectEvent event) {
        // Logged under a fixed action key with the event's UBT data copied into a new HashMap.
        UBTLogUtil.logAction("o_app_no_trace_refer_key", new HashMap<>(UbtDataBuilder.buildUbtData(event)));
        LogUtil.d("UbtCollect_ReferSendManger", "默认发送：" + token + " eventParam:"+ event.toString());
    }
}
