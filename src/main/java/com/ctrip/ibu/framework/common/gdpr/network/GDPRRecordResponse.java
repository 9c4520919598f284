package com.ctrip.ibu.framework.common.gdpr.network;

import com.ctrip.ibu.framework.common.communiaction.response.ResponseBean;

import java.io.Serializable;

/**
 * Answer to recording a consent: only the response head (error code and message) matters.
 */
public class GDPRRecordResponse extends ResponseBean implements Serializable {
}
