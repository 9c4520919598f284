// Stand-in for the outside test SDK's tester (ctrip.android.tester), which no registry serves.
// The debug task hands it the environment handlers and starts its server; here it keeps the
// handlers and starts nothing.
package ctrip.android.tester;

import android.content.Context;

import com.ctrip.testsdk.env.IEvnHandler;

import java.util.Map;

public class CTTester {
    private static Map<String, IEvnHandler> handlers;

    public static void initSDK(Context context, String appId, Map<String, IEvnHandler> evnHandlers) {
        handlers = evnHandlers;
    }

    public static void startServer() {
    }
}
