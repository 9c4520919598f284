/*
 * Describes one feature entry: a title, content and tag, an image given either as a resource
 * string or a URL, click text and a click URL, and a list of ClickModel items. Every setter
 * returns this, so an entry can be built in one chain. The constructor starts clickList as an
 * empty ArrayList, so getClickList returns a list rather than null unless setClickList is later
 * given null.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import model.ClickModel;

import java.util.ArrayList;
import java.util.List;

public class TPLocalFeatureModel extends TrainPalBaseModel {
    /**
     * Static hook field that the Robust library looks up; this class never assigns or reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ClickModel> clickList;
    private String clickContent;
    private String clickUrl;
    private String content;
    private String imageRes;
    private String imageUrl;
    private String tag;
    private String title;

    public TPLocalFeatureModel() {
        // Tencent Matrix trace calls wrap the constructor body with one matching id, so the tracer
        // can pair method entry with exit.
        AppMethodBeat.i(4558);
        // Created eagerly, so a caller can add to getClickList() straight away without a null
        // check.
        this.clickList = new ArrayList();
        AppMethodBeat.o(4558);
    }

    public String getClickContent() {
        return this.clickContent;
    }

    public List<ClickModel> getClickList() {
        return this.clickList;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public String getContent() {
        return this.content;
    }

    public String getImageRes() {
        return this.imageRes;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    public TPLocalFeatureModel setClickContent(String clickContent) {
        this.clickContent = clickContent;
        return this;
    }

    /**
     * Replaces the list reference rather than adding to it. Passing null makes getClickList return
     * null, and a shared list is aliased, not copied.
     */
    public TPLocalFeatureModel setClickList(List<ClickModel> list) {
        this.clickList = list;
        return this;
    }

    public TPLocalFeatureModel setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    public TPLocalFeatureModel setContent(String content) {
        this.content = content;
        return this;
    }

    public TPLocalFeatureModel setImageRes(String imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public TPLocalFeatureModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public TPLocalFeatureModel setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TPLocalFeatureModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
