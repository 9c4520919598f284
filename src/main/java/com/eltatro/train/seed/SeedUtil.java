/*
 * Connects the tricolour to a GMT clock and a new generator, binds it to one ticket, and returns
 * its three current colours on request.
 */
package com.eltatro.train.seed;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class SeedUtil 
{

	private static final byte[] SEED_FIXTURE = 
    { 
      40  ,29  ,24  ,-107  ,78  ,40  ,96   ,1,
      37  ,-57 ,48  ,106   ,50  ,64  ,-115 ,67
     }; 

	private MockTimeProvider mockTime;

	private ExampleVisualValidationImplementation validation;


	public SeedUtil(String etn, byte[] seed)
	{
	Calendar nowCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
	int nowYear = nowCal.get(Calendar.YEAR);
	int nowMonth = nowCal.get(Calendar.MONTH);
	int nowDate = nowCal.get(Calendar.DAY_OF_MONTH);
	int nowHour = nowCal.get(Calendar.HOUR_OF_DAY);
	int nowMin = nowCal.get(Calendar.MINUTE);
	int nowSec = nowCal.get(Calendar.SECOND);
	int nowMilli = nowCal.get(Calendar.MILLISECOND);
	
	mockTime= new MockTimeProvider();
	
	// Both fields are static, so the latest construction replaces the clock and generator for
	// every instance.
	ExampleVisualValidationImplementation.timeProvider=mockTime;
	ExampleVisualValidationImplementation.tricolourPRNG= new PseudoRNGImplementation();
	
	validation = new ExampleVisualValidationImplementation();
	
	// The seed must be 16 bytes and the ticket number 8 to 16 characters for getTricolour to work.
	validation.setupCurrentTicket(etn,seed);
	
	}

	
	public int[] testWithVisValSeeds(int test)
	{
		if (ASMUtils.getInterface("7968a3face99b80d20f42a962ab1d0df", 1) != null) {
			return (int[]) ASMUtils.getInterface("7968a3face99b80d20f42a962ab1d0df", 1)
					.accessFunc(1, new Object[]{Integer.valueOf(test)}, this);
		}
	
		int [] rgb = new int[3];

		// Fills the day, hour and quarter-hour colours in that order, recomputed from the clock on
		// each call.
		validation.getTricolour(rgb);		
		
		return rgb;
	}
}
