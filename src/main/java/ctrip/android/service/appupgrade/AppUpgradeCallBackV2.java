package ctrip.android.service.appupgrade;

/**
 * Result of {@link AppUpgradeManagerV2#checkUpgrade}: updated is true when the server offers a newer
 * package, false when it offers none, null when the check failed.
 */
public interface AppUpgradeCallBackV2 {
    void doAppUpgradeCallBack(Boolean updated, AppUpgradeManagerV2.AppUpgradeResponse result);
}
