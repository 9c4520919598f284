/*
 * Builds an ExampleVisualValidationImplementation around a booking reference and seed, then reads
 * a three-colour result from it. The constructor puts a fresh MockTimeProvider and
 * PseudoRNGImplementation into that class's static fields before it creates the instance and calls
 * setupCurrentTicket, so the setup runs against them. testWithVisValSeeds then asks the prepared
 * instance for its tricolour.
 */
package com.eltatro.train.business.uk.seed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Seed handling utility functions
 **/
public class SeedUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ExampleVisualValidationImplementation validation;
    private final MockTimeProvider mockTime;

    /** An example seed value **/
    private static final byte[] SEED_FIXTURE = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public SeedUtil(String demoBookingRef, byte[] seed) {
        // AppMethodBeat.i and AppMethodBeat.o mark entry and exit for Matrix tracing, and every
        // exit path calls o with the same id.
        AppMethodBeat.i(80060);
        Calendar examples = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

        final int year = examples.get(Calendar.YEAR);
        final int month = examples.get(Calendar.MONTH );
        final int day = examples.get(Calendar.DATE);
        final int hour = examples.get(Calendar.HOUR_OF_DAY);
        final int minutes = examples.get(Calendar.MINUTE);
        final int seconds = examples.get(Calendar.SECOND);
        final int millis = examples.get(Calendar.MILLISECOND);

        mockTime = new MockTimeProvider();
        // These fields are static, so assigning them here also replaces the provider and generator
        // that every other instance of the class sees.
        ExampleVisualValidationImplementation.timeProvider = mockTime;
        ExampleVisualValidationImplementation.tricolourPRNG = new PseudoRNGImplementation();
        validation = new ExampleVisualValidationImplementation();
        validation.setupCurrentTicket(demoBookingRef, seed);
        AppMethodBeat.o(80060);
    }

    public int[] testWithVisValSeeds(int day) {
        AppMethodBeat.i(80061);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false,
                18388, new Class[]{int.class}, int[].class);
        // When a loaded Robust patch handles this method, its result is returned and the body
        // below is skipped.
        if (result.isSupported) {
            int[] patched = (int[]) result.result;
            AppMethodBeat.o(80061);
            return patched;
        }
        // The array is passed to getTricolour and then returned unchanged, so its contents are
        // whatever that call writes into it.
        int[] colours = new int[3];
        validation.getTricolour( colours);
        AppMethodBeat.o(80061);
        return colours;
    }
}
