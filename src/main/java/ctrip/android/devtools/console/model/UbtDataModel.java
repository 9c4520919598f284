package ctrip.android.devtools.console.model;

import java.util.Map;

/**
 * One tracking (UBT) record as the console's log tab lists it: its type (m_action, m_pv ...), key,
 * time in milliseconds, page view id, page and the data it sent.
 */
public class UbtDataModel {
    public String ubtType;
    public String ubtKey;
    public long ubtTs;
    public long pvid;
    public String page;
    public Map<String, Object> ubtData;
}
