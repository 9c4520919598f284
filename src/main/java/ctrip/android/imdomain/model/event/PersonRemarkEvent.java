package ctrip.android.imdomain.model.event;

/**
 * The remark name (memo name) of user uid has changed.
 */
public class PersonRemarkEvent {
    public String uid;
    public String memoName;

    public PersonRemarkEvent(String uid, String memoName) {
        this.uid = uid;
        this.memoName = memoName;
    }
}
