/*
 * Empty marker type that CrashInfoProvider.getExtraInfo returns, null by default.
 */
package ctrip.android.crash;

public interface CrashExtraInfo {
}
