/*
 * A mutable record of position, size, rank, label, code text, tags and parameters, extending
 * ItemStats, whose copy method produces an independent top-level instance.
 */
package model2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigState extends ItemStats {
    public int position;
    public int width;
    public int height;
    public int depth;
    public int rank;
    public String label;
    public String codeText;
    public List<Object> tags;
    public Map<String, String> params;

    /**
     * Makes a shallow copy: tags and params get new containers holding the same elements, and null
     * ones stay null. Inherited size and count and any BaseItem fields are not copied, so the copy
     * has size 1 and count 0.
     */
    public ConfigState copy() {
        ConfigState state = new ConfigState();
        state.width = width;
        state.height = height;
        state.depth = depth;
        state.label = label;
        state.position = position;
        state.codeText = codeText;
        state.rank = rank;
        if (tags != null) {
            state.tags = new ArrayList<>(tags);
        }
        if (params != null) {
            state.params = new HashMap<>(params);
        }
        return state;
    }
}
