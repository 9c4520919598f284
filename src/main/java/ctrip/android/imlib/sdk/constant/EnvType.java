package ctrip.android.imlib.sdk.constant;

/**
 * The IM server environment the SDK talks to.
 */
public enum EnvType {
    FAT,
    UAT,
    PRD,
    PROD,
    BAOLEI
}
