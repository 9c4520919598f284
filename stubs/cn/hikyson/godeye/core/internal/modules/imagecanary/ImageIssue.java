// Stand-in for AndroidGodEye's ImageIssue (cn.hikyson.godeye:godeye-core), which no registry here
// serves: an image shown larger than its view needs.
package cn.hikyson.godeye.core.internal.modules.imagecanary;

import java.io.Serializable;

public class ImageIssue implements Serializable {
}
