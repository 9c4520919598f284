/*
 * Keeps a page's outbound and return trip times, its round-trip type and one refresh flag per
 * direction, each with a getter and setter. Every accessor first asks ASMUtils.getInterface for a
 * handler under this class's key and its own index. The indices run 1 to 14 in source order,
 * getters odd and setters even. A returned handler gets the call through accessFunc and the field
 * is skipped. Times and type are plain Strings, so their format is whatever callers store.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 
 * 用户保存跳转的页面信息
 * 
 */
public class TrainPageRoundModel extends TrainPalBaseModel {

	//往程出发时间
	private String OutDepartTime;
	
	//往程抵达时间
	private String OutArriveTime;
	
	//返程出发时间
	private String InwardDepartTime;
	
	//返程抵达时间
	private String InwardArriveTime;
	
	//往返程类型
	private String RoundType;
	
	/**
	 * Outbound-direction flag; as a primitive it reads false until set.
	 */
	private boolean OutPageUp;
     
	/**
	 * The return-direction counterpart of OutPageUp, also false until set.
	 */
	private boolean InwardPageUp;
	
	/**
	 * getOutDepartTime
	 * 往程车次出发时间
	 * @return
	 */
	public String getOutDepartTime() {
		
		// The key and index are looked up twice, once to test for a handler and once to call it. A
		// handler result that is not a String throws ClassCastException.
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 1) != null) {
			return (String) ASMUtils.getInterface(
					"2590b634ac7b93b3dd13a241eaa27e7e", 1).accessFunc(1,
					new Object[] {}, this);
		}
		return OutDepartTime;
	}

	public void setOutDepartTime(String outDepartTime) {
		// With a handler present, the early return skips the assignment, so OutDepartTime keeps
		// its previous value.
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 2) != null) {
			ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 2)
					.accessFunc(2, new Object[] { outDepartTime }, this);
			return;
		}
		OutDepartTime = outDepartTime;
	}

	/**
	 * getOutArriveTime
	 * 往程车次抵达时间
	 * @return
	 */
	public String getOutArriveTime() {
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 3) != null) {
			return (String) ASMUtils.getInterface(
					"2590b634ac7b93b3dd13a241eaa27e7e", 3).accessFunc(3,
					new Object[] {}, this);
		}
		return OutArriveTime;
	}

	/**
	 * Index 4 delegates or assigns in the same way as setOutDepartTime.
	 */
	public void setOutArriveTime(String outArriveTime) {
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 4) != null) {
			ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 4)
					.accessFunc(4, new Object[] { outArriveTime }, this);
			return;
		}
		OutArriveTime = outArriveTime;
	}

	/**
	 * getInwardDepartTime
	 * 返程车次出发时间
	 * @return
	 */
	public String getInwardDepartTime() {
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 5) != null) {
			return (String) ASMUtils.getInterface(
					"2590b634ac7b93b3dd13a241eaa27e7e", 5).accessFunc(5,
					new Object[] {}, this);
		}
		return InwardDepartTime;
	}

	/**
	 * Index 6 follows the same pattern for the return departure time.
	 */
	public void setInwardDepartTime(String inwardDepartTime) {
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 6) != null) {
			ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 6)
					.accessFunc(6, new Object[] { inwardDepartTime }, this);
			return;
		}
		InwardDepartTime = inwardDepartTime;
	}

	/**
	 * getInwardArriveTime
	 * 返程车次抵达时间
	 * @return
	 */
	public String getInwardArriveTime() {
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 7) != null) {
			return (String) ASMUtils.getInterface(
					"2590b634ac7b93b3dd13a241eaa27e7e", 7).accessFunc(7,
					new Object[] {}, this);
		}
		return InwardArriveTime;
	}

	/**
	 * Index 8 follows the same pattern for the return arrival time.
	 */
	public void setInwardArriveTime(String inwardArriveTime) {
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 8) != null) {
			ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 8)
					.accessFunc(8, new Object[] { inwardArriveTime }, this);
			return;
		}
		InwardArriveTime = inwardArriveTime;
	}

	/**
	 * getRoundType
	 * 往返程类型
	 * @return
	 */
	public String getRoundType() {
		// RoundType is free text here, and nothing in this class checks it against the four time
		// fields.
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 9) != null) {
			return (String) ASMUtils.getInterface(
					"2590b634ac7b93b3dd13a241eaa27e7e", 9).accessFunc(9,
					new Object[] {}, this);
		}
		return RoundType;
	}

	public void setRoundType(String roundType) {
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 10) != null) {
			ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 10)
					.accessFunc(10, new Object[] { roundType }, this);
			return;
		}
		RoundType = roundType;
	}

	/**
	 * isOutPageUp
	 * 重新查询出发地、目的地是否刷新
	 * @return
	 */
	public boolean isOutPageUp() {
		// The result is cast to Boolean and unboxed, so a null from accessFunc throws
		// NullPointerException.
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 11) != null) {
			return (Boolean) ASMUtils.getInterface(
					"2590b634ac7b93b3dd13a241eaa27e7e", 11).accessFunc(11,
					new Object[] {}, this);
		}
		return OutPageUp;
	}

	public void setOutPageUp(boolean outPageUp) {
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 12) != null) {
			// The flag is sent as a Byte, for example setOutPageUp(false) passes Byte 0 and true
			// passes Byte 1. isOutPageUp expects a Boolean back from its handler.
			ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 12)
					.accessFunc(12, new Object[] { new Byte(outPageUp ? (byte) 1 : (byte) 0) },
							this);
			return;
		}
		OutPageUp = outPageUp;
	}

	/**
	 * isInwardPageUp
	 * 重新查询出发地、目的地是否刷新
	 * @return
	 */
	public boolean isInwardPageUp() {
		// Index 13 uses the same Boolean cast and unboxing as isOutPageUp.
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 13) != null) {
			return (Boolean) ASMUtils.getInterface(
					"2590b634ac7b93b3dd13a241eaa27e7e", 13).accessFunc(13,
					new Object[] {}, this);
		}
		return InwardPageUp;
	}

	/**
	 * 
	 * setInwardPageUp
	 * @param inwardPageUp
	 */
	public void setInwardPageUp(boolean inwardPageUp) {
		// Index 14 uses the same Byte 1/0 encoding as setOutPageUp.
		if (ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 14) != null) {
			ASMUtils.getInterface("2590b634ac7b93b3dd13a241eaa27e7e", 14)
					.accessFunc(14, new Object[] { new Byte(inwardPageUp ? (byte) 1 : (byte) 0) },
							this);
			return;
		}
		InwardPageUp = inwardPageUp;
	}
	
	
}
