package ctrip.android.imkit.widget.chat;

import java.io.Serializable;

/**
 * A button under a chat form: its text, look, whether it submits the form, and its action info
 * (JSON with "url" and "data").
 */
public class ButtonInfo implements Serializable {
    private String text;
    private boolean hidden;
    private boolean primary;
    private boolean submitButton;
    private String info;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isSubmitButton() {
        return submitButton;
    }

    public void setSubmitButton(boolean submitButton) {
        this.submitButton = submitButton;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
