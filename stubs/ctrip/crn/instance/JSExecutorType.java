// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  the JavaScript engine kind of an instance.
package ctrip.crn.instance;

public enum JSExecutorType {
    NONE,
    JSC,
    HERMES
}
