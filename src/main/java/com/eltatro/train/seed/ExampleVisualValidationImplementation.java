/*
 * Computes a ticket's three display colours, which change over time: each array slot drifts
 * between palette colours over a day, an hour or a quarter-hour, and pulses toward white within
 * every second. For each slot, getTricolour finds two palette colours, one for the current period
 * start and one for the next. Each comes from mixing the stored seed with the ticket number, the
 * period's start time and the slot index, then running the result through the shared generator. It
 * blends the two by how far the clock is into the period, then blends that with white by the
 * sub-second pulse. Every method first asks ASMUtils for a replacement under a fixed key and its
 * own slot number, and when one exists the arguments go to it and the local body is skipped.
 */
package com.eltatro.train.seed;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ExampleVisualValidationImplementation {
    /**
     * Static and shared by all instances, and set from outside; rng() reinitialises it on every
     * call.
     */
    public static IPseudoRNG tricolourPRNG;

	/** Palette of colours to be drawn from. None is pure white. */
	final static int palette[] = {0xff0000,0xffaa00,0xfffc00,0xbdff00,0x00ff03,0xaa013f,0x7f00c0,0x6465f2,0x25008d,0x0003ff,
		0xff00fc,0x008081,0x7f7f7f,0xc95f00,0x00cccc};

	/**
	 * Indexed by output slot: a day, an hour and a quarter-hour, so getTricolour can fill at most
	 * three slots.
	 */
	final static int periodSeconds[] = {24*60*60,60*60,15*60};
	
	/**
	 * Static clock source, read once per getTricolour call, so both colours and both blend factors
	 * use the same instant.
	 */
	public static ITimeProvider timeProvider;

	private String etn;
	/**
	 * Holds the caller's array itself; getSeed XORs into a new array, so the masking in getTcUnint
	 * never alters it.
	 */
	private byte[] currentSeed;
	public void setupCurrentTicket(final String etn, final byte[] seed) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 1) != null) {
			ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 1)
					.accessFunc(1, new Object[]{etn, seed}, this);
			return;
		}
		this.currentSeed = seed;
		this.etn = etn;
		
	}
	
	public void getTricolour(int[] enhancementArray)
	{
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 2) != null) {
			ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 2)
					.accessFunc(2, new Object[]{enhancementArray}, this);
			return;
		}
		Calendar nowCal = timeProvider.currentCalendar();
		
		// blend strength in 1/1024ths, swinging between half and full within each second
		int u = (int)((nowCal.getTimeInMillis()%1000<<10)/1000);
		// Millisecond 250 gives u=256, folded here to 768; millisecond 0 gives the full 1024 and
		// millisecond 500 the floor of 512.
		u = (u<0x200?0x400-u:u);

		// Slot i picks periodSeconds[i], so the array length must not exceed three.
		for (int i=0; i<enhancementArray.length; ++i)
		{
			int c0 = getTcUnint(i,nowCal,false);
			int c1 = getTcUnint(i,nowCal,true);
			
			// The colour moves from this period's colour toward the next as the period elapses,
			// and the next period starts from that same colour, so there is no jump at a boundary.
			int bc = interp(c0,c1,getCoeff(i,nowCal));
			
			// At u=1024 the colour is shown unchanged; at 512 it sits halfway to white.
			enhancementArray[i] = interp(0xffffff,bc,u);
		}
	}

	/** Position within the current period, in 1/1024ths. */
	private static int getCoeff(int j,Calendar nowCal) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 3) != null) {
			return (Integer) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 3)
					.accessFunc(3, new Object[]{Integer.valueOf(j), nowCal}, null);
		}
		
		// Time of day is taken in the clock's own zone; with j=1 at 14:30:00 the remainder is 1800
		// seconds, giving 1800*1024/3600=512.
		return (((nowCal.get(Calendar.HOUR_OF_DAY)*60*60+nowCal.get(Calendar.MINUTE)*60+nowCal.get(Calendar.SECOND))%periodSeconds[j])<<10) / periodSeconds[j];}
	


	private int getTcUnint(int j, Calendar nowCal,boolean advance) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 13) != null) {
			return (Integer) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 13)
					.accessFunc(13, new Object[]{Integer.valueOf(j), nowCal, Byte.valueOf(advance ? (byte) 1 : (byte) 0)}, this);
		}
		Calendar timePoint = getTime(j,nowCal,advance);
		// getSecurityNo always gives 16 bytes, so the stored seed must be 16 bytes too. The mask
		// below uses only the constant's low four bytes, shifted by 0, 8, 16 and 24 bits in turn,
		// repeating every four seed bytes.
		byte[] seed = getSeed(currentSeed,getSecurityNo());
		// mask the seed with a fixed constant, one byte at a time
		for (int i=0; i<seed.length; ++i) seed[i]^=-7376670330136588829L>>((i&3)<<3);
		// Seed, packed time and slot fill 24 of 32 bytes, which are turned into one int and mapped
		// to a palette entry.
		return colourFromRng(rng(getConc(seed,pack(timePoint),j)));
	}

	private int colourFromRng(int i) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 7) != null) {
			return (Integer) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 7)
					.accessFunc(7, new Object[]{Integer.valueOf(i)}, this);
		}
		// For non-negative input this picks one of 15 entries; 37 gives 37%15=7, which is
		// 0x6465f2.
		return palette[i%palette.length];
	}

	private int rng(byte[] seed) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 8) != null) {
			return (Integer) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 8)
					.accessFunc(8, new Object[]{seed}, this);
		}
		// The generator is reset, then the two 16-byte halves are fed in order, so the input must
		// hold at least 32 bytes.
		tricolourPRNG.init();
		byte[] buf = new byte[16];
		System.arraycopy(seed,0,buf,0,16);
		tricolourPRNG.stirRand(buf);
		System.arraycopy(seed,16,buf,0,16);
		tricolourPRNG.stirRand(buf);
		return Math.abs(tricolourPRNG.nextRand());
	}

	/** Linear blend per channel from c0 to c1, u in 1/1024ths. */
	private static int interp(int c0,int c1,int u) { 
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 4) != null) {
			return (Integer) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 4)
					.accessFunc(4, new Object[]{Integer.valueOf(c0), Integer.valueOf(c1), Integer.valueOf(u)}, null);
		}
		int
		blue = c0 & 0xff,
		green = (c0>>>8) & 0xff,
		red = (c0>>>16) & 0xff;

		// Adding 512 before the shift rounds to nearest; red 0xff toward 0x00 at u=512 gives
		// 255+((-130560+512)>>10)=128. The mask keeps each channel to one byte.
		red = 0xff & (red + ((u*(((c1>>>16)&0xff)-red)+(1<<9))>>10));
		green = 0xff & (green + ((u*(((c1>>>8)&0xff)-green)+(1<<9))>>10));
		blue = 0xff & (blue + ((u*((c1&0xff)-blue)+(1<<9))>>10));
		
		return (red)<<16 | (green)<<8 | (blue);
	}

	/** Start of the current (or, with advance, the next) period, in London time. */
	private static Calendar getTime(int j,Calendar nowCal,boolean advance) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 9) != null) {
			return (Calendar) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 9)
					.accessFunc(9, new Object[]{Integer.valueOf(j), nowCal, Byte.valueOf(advance ? (byte) 1 : (byte) 0)}, null);
		}
		Calendar timePoint = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
		// Adding one period before rounding down gives the start of the following period.
		if (advance) timePoint.setTime(new Date(nowCal.getTime().getTime()+periodSeconds[j]*1000));
		else timePoint.setTime(new Date(nowCal.getTime().getTime()));
		
		int seq0 = timePoint.get(Calendar.HOUR_OF_DAY)*3600+timePoint.get(Calendar.MINUTE)*60+timePoint.get(Calendar.SECOND);

		// With j=2 at 14:37:12 this is 52632 seconds; removing 52632%900=432 leaves 52200, which
		// is 14:30:00.
		seq0 -= (seq0%periodSeconds[j]);

		timePoint.set(Calendar.HOUR_OF_DAY,seq0/3600);
		timePoint.set(Calendar.MINUTE,(seq0%3600)/60);
		timePoint.set(Calendar.SECOND,seq0%60);
		// Zeroing milliseconds makes every call within one period give the same instant, so pack
		// yields identical bytes.
		timePoint.set(Calendar.MILLISECOND,0);
		return timePoint;
	}

	private static byte[] pack(Calendar time) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 10) != null) {
			return (byte[]) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 10)
					.accessFunc(10, new Object[]{time}, null);
		}
		// Calendar months start at zero; the fields are read in the London zone set by getTime.
		return pack(time.get(Calendar.YEAR),time.get(Calendar.MONTH),time.get(Calendar.DAY_OF_MONTH),
			time.get(Calendar.HOUR_OF_DAY),time.get(Calendar.MINUTE),time.get(Calendar.SECOND)); }

	private static byte[] pack(final int y, final int mo, final int d, final int h, final int mi, final int s) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 11) != null) {
			return (byte[]) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 11)
					.accessFunc(11, new Object[]{Integer.valueOf(y), Integer.valueOf(mo), Integer.valueOf(d),
							Integer.valueOf(h), Integer.valueOf(mi), Integer.valueOf(s)}, null);
		}
		// Seven bytes: the year's high then low byte, then month, day, hour, minute and second,
		// each cut to one byte.
		return new byte[] {
				(byte)(0xff&(y>>8)),(byte)(0xff&y),
				(byte)mo,
				(byte)d,
				(byte)h,
				(byte)mi,
				(byte)s
		};
	}

	private byte[] getConc(byte[] seed,byte[] timestamp,int j) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 12) != null) {
			return (byte[]) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 12)
					.accessFunc(12, new Object[]{seed, timestamp, Integer.valueOf(j)}, this);
		}
		// always two 16-byte blocks for rng(), zero-padded
		byte[] conc = new byte[32];
		// Seed fills bytes 0 to 15, the timestamp 16 to 22 and the slot byte 23; together the
		// inputs must stay under 32 bytes.
		System.arraycopy(seed,0,conc,0,seed.length);
		System.arraycopy(timestamp,0,conc,seed.length,timestamp.length);
		conc[seed.length+timestamp.length] = (byte) j;
		return conc;
	}

	private byte[] getSeed(byte[] seed, byte[] secNo) {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 6) != null) {
			return (byte[]) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 6)
					.accessFunc(6, new Object[]{seed, secNo}, this);
		}
		// A length mismatch yields null.
		if (seed.length!=secNo.length) return null;
		byte[] newSeed = new byte[seed.length];
		for (int i=0; i<newSeed.length; ++i) newSeed[i]=(byte)(seed[i]^secNo[i]);
		return newSeed;
	}

	/** The ticket number's bytes, repeated to fill 16 bytes. */
	private byte[] getSecurityNo() {
		if (ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 5) != null) {
			return (byte[]) ASMUtils.getInterface("b348143a7570ec0266ebc3d85b03aab1", 5)
					.accessFunc(5, new Object[0], this);
		}
		int secNoLength = etn.length();
		byte[] secNo = new byte[16];
		byte[] etn = this.etn.getBytes();

		// Character count is used as the byte count, and lengths from 8 to 16 keep both copies
		// within the arrays; with 12, bytes 0 to 11 hold the number and its first 4 bytes fill 12
		// to 15.
		System.arraycopy(etn,0,secNo,0,secNoLength);
		if (secNoLength<16) System.arraycopy(etn,0,secNo,secNoLength,16-secNoLength);
		return secNo;
	}

}
