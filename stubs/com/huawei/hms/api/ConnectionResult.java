// Stand-in for Huawei HMS Push (com.huawei.hms), which no public registry serves: members the app calls only.
// With no HMS Core on the device there is no push token: token requests fail as they do there.
package com.huawei.hms.api;

public class ConnectionResult {
}
