/*
 * Holds a string-to-string map that is read only, through getMap.
 */
package model;

import java.util.HashMap;

public class HeaderMap {
    private HashMap<String,String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

}
