/*
 * Response payload listing ticket types with their restriction details: the outer model holds a
 * list of TicketDetailsBean, and each bean carries a ticket type, its validity code, a plain and
 * an HTML description, and a list of terms. Both classes are Java-serializable, and static fields
 * such as changeQuickRedirect belong to the class, so they are not written with instances.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.train.model.others.TicketDetailsTermsBean;

import java.io.Serializable;
import java.util.List;

public class TrainTicketRestrictionResponseDataModel extends TrainPalBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; the setter keeps the caller's list rather than a copy, so edits to that list
     * show through the getter.
     */
    private List<TicketDetailsBean> TicketTypeDetails;

    public List<TicketDetailsBean> getTicketTypeDetails() {
        return TicketTypeDetails;
    }

    public void setTicketTypeDetails(List<TicketDetailsBean> ticketTypeDetails) {
        TicketTypeDetails = ticketTypeDetails;
    }

    /**
     * A static nested class: instances hold no reference to an enclosing
     * TrainTicketRestrictionResponseDataModel, so creating one needs no outer instance and Java
     * serialization writes only the bean itself.
     */
    public static class TicketDetailsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String Description;
        /**
         * Held as a raw string; nothing here parses, escapes or checks the HTML.
         */
        private String DescriptionHtml;
        /**
         * Serializing a bean also serializes this list and each term in it, so all of them must be
         * serializable at runtime or writeObject throws NotSerializableException.
         */
        private List<TicketDetailsTermsBean> Terms;
        private String TicketType;
        private String ValidityCode;

        public String getDescription() {
            return Description;
        }

        public String getDescriptionHtml() {
            return DescriptionHtml;
        }

        public List<TicketDetailsTermsBean> getTerms() {
            return Terms;
        }

        public String getTicketType() {
            return TicketType;
        }

        public String getValidityCode() {
            return ValidityCode;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setDescriptionHtml(String descriptionHtml) {
            DescriptionHtml = descriptionHtml;
        }

        public void setTerms(List<TicketDetailsTermsBean> terms) {
            Terms = terms;
        }

        public void setTicketType(String ticketType) {
            TicketType = ticketType;
        }

        public void setValidityCode(String validityCode) {
            ValidityCode = validityCode;
        }
    }
}
