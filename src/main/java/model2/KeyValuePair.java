/*
 * Holds one string key and one string value as public fields, both null until set.
 */
package model2;

public class KeyValuePair{

    public String key;
    public String value;

}
