/*
 * A mutable holder passed from a requester to the permission manager. The array is stored and
 * returned as given, not copied, so later changes to it by the caller show through.
 */
package ctrip.base.ui.mediatools.styleimpl.permission;

/**
 * The permissions to ask for, and whether to skip the explanation dialog once they were refused.
 */
public class RequestPermissionsParam {
    private String[] requestPermissions;
    private boolean noDialogIfRefuse;

    /**
     * Leaves the permissions null and noDialogIfRefuse false until the setters fill them in.
     */
    public RequestPermissionsParam() {
    }

    public RequestPermissionsParam(String[] requestPermissions, boolean noDialogIfRefuse) {
        this.requestPermissions = requestPermissions;
        this.noDialogIfRefuse = noDialogIfRefuse;
    }

    public String[] getRequestPermissions() {
        return requestPermissions;
    }

    public void setRequestPermissions(String[] requestPermissions) {
        this.requestPermissions = requestPermissions;
    }

    public boolean isNoDialogIfRefuse() {
        return noDialogIfRefuse;
    }

    public void setNoDialogIfRefuse(boolean noDialogIfRefuse) {
        this.noDialogIfRefuse = noDialogIfRefuse;
    }
}
