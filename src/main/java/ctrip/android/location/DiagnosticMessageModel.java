/*
 * Holds one mutable diagnostic record made of a location type code, a diagnostic type code and a
 * message. The constructor sets all three, and each has a plain getter and setter. No value is
 * checked, so a null message is stored as given.
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;

public class DiagnosticMessageModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int locType;
    private int diagnosticType;
    private String diagnosticMsg;

    public DiagnosticMessageModel(int locType,int diagnosticType,String diagnosticMsg) {
        this.locType = locType;
        this.diagnosticType = diagnosticType;
        this.diagnosticMsg = diagnosticMsg;
    }

    public String getDiagnosticMsg() {
        return diagnosticMsg;
    }

    public int getDiagnosticType() {
        return diagnosticType;
    }

    public int getLocType() {
        return locType;
    }

    public void setDiagnosticMsg(String diagnosticMsg) {
        this.diagnosticMsg = diagnosticMsg;
    }

    public void setDiagnosticType(int diagnosticType) {
        this.diagnosticType = diagnosticType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }
}
