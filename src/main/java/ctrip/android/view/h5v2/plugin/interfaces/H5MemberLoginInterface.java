package ctrip.android.view.h5v2.plugin.interfaces;

/**
 * Told when the sign-in a page started has finished.
 */
public interface H5MemberLoginInterface {
    void finishedMemberLogin(boolean success);
}
