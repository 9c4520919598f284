package com.ctrip.ibu.framework.common.view.activity.base;

/**
 * The preloaded (V2) hybrid page activity for pages with a transparent background
 * (isTransparentBg=yes); the manifest gives it a translucent theme.
 */
public class IBUCRNBaseTransparentActivityV2 extends IBUCRNBaseActivityV2 {
}
