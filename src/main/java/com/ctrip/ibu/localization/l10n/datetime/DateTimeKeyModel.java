/*
 * Describes a date-time key as a bitmask of fields plus a string resource ID. The Builder ORs one
 * FLAG_ bit into the mask for each field call and sets the resource ID; DateTimeKeyManager builds
 * its lookup table and queries this way and matches them with flagEqualsWith.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import com.meituan.robust.ChangeQuickRedirect;

public class DateTimeKeyModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each constant is a distinct power of two from 1 to 1024, so each field occupies its own bit
     * and any combination has a unique sum.
     */
    public static int FLAG_DAY = 4;
    public static int FLAG_FULL_DAY = 512;
    public static int FLAG_FULL_MONTH = 128;
    public static int FLAG_FULL_WEEK = 256;
    public static int FLAG_HOUR = 8;
    public static int FLAG_MERIDIEM = 1024;
    public static int FLAG_MINUTE = 16;
    public static int FLAG_MONTH = 2;
    public static int FLAG_SECOND = 32;
    public static int FLAG_WEEK = 64;
    public static int FLAG_YEAR = 1;

    /**
     * Starts at 0, meaning no fields; the Builder only ever adds bits, never clears them.
     */
    public int flag = 0;
    /**
     * Left at 0 unless resId is called.
     */
    public int stringResId;

    /**
     * Compares masks only, not resource IDs, and returns false for null.
     */
    public boolean flagEqualsWith(DateTimeKeyModel dateTimeKeyModel) {
        return dateTimeKeyModel != null && this.flag == dateTimeKeyModel.flag;
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private DateTimeKeyModel model;

        public Builder() {
            model = new DateTimeKeyModel();
        }

        /**
         * Returns the builder's own instance, not a copy, so calling more builder methods after
         * build changes the model already returned.
         */
        public DateTimeKeyModel build() {
            return this.model;
        }

        public Builder day() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_DAY;
            return this;
        }

        public Builder fullDay() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_FULL_DAY;
            return this;
        }

        public Builder fullMonth() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_FULL_MONTH;
            return this;
        }

        public Builder fullWeek() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_FULL_WEEK;
            return this;
        }

        public Builder hour() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_HOUR;
            return this;
        }

        public Builder meridiem() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_MERIDIEM;
            return this;
        }

        public Builder minute() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_MINUTE;
            return this;
        }

        public Builder month() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_MONTH;
            return this;
        }

        public Builder resId(int resId) {
            model.stringResId = resId;
            return this;
        }

        public Builder second() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_SECOND;
            return this;
        }

        public Builder week() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_WEEK;
            return this;
        }

        public Builder year() {
            model.flag = model.flag | DateTimeKeyModel.FLAG_YEAR;
            return this;
        }
    }
}
