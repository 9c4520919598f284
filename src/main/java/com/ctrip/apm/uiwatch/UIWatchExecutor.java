/*
 * Polls an Activity's window until its pixels look like varied, rendered content rather than a
 * single color or loading gray. startWatch submits a RealWatch to a cached thread pool. The
 * RealWatch looks up the Activity's WatchEntry in the Watch singleton, then repeatedly sleeps and
 * calls doCheck. doCheck grabs the decor view's drawing cache through ThreadUtils.post, samples 60
 * pixels with collectPixel, and passes only if planA, planB and planC all agree. The first passing
 * check ends the watch through Watch.finishWatch, and an inactive entry stops polling early.
 */
package com.ctrip.apm.uiwatch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class UIWatchExecutor {
    /**
     * These two values cap a watch at 97 checks spaced by 100 ms sleeps, which is about 9.7 s of
     * sleeping plus the time the checks take.
     */
    private static final long LOOP_SIZE = 97;
    private static final long SLEEP_TIME = 100;
    private static final String CRNBlankPage = "CRNBlankPage";
    private static final String LoadingPage = "LoadingPage";
    private static final String ErrorCodePage = "ErrorCodePage";
    /**
     * Scans children in order. A lowercased class name containing "loadingview" or "loadinglayout"
     * gives LoadingPage, and one containing "crn" gives CRNBlankPage. The first child that is a
     * ViewGroup ends the scan with the result of recursing into it, so its later siblings are
     * never examined. A null view, a non-group, or no match gives an empty string.
     */
    static String getPageType(View decorView) {
        AppMethodBeat.i(20926);
        if (decorView == null) {
            // The exit mark reuses the entry id so this method's trace marks pair up on this
            // return path.
            AppMethodBeat.o(20926);
            return "";
        }
        if (decorView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)decorView;
            for (int i = 0; i < vg.getChildCount(); ++i) {
                View vv = vg.getChildAt(i);
                if (vv == null) {
                    continue;
                }
                if (vv.getClass().getName().toLowerCase().contains("loadingview") || vv.getClass().getName().toLowerCase().contains("loadinglayout")) {
                    AppMethodBeat.o(20926);
                    return LoadingPage;
                }
                if (vv.getClass().getName().toLowerCase().contains("crn")) {
                    AppMethodBeat.o(20926);
                    return CRNBlankPage;
                }
                if (vv instanceof ViewGroup) {
                    final String pageType = getPageType(vv);
                    AppMethodBeat.o(20926);
                    return pageType;
                }
            }
        }
        AppMethodBeat.o(20926);
        return "";
    }

    public static class RealWatch implements Runnable {
        /**
         * The Activity is held only weakly between submission and run, and run returns at once if
         * it has been collected.
         */
        private final WeakReference<Activity> activityRef;
        public RealWatch(Activity activity) {
            AppMethodBeat.i(20916);
            this.activityRef = new WeakReference<Activity>(activity);
            AppMethodBeat.o(20916);
        }

        @Override
        public void run() {
            AppMethodBeat.i(20917);
            final Activity activity = activityRef.get();
            if (activity == null) {
                AppMethodBeat.o(20917);
                return;
            }
            // The hashCode is the key used both for the entry lookup and for finishWatch.
            final int hashCode = activity.hashCode();
            Watch watch = Watch.getInstance();
            WatchEntry watchEntry = watch.getCurrentEntry(hashCode);
            if (watchEntry == null) {
                AppMethodBeat.o(20917);
                return;
            }
            for (long i = 0; i < LOOP_SIZE; ++i) {
                boolean result;
                try {
                    Thread.sleep(SLEEP_TIME);
                    result = doCheck(watchEntry, activity.getWindow().getDecorView());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    result = false;
                }
                // This is tested before the result, so an entry deactivated elsewhere stops
                // polling even in a round whose check passed.
                if (!watchEntry.isActive()) {
                    AppMethodBeat.o(20917);
                    return;
                }
                if (result) {
                    Watch.getInstance().finishWatch(hashCode);
                    AppMethodBeat.o(20917);
                    return;
                }
            }
            AppMethodBeat.o(20917);
        }
    }
    ExecutorService executor;
    public UIWatchExecutor() {
        AppMethodBeat.i(20918);
        // Each submitted watch gets a new or idle thread, so several Activities can be polled at
        // once. Thread names include this executor's toString.
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                AppMethodBeat.i(20912);
                Thread t = new Thread(r, "UIWatchExecutor uiwatchExecutor:" + UIWatchExecutor.this);
                AppMethodBeat.o(20912);
                return t;
            }
        });
        AppMethodBeat.o(20918);
    }
    void startWatch(final Activity activity) {
        AppMethodBeat.i(20919);
        executor.submit(new RealWatch(activity));
        AppMethodBeat.o(20919);
    }

    private static final int LOADING_PIXEL_COLOR = 0xFFEBEBEB;
    private static final int SIZE = 60;
    /**
     * Returns 60 colors: 40 evenly spaced over the first half of the region between the cuts and
     * 20 over the second half. Pixels are addressed by a linear index loc, read as (loc % width,
     * loc / width). Example for 1080x1920 with cuts 0,0: halfPixels is 1036800, the steps are
     * 25920 and 51840, and the last index stays below 2073600.
     */
    public static int[] collectPixel(Bitmap bitmap, float lastCutToppedRatio, float lastCutBottomRatio) {
        AppMethodBeat.i(20921);
        final int length = SIZE;
        int[] colors = new int[length];
        int width = bitmap.getWidth();
        float startHeight = bitmap.getHeight() * lastCutToppedRatio;
        // half of the pixels between the top and bottom cut; each half is sampled separately
        int halfPixels = (int)(bitmap.getHeight() * (1.0F - lastCutBottomRatio) - startHeight) * width / 2;
        // Only the height span is truncated to int before it is multiplied by width. A region
        // smaller than 40 pixels gives step 0 and repeats one pixel.
        int child1Pixels = halfPixels / (length / 3 * 2);
        int child2Pixels = halfPixels / (length / 3);
        // The random start, less than half a second-half step, varies which pixels are hit from
        // call to call while keeping each sample inside its half.
        int startPos = (int)(width * startHeight + Math.random() * 0.5 * child2Pixels);
        for (int i = 0; i < length / 3 * 2; ++i) {
            int loc = startPos + child1Pixels * i;
            int row = loc / width;
            colors[i] = bitmap.getPixel(loc % width, row);
        }
        // Jumps to the first index of the second half, where the sparser sampling begins.
        startPos += halfPixels;
        for (int i = 0; i < length / 3; ++i) {
            int loc = startPos + child2Pixels * i;
            int row = loc / width;
            colors[i + (length / 3) * 2] = bitmap.getPixel(loc % width, row);
        }
        AppMethodBeat.o(20921);
        return colors;
    }

    /**
     * Same sampling as collectPixel with the two sample counts supplied by the caller. A count of
     * zero throws ArithmeticException from the step division.
     */
    public static int[] collectPixelV2(Bitmap bitmap, int child1Size, int child2Size, float lastCutToppedRatio, float lastCutBottomRatio) {
        AppMethodBeat.i(20922);
        int[] colors = new int[child1Size + child2Size];
        int width = bitmap.getWidth();
        float startHeight = bitmap.getHeight() * lastCutToppedRatio;
        // half of the pixels between the top and bottom cut; each half is sampled separately
        int halfPixels = (int)(bitmap.getHeight() * (1.0F - lastCutBottomRatio) - startHeight) * width / 2;
        int child1Pixels = halfPixels / child1Size;
        int child2Pixels = halfPixels / child2Size;
        int startPos = (int)(width * startHeight + Math.random() * 0.5 * child2Pixels);
        for (int i = 0; i < child1Size; ++i) {
            int loc = startPos + child1Pixels * i;
            int row = loc / width;
            colors[i] = bitmap.getPixel(loc % width, row);
        }
        startPos += halfPixels;
        for (int i = 0; i < child2Size; ++i) {
            int loc = startPos + child2Pixels * i;
            int row = loc / width;
            colors[i + child1Size] = bitmap.getPixel(loc % width, row);
        }
        AppMethodBeat.o(20922);
        return colors;
    }

    public static class DrawCacheHolder {
        Bitmap bitmap;
    }

    /**
     * Returns true only when a drawing-cache bitmap was obtained and all three plans pass. Any
     * exception, including interruption while waiting, gives false.
     */
    private static boolean doCheck(final WatchEntry watchEntry, final View view) {
        AppMethodBeat.i(20920);
        try {
            final CountDownLatch latch = new CountDownLatch(1);
            final DrawCacheHolder holder = new DrawCacheHolder();
            // The drawing-cache calls are handed to ThreadUtils.post, and this worker thread
            // blocks on the latch until they have run.
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(20913);
                    try {
                        view.setDrawingCacheEnabled(true);
                        holder.bitmap = view.getDrawingCache();
                    } catch (Exception e) {
                        holder.bitmap = null;
                    }
                    // countDown runs after the try/catch, so an exception inside the posted
                    // runnable still releases the waiting thread.
                    latch.countDown();
                    AppMethodBeat.o(20913);
                }
            });
            // No timeout: the watch thread stays blocked until the posted runnable runs.
            latch.await();
            Bitmap bitmap = holder.bitmap;
            boolean found = false;
            // Returns here without counting the check in checkTimes.
            if (bitmap == null || bitmap.isRecycled()) {
                AppMethodBeat.o(20920);
                return false;
            }
            try {
                watchEntry.isBackground();
                // Cut ratios of 0 sample the full bitmap height.
                int[] colors = collectPixel(bitmap,  0,0);
                found = planA(colors) && planB(colors) && planC(colors);
            } catch (Exception e) {
                found = false;
            }
            ++watchEntry.checkTimes;
            // Disabling the cache is posted the same way and awaited, so the next round starts
            // with the cache turned off.
            final CountDownLatch latch1 = new CountDownLatch(1);
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(20914);
                    try {
                        view.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        holder.bitmap = null;
                    }
                    latch1.countDown();
                    AppMethodBeat.o(20914);
                }
            });
            latch1.await();
            AppMethodBeat.o(20920);
            return found;
        } catch (Exception e) {
            AppMethodBeat.o(20920);
            return false;
        }
    }

    /**
     * Passes when fewer than 24 samples (40% of 60) exactly equal the loading gray. For example,
     * 23 matches pass and 24 fail.
     */
    private static boolean planA(int[] colors) {
        int loadingPixels = 0;
        for (int color : colors) {
            if (color == LOADING_PIXEL_COLOR) {
                ++loadingPixels;
            }
        }
        // The threshold is fixed at 60 samples and does not depend on colors.length.
        return loadingPixels < 60 * 0.4;
    }

    /**
     * Tracks the count of the most frequent exact color. SparseIntArray.get returns 0 for an
     * unseen key. Passes when that count is below 42 (70% of 60), so 41 identical samples pass and
     * 42 fail.
     */
    public static boolean planB(int[] colors) {
        AppMethodBeat.i(20923);
        SparseIntArray arr = new SparseIntArray();
        int count = 0;
        for (int color : colors) {
            int c = arr.get(color) + 1;
            arr.put(color, c);
            if (c > count) {
                count = c;
            }
        }
        boolean found = count < 60 * 0.7;
        AppMethodBeat.o(20923);
        return found;
    }

    /**
     * Passes with at least four distinct exact colors. A null array fails.
     */
    public static boolean planC(int[] colors) {
        AppMethodBeat.i(20924);
        if (colors == null) {
            AppMethodBeat.o(20924);
            return false;
        }
        Set<Integer> set = new HashSet<>();
        for (int color : colors) {
            set.add(color);
        }
        final boolean b = set.size() > 3;
        AppMethodBeat.o(20924);
        return b;
    }

    /**
     * Buckets colors by the top 6 bits of each RGB channel, then sums the counts of the size most
     * common buckets. Passes when that sum is below 70% of colors.length. It fails outright when
     * there are no more than c buckets. For example, with 60 samples and top counts 30, 10 and 5,
     * the sum is 45, which is at least 42, so it fails.
     */
    public static boolean planD(int[] colors, int c, int size) {
        AppMethodBeat.i(20925);
        SparseIntArray pixelsMap = new SparseIntArray();
        for (int try1 : colors) {
            // The masks keep bits 2 to 7 of each channel and drop alpha, so near-identical shades
            // share a bucket.
            int t2 = try1 & 0xfc00;
            int t3 = try1 & 0xfc0000;
            int t1 = try1 & 0xfc;
            pixelsMap.put(t1 | t2 | t3, pixelsMap.get(t1 | t2 | t3) + 1);
        }
        int total = pixelsMap.size();
        if (total <= c) {
            AppMethodBeat.o(20925);
            return false;
        }
        // This is a min-heap on count, so peek is the weakest of the kept buckets. A size below 1
        // makes the PriorityQueue constructor throw IllegalArgumentException.
        PriorityQueue<int[]> topN = new PriorityQueue<int[]>(size, new Comparator<int[]>() {
            @Override
            public int compare(int[] o1, int[] o2) {
                return o1[1] - o2[1];
            }
        });
        for (int i = 0; i < total; i++) {
            int k1 = pixelsMap.keyAt(i);
            int k2 = pixelsMap.get(k1);
            if (topN.size() == size) {
                int[] peek = topN.peek();
                // The comparison is strict, so a bucket whose count ties the smallest kept one
                // does not replace it. Buckets are visited in ascending key order.
                if ((peek!=null) && (peek[1] < k2)) {
                    topN.poll();//淘汰
                    topN.offer(new int[]{k1, k2});
                }
            } else {
                topN.offer(new int[]{k1, k2});
            }
        }
        int top = 0;
        for (int i = 0; i < size; i++) {
            int[] arr = topN.poll();
            if (arr!=null) {
                top += arr[1];
            }
        }
        boolean found = top < colors.length * 0.7;
        AppMethodBeat.o(20925);
        return found;
    }
}
