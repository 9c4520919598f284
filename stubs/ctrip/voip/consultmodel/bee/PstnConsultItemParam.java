// Stand-in for the VoIP SDK's consult-widget model (ctrip.voip.consultmodel.bee), which no registry
// serves. Plain data holders that fastjson fills from the page's contact-widget JSON.
package ctrip.voip.consultmodel.bee;

public class PstnConsultItemParam extends ConsultItemParam {
    public String destinationNumber;
    public String destinationNumberDisplay;
}
