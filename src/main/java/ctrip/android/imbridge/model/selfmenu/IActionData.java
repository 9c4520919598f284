package ctrip.android.imbridge.model.selfmenu;

/**
 * One button of a chat's quick-input menu.
 */
public interface IActionData {
    int getType();

    int getVisible();

    String getCategory();

    String getTitle();

    String getTag();

    String getItemId();
}
