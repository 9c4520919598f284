// Stand-in for AndroidGodEye's RamInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one device RAM sample.
package cn.hikyson.godeye.core.internal.modules.memory;

import java.io.Serializable;

public class RamInfo implements Serializable {
}
