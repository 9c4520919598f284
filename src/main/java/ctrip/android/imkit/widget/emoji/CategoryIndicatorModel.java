/*
 * Mutable data holder for one indicator: flag, drawable icon, selection colour, selected state.
 */
package ctrip.android.imkit.widget.emoji;

import androidx.annotation.DrawableRes;

public class CategoryIndicatorModel {

    public String flag = null;
    @DrawableRes
    public int icon = -1;

    public int selectedColor = 0;

    public boolean isSelected = false;

}
