// Stand-in for AndroidGodEye's PssInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one PSS memory sample.
package cn.hikyson.godeye.core.internal.modules.memory;

import java.io.Serializable;

public class PssInfo implements Serializable {
}
