// Stand-in for AndroidGodEye's BatteryInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one battery sample.
package cn.hikyson.godeye.core.internal.modules.battery;

import java.io.Serializable;

public class BatteryInfo implements Serializable {
}
