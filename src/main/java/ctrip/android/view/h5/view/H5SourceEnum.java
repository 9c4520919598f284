package ctrip.android.view.h5.view;

/**
 * Who opened an H5 page: native code, a CRN page, or a business module.
 */
public enum H5SourceEnum {
    Native,
    CRN,
    Business
}
