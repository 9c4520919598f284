/*
 * Tracks the time between main-thread frames with a Choreographer frame callback that posts itself
 * again on every frame. Once start runs, the callback keeps going for as long as the thread lives.
 * Each further call to start adds another independent chain. The first frame only records its
 * timestamp, and each later frame compares its gap with one 16.6 ms frame.
 */
package com.eltatro.base.monitor;

import android.os.Build;
import android.view.Choreographer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 侦测主线程帧率的东东。
 */
public class ChoreographerHelper {
    private static final String TAG = "ChoreographerHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void start(){
        AppMethodBeat.i(68317);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7302, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(68317);
            return;
        }
        // Choreographer only exists from API 16, so on older devices start returns without
        // registering anything.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ){//API 16 才支持
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // A value of 0 means no frame has been seen yet.
                long lastFrameTime = 0;//上一帧的时间

                @Override
                public void doFrame(long frameTimeNanos) {
                    AppMethodBeat.i(68316);
                    if (PatchProxy.proxy(new Object[]{new Long(frameTimeNanos)}, this, changeQuickRedirect, false, 7303, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(68316);
                        return;
                    }
                    //第一次渲染，标记当前时间
                    if(lastFrameTime == 0){
                        lastFrameTime  = frameTimeNanos;
                        // A frame callback fires only once, so it must post itself again to see
                        // the next frame.
                        Choreographer.getInstance().postFrameCallback(this);
                        AppMethodBeat.o(68316);
                        return;
                    }
                    long diffNanos = frameTimeNanos - lastFrameTime;
                    // This is long division, truncated before the value becomes a float:
                    // 16,900,000 ns gives 16.0, not 16.9.
                    float diffMillis = diffNanos/1000000;
                    // 与一帧的时长16.6ms比较
                    int frameState = diffMillis > 16.6f ? 1 : diffMillis == 16.6f ? 0 : -1;
                    lastFrameTime = frameTimeNanos;
                    Choreographer.getInstance().postFrameCallback(this);
                    AppMethodBeat.o(68316);
                }
            });
        }
        AppMethodBeat.o(68317);
    }
}
