/*
 * Holds a callback result as an integer result code plus a list of item models; the constructor
 * starts that list as an empty ArrayList, so a new instance has a non-null list.
 */
package ctrip.android.sephone.api;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class SophoneCallBackModel{
	public int resultCode;
	public List<SophoneCallBackItemModel> result;
	
	public SophoneCallBackModel(){
		AppMethodBeat.i(90887);
		result = new ArrayList<SophoneCallBackItemModel>();
		AppMethodBeat.o(90887);
	}
	
}
