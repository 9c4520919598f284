/*
 * Describes a dialog in a builder and wraps that builder in a read-only model: chained setters
 * fill the builder, creat() hands it to a new model, and each getter reads the builder's field
 * live. The model keeps a reference to the builder, not a copy, so setting a field on the builder
 * after creat() changes what the model returns. Both classes are Serializable, so either can go
 * into a Bundle.
 */
package ctrip.base.component.dialog;

import java.io.Serializable;

/**
 * What a dialog shows and how it may be left: type, tag, message, button texts, whether back and
 * a tap outside close it.
 */
public class CtripDialogExchangeModel implements Serializable {
    /**
     * The builder this model was made from. Every getter reads it directly and stores nothing of
     * its own.
     */
    private final CtripDialogExchangeModelBuilder builder;

    private CtripDialogExchangeModel(CtripDialogExchangeModelBuilder builder) {
        this.builder = builder;
    }

    public CtripDialogType getDialogType() {
        return builder.dialogType;
    }

    public String getTag() {
        return builder.tag;
    }

    public CharSequence getDialogContext() {
        return builder.dialogContext;
    }

    public String getPostiveText() {
        return builder.postiveText;
    }

    public String getNegativeText() {
        return builder.negativeText;
    }

    public boolean isBackable() {
        return builder.backable;
    }

    public boolean isSpaceable() {
        return builder.spaceable;
    }

    public boolean isBussinessCancleable() {
        return builder.bussinessCancleable;
    }

    public static class CtripDialogExchangeModelBuilder implements Serializable {
        private final CtripDialogType dialogType;
        private final String tag;
        /**
         * Defaults when a setter is never called: an empty message, and the dialog closes on back,
         * on a tap outside, and allows cancelling. Both button texts start as null.
         */
        private CharSequence dialogContext = "";
        private String postiveText;
        private String negativeText;
        private boolean backable = true;
        private boolean spaceable = true;
        private boolean bussinessCancleable = true;

        /**
         * Type and tag are final and can only be set here. Every other field has a setter.
         */
        public CtripDialogExchangeModelBuilder(CtripDialogType dialogType, String tag) {
            this.dialogType = dialogType;
            this.tag = tag;
        }

        public CtripDialogExchangeModelBuilder setDialogContext(CharSequence dialogContext) {
            this.dialogContext = dialogContext;
            return this;
        }

        public CtripDialogExchangeModelBuilder setPostiveText(String postiveText) {
            this.postiveText = postiveText;
            return this;
        }

        public CtripDialogExchangeModelBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public CtripDialogExchangeModelBuilder setBackable(boolean backable) {
            this.backable = backable;
            return this;
        }

        /** Whether a tap outside closes the dialog. */
        public CtripDialogExchangeModelBuilder setSpaceable(boolean spaceable) {
            this.spaceable = spaceable;
            return this;
        }

        /** Whether the user may cancel what the dialog waits for. */
        public CtripDialogExchangeModelBuilder setBussinessCancleable(boolean bussinessCancleable) {
            this.bussinessCancleable = bussinessCancleable;
            return this;
        }

        /**
         * Each call returns a new model over this same builder. Two models from one builder
         * therefore always report the same values.
         */
        public CtripDialogExchangeModel creat() {
            return new CtripDialogExchangeModel(this);
        }
    }
}
