// Stand-in for the VoIP SDK's consult-widget model (ctrip.voip.consultmodel.bee), which no registry
// serves. Plain data holders that fastjson fills from the page's contact-widget JSON.
package ctrip.voip.consultmodel.bee;

import java.util.ArrayList;
import java.util.List;

public class ConsultModuleParam {
    public String moduleTitle;
    public String moduleSubTitle;
    public List<ConsultItemParam> consultItemDataList = new ArrayList<>();
}
