/*
 * Picks random integers in a half-open range [start, end), skipping excluded values. The scan
 * starts at a random point, runs upward and wraps back to start, and returns -1 when nothing can
 * be picked. Also gives a biased coin that is true 70% of the time.
 */
package com.ctrip.ibu.test;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 获取随机数
 */
public class RandomUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getRandomWithExclusion(int start, int end, List<Integer> exclude) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end), exclude}, null, changeQuickRedirect, true, 18741, new Class[]{Integer.TYPE, Integer.TYPE, List.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The check counts every excluded entry, even ones outside the range. With start 0, end 3
        // and four exclusions, 3 - 4 = -1, so the result is -1 without any scan.
        int i = (end - start) - exclude.size();
        if (i >= 0) {
            return checkValidRandom(start, end, exclude);
        }
        return -1;
    }

    private static int checkValidRandom(int start, int end, List<Integer> exclude) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end), exclude}, null, changeQuickRedirect, true, 18742, new Class[]{Integer.TYPE, Integer.TYPE, List.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // An empty or inverted range, such as start 5 and end 5, always gives -1.
        if (end <= start) {
            return -1;
        }
        Random rand = new Random();
        // realStart is uniform over [start, end). Scanning then stops at the first value not
        // excluded.
        int realStart = start + rand.nextInt(end - start);
        for (int i = realStart; i < end; i++) {
            if (!exclude.contains(Integer.valueOf(i))) {
                return i;
            }
        }
        // Wrap-around pass. With start 0, end 5, realStart 3 and exclusions {3, 4}, the first loop
        // finds nothing and this loop returns 0. A free value right after a run of excluded ones
        // is therefore chosen more often.
        for (int i = start; i < realStart; i++) {
            if (!exclude.contains(Integer.valueOf(i))) {
                return i;
            }
        }
        // Reached only when every value in the range is excluded, for example range [0, 2) with
        // exclusions {0, 1}.
        return -1;
    }

    public static boolean randomScroll() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18740, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True with probability 0.7.
        return Math.random() < 0.7d;
    }

    public static int getRandomWithExclusion(int start, int end) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end)}, null, changeQuickRedirect, true, 18743, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With no exclusions, this returns some value in [start, end), or -1 when end <= start.
        return getRandomWithExclusion(start, end, new ArrayList());
    }
}
