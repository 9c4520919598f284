/*
 * Carries a list of validity code strings and an outbound ticket type for a ticket restriction.
 * Each accessor forwards to an ASMUtils handler when one exists for this class key and its index,
 * and uses the field otherwise.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class LocalTicketRestrictionModel extends TrainPalBaseModel {

	private List<String> ValidityCodes;

	private String outboundTicketType;

	public List<String> getValidityCodes() {
		if (ASMUtils.getInterface("47c9081b96398b3c4b318e04ca22b9c3", 1) != null) {
			// The cast to List<String> is unchecked, so a list holding other element types from
			// the handler fails only when an element is later used as a String.
			return (List<String>) ASMUtils.getInterface("47c9081b96398b3c4b318e04ca22b9c3", 1).accessFunc(1, new Object[]{}, this);
		}
		return ValidityCodes;
	}

	public void setValidityCodes(List<String> ValidityCodes) {
		if (ASMUtils.getInterface("47c9081b96398b3c4b318e04ca22b9c3", 2) != null) {
			ASMUtils.getInterface("47c9081b96398b3c4b318e04ca22b9c3", 2).accessFunc(2, new Object[]{ValidityCodes}, this);
			return;
		}
		// The caller's list is kept by reference, with no copy, so later changes to it show
		// through getValidityCodes.
		this.ValidityCodes = ValidityCodes;
	}

	public String getOutboundTicketType() {
		if (ASMUtils.getInterface("47c9081b96398b3c4b318e04ca22b9c3", 3) != null) {
			return (String) ASMUtils.getInterface("47c9081b96398b3c4b318e04ca22b9c3", 3).accessFunc(3, new Object[]{}, this);
		}
		return outboundTicketType;
	}

	public void setOutboundTicketType(String outboundTicketType) {
		if (ASMUtils.getInterface("47c9081b96398b3c4b318e04ca22b9c3", 4) != null) {
			ASMUtils.getInterface("47c9081b96398b3c4b318e04ca22b9c3", 4).accessFunc(4, new Object[]{outboundTicketType}, this);
			return;
		}
		this.outboundTicketType = outboundTicketType;
	}
}
