package ctrip.foundation.pagemeta;

/**
 * What kind of page is showing.
 */
public enum PageType {
    Native,
    H5,
    CRN,
    Flutter
}
