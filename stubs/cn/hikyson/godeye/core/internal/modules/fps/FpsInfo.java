// Stand-in for AndroidGodEye's FpsInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one frame-rate sample.
package cn.hikyson.godeye.core.internal.modules.fps;

import java.io.Serializable;

public class FpsInfo implements Serializable {
}
