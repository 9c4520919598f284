package com.ctrip.ibu.test.model;

import java.io.Serializable;

/**
 * One recorded input of a page, kept as JSON between test runs: the activity it belongs to, the
 * input's entry name (empty when the input is found by position), its view id, its text and its
 * position among the page's inputs.
 */
public class EditTextModel implements Serializable {

    public String activityName;

    public String entryName;

    public int id;

    public String content;

    public int index;

    public EditTextModel() {
    }

    public EditTextModel(String activityName, String entryName, int id, String content, int index) {
        this.activityName = activityName;
        this.entryName = entryName;
        this.id = id;
        this.content = content;
        this.index = index;
    }
}
