/*
 * Holds a list of per-ticket-type detail records, each with a type, a plain and an HTML
 * description, a validity code and a list of terms. Every accessor in the outer and inner class
 * first asks ASMUtils.getInterface for a handler under the class's own string key and the method's
 * index. When one is returned, the call goes to its accessFunc with that index, the arguments in
 * an Object array, and this, and the field is not touched. Only when no handler exists do the
 * getters and setters read or write the field directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.others.TicketDetailsTermsBean;

import java.io.Serializable;
import java.util.List;

public class TrainTicketRestrictionResponseDataModel extends TrainPalBaseModel implements Serializable{

	/**
	 * Null until a setter without a handler stores a list; the setter keeps the reference it is
	 * given, so later changes the caller makes to that list show up here.
	 */
	private List<TicketDetailsBean> TicketTypeDetails;


	public List<TicketDetailsBean> getTicketTypeDetails() {
		// The getter uses index 1 and the setter index 2; the handler's result is cast to the list
		// type without checking its elements.
		if(ASMUtils.getInterface("a7df85383e7b696d89c267502a23181f", 1)!=null){return (List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean>) ASMUtils.getInterface("a7df85383e7b696d89c267502a23181f",1).accessFunc(1, new Object[0], this);};
		return TicketTypeDetails;
	}

	public void setTicketTypeDetails(List<TicketDetailsBean> TicketTypeDetails) {
		// If a handler takes the new list, the method returns early and the field keeps its old
		// value.
		if(ASMUtils.getInterface("a7df85383e7b696d89c267502a23181f", 2)!=null){ASMUtils.getInterface("a7df85383e7b696d89c267502a23181f",2).accessFunc(2, new Object[]{TicketTypeDetails},this);return;};
		this.TicketTypeDetails = TicketTypeDetails;
	}

	/**
	 * As a non-static inner class, each instance holds a reference to an enclosing
	 * TrainTicketRestrictionResponseDataModel and must be created through one, as outer.new
	 * TicketDetailsBean().
	 */
	public class TicketDetailsBean implements Serializable{

		private String TicketType;
		private String Description;
		private String ValidityCode;
		private String DescriptionHtml;
		private List<TicketDetailsTermsBean> Terms;

		public String getTicketType() {
			// Indices 1 to 10 follow the order of the methods below, not of the fields, so
			// ValidityCode's pair takes 9 and 10.
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 1)!=null){return (String) ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",1).accessFunc(1, new Object[0], this);};
			return TicketType;
		}

		public void setTicketType(String TicketType) {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 2)!=null){ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",2).accessFunc(2, new Object[]{TicketType},this);return;};
			this.TicketType = TicketType;
		}

		public String getDescription() {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 3)!=null){return (String) ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",3).accessFunc(3, new Object[0], this);};
			return Description;
		}

		public void setDescription(String Description) {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 4)!=null){ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",4).accessFunc(4, new Object[]{Description},this);return;};
			this.Description = Description;
		}

		public String getDescriptionHtml() {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 5)!=null){return (String) ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",5).accessFunc(5, new Object[0], this);};
			return DescriptionHtml;
		}

		public void setDescriptionHtml(String DescriptionHtml) {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 6)!=null){ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",6).accessFunc(6, new Object[]{DescriptionHtml},this);return;};
			this.DescriptionHtml = DescriptionHtml;
		}

		public List<TicketDetailsTermsBean> getTerms() {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 7)!=null){return (List<TicketDetailsTermsBean>) ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",7).accessFunc(7, new Object[0], this);};
			return Terms;
		}

		public void setTerms(List<TicketDetailsTermsBean> Terms) {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 8)!=null){ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",8).accessFunc(8, new Object[]{Terms},this);return;};
			this.Terms = Terms;
		}

		public String getValidityCode() {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 9)!=null){return (String) ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",9).accessFunc(9, new Object[0], this);};
			return ValidityCode;
		}

		public void setValidityCode(String validityCode) {
			if(ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c", 10)!=null){ASMUtils.getInterface("b5ff77f820b0e53e1f2d0acdd4a4e89c",10).accessFunc(10, new Object[]{validityCode},this);return;};
			ValidityCode = validityCode;
		}
	}
}
