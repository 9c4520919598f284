/*
 * A single no-argument completion hook, passed to CTLocationState.init as the language handler.
 */
package ctrip.android.location;

public interface CTLocationCallback {
	
	void onFinish();
}
