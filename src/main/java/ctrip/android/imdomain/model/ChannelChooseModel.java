package ctrip.android.imdomain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A service channel the channel chooser offers, as the IM config lists them: the language options
 * it has for every locale (allLanguages) and those offered only in some locales (whitelanguages),
 * which the chooser adds to allLanguages for the current locale.
 */
public class ChannelChooseModel implements Serializable {
    private List<OptionalChannelChooseModel> allLanguages = new ArrayList<>();
    private ArrayList<OptionalChannelChooseModel> whitelanguages;

    /** The channels offered without a config; none are built in. */
    public static List<ChannelChooseModel> buildDefault() {
        return new ArrayList<>();
    }

    public List<OptionalChannelChooseModel> getAllLanguages() {
        return allLanguages;
    }

    public void setAllLanguages(List<OptionalChannelChooseModel> allLanguages) {
        this.allLanguages = allLanguages != null ? allLanguages : new ArrayList<OptionalChannelChooseModel>();
    }

    public ArrayList<OptionalChannelChooseModel> getWhitelanguages() {
        return whitelanguages;
    }

    public void setWhitelanguages(ArrayList<OptionalChannelChooseModel> whitelanguages) {
        this.whitelanguages = whitelanguages;
    }
}
