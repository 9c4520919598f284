/*
 * Fills text fields on the current activity with preset content from
 * AutoTestEntry.activity_edittext_model, which is keyed by activity name and loaded on first use
 * when empty. Each model targets a field by resource entry name when one is set, otherwise by its
 * position in the current edit-text list. It always returns false, so RegularManager continues
 * with its scroll and regular steps whatever was filled.
 */
package com.ctrip.ibu.test.regular;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.ctrip.ibu.test.AutoTestEntry;
import com.ctrip.ibu.test.Util;
import com.ctrip.ibu.test.model.EditTextModel;
import com.ctrip.ibu.utility.ListUtil;

import java.util.HashMap;
import java.util.List;

public class PreInputRegular implements IRegular {
    @Override
    public boolean executeRegular() {
        try {
            Activity currentActivity = Util.getCurrentActivity();

            if (currentActivity == null) {
                return false;
            }

            HashMap<String, List<EditTextModel>> activity_edittext_model = AutoTestEntry.activity_edittext_model;

            if (activity_edittext_model.isEmpty()) {
                AutoTestEntry.loadEditTextData();
            }

            List<EditTextModel> editTextModels = activity_edittext_model.get(Util.getCurrentActivityName());
            List<EditText> editTexts = Util.getCurrrentAllEditTextViews();

            // The loop runs only when hasItems accepts the models for this activity's name.
            if (ListUtil.hasItems(editTextModels)) {

                for (EditTextModel editTextModel : editTextModels) {
                    if (!TextUtils.isEmpty(editTextModel.entryName)) {
                        setTextByEntryName(currentActivity, editTextModel.entryName, editTextModel.content);
                    } else {
                        setTextByIndex(currentActivity, editTexts, editTextModel.index, editTextModel.content);
                    }
                }

            }

        } catch (Throwable ignore) {
        }

        return false;
    }

    private void setTextByEntryName(Activity activity, String entryName, String content) {
        // getIdentifier returns 0 when no id resource has this entry name.
        int id = activity.getResources().getIdentifier(entryName, "id", activity.getPackageName());
        EditText editText = activity.findViewById(id);

        editText.setText(content);
    }

    private void setTextByIndex(Activity activity, List<EditText> editTexts, int index, String content) {
        // index is zero-based in the order returned by Util.getCurrrentAllEditTextViews; an index
        // out of range throws.
        editTexts.get(index).setText(content);
    }
}
