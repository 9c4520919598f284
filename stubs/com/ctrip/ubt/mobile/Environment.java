// Stand-in for the UBT tracking SDK's environment switch (com.ctrip.ubt.mobile, not served).
package com.ctrip.ubt.mobile;

public enum Environment {
    DEV, FAT, UAT, PRD
}
