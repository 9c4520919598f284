package ctrip.android.basebusiness.ui.picker;

/**
 * A picker stepped by a next and a previous button; holding a button repeats the step until the
 * button is released.
 */
public interface IWheelPicker {
    void cancelIncrement();

    void cancelDecrement();
}
