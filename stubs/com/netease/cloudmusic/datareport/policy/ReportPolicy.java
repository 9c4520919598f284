// Stand-in for the NetEase Cloud Music data-report SDK (com.netease.cloudmusic.datareport, not on Maven Central): which events of a node are reported.
package com.netease.cloudmusic.datareport.policy;

public enum ReportPolicy {
    REPORT_POLICY_ALL,
    REPORT_POLICY_CLICK
}
