package ctrip.android.view.slideviewlib;

/**
 * Keys of the captcha request fields (each the JSON name the models write) and the AES key set
 * that SlideUtil.encrypt and EncodeUtil use for dimensions, extend_param and verify_msg. The
 * server side must hold the same key set; these are this build's own values.
 */
public class KeyConstants {

    // AESEncrypt: salt and iv are hex (the iv 16 bytes), the key a passphrase for PBKDF2.
    public static final String AES_SALT = "3f8a1c6e9b2d4f70a5c3e1b7d9f20468";
    public static final String AES_IV = "7c2e9a4f1b8d6e3a0f5c2b9d4e7a1c36";
    public static final String AES_KEY = "slideviewlib-captcha";

    // DimensionsModel
    public static final String DIMENSIONS_APP_VER = "appVer";
    public static final String DIMENSIONS_CARRIER = "carrier";
    public static final String DIMENSIONS_IDFA = "idfa";
    public static final String DIMENSIONS_DEVICE_NAME = "deviceName";
    public static final String DIMENSIONS_OS_NAME = "osName";
    public static final String DIMENSIONS_OS_VER = "osVer";
    public static final String DIMENSIONS_ENV_DEVICE_NAME = "envDeviceName";
    public static final String DIMENSIONS_ENV_SERIAL_NUM = "envSerialNum";
    public static final String DIMENSIONS_GPS_LATITUDE = "gpsLatitude";
    public static final String DIMENSIONS_GPS_LONGITUDE = "gpsLongitude";
    public static final String DIMENSIONS_ENV_ANDROID_ID = "envAndroidID";
    public static final String DIMENSIONS_MAC = "mac";
    public static final String DIMENSIONS_UID = "uid";
    public static final String DIMENSIONS_CLIENT = "guid";

    // ExtendParamModel
    public static final String EXTENDPARAM_SLIDER_WIDTH = "slider_width";
    public static final String EXTENDPARAM_SLIDER_HEIGHT = "slider_height";
    public static final String EXTENDPARAM_RESOLUTION_WIDTH = "resolution_width";
    public static final String EXTENDPARAM_RESOLUTION_HEIGHT = "resolution_height";
    public static final String EXTENDPARAM_SELECT_WIDTH = "select_width";
    public static final String EXTENDPARAM_SELECT_HEIGHT = "select_height";
    public static final String EXTENDPARAM_LANGUAGE = "language";

    // VerifyMsgModel
    public static final String VERIFYMSG_SLIDING_TIME = "slidingTime";
    public static final String VERIFYMSG_SLIDING_TRACK = "slidingTrack";
    public static final String VERIFYMSG_VALUE = "value";
    public static final String VERIFYMSG_TIMEZONE = "timezone";
    public static final String VERIFYMSG_INPUT_TIME = "inputTime";
}
