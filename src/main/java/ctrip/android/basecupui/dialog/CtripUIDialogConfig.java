/*
 * Holds the settings that one CtripUIDialog reads when it is built: the title, message and button
 * texts, the button click listeners, the cancelable flag and the dialog type. Every setter returns
 * this, so a config can be built in one chained expression. The constructor sets only the type, so
 * unset fields stay null and cancelAble stays false.
 */
package ctrip.android.basecupui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class CtripUIDialogConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String text;
    private Drawable bannerImgDrawable = null;
    private String primaryBtnText;
    private String minorBtn0Text;
    private String minorBtn1Text;
    private String remarkDesc;
    /**
     * Defaults to false, which means the back key cannot close the dialog.
     */
    private boolean cancelAble;
    private View customerView;
    /**
     * Listener for the label-0 button, which every button layout uses, force mode included; when
     * it is null, a click only dismisses, or does nothing in force mode.
     */
    private IBaseDialogInterface.IbuttonOnClickListener primaryBtnClickListener;
    /**
     * These listeners serve label indexes 1 and 2: the second button of the two-button layout and
     * the lower two buttons of the three-button layout.
     */
    private IBaseDialogInterface.IbuttonOnClickListener minorBtn0ClickListener;
    private IBaseDialogInterface.IbuttonOnClickListener minorBtn1ClickListener;
    /**
     * Chooses the button group in CtripUIDialog; when it is null, no group is set up.
     */
    private CtripUIDialogType dialogType;

    /**
     * Only the type is given here; everything else is filled in through the setters.
     */
    public CtripUIDialogConfig(CtripUIDialogType type) {
        dialogType = type;
    }

    public Drawable getBannerImgDrawable() {
        return bannerImgDrawable;
    }

    public View getCustomerView() {
        return customerView;
    }

    public CtripUIDialogType getDialogType() {
        return dialogType;
    }

    public IBaseDialogInterface.IbuttonOnClickListener getMinorBtn0ClickListener() {
        return minorBtn0ClickListener;
    }

    public String getMinorBtn0Text() {
        return minorBtn0Text;
    }

    public IBaseDialogInterface.IbuttonOnClickListener getMinorBtn1ClickListener() {
        return minorBtn1ClickListener;
    }

    public String getMinorBtn1Text() {
        return minorBtn1Text;
    }

    public IBaseDialogInterface.IbuttonOnClickListener getPrimaryBtnClickListener() {
        return primaryBtnClickListener;
    }

    public String getPrimaryBtnText() {
        return primaryBtnText;
    }

    public String getRemarkDesc() {
        return remarkDesc;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelAble() {
        return cancelAble;
    }

    public CtripUIDialogConfig setBannerImgDrawable(Drawable bannerImgDrawable) {
        this.bannerImgDrawable = bannerImgDrawable;
        return this;
    }

    public CtripUIDialogConfig setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
        return this;
    }

    public CtripUIDialogConfig setCustomerView(View customerView) {
        this.customerView = customerView;
        return this;
    }

    /**
     * Changing the type after a CtripUIDialog is built has no effect on it, since the dialog reads
     * the config only in its constructor.
     */
    public CtripUIDialogConfig setDialogType(CtripUIDialogType dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public CtripUIDialogConfig setMinorBtn0ClickListener(IBaseDialogInterface.IbuttonOnClickListener minorBtn0ClickListener) {
        this.minorBtn0ClickListener = minorBtn0ClickListener;
        return this;
    }

    public CtripUIDialogConfig setMinorBtn0Text(String minorBtn0Text) {
        this.minorBtn0Text = minorBtn0Text;
        return this;
    }

    public CtripUIDialogConfig setMinorBtn1ClickListener(IBaseDialogInterface.IbuttonOnClickListener minorBtn1ClickListener) {
        this.minorBtn1ClickListener = minorBtn1ClickListener;
        return this;
    }

    public CtripUIDialogConfig setMinorBtn1Text(String minorBtn1Text) {
        this.minorBtn1Text = minorBtn1Text;
        return this;
    }

    public CtripUIDialogConfig setPrimaryBtnClickListener(IBaseDialogInterface.IbuttonOnClickListener primaryBtnClickListener) {
        this.primaryBtnClickListener = primaryBtnClickListener;
        return this;
    }

    public CtripUIDialogConfig setPrimaryBtnText(String primaryBtnText) {
        this.primaryBtnText = primaryBtnText;
        return this;
    }

    public CtripUIDialogConfig setRemarkDesc(String remarkDesc) {
        this.remarkDesc = remarkDesc;
        return this;
    }

    public CtripUIDialogConfig setText(String text) {
        this.text = text;
        return this;
    }

    public CtripUIDialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * As CtripUIDialog maps them: single horizontal shows one button that dismisses, two-choice
     * shows primary and minor0 side by side, multi-choice stacks primary, minor0 and minor1, and
     * FORCE shows one button whose click never dismisses.
     */
    public enum CtripUIDialogType {
        TITLE_TEXT_SINGLECHOICE_HORIZONTAL,
        TITLE_TEXT_TWOCHOICE_HORIZONTAL,
        TITLE_TEXT_MULTICHOICE_VERTICAL,
        TITLE_TEXT_SINGLECHOICE_HORIZONTAL_FORCE,;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
