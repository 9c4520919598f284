/*
 * Test request payload that sends a list of module names under a TestRequestHead; the list starts
 * empty so callers can add to it without a null check.
 */
package com.ctrip.ibu.network.test;

import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class TestAppWidgetQueryRequestPayload extends IbuRequestPayload<TestRequestHead> {

    @Expose
    public List<String> moduleNames;

    public TestAppWidgetQueryRequestPayload() {
        super(new TestRequestHead());

        moduleNames = new ArrayList();
    }
}
