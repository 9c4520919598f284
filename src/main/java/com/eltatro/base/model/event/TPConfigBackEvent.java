package com.eltatro.base.model.event;

/**
 * Posted when the user comes back from the config page, so that open screens refresh.
 * coachTabTag, when set, is the discount tag the home shows on its coach tab.
 */
public class TPConfigBackEvent {
    private String coachTabTag;

    public String getCoachTabTag() {
        return coachTabTag;
    }

    public void setCoachTabTag(String coachTabTag) {
        this.coachTabTag = coachTabTag;
    }
}
