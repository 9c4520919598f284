/*
 * Checks its inputs and copies the model into a new builder stored in a Bundle. It then picks the
 * progress fragment for PROGRESS and the base fragment for any other type, attaches the callbacks
 * and the event fragment, and adds the dialog to the fragment manager under the model's tag. It
 * returns the added fragment, or null when nothing was shown.
 */
package ctrip.base.component.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the dialog a model describes (progress or message with buttons) under the model's tag.
 */
public class CtripDialogManager {

    public static CtripBaseDialogFragmentV2 showDialogFragment(FragmentManager fragmentManager, CtripDialogExchangeModel model,
                                                               Fragment fragment, FragmentActivity activity) {
        // Same as the full form, with a null callback container.
        return showDialogFragment(fragmentManager, model, null, fragment, activity);
    }

    public static CtripBaseDialogFragmentV2 showDialogFragment(FragmentManager fragmentManager, CtripDialogExchangeModel model,
                                                               CtripDialogCallBackContainer container, Fragment fragment,
                                                               FragmentActivity activity) {
        // A null manager or model, or a destroyed manager, returns null before any fragment is
        // built.
        if (fragmentManager == null || model == null || fragmentManager.isDestroyed()) {
            return null;
        }
        Bundle bundle = new Bundle();
        // Stores a builder, not a model, under KEY_MODEL. The message is passed through
        // toString(), so styling spans in a Spanned message are lost, and a null message becomes
        // "".
        bundle.putSerializable(CtripBaseDialogFragmentV2.KEY_MODEL, new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(model.getDialogType(), model.getTag())
                .setDialogContext(model.getDialogContext() == null ? "" : model.getDialogContext().toString())
                .setPostiveText(model.getPostiveText())
                .setNegativeText(model.getNegativeText())
                .setBackable(model.isBackable())
                .setSpaceable(model.isSpaceable())
                .setBussinessCancleable(model.isBussinessCancleable()));
        CtripBaseDialogFragmentV2 dialog = model.getDialogType() == CtripDialogType.PROGRESS
                ? CtripProcessDialogFragmentV2.getInstance(bundle)
                : CtripBaseDialogFragmentV2.getInstance(bundle);
        dialog.setCallBackContainer(container);
        dialog.setEventFragment(fragment);
        try {
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state. If the transaction throws, the dialog is not returned and the caller gets
            // null.
            fragmentManager.beginTransaction().add(dialog, model.getTag()).commitAllowingStateLoss();
        } catch (Exception e) {
            return null;
        }
        return dialog;
    }
}
