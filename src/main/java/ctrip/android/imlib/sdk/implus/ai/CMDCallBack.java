package ctrip.android.imlib.sdk.implus.ai;

/**
 * What the common command service hands back for the client to do.
 */
public class CMDCallBack {
    public CMDPrompt prompt;
}
