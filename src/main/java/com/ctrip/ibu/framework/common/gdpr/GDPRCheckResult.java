/*
 * Check outcome that adds whether a consent checkbox is shown and the checked flag reported by the
 * server.
 */
package com.ctrip.ibu.framework.common.gdpr;

import java.io.Serializable;

public class GDPRCheckResult extends GDPRResult implements Serializable{
    public boolean hasCheckBox;
    public boolean checked;
}
