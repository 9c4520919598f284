// Stand-in for AndroidGodEye's AppSizeInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: the app's installed size as the appsize module reports it.
package cn.hikyson.godeye.core.internal.modules.appsize;

import java.io.Serializable;

public class AppSizeInfo implements Serializable {
}
