/*
 * Holds a singleton with an ordered list of regulars and sequences them for two kinds of step.
 * Both entry points first try DialogRegular, and the sink path tries IntermediateActivateRegular
 * before it; each stops on success. Otherwise scrollAndExecute pre-fills text, posts a scroll
 * attempt after 100 ms, then after 0 or 200 ms runs the list in order, skipping the excluded
 * class, until one returns true. The list stays empty until applyDefaultRegulars runs.
 */
package com.ctrip.ibu.test.regular;

import android.annotation.SuppressLint;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegularManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile RegularManager regularManager;

    private List<IRegular> regulars = new ArrayList<>();

    private RegularManager() {
    }

    public static RegularManager getInstance() {
        if (regularManager == null) {
            synchronized (RegularManager.class) {
                if (regularManager == null) {
                    regularManager = new RegularManager();
                }
            }
        }

        return regularManager;
    }

    /**
     * Order matters because executeWithExcludeClass stops at the first regular returning true, so
     * CalendarRegular is tried first. Each call appends again, so a second call duplicates every
     * entry.
     */
    public RegularManager applyDefaultRegulars() {
        regulars.add(new CalendarRegular());
        regulars.add(new SinkRegular());
        regulars.add(new RandomRegular());

        return this;
    }

    @SuppressLint("infer")
    public void executeSinkRegulars() {
        if (new IntermediateActivateRegular().executeRegular()) {
            return;
        }

        if (new DialogRegular().executeRegular()) {
            return;
        }

        // scroll will execute after 100 ms
        scrollAndExecute(RandomRegular.class);
    }

    @SuppressLint("infer")
    public void executeRandomRegulars() {

        if (new DialogRegular().executeRegular()) {
            return;
        }

        // Excluding SinkRegular leaves CalendarRegular and RandomRegular from the default list.
        scrollAndExecute(SinkRegular.class);

    }

    public List<IRegular> getRegulars() {
        return regulars;
    }

    private void executeWithExcludeClass(Class... excludeClass) {
        for (IRegular regular : regulars) {
            List<Class> excludeClasses = Arrays.asList(excludeClass);

            // The match is on the exact runtime class, so a subclass of an excluded class still
            // runs.
            if (excludeClasses.contains(regular.getClass())) {
                continue;
            }

            if (regular.executeRegular()) {
                break;
            }
        }
    }

    private void scrollAndExecute(final Class... excludeClass) {

        PreInputRegular preInputRegular = new PreInputRegular();

        preInputRegular.executeRegular();

        // new Handler() binds to the calling thread's Looper and throws without one, so this must
        // run on a Looper thread such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                long delay = 0L;

                boolean scrollRegular = new ScrollRegular().executeRegular();

                if (scrollRegular) {
                    // After a successful scroll, the next step waits 200 ms so the regulars see
                    // the views after the smooth scroll has had time to run.
                    delay = 200L;
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        executeWithExcludeClass(excludeClass);
                    }
                }, delay);

            }
        }, 100L);

    }

}
