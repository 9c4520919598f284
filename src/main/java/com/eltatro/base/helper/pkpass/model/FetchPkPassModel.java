/*
 * Serializable holder for a pass URL, its ticket model and a directory name.
 */
package com.eltatro.base.helper.pkpass.model;

import com.eltatro.base.model.pkpass.TPUKETicketModel;

import java.io.Serializable;

public class FetchPkPassModel implements Serializable {
	public String pkPassUrl;
	public TPUKETicketModel ticketModel;
	public String pkPassDirName;
}
