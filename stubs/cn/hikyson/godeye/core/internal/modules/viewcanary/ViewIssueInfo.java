// Stand-in for AndroidGodEye's ViewIssueInfo (cn.hikyson.godeye:godeye-core), which no registry here
// serves: a view hierarchy issue found on a page.
package cn.hikyson.godeye.core.internal.modules.viewcanary;

import java.io.Serializable;

public class ViewIssueInfo implements Serializable {
}
