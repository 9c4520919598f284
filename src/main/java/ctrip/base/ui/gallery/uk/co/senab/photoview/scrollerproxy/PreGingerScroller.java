/*
 * Implements the scroller interface on top of the platform's android.widget.Scroller: every call
 * is forwarded to one Scroller created in the constructor, so the fling state, current position
 * and finished flag all live in that single instance. Each method first asks Robust's PatchProxy
 * whether a replacement body is installed; when the result reports isSupported, that value is
 * returned (or the body is skipped) and the Scroller is not touched. Callers start motion with
 * fling, then repeatedly call computeScrollOffset and read getCurrX/getCurrY until isFinished, or
 * stop early with forceFinished. AppMethodBeat.i and AppMethodBeat.o bracket each body for Matrix
 * method tracing, and each normal return path calls o with the same id as i.
 */
package ctrip.base.ui.gallery.uk.co.senab.photoview.scrollerproxy;

import android.content.Context;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class PreGingerScroller extends ScrollerProxy {
    /**
     * Read by every PatchProxy.proxy call below to decide whether a patched body replaces the
     * original one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sole holder of the scroll state; it is final and created once, so all methods on one
     * instance drive and read the same animation.
     */
    private final Scroller mScroller;

    public PreGingerScroller(Context context) {
        AppMethodBeat.i(93823);
        mScroller = new Scroller(context);
        AppMethodBeat.o(93823);
    }

    @Override
    public boolean computeScrollOffset() {
        AppMethodBeat.i(93824);
        // An empty argument array and Boolean.TYPE describe this call to the patch; result.result
        // is unboxed only after isSupported is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31346, new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(93824);
            return booleanValue;
        }
        // Advances the Scroller's animation to the current time and returns false once it has
        // ended; call this before getCurrX/getCurrY to get fresh values.
        boolean computeScrollOffset = mScroller.computeScrollOffset();
        AppMethodBeat.o(93824);
        return computeScrollOffset;
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY,
            int overX, int overY) {
        AppMethodBeat.i(93825);
        // Arguments are boxed in parameter order, with a matching array of primitive types, for
        // the patch call.
        if (PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(velocityX),
                new Integer(velocityY), new Integer(minX), new Integer(maxX), new Integer(minY), new Integer(maxY),
                new Integer(overX), new Integer(overY)},
                this, changeQuickRedirect, false, 31347, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE,
                        Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                        Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93825);
        } else {
            // Starts a fling from (startX, startY); the Scroller keeps the position within [minX,
            // maxX] and [minY, maxY] as it decelerates.
            mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
            AppMethodBeat.o(93825);
        }
    }

    @Override
    public void forceFinished(boolean finished) {
        AppMethodBeat.i(93826);
        // The boolean goes to the patch as a Byte, 1 for true and 0 for false, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(finished ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 31348,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93826);
        } else {
            // Passing true stops the animation where it is, so isFinished then reports true; false
            // marks it as still running.
            mScroller.forceFinished(finished);
            AppMethodBeat.o(93826);
        }
    }

    @Override
    public int getCurrX() {
        AppMethodBeat.i(93828);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31350,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            int intValue = (Integer) result.result;
            AppMethodBeat.o(93828);
            return intValue;
        }
        // Returns the position from the last computeScrollOffset; reading it does not advance the
        // animation.
        int currX = mScroller.getCurrX();
        AppMethodBeat.o(93828);
        return currX;
    }

    @Override
    public int getCurrY() {
        AppMethodBeat.i(93829);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31351,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            int intValue = (Integer) result.result;
            AppMethodBeat.o(93829);
            return intValue;
        }
        int currY = mScroller.getCurrY();
        AppMethodBeat.o(93829);
        return currY;
    }

    @Override
    public boolean isFinished() {
        AppMethodBeat.i(93827);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31349,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(93827);
            return booleanValue;
        }
        // True once the fling has run its course or forceFinished(true) was called.
        boolean isFinished = mScroller.isFinished();
        AppMethodBeat.o(93827);
        return isFinished;
    }
}
