package com.ctrip.ibu.flight.module.passengerpackage.view;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ctrip.ibu.flight.widget.view.FlightBookPassengerEditItemView;
import com.eltatro.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The add-passenger form (opened from the passenger picker): its name fields keep the Latin letters,
 * either case, and spaces that a passport name is written in, and drop anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightAddPassengerActivityTest {
    @Test
    public void nameFieldsKeepLatinLettersOfEitherCase() {
        FlightAddPassengerActivity form = Robolectric.buildActivity(FlightAddPassengerActivity.class).setup().get();
        EditText surname = ((FlightBookPassengerEditItemView) form.findViewById(R.id.v_sur_name)).getEditText();
        EditText givenName = ((FlightBookPassengerEditItemView) form.findViewById(R.id.v_given_name)).getEditText();

        surname.setText("Lee-Nguyen");
        givenName.setText("Mei Ling 2");
        ShadowLooper.idleMainLooper();

        assertEquals("LeeNguyen", surname.getText().toString());
        assertEquals("Mei Ling", givenName.getText().toString());
    }
}
