/*
 * Checks the order of the filter worker's release with a fake engine. process blocks on a latch,
 * so the test can call release while a filter is mid-run and then confirm that destroyInstance
 * waits until process returns.
 */
package com.ctrip.basecomponents.pic.edit.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.stmobile.STMobileFilterNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The picture editor's filter strip closes while a filter is still being worked out: the engine is
 * let go only once that filter is done.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapFilterWorkerTest {

    @Test
    public void releaseLetsTheRunningFilterFinishBeforeDestroyingTheEngine() throws Exception {
        // running opens when process starts, go lets process continue, and destroyed opens when
        // destroyInstance runs.
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch go = new CountDownLatch(1);
        CountDownLatch destroyed = new CountDownLatch(1);
        STMobileFilterNative engine = new STMobileFilterNative() {
            @Override
            public int process(byte[] in, int bpp, int width, int height, byte[] out, int format) {
                running.countDown();
                try {
                    // Waits at most 5 s, so a stuck test still ends.
                    go.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                return super.process(in, bpp, width, height, out, format);
            }

            @Override
            public void destroyInstance() {
                destroyed.countDown();
            }
        };
        BitmapFilterWorker worker = new BitmapFilterWorker();
        // The fake engine replaces the worker's private nativeFilter field by reflection, before
        // start.
        Field field = BitmapFilterWorker.class.getDeclaredField("nativeFilter");
        field.setAccessible(true);
        field.set(worker, engine);
        worker.start(new Handler(Looper.getMainLooper()));
        // A 2 by 2 bitmap is enough to reach process.
        worker.submit(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), "style", 1);
        assertTrue(running.await(5, TimeUnit.SECONDS));

        worker.release();
        // The count is still 1 here: release has returned, but the engine is not destroyed while
        // process is blocked.
        assertEquals(1, destroyed.getCount());
        go.countDown();
        assertTrue(destroyed.await(5, TimeUnit.SECONDS));
    }
}
