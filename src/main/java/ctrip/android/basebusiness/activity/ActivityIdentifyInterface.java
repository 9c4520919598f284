package ctrip.android.basebusiness.activity;

/**
 * An owner (an activity, or a fragment's fixed identity) that a CRN instance is run for; the code
 * tells one owner from another.
 */
public interface ActivityIdentifyInterface {
    String getActivityIdentifyCode();
}
