// Stand-in for AndroidGodEye's CrashInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one recorded crash.
package cn.hikyson.godeye.core.internal.modules.crash;

import java.io.Serializable;

public class CrashInfo implements Serializable {
}
