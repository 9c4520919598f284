// Stand-in for AndroidGodEye's MethodsRecordInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: the methods recorded by the method canary.
package cn.hikyson.godeye.core.internal.modules.methodcanary;

import java.io.Serializable;

public class MethodsRecordInfo implements Serializable {
}
