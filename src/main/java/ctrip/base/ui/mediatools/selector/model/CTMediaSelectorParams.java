/*
 * Holds the four things the selector is opened with. Each setter stores the reference as given,
 * and each field stays null until set, since nothing here is required or checked.
 */
package ctrip.base.ui.mediatools.selector.model;

import ctrip.base.ui.mediatools.selector.SelectedMediaInfoListManager;
import ctrip.base.ui.mediatools.selector.list.CTMediaListSelectorEmptyState;
import ctrip.base.ui.mediatools.selector.listener.OnMediaSelectorEventListener;

/**
 * What the selector is opened with: the config, the empty-state view, the event listener and,
 * optionally, a selection shared with another screen.
 */
public class CTMediaSelectorParams {

    private CTMediaSelectorConfig config;
    private CTMediaListSelectorEmptyState emptyState;
    private OnMediaSelectorEventListener eventListener;
    /**
     * SelectedMediaInfoListManager keeps a single listener, so sharing one manager with another
     * screen means the last setOnMediasSelectedDataChangedListener call replaces the earlier
     * listener.
     */
    private SelectedMediaInfoListManager selectedMediaInfoListManager;

    public CTMediaSelectorConfig getConfig() {
        return config;
    }

    public void setConfig(CTMediaSelectorConfig config) {
        this.config = config;
    }

    public CTMediaListSelectorEmptyState getEmptyState() {
        return emptyState;
    }

    public void setEmptyState(CTMediaListSelectorEmptyState emptyState) {
        this.emptyState = emptyState;
    }

    public OnMediaSelectorEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(OnMediaSelectorEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public SelectedMediaInfoListManager getSelectedMediaInfoListManager() {
        return selectedMediaInfoListManager;
    }

    public void setSelectedMediaInfoListManager(SelectedMediaInfoListManager selectedMediaInfoListManager) {
        this.selectedMediaInfoListManager = selectedMediaInfoListManager;
    }
}
