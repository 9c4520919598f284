// Stand-in for AndroidGodEye's HeapInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one Java heap sample.
package cn.hikyson.godeye.core.internal.modules.memory;

import java.io.Serializable;

public class HeapInfo implements Serializable {
}
