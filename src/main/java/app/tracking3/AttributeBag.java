package app.tracking3;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Utility which stores attributes under string keys in a {@link java.util.Map}.
 */
public class AttributeBag {
    /** Storage for every putAttribute call. */
    public Map<String, Object> attributes = new ArrayMap<>();

    /**
     * Returns the live map, not a copy, so changes made through it are seen by this bag.
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    /**
     * Associates the specified object with the specified key.
     * <br><br>
     * A null key is ignored and a null value is stored as an empty {@link String}.
     * <br><br>
     * If the attribute map previously contained a mapping for the key, the old value is replaced.
     * @param attrName the attribute key with which the specified attrVal is to be associated.
     * @param attrVal the value to be associated with the specified attrName
     */
    public void putAttribute(String attrName, Object attrVal){
        if(attrName == null) {
            return;
        }

        if(attrVal == null) {
            attrVal = "";
        }

        // Only this method swaps null values for an empty string; putAll copies entries as they
        // are, null values included.
        attributes.put(attrName, attrVal);
    }

    /**
     * Copies all of the mappings from the specified map to the attribute map.
     */
    public void putAll(Map<String, ?> map){
        if (map != null) {
            attributes.putAll(map);
        }
    }

    /**
     * Removes all of the mappings from this map.
     */
    public void clear(){
        attributes.clear();
    }
}
