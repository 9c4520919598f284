/*
 * Turns a ticket's seed and ETN into up to three RGB colours that change with time. Callers assign
 * the static timeProvider and tricolourPRNG, call setupCurrentTicket, then call getTricolour with
 * an array of at most three ints. For each index tc, getTcUnint floors the time to the start of
 * the current or next period (getTime), packs it into seven bytes (pack), joins it with the seed
 * XOR the ETN bytes (getSeed, getSecurityNo), feeds the 32-byte result to the PRNG (getConc, rng)
 * and maps the output to a palette entry. getTricolour blends the two colours by how far the
 * period has run (getCoeff) and then pulses the result towards white within each second.
 */
package com.eltatro.train.business.uk.seed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ExampleVisualValidationImplementation {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Period lengths in seconds indexed by tc: one day, one hour and fifteen minutes; tc must be
     * 0, 1 or 2, so the array passed to getTricolour can hold at most three entries.
     */
    static final int[] periodSeconds = {24*3600, 3600, 15*60};
    /**
     * Fifteen RGB colours; colourFromRng picks one by the PRNG output modulo 15.
     */
    static final int[] palette = {
            0xff0000,
            0xffaa00,
            0xfffc00,
            0xbdff00,
            0x00ff03,
            0xaa013f,
            0x7f00c0,
            0x6465f2,
            0x25008d,
            0x0003ff,
            0xff00fc,
            0x008081,
            0x7f7f7f,
            0xc95f00,
            0x00CCCC };

    //  Access to current time
    public static ITimeProvider timeProvider;
    //  Access to the PRNG
    public static IPseudoRNG tricolourPRNG;
    //  Ticket Number
    private String etn;
    //  Current Security State
    private byte[] currentSeed;

    //	This function returns a hexadecimal colour from a pseudo-random number
    private int colourFromRng(final int rngOutput) {
        // Needs a non-negative input; for example, an output of 37 gives 37 % 15 = 7, the eighth
        // entry, 0x6465f2.
        return palette[rngOutput%palette.length];
    }

    //	This function returns a filtered value based on the passed calendar instance
    private static int getCoeff(final int tc, final Calendar cal) {
        AppMethodBeat.i(80042);
        // When a Robust patch handles this method its result is returned and the body below is
        // skipped; AppMethodBeat.o is called on every return path to pair with AppMethodBeat.i on
        // entry.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(tc), cal}, null, changeQuickRedirect, true, 18371, new Class[]{Integer.TYPE, Calendar.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int result = (Integer) proxyResult.result;
            AppMethodBeat.o(80042);
            return result;
        }
        int timeSec = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
        // Seconds since midnight in cal's own zone are scaled to the elapsed fraction of the
        // period in 1/1024 steps (0 to 1023); for tc 2 at 10:07:30, 36450 % 900 = 450, so coeff =
        // 1024 * 450 / 900 = 512, halfway through the quarter hour.
        int coeff = (1024 * (timeSec % periodSeconds[tc])) / periodSeconds[tc];
        AppMethodBeat.o(80042);
        return coeff;
    }

    //	This function concatenates the seed, the packed time and the colour index
    //  into the 32-byte input of the Pseudo-Random Number Generator
    private byte[] getConc(byte[] seed, byte[] enc, int tc) {
        AppMethodBeat.i(80047);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{seed, enc, new Integer(tc)}, this, changeQuickRedirect, false, 18376, new Class[]{byte[].class, byte[].class, Integer.TYPE}, byte[].class);
        if (proxyResult.isSupported) {
            byte[] result = (byte[]) proxyResult.result;
            AppMethodBeat.o(80047);
            return result;
        }
        // Layout: bytes 0-15 hold the seed, 16-22 the packed time and 23 tc, and the last eight
        // bytes stay zero; tc lands at index 23 only when the seed is 16 bytes and enc is 7.
        byte[] conc = new byte[32];
        System.arraycopy(seed, 0, conc, 0, seed.length);
        System.arraycopy(enc, 0, conc, seed.length, enc.length);
        conc[seed.length+enc.length] = (byte)tc;
        AppMethodBeat.o(80047);
        return conc;
    }

    //  The security number (ETN) is converted to a 16-byte array, padded by repeating its leading bytes
    private byte[] getSecurityNo() {
        AppMethodBeat.i(80043);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18372, new Class[0], byte[].class);
        if (proxyResult.isSupported) {
            byte[] result = (byte[]) proxyResult.result;
            AppMethodBeat.o(80043);
            return result;
        }
        // The copies use etn.length() as a byte count, so the ETN must encode one byte per
        // character and be 8 to 16 characters long: more than 16 overruns etnBuf, and fewer than 8
        // asks the padding copy for more bytes than etnData holds, both throwing
        // IndexOutOfBoundsException.
        int etnLen = etn.length();
        byte[] etnBuf = new byte[16];
        byte[] etnData = etn.getBytes();
        System.arraycopy(etnData, 0, etnBuf, 0, etnLen);
        if (etnLen<16) {
            // Pads with the first 16 - etnLen bytes; for example, a 10-character ETN ABCDEFGHIJ
            // becomes ABCDEFGHIJABCDEF.
            System.arraycopy(etnData, 0, etnBuf, etnLen, 16-etnLen);
        }
        AppMethodBeat.o(80043);
        return etnBuf;
    }

    //  An XOR of two 16-byte operands (vectors) is returned
    private byte[] getSeed(byte[] seedIn, byte[] etnIn) {
        byte[] retVal;

        // Returns null when the lengths differ; getTcUnint passes the 16-byte ETN buffer, so
        // currentSeed must also be 16 bytes or the loop there fails on the null.
        if (seedIn.length!=etnIn.length)
            return null;
        retVal = new byte[seedIn.length];
        for (int i=0; i<seedIn.length; i++) {
            retVal[i] = (byte)(seedIn[i]^etnIn[i]);
        }
        return retVal;
    }

    //  Returns the colour for time component tc at the current (or next) period
    //  boundary, derived from the ticket seed, the ETN and the packed time.
    private int getTcUnint(final int tc, final Calendar cal, final boolean next) {
        AppMethodBeat.i(80048);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(tc), cal, new Byte(next ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18377, new Class[]{Integer.TYPE, Calendar.class, Boolean.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int result = (Integer) proxyResult.result;
            AppMethodBeat.o(80048);
            return result;
        }
        // useCal is the start of tc's current period, or of the next one when next is true, so
        // calls with false and true give the colours at both ends of the current period.
        Calendar useCal = getTime(tc, cal, next);
        byte[] ticketSeed = getSeed(currentSeed, getSecurityNo());

        //	The code below is just to obfuscate the seed of the PRNG.
        for (int i = 0; i< ticketSeed.length; i++) {
            long xorVal = -7376670330136588829L;
            // Each byte is XORed with one of the constant's four low-order bytes, chosen by i mod
            // 4 through shifts of 0, 8, 16 and 24 bits, so the mask repeats every four bytes.
            ticketSeed[i] = (byte)(ticketSeed[i]^(byte)(xorVal>>((i & 0x3)*8)));
        }
        // With PseudoRNGImplementation, whose init resets its state inside rng, the same ticket,
        // period start and tc give the same colour on every call.
        int colour = colourFromRng(rng(getConc(ticketSeed, pack(useCal), tc)));
        AppMethodBeat.o(80048);
        return colour;
    }

    //  Get TC Times
    private static Calendar getTime(final int tc, final Calendar cal, final boolean next) {
        AppMethodBeat.i(80045);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(tc), cal, new Byte(next ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18374, new Class[]{Integer.TYPE, Calendar.class, Boolean.TYPE}, Calendar.class);
        if (proxyResult.isSupported) {
            Calendar result = (Calendar) proxyResult.result;
            AppMethodBeat.o(80045);
            return result;
        }
        // Works in Europe/London whatever cal's zone is, so period boundaries fall on London
        // midnight, whole hours and quarter hours.
        Calendar nextCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
        if (next) {
            // Advancing one full period before flooring lands in the next period; for example, tc
            // 1 at 10:07:30 becomes 11:07:30 and is then floored to 11:00:00.
            nextCal.setTime(new Date(cal.getTime().getTime() + (long)periodSeconds[tc]*1000l));
        } else {
            nextCal.setTime(new Date(cal.getTime().getTime()));
        }
        int timeSec = nextCal.get(Calendar.HOUR_OF_DAY) * 3600 + nextCal.get(Calendar.MINUTE) * 60
                + nextCal.get(Calendar.SECOND);
        // Floors to the period start within the day; for tc 0 the remainder is the whole time of
        // day, so the result is always 00:00:00.
        timeSec -= timeSec % periodSeconds[tc];
        nextCal.set(Calendar.HOUR_OF_DAY, timeSec/3600);
        nextCal.set(Calendar.MINUTE, (timeSec%3600)/60);
        nextCal.set(Calendar.SECOND, timeSec%60);
        nextCal.set(Calendar.MILLISECOND, 0);
        AppMethodBeat.o(80045);
        return nextCal;
    }

    //	Packing assumes cal is configured for Europe/London
    private static byte[] pack(final Calendar cal) {
        AppMethodBeat.i(80046);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cal}, null, changeQuickRedirect, true, 18375, new Class[]{Calendar.class}, byte[].class);
        if (proxyResult.isSupported) {
            byte[] result = (byte[]) proxyResult.result;
            AppMethodBeat.o(80046);
            return result;
        }
        // Fields are read in cal's own zone, and Calendar.MONTH is zero-based, so January packs as
        // 0.
        byte[] packed = pack(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE),
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        AppMethodBeat.o(80046);
        return packed;
    }

    //  Seeds the PRNG with both 16-byte halves of the input and returns its next non-negative value
    private int rng(byte[] input) {
        AppMethodBeat.i(80044);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18373, new Class[]{byte[].class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int result = (Integer) proxyResult.result;
            AppMethodBeat.o(80044);
            return result;
        }
        // Reinitialising before stirring makes the result depend only on input, not on earlier
        // calls; input must hold at least 32 bytes.
        tricolourPRNG.init();
        byte[] half = new byte[16];
        System.arraycopy(input, 0, half, 0, 16);
        tricolourPRNG.stirRand(half);
        System.arraycopy(input, 16, half, 0, 16);
        tricolourPRNG.stirRand(half);
        int rand = Math.abs(tricolourPRNG.nextRand());
        AppMethodBeat.o(80044);
        return rand;
    }

    //	Timer input 7 bytes
    private static byte[] pack(int yy, final int mm, final int dd, final int hh, final int nn,
                               final int ss) {
        byte[] conc = new byte[7];
        // The year is stored big-endian in two bytes, so a year of 0x07D0 gives 0x07 then 0xD0;
        // the other fields take one byte each.
        conc[0] = (byte)((yy>>8)&0xff);
        conc[1] = (byte)(yy&0xff);
        conc[2] = (byte)mm;
        conc[3] = (byte)dd;
        conc[4] = (byte)hh;
        conc[5] = (byte)nn;
        conc[6] = (byte)ss;
        return conc;
    }

    //	The getTricolour function fills the array with one interpolated colour per time period,
    //  blended towards white by a coefficient derived from the current millisecond
    public void getTricolour(int[] tri) {
        AppMethodBeat.i(80041);
        if(PatchProxy.proxy(new Object[]{tri}, this, changeQuickRedirect, false, 18370, new Class[]{int[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(80041);
            return;
        }
        Calendar cal = timeProvider.currentCalendar();
        long nowMillis = cal.getTimeInMillis();
        // Milliseconds within the second are scaled to 0-1023, then values below 512 are mirrored,
        // so coeff falls from 1024 to 512 and rises back each second: at 250 ms, 250 * 1024 / 1000
        // = 256 becomes 768, and at 750 ms it is 768 directly.
        int coeff = (int)((nowMillis % 1000)<<10)/1000;
        if (coeff<512) {
            coeff = 1024-coeff;
        }
        for (int tc = 0; tc<tri.length; tc++) {
            // Moves from the period-start colour towards the next period's colour by the elapsed
            // fraction, so each colour drifts continuously across its period; every tc reads the
            // same cal.
            tri[tc] = interp(getTcUnint(tc, cal, false), getTcUnint(tc, cal, true), getCoeff(tc, cal));
            // A weight of 1024 keeps the colour and 512 moves it halfway to white, which gives the
            // pulse.
            tri[tc] = interp(0xffffff, tri[tc], coeff);
        }
        AppMethodBeat.o(80041);
    }

    //	This function sets up the current encryption ticket and seed for which
    //  a tricolour gradient sequence is constructed
    public void setupCurrentTicket(String ticketEtn, byte[] seedIn) {
        // Both values are kept by reference, not copied, and this must run before getTricolour,
        // because the colour path reads both.
        currentSeed = seedIn;
        etn = ticketEtn;
    }

    private static int interp(final int rgbIn1, final int rgbIn2, final int coeff) {
        int a1 = rgbIn1&0xff;
        int a1Green = (rgbIn1>>0x08)&0xff;
        int a1Red = (rgbIn1>>0x10)&0xff;
        int a2 = rgbIn2&0xff;
        int a2Green = (rgbIn2>>0x08)&0xff;
        int a2Red = (rgbIn2>>0x10)&0xff;

        // Linear blend per channel: c1 + (c2 - c1) * coeff / 1024, rounded by the +512; for
        // example, a channel going from 0 to 255 at coeff 512 gives (255 * 512 + 512) >> 10 = 128.
        int interpRed = ((((a2Red-a1Red)*coeff+512)>>10)+a1Red)&0xff;
        int interpGreen = ((((a2Green-a1Green)*coeff+512)>>10)+a1Green)&0xff;
        int interpRgb = ((((a2-a1)*coeff+512)>>10)+a1)&0xff;
        return (interpRed<<16)|(interpGreen<<8)|interpRgb;
    }
}
