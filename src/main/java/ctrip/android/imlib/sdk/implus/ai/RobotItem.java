package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * A user message sent to the AI customer service: the command (RobotMessageAPI.AICMD), the user's
 * message body and the robot parameters.
 */
public class RobotItem implements Serializable {
    public String robotCommand;
    public String userMessage;
    public RobotParam robotParam;
}
