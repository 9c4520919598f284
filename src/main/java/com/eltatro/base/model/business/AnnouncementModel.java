package com.eltatro.base.model.business;

/**
 * Service announcement (e.g. a strike) sent with the search list for one direction.
 */
public class AnnouncementModel extends TrainPalBaseModel {

    private String Summary;
    private String Description;
    private String Url;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
