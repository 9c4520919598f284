/*
 * Checks the Dialog module's single-choice prompt. The config carries a title, two button texts
 * and three options under selectConfigs. The test finds the shown dialog, lays out its list, ticks
 * the second row and taps select. It expects one callback with status 0, the value true and the
 * zero-based index 1, and a dismissed dialog.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid page asks the traveller to pick one of its options (the "Dialog" turbo module, registered at
 * start): the options are listed, and the one tapped comes back by its place in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNDialogModuleTest {

    @Test
    public void pickedOptionComesBackByItsPlace() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNDialogModule module = (NativeCRNDialogModule) CRNProvider.getCRNTurboModule("Dialog").getModule(reactContext);

        WritableNativeMap config = new WritableNativeMap();
        config.putString("title", "Seat preference");
        config.putString("textPositive", "Done");
        config.putString("textNegative", "Cancel");
        WritableNativeArray options = new WritableNativeArray();
        for (String text : new String[]{"Window", "Aisle", "Table"}) {
            WritableNativeMap option = new WritableNativeMap();
            option.putString("text", text);
            options.pushMap(option);
        }
        // The options must sit under the key selectConfigs, each as a map with a "text" entry.
        config.putArray("selectConfigs", options);
        List<Object[]> answers = new ArrayList<>();
        module.showDialogWithSingleChoice(config, answers::add);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertEquals("Seat preference", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.v_list);
        // A RecyclerView binds no rows until it is measured and laid out. Giving it fixed 1080 by
        // 1920 bounds lets findViewHolderForAdapterPosition return a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1 is zero-based, so it is the second option, "Aisle".
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Aisle", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // v_check ticks the row, and tv_select then confirms the choice.
        row.findViewById(R.id.v_check).performClick();
        dialog.findViewById(R.id.tv_select).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // Argument 1 is true and argument 2 is the picked place, 1, counted from zero.
        assertEquals(true, answers.get(0)[1]);
        assertEquals(1, answers.get(0)[2]);
        // Confirming must also dismiss the dialog.
        assertFalse(dialog.isShowing());
    }
}
