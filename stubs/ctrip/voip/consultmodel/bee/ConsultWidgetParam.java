// Stand-in for the VoIP SDK's consult-widget model (ctrip.voip.consultmodel.bee), which no registry
// serves. Plain data holders that fastjson fills from the page's contact-widget JSON.
package ctrip.voip.consultmodel.bee;

import java.util.ArrayList;
import java.util.List;

public class ConsultWidgetParam {
    public String widgetTitle;
    public Integer fromType;
    public String traceContent;
    public String pageId;
    public String extData;
    public List<ConsultModuleParam> consultModuleDataList = new ArrayList<>();
}
