/*
 * Holds the fields of a registration request body: email, first and last name, password, a card
 * model, an invite code, an event tag and a subscribe flag. Every getter and setter first asks
 * ASMUtils.getInterface for a handler under this class's shared key and its own slot number. When
 * a handler is returned, its accessFunc does the work and the private field is neither read nor
 * written. Only when no handler comes back does the plain field access run.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;

/**
 * Extends TrainPalBaseModel, so whatever that base class carries sits alongside these eight
 * fields.
 */
public class TrainRegisterRequestDataModel extends TrainPalBaseModel {
	private String Email;
	private String LastName;
	private String Password;
	private String FirstName;
	private TrainPalCardInfoModel UserCard;
	private String InviteCode;
	private String EventTag;
	/**
	 * The field is IsSubscribe but the accessors are isSubscribe and setSubscribe, so tooling that
	 * derives property names from accessors sees a property called subscribe.
	 */
	private boolean IsSubscribe;

	public String getEmail() {
		// Slot numbers run in pairs per field, odd for the getter and even for the setter: Email
		// uses 1 and 2, LastName 3 and 4, and so on up to IsSubscribe at 15 and 16. getInterface
		// is called twice, once to test for a handler and once to dispatch to it.
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 1) != null)
			return (String) ASMUtils.getInterface(
					"57f08be806555f1aadac9f7423af4ee4", 1).accessFunc(1,
					new Object[] {}, this);
		// Reached only when slot 1 has no handler; returns the stored value, which stays null
		// until setEmail stores one through this same fallback.
		return Email;
	}

	public void setEmail(String Email) {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 2) != null) {
			// With a handler present, the argument goes to it in a one-element array and the
			// method returns at once, leaving the Email field unchanged.
			ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 2)
					.accessFunc(2, new Object[] { Email }, this);
			return;
		}
		this.Email = Email;
	}

	public String getLastName() {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 3) != null)
			return (String) ASMUtils.getInterface(
					"57f08be806555f1aadac9f7423af4ee4", 3).accessFunc(3,
					new Object[] {}, this);
		return LastName;
	}

	public void setLastName(String LastName) {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 4) != null) {
			ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 4)
					.accessFunc(4, new Object[] { LastName }, this);
			return;
		}
		this.LastName = LastName;
	}

	public String getPassword() {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 5) != null)
			return (String) ASMUtils.getInterface(
					"57f08be806555f1aadac9f7423af4ee4", 5).accessFunc(5,
					new Object[] {}, this);
		return Password;
	}

	public void setPassword(String Password) {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 6) != null) {
			ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 6)
					.accessFunc(6, new Object[] { Password }, this);
			return;
		}
		this.Password = Password;
	}

	public String getFirstName() {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 7) != null)
			return (String) ASMUtils.getInterface(
					"57f08be806555f1aadac9f7423af4ee4", 7).accessFunc(7,
					new Object[] {}, this);
		return FirstName;
	}

	public void setFirstName(String FirstName) {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 8) != null) {
			ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 8)
					.accessFunc(8, new Object[] { FirstName }, this);
			return;
		}
		this.FirstName = FirstName;
	}

	public TrainPalCardInfoModel getUserCard() {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 9) != null)
			return (TrainPalCardInfoModel) ASMUtils.getInterface(
					"57f08be806555f1aadac9f7423af4ee4", 9).accessFunc(9,
					new Object[] {}, this);
		return UserCard;
	}

	public void setUserCard(TrainPalCardInfoModel UserCard) {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 10) != null) {
			ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 10)
					.accessFunc(10, new Object[] { UserCard }, this);
			return;
		}
		this.UserCard = UserCard;
	}

	public String getInviteCode() {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 11) != null)
			return (String) ASMUtils.getInterface(
					"57f08be806555f1aadac9f7423af4ee4", 11).accessFunc(11,
					new Object[] {}, this);
		return InviteCode;
	}

	public void setInviteCode(String InviteCode) {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 12) != null) {
			ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 12)
					.accessFunc(12, new Object[] { InviteCode }, this);
			return;
		}
		this.InviteCode = InviteCode;
	}

	public String getEventTag() {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 13) != null)
			return (String) ASMUtils.getInterface(
					"57f08be806555f1aadac9f7423af4ee4", 13).accessFunc(13,
					new Object[] {}, this);
		return EventTag;
	}

	public void setEventTag(String EventTag) {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 14) != null) {
			ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 14)
					.accessFunc(14, new Object[] { EventTag }, this);
			return;
		}
		this.EventTag = EventTag;
	}

	public boolean isSubscribe() {
		// A handler result is cast to Boolean and unboxed, so a null result would throw
		// NullPointerException here.
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 15) != null)
			return (Boolean) ASMUtils.getInterface(
					"57f08be806555f1aadac9f7423af4ee4", 15).accessFunc(15,
					new Object[] {}, this);
		return IsSubscribe;
	}

	public void setSubscribe(boolean isSubscribe) {
		if (ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 16) != null) {
			// The flag is boxed as a Byte rather than a Boolean, so setSubscribe(true) hands Byte
			// 1 to the slot 16 handler in args[0], and false hands it 0.
			ASMUtils.getInterface("57f08be806555f1aadac9f7423af4ee4", 16)
					.accessFunc(16, new Object[] { new Byte(isSubscribe ? (byte) 1 : (byte) 0) },
							this);
			return;
		}
		IsSubscribe = isSubscribe;
	}
}
