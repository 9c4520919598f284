package ctrip.android.imdomain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A language option of a service channel that is offered only in some locales: the locales it
 * is offered in (language).
 */
public class OptionalChannelChooseModel implements Serializable {
    private List<String> language = new ArrayList<>();

    public List<String> getLanguage() {
        return language;
    }

    public void setLanguage(List<String> language) {
        this.language = language != null ? language : new ArrayList<String>();
    }
}
