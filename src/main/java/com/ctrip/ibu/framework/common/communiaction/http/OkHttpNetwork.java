/*
 * BasicNetwork keeps Volley's retries and status handling, while OkHttpStack does the actual
 * sending.
 */
package com.ctrip.ibu.framework.common.communiaction.http;

import com.android.volley.toolbox.BasicNetwork;

/**
 * Volley's network over an OkHttpStack.
 */
public class OkHttpNetwork extends BasicNetwork {
    public OkHttpNetwork(OkHttpStack stack) {
        super(stack);
    }
}
