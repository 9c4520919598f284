// Stand-in for AndroidGodEye's TrafficInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one network traffic sample.
package cn.hikyson.godeye.core.internal.modules.traffic;

import java.io.Serializable;

public class TrafficInfo implements Serializable {
}
