// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  told when the UI of a page updates.
package ctrip.crn;

public interface CRNUIEventListener {
    void onViewUpdated();
}
