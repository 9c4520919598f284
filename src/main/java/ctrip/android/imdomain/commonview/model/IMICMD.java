package ctrip.android.imdomain.commonview.model;

/**
 * A command card of an AI answer (IMAICMD is version 1, IMAICMDV2 version 2).
 */
public interface IMICMD {
    String getType();

    String getTitle();

    String getMsg();

    String getMsgV2();

    String getCancel();

    String getOK();

    String getCoreType();

    String getCoreInfo();

    boolean cmdV1();

    boolean hasCoreOrMsg();
}
