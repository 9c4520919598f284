/*
 * Empty callback type that Instance creates and passes through sendData's reflective call.
 */
package ctrip.android.sephone.api;

public interface SephoneCallBack {
}
