package ctrip.android.basebusiness.utils;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Deque;

import ctrip.foundation.util.LogUtil;

/**
 * Times a stretch of start-up work: start(name) opens a section on this thread, end() closes the
 * latest open one and logs how long it took. Sections may nest.
 */
public class Tick {

    private static final class Section {
        final String name;
        final long startTime;

        Section(String name) {
            this.name = name;
            this.startTime = SystemClock.elapsedRealtime();
        }
    }

    private static final ThreadLocal<Deque<Section>> sections = new ThreadLocal<Deque<Section>>() {
        @Override
        protected Deque<Section> initialValue() {
            return new ArrayDeque<>();
        }
    };

    public static void start(String name) {
        sections.get().push(new Section(name));
    }

    public static void end() {
        Section section = sections.get().poll();
        if (section != null) {
            LogUtil.d("Tick", section.name + " cost " + (SystemClock.elapsedRealtime() - section.startTime) + "ms on " + Thread.currentThread().getName());
        }
    }
}
