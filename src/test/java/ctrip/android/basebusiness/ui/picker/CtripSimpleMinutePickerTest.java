/*
 * Checks that the minute picker's next and previous buttons move its current value in steps of ten
 * within the range set.
 */
package ctrip.android.basebusiness.ui.picker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The minute picker's buttons step its value by ten. */
@RunWith(RobolectricTestRunner.class)
public class CtripSimpleMinutePickerTest {

    @Test
    public void buttonsStepByTen() {
        CtripSimpleMinutePicker picker = new CtripSimpleMinutePicker(RuntimeEnvironment.getApplication());
        // The range runs from 0 to 50, starting at 30.
        picker.setRange(0, 50, 30);
        picker.findViewById(R.id.picker_next_button).performClick();
        // One step up from 30 gives 40.
        assertEquals(40, picker.getCurrent());
        picker.findViewById(R.id.picker_previous_button).performClick();
        picker.findViewById(R.id.picker_previous_button).performClick();
        // Two steps down from 40 give 20.
        assertEquals(20, picker.getCurrent());
    }
}
