package com.ctrip.ibu.framework.common.communiaction.antibot;

/**
 * Receives the finished result, which can be NONE as well as GREY or BLACK.
 */
public interface OnAntiBotCompletedListener {

    /**
     * Called with the anti-bot check result.
     */
    void onCompleted(IbuAntiBotResult antiBotResult);

}
