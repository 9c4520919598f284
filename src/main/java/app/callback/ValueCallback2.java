package app.callback;

/**
 * Callback for a change of a named value.
 */
public interface ValueCallback2 {

    /**
     * @param name     -- name of the changed value ;
     * @param newValue -- new value ;
     */
    public void onValueChanged(String name, String newValue);

}
