// Stand-in for the outside test SDK's environment handler (com.ctrip.testsdk), which no registry
// serves. CTTester.initSDK takes a map of handlers by name; no caller uses a member.
package com.ctrip.testsdk.env;

public interface IEvnHandler {
}
