/*
 * Shares to VK by taking the common intent from buildIntent and restricting it to the VK app
 * package, typed with the message's MIME type (text/plain unless an image or PDF URL was set).
 */
package com.ctrip.nationality.sharemate.action;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import intentshare.IntentShareAction;

/**
 * Share via VK.
 */
public class VkShareAction extends IntentShareAction {

    private static String vkPackageName ="com.vkontakte.android";

    @Override
    protected Intent createIntent(Activity activity, Platform platform, ShareMessage message, Intent intent) {
        return buildIntent(platform, message, intent).setPackage(vkPackageName).setType(message.getShareMIMEType());
    }
}
