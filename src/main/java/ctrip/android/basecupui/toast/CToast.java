package ctrip.android.basecupui.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class CToast extends Handler {
    public static final int SHORT_DURATION_TIMEOUT = 2000;
    public static final int LONG_DURATION_TIMEOUT = 3500;
    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    private volatile Queue<CharSequence> textQueue;
    private boolean showing;
    private SupportToast supportToast;
    private int duration;

    public CToast(Activity activity) {
        super(Looper.getMainLooper());
        this.textQueue = getToastQueue();
        this.supportToast = new SupportToast(activity);
    }

    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35012, new Class[0]).isSupported) {
            return;
        }
        if (showing) {
            showing = false;
            sendEmptyMessage(3);
        }
    }

    public Queue<CharSequence> getToastQueue() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35014, new Class[0]);
        return proxyResult.isSupported ? (Queue) proxyResult.result : new ArrayBlockingQueue(3);
    }

    @Override
    public void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35013, new Class[]{Message.class}).isSupported) {
            return;
        }
        switch (message.what) {
            case 1:
                CharSequence text = textQueue.peek();
                if (text != null) {
                    supportToast.setText(text);
                    supportToast.show();
                    int delay = duration;
                    if (delay == LENGTH_LONG) {
                        delay = LONG_DURATION_TIMEOUT;
                    } else {
                        delay = SHORT_DURATION_TIMEOUT;
                    }
                    delay += 300;
                    sendEmptyMessageDelayed(2, delay);
                } else {
                    showing = false;
                }
                break;
            case 2:
                textQueue.poll();
                if (!textQueue.isEmpty()) {
                    sendEmptyMessage(1);
                } else {
                    showing = false;
                }
                break;
            case 3:
                showing = false;
                textQueue.clear();
                supportToast.cancel();
                break;
        }
    }

    public void setDuration(@Duration int duration) {
        this.duration = duration;
        supportToast.setDuration(duration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (PatchProxy.proxy(new Object[]{new Integer(gravity), new Integer(xOffset), new Integer(yOffset)}, this, changeQuickRedirect, false, 35009, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        if (supportToast != null) {
            supportToast.setGravity(Gravity.getAbsoluteGravity(gravity, supportToast.getView().getResources().getConfiguration().getLayoutDirection()), xOffset, yOffset);
        }
    }

    public void setView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35008, new Class[]{View.class}).isSupported) {
            return;
        }
        if (supportToast != null) {
            supportToast.cancel();
            supportToast.setView(view);
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35010, new Class[0]).isSupported) {
            return;
        }
        if (supportToast != null && !TextUtils.isEmpty(supportToast.getText())) {
            show(supportToast.getText());
        }
    }

    public void show(CharSequence message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35011, new Class[]{CharSequence.class}).isSupported) {
            return;
        }
        boolean hasContained = false;
        if (!textQueue.isEmpty()) {
            if (textQueue.contains(message)) {
                hasContained = true;
            }
        }
        if (!hasContained) {
            if (!textQueue.offer(message)) {
                textQueue.poll();
                textQueue.offer(message);
            }
        }
        if (!showing) {
            showing = true;
            sendEmptyMessageDelayed(1, 300L);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }
}
