/*
 * Holds one checked flag, which is false until setChecked is called.
 */
package app.goods.model;

public class Checkable2 {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
