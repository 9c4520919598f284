package ctrip.android.view.h5v2.interfaces;

import java.util.HashMap;

/**
 * What a host can ask of an H5 page.
 */
public interface IH5OperInterface {
    int loadUrlWithResult(String url, HashMap<String, String> header);
}
