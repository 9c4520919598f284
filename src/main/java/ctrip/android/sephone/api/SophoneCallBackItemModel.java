package ctrip.android.sephone.api;

/**
 * One entry of the result list that a SophoneCallBackModel carries back to the caller.
 */
public class SophoneCallBackItemModel {
}
