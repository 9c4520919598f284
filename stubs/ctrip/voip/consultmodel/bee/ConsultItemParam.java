// Stand-in for the VoIP SDK's consult-widget model (ctrip.voip.consultmodel.bee), which no registry
// serves. Plain data holders that fastjson fills from the page's contact-widget JSON.
package ctrip.voip.consultmodel.bee;

/** One contact entry; itemType ("VOIP", "PSTN", "IM", "EMAIL") names the subclass that holds it. */
public class ConsultItemParam {
    public String itemType;
    public String itemTitle;
    public int itemWeight;
    public String itemDescription;
    public String destinationType;
}
