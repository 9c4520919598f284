package ctrip.android.imdomain.commonview.model;

/**
 * What a link in an AI answer does when tapped.
 */
public enum IMAILinkType {
    LINK,
    TEL,
    MULTITEL,
    MAIL,
    AGENT,
    AI_ACTION,
    AI_CMD,
    DID_CALL,
    FLOATBUV2
}
