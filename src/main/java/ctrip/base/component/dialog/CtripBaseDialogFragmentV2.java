/*
 * Shows an AlertDialog built from a CtripDialogExchangeModel. getInstance stores the arguments.
 * onCreate rebuilds the model from the builder in them, or from a default EXCUTE builder, and sets
 * whether back cancels it. onCreateDialog uses the model's texts for the buttons, and each click
 * runs one handler and then dismisses the dialog. The package-level setters for the callback
 * container and event fragment must be called before the dialog is shown, and the container
 * decides first who hears a click.
 */
package ctrip.base.component.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * A dialog described by a CtripDialogExchangeModel (its builder is in the arguments under
 * KEY_MODEL). Clicks go to the callback container when one is set, else to the target fragment or
 * the activity when they handle dialog events, with the dialog's tag.
 */
public class CtripBaseDialogFragmentV2 extends DialogFragment {

    public static final String KEY_MODEL = "CtripHDBaseDialogFragment";

    protected CtripDialogExchangeModel model;
    private CtripDialogCallBackContainer callBackContainer;
    private Fragment eventFragment;

    public static CtripBaseDialogFragmentV2 getInstance(Bundle bundle) {
        CtripBaseDialogFragmentV2 fragment = new CtripBaseDialogFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept only in a field, not in the arguments. After the fragment is recreated it is null, and
     * clicks then go to the fragment or the activity.
     */
    void setCallBackContainer(CtripDialogCallBackContainer container) {
        callBackContainer = container;
    }

    void setEventFragment(Fragment fragment) {
        eventFragment = fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing value, or one of another type, leaves model null here.
        if (args != null && args.getSerializable(KEY_MODEL) instanceof CtripDialogExchangeModel.CtripDialogExchangeModelBuilder) {
            model = ((CtripDialogExchangeModel.CtripDialogExchangeModelBuilder) args.getSerializable(KEY_MODEL)).creat();
        }
        if (model == null) {
            // The fallback means the other methods can use model without a null check; its tag is
            // this fragment's tag.
            model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, getTag()).creat();
        }
        // Decides whether back and other cancels close the dialog.
        setCancelable(model.isBackable());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (!TextUtils.isEmpty(model.getDialogContext())) {
            builder.setMessage(model.getDialogContext());
        }
        // There is always a positive button; an empty text falls back to the platform's OK string.
        String positive = TextUtils.isEmpty(model.getPostiveText()) ? getString(android.R.string.ok) : model.getPostiveText();
        builder.setPositiveButton(positive, (dialog, which) -> onPositiveClick());
        // The negative button appears only when the model gives a text.
        if (!TextUtils.isEmpty(model.getNegativeText())) {
            builder.setNegativeButton(model.getNegativeText(), (dialog, which) -> onNegativeClick());
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(model.isSpaceable());
        return dialog;
    }

    protected void onPositiveClick() {
        // A container with no positive callback does not block the click; the fragment or the
        // activity handles it instead.
        if (callBackContainer != null && callBackContainer.positiveClickCallBack != null) {
            callBackContainer.positiveClickCallBack.callBack();
        } else {
            CtripHandleDialogFragmentEventBase handler = eventHandler();
            if (handler != null) {
                handler.onPositiveBtnClick(model.getTag());
            }
        }
        // Dismissed after the click is handled, whoever handled it.
        dismissSelf();
    }

    protected void onNegativeClick() {
        if (callBackContainer != null && callBackContainer.negativeClickCallBack != null) {
            callBackContainer.negativeClickCallBack.callBack();
        } else {
            CtripHandleDialogFragmentEventBase handler = eventHandler();
            if (handler != null) {
                handler.onNegtiveBtnClick(model.getTag());
            }
        }
        dismissSelf();
    }

    /**
     * The event fragment is tried before the activity, and each is used only if it handles dialog
     * events.
     */
    private CtripHandleDialogFragmentEventBase eventHandler() {
        if (eventFragment instanceof CtripHandleDialogFragmentEventBase) {
            return (CtripHandleDialogFragmentEventBase) eventFragment;
        }
        if (getActivity() instanceof CtripHandleDialogFragmentEventBase) {
            return (CtripHandleDialogFragmentEventBase) getActivity();
        }
        return null;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Only a PROGRESS dialog that allows business cancel reports the cancel as a negative
        // click. The handler is used only when no container is set, so a container without a
        // negative callback reports nothing.
        if (model != null && model.getDialogType() == CtripDialogType.PROGRESS && model.isBussinessCancleable()) {
            CtripHandleDialogFragmentEventBase handler = eventHandler();
            if (handler != null && callBackContainer == null) {
                handler.onNegtiveBtnClick(model.getTag());
            } else if (callBackContainer != null && callBackContainer.negativeClickCallBack != null) {
                callBackContainer.negativeClickCallBack.callBack();
            }
        }
    }

    /**
     * Closes the dialog; safe when it is already gone or the state is saved.
     */
    public void dismissSelf() {
        try {
            // getFragmentManager() is null once the fragment is detached; any exception from the
            // dismiss is ignored.
            if (getFragmentManager() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception ignored) {
        }
    }
}
