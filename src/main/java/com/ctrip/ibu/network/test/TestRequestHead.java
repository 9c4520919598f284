package com.ctrip.ibu.network.test;

import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.VersionUtil;

/**
 * Head of the test requests: app version, device and platform, with no login or locale data.
 */
public class TestRequestHead extends IbuRequestHead {

    public TestRequestHead() {
        version = VersionUtil.versionCodeString();
        deviceID = DeviceParamterUtil.getDeviceId();
        source = Source.ANDROID;
    }
}
