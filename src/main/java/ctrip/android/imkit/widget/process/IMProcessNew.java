package ctrip.android.imkit.widget.process;

import java.io.Serializable;

/**
 * One step of a progress card in an AI answer (e.g. a refund's progress): its title, text, status
 * and whether it is done, the page a tap opens, where it stands among the card's steps, and whether
 * the user has the card folded.
 */
public class IMProcessNew implements Serializable {
    public String title;
    public String desc;
    public String eventType;
    public String eventStatus;
    /** The step's state code (see IMProcessViewManager.getStatusColor). */
    public int eventIsCompleted;
    /** Detail of the last step, shown under the status. */
    public String lastStepDetail;
    public String jumpUrlApp;
    /** The server's body of the step list, logged when the card shows. */
    public String processListBody;
    /** The step's raw data, logged with clicks. */
    public Object processData;
    /** Position of this step among processListCount steps. */
    public int processIndex;
    public int processListCount;
    /** -1 as the card first comes, then 1 while the user has it open and 0 while folded. */
    public int processViewStatus = -1;
}
