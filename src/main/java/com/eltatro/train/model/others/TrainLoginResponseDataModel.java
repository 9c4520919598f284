/*
 * Holds the fields of a login reply: an auth string, email, first and last name, a card list, an
 * invite code, a lifetime in seconds, a result code and two flags, with a getter and setter for
 * each. Every accessor first asks ASMUtils.getInterface for a handler under this class's key
 * string and the accessor's own index. The indices run 1 to 20 in the order the accessors appear,
 * getters odd and setters even. When a handler is returned, the call goes to its accessFunc with
 * that index, the arguments and this object, and the field is neither read nor written. Only when
 * no handler is returned does the accessor touch its field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;

import java.util.List;

public class TrainLoginResponseDataModel extends TrainPalBaseModel{

	private String Auth;
	
	private String Email;
	
	private String FirstName;
	
	private String LastName;
	
	private List<TrainPalCardInfoModel> UserCards;
	
	private boolean NoticePushSwitch;

	private String InviteCode;
	
	/**
	 * Boxed, so unlike the primitive fields it stays null until it is set.
	 */
	private Long TotalSecond;
	/**
	 * Primitive int, so it reads 0 until it is set, and an unset value looks the same as a real 0.
	 */
	private int Result;
	
	/**
	 * The explicit false is the same value a boolean field gets by default.
	 */
	private boolean IsSubscribe = false;

	/**
	 * getAuth
	 * 登录验证字符串Auth
	 * @return
	 */
	public String getAuth() {
		// getInterface is called twice, once to test and once to invoke, so both calls must give
		// the same answer for index 1. The handler's result is cast to String, and any other type
		// throws ClassCastException.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 1) != null) {
			return (String) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 1).accessFunc(1,
					new Object[] {}, this);
		}
		return Auth;
	}

	/**
	 * 
	 * setAuth
	 * @param auth
	 */
	public void setAuth(String auth) {
		// With a handler present, the argument goes only to accessFunc and the early return skips
		// the assignment, so Auth keeps its old value.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 2) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 2)
					.accessFunc(2, new Object[] { auth }, this);
			return;
		}
		Auth = auth;
	}

	/**
	 * getEmail
	 * 用户登录邮箱
	 * @return
	 */
	public String getEmail() {

		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 3) != null) {
			return (String) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 3).accessFunc(3,
					new Object[] {}, this);
		}
		return Email;
	}

	/**
	 * 
	 * setEmail
	 * @param email
	 */
	public void setEmail(String email) {
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 4) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 4)
					.accessFunc(4, new Object[] { email }, this);
			return;
		}
		Email = email;
	}

	/**
	 * getFirstName
	 * 用户名字
	 * @return
	 */
	public String getFirstName() {
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 5) != null) {
			return (String) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 5).accessFunc(5,
					new Object[] {}, this);
		}
		return FirstName;
	}

	/**
	 * setFirstName
	 * @param firstName
	 */
	public void setFirstName(String firstName) {
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 6) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 6)
					.accessFunc(6, new Object[] { firstName }, this);
			return;
		}
		FirstName = firstName;
	}

	/**
	 * getLastName
	 * 用户姓
	 * @return
	 */
	public String getLastName() {
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 7) != null) {
			return (String) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 7).accessFunc(7,
					new Object[] {}, this);
		}
		return LastName;
	}

	/**
	 * setLastName
	 * @param lastName
	 */
	public void setLastName(String lastName) {
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 8) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 8)
					.accessFunc(8, new Object[] { lastName }, this);
			return;
		}
		LastName = lastName;
	}

	/**
	 * getUserCards
	 * 用户添加的常用乘车人信息数组
	 * @return
	 */
	public List<TrainPalCardInfoModel> getUserCards() {
		// The cast is unchecked because generics are erased. A handler list with other element
		// types passes here and fails only where an element is later used as
		// TrainPalCardInfoModel.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 9) != null) {
			return (List<TrainPalCardInfoModel>) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 9).accessFunc(9,
					new Object[] {}, this);
		}
		return UserCards;
	}

	/**
	 * setUserCards
	 * @param userCards
	 */
	public void setUserCards(List<TrainPalCardInfoModel> userCards) {
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 10) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 10)
					.accessFunc(10, new Object[] { userCards }, this);
			return;
		}
		// The reference is stored as given, so later changes to the caller's list show through
		// getUserCards.
		UserCards = userCards;
	}

	/**
	 * getInviteCode
	 * 用户邀请码
	 * @return
	 */
	public String getInviteCode() {

		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 11) != null) {
			return (String) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 11).accessFunc(11,
					new Object[] {}, this);
		}
		return InviteCode;
	}

	/**
	 * setInviteCode
	 * @param inviteCode
	 */
	public void setInviteCode(String inviteCode) {
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 12) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 12)
					.accessFunc(12, new Object[] { inviteCode }, this);
			return;
		}
		InviteCode = inviteCode;
	}

	/**
	 * 存活时间,单位:秒
	 * 
	 * @return
	 */
	public Long getTotalSecond() {

		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 13) != null) {
			return (Long) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 13).accessFunc(13,
					new Object[] {}, this);
		}

		// The boxed value may be null, and unboxing it to long throws NullPointerException.
		return TotalSecond;
	}

	public void setTotalSecond(Long TotalSecond) {

		// The parameter shadows the field, hence the this. qualifier below; without it the
		// parameter would be assigned to itself.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 14) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 14)
					.accessFunc(14, new Object[] { TotalSecond }, this);
			return;
		}
		this.TotalSecond = TotalSecond;
	}

	public int getResult() {
		// The result is cast to Integer and then unboxed to int, so a null from the handler throws
		// NullPointerException rather than yielding 0.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 15) != null) {
			return (Integer) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 15).accessFunc(15,
					new Object[] {}, this);
		}

		return Result;
	}

	public void setResult(int result) {
		// The int is boxed as Integer for the argument array, whereas the boolean setters below
		// pass a Byte.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 16) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 16)
					.accessFunc(16, new Object[] { new Integer(result) }, this);
			return;
		}
		Result = result;
	}

	/**
	 * 通知推送开关
	 * @return the noticePushSwitch
	 */
	public boolean isNoticePushSwitch() {
		// The result is cast to Boolean and unboxed, so the handler must return a Boolean; a null
		// throws NullPointerException.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 17) != null) {
			return (Boolean) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 17).accessFunc(17,
					new Object[] {}, this);
		}
		return NoticePushSwitch;
	}

	/**
	 * 通知推送
	 * @param noticePushSwitch the noticePushSwitch to set
	 */
	public void setNoticePushSwitch(boolean noticePushSwitch) {
		// The flag goes to the handler as a Byte: setNoticePushSwitch(true) passes Byte 1 and
		// false passes Byte 0. isNoticePushSwitch casts its own handler's result to Boolean
		// instead.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 18) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 18)
					.accessFunc(18,
							new Object[] { new Byte(noticePushSwitch ? (byte) 1 : (byte) 0) },
							this);
			return;
		}
		NoticePushSwitch = noticePushSwitch;
	}

	/**
	 * Index 19 uses the same Boolean cast and unboxing as isNoticePushSwitch.
	 */
	public boolean isSubscribe() {
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 19) != null) {
			return (Boolean) ASMUtils.getInterface(
					"80d8ae7b935ef4ef4db88067f6a68df8", 19).accessFunc(19,
					new Object[] {}, this);
		}
		return IsSubscribe;
	}

	public void setSubscribe(boolean isSubscribe) {
		// Index 20 uses the same Byte 1/0 encoding as setNoticePushSwitch.
		if (ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 20) != null) {
			ASMUtils.getInterface("80d8ae7b935ef4ef4db88067f6a68df8", 20)
					.accessFunc(20, new Object[] { new Byte(isSubscribe ? (byte) 1 : (byte) 0) },
							this);
			return;
		}
		IsSubscribe = isSubscribe;
	}


}
