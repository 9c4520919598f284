package ctrip.base.ui.mediatools.plugin.model;

import java.util.List;

/**
 * The media selector's options as a hybrid (CRN) page passes them. groupTypes holds "all", "image"
 * and/or "video"; sizes are in bytes, times in milliseconds.
 */
public class HybridAssetSelectParams {

    public String biztype;
    public int maxSelectCount;
    public List<String> groupTypes;
    public boolean hideCheckBox;
    public boolean cancelLoadDefaultData;
    public boolean needMediaLocation;
    public int bgColorType;
    public long videoLimitSize;
    public long lessTimeLimit;
    public long longTimeLimit;
}
