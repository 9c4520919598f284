package ctrip.android.imdomain.model.event;

import java.io.File;

/**
 * A file was picked to send in the chat: the file and its path.
 */
public class ActionFileChooseEvent {
    public File file;
    public String path;

    public ActionFileChooseEvent(File file, String path) {
        this.file = file;
        this.path = path;
    }
}
