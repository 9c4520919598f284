/*
 * Static helpers for the train app's networking layer: device and client identifiers, request
 * header filling and signing, payload encryption, gzip response decoding, card-number masking and
 * checks, and a simple error dialog. Every method first asks ASMUtils.getInterface for a handler
 * under this class's key and the method's own index. When one is returned, the call is forwarded
 * to its accessFunc and the local body is skipped. The client id is cached in the static
 * CT_Client_Id and in preferences, and setTrainPalHeaderModel reads it through getCIClicnetId
 * before signing the header.
 */
package com.eltatro.train.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.language.utils.LanguageUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.callback.RequestErrorCallBack;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.model.buiness.base.TrainPalBaseRequestDataModelV2;
import com.eltatro.train.model.buiness.base.TrainPalBaseRequestModelV2;
import com.eltatro.train.model.business.TrainPalDeviceInfoModel;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train_v2.net.entity_base.common.HeaderUtils;

import ctrip.android.service.clientinfo.ClientID;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class CoreUtil {

	public static String VOYAGE_APPVERSION = "35.03";
	/**
	 * getCIClicnetId treats this initial value as not yet loaded and overwrites it with the stored
	 * or generated id; later calls then return the cached value directly.
	 */
	public static String  CT_Client_Id= "4b3b25e0-456f-4c6f-b5a1-1043d8f7334f";
	public static String CT_Timestamp = "1472569596";
	public static String CT_Version = "778ad71fdb5a6e40a0b7a63049639415c6a025f3";

	/**
	 * Resolves the id in three steps: the static cache, then the "deviceId" preference, then a
	 * fresh random UUID. A generated id is stored back under that key, so the same id survives
	 * restarts.
	 */
	public static String getCIClicnetId(Context context) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 1) != null) {
			return (String) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 1).accessFunc(1, new Object[]{context}, null);
		}
		// the default value means no id has been loaded yet
		if (!CT_Client_Id.equalsIgnoreCase("4b3b25e0-456f-4c6f-b5a1-1043d8f7334f")) {
			return CT_Client_Id;
		}
		String clienID = PreferencesUtils.getString(context,"deviceId");
		if (PubFun.emptyOrNull(clienID)) {
			// Reached only when no id is stored yet, or the stored one is empty or null as judged
			// by PubFun.emptyOrNull.
			clienID = getDeviceId();//client create
			PreferencesUtils.putString(context, "deviceId", clienID);
		}
		CT_Client_Id = clienID;
		return CT_Client_Id;
	}

	/**
	 * Returns a new random UUID string (36 characters with dashes) on every call; callers that
	 * need a stable id go through getCIClicnetId.
	 */
	public static String getDeviceId() {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 2) != null) {
			return (String) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 2).accessFunc(2, new Object[0], null);
		}
		int[] arrays = new int[]{8, 13, 18, 23};
		return UUID.randomUUID().toString();
	}

	/**
	 * Builds a string of length characters, writing '-' at every index listed in arrays and a
	 * random uppercase hex digit elsewhere. For example, length 36 with {8, 13, 18, 23} yields the
	 * 8-4-4-4-12 layout of a UUID.
	 */
	private static String doProduce(int length, int[] arrays) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 3) != null) {
			return (String) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 3).accessFunc(3, new Object[]{new Integer(length), arrays}, null);
		}
		StringBuffer sb = new StringBuffer(100);
		for (int i = 0; i < length; i++) {
			// A random index is drawn for every position, including dash positions where it is
			// discarded; produceNumber(16) gives 0 to 15, always a valid index into the
			// 16-character alphabet.
			int x = produceNumber("0123456789ABCDEF".length());
			if (isExistNumber(i, arrays)) {
				sb.append("-");
			} else {
				sb.append("0123456789ABCDEF".charAt(x));
			}
		}
		return sb.toString();
	}


	/**
	 * Builds a fresh map on each call from seat-preference labels to request codes. Values repeat
	 * (Facing and Back both map to DIRECTION, Aisle and Window to POSITION), so inverting the map
	 * would lose labels.
	 */
	public static HashMap<String, String> getSeatChooseMap() {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 4) != null) {
			return (HashMap) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 4).accessFunc(4, new Object[0], null);
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("Facing", "DIRECTION");
		map.put("Back", "DIRECTION");
		map.put("Aisle", "POSITION");
		map.put("Window", "POSITION");
		map.put("Quiet coach", "QUIET");
		map.put("Near luggage rack", "LUGG");
		map.put("Near toilet", "NRWC");
		map.put("Table seat", "TABL");
		map.put("Power socket", "POWE");
		return map;
	}

	/**
	 * Linear search of arrays for x; an empty array returns false.
	 */
	public static boolean isExistNumber(int x, int[] arrays) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 5) != null) {
			return (Boolean) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 5).accessFunc(5, new Object[]{new Integer(x), arrays}, null);
		}
		for (int i = 0; i < arrays.length; i++) {
			if (x == arrays[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Math.random() lies in [0, 1), so for positive d the cast truncates to a value from 0 to d -
	 * 1; a d of 0 gives 0.
	 */
	public static final int produceNumber(int d) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 6) != null) {
			return (Integer) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 6).accessFunc(6, new Object[]{new Integer(d)}, null);
		}
		return (int) (Math.random() * d);
	}

	/**
	 * A response counts as successful when its JSON has status 0. Because optInt returns 0 when
	 * the key is absent or not numeric, a body without a status also counts as success, while a
	 * body that fails to parse returns false.
	 */
	public static boolean isServiceSuc(String resBody) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 7) != null) {
			return (Boolean) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 7).accessFunc(7, new Object[]{resBody}, null);
		}
		try {
			JSONObject returnJson = new JSONObject(resBody);
			int status = returnJson.optInt("status");
			if (status == 0) {
				return true;
			}
		} catch (Exception ignored) {
		}
		return false;
	}

	/**
	 * Masks a card number to the fixed prefix plus its last four characters; for example
	 * "1234567812345678" becomes "**** **** **** 5678". The input needs at least four characters,
	 * since substring starts at length - 4.
	 */
	public static String getHideBankInfo(String orginBank) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 8) != null) {
			return (String) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 8).accessFunc(8, new Object[]{orginBank}, null);
		}
		int length = orginBank.length();
		String showNumber = orginBank.substring(length - 4, length);
		String firstTemp = "**** **** **** ";
		return firstTemp + showNumber;
	}


	/**
	 * Decompresses a gzip byte array and decodes the result as UTF-8 text. Any failure, such as
	 * null input, data that is not gzip or a truncated stream, is swallowed and null is returned.
	 */
	public static String getResponseStringGzip(byte[] result) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 9) != null) {
			return (String) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 9).accessFunc(9, new Object[]{result}, null);
		}
		String str = null;
		GZIPInputStream gzin = null;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(result);
			BufferedInputStream bufIn = new BufferedInputStream(bis);
			// Marking before the two-byte peek and resetting after it puts the stream back at the
			// start, so GZIPInputStream still reads the complete header.
			bufIn.mark(2);
			byte[] temp = new byte[2];
			bufIn.read(temp);
			bufIn.reset();
			getShort(temp);
			gzin = new GZIPInputStream(bufIn);
			InputStreamReader isr = new InputStreamReader(gzin, "utf-8");
			char[] ch = new char[100];
			int len = -1;
			StringBuffer sb = new StringBuffer();
			// Reads in 100-character chunks until read returns -1 at end of stream.
			while ((len = isr.read(ch)) > 0) {
				sb.append(ch, 0, len);
			}
			str = sb.toString();
			bufIn.close();
			isr.close();
		} catch (Exception e) {
		} finally {
			if (gzin != null) {
				try {
					gzin.close();
				} catch (Exception ignore) {
				}
			}
		}
		return str;

	}

	/**
	 * Combines the first two bytes big-endian into an int. Because & binds before |, only the
	 * second byte is masked and the first is sign-extended: {0x01, 0x80} gives 256 | 128 = 384,
	 * but {(byte) 0x80, 0x00} gives -32768. The array needs at least two bytes.
	 */
	public static int getShort(byte[] data) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 10) != null) {
			return (Integer) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 10).accessFunc(10, new Object[]{data}, null);
		}
		return ((data[0] << 8) | data[1] & 0xff);
	}

	/**
	 * Fills the header fields, then signs the header. The sign is an MD5 over auth, device id, app
	 * version and time concatenated with tokenV, so those four setters must run before setSign;
	 * changing any of them afterwards leaves the sign out of date.
	 */
	public static void setTrainPalHeaderModel(TrainPalHeaderModel trainPalHeaderModel) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 11) != null) {
			ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 11).accessFunc(11, new Object[]{trainPalHeaderModel}, null);
			return;
		}
		trainPalHeaderModel.setDeviceID(getCIClicnetId(PalApplication.getInstance().getApplicationContext()));
		trainPalHeaderModel.setAppVersion(AppUtil.getAppVersionCode(PalApplication.getInstance().getApplicationContext()));
		trainPalHeaderModel.setNewAppVersionName(AppUtil.getVersionName(PalApplication.getInstance().getApplicationContext()));
		trainPalHeaderModel.setNewAppVersion(AppUtil.getTrainPalVersionCode(PalApplication.getInstance().getApplicationContext()));
		// Time is the current epoch milliseconds as a decimal string, and it is part of the signed
		// input.
		trainPalHeaderModel.setTime(System.currentTimeMillis() + "");
		trainPalHeaderModel.setAuth(SharePreUtils.newInstance().getAuth());
		// Uses the built-in string when no tokenV has been saved; getSecurityEncodeInfo uses the
		// same fallback.
		String tokenV = StringUtil.emptyOrNull(SharePreUtils.newInstance().getTokenV()) ? "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7fGYxd+FlZwuq82fmFB1Jf9gfCChaLXFj1Q+JDCkxnwrIXFSEmm9NRlWkpBhpBODyAez8ns8GFTLtYaamBZSVItMOZo3J31sqYrHvVslpg0+KOQlpSUKDRljEsEak2oZkWrkeKWGA7Ec7wZZ0RqsTMXjmQ+g65mtulqIpWy1gEwIDAQAB" : SharePreUtils.newInstance().getTokenV();
		trainPalHeaderModel.setSign(
				SecurityUtil.md5(trainPalHeaderModel.getAuth() + trainPalHeaderModel.getDeviceID() + trainPalHeaderModel.getAppVersion() + trainPalHeaderModel.getTime() + tokenV));
		TrainPalDeviceInfoModel deviceInfoModel = new TrainPalDeviceInfoModel();
		// From Android M onward the id is the MAC value plus Build.SERIAL; older versions append
		// the IMEI instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			deviceInfoModel.setAndID(AppUtil.getAdresseMAC(PalApplication.getInstance().getApplicationContext()) + Build.SERIAL);
		} else {
			deviceInfoModel.setAndID(AppUtil.getAdresseMAC(PalApplication.getInstance().getApplicationContext()) + AppUtil.getIMEI(PalApplication.getInstance().getApplicationContext()));
		}
		HashMap hashMap = PubFun.getDeviceInfo();
		try {
			// A failure while reading the channel is ignored, and the channel is left unset.
			deviceInfoModel.setChannel(PalConfig.CHANNEL_NAME);
		} catch (Exception e) {
		}
		deviceInfoModel.setDevOS("android");
		deviceInfoModel.setDevDeviceName(Build.MODEL + "/" + Build.BRAND);
		// The screen is written as xdpi "x" ydpi from the device info map; a missing entry appears
		// as the text null.
		deviceInfoModel.setDevScreen(hashMap.get("xdpi") + "x" + hashMap.get("ydpi"));
		deviceInfoModel.setDevLanguage(PubFun.getSystemLanguage());
		deviceInfoModel.setDevTimezone(PubFun.getCurrentTimeZone());
		deviceInfoModel.setDevNetwork(AppUtil.GetNetworkType(PalApplication.getInstance().getApplicationContext()));
		deviceInfoModel.setClientID(ClientID.getClientID());
		deviceInfoModel.setCountry(AppUtil.getCountryZipCode(PalApplication.getInstance().getApplicationContext()));
		deviceInfoModel.setAppLanguage(LanguageUtils.getCurLanguage());
		// Side effect: the analytics agent's client code is updated to the same ClientID placed in
		// the device info.
		UBTMobileAgent.getInstance().updateClientCode(ClientID.getClientID());
		trainPalHeaderModel.setDeviceInfo(deviceInfoModel);
		// Currency is GBP only when the system language is exactly "en"; every other language gets
		// EUR.
		String currency = CommonUtils.getSystemLanguage().equals("en") ? "GBP" : "EUR";
		trainPalHeaderModel.setCurrency(currency);
		trainPalHeaderModel.setTraceId(HeaderUtils.getTraceId());
	}

	/**
	 * Wraps a plaintext payload for transport. A fresh 8-character key encrypts the payload with
	 * DES, and that key is itself encrypted with the public key built from tokenV, so both travel
	 * together in the encoded model. Any exception returns an empty model with no encoded data.
	 */
	public static TrainPalBaseRequestModelV2 getSecurityEncodeInfo(String encodeFlightData) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 12) != null) {
			return (TrainPalBaseRequestModelV2) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 12).accessFunc(12, new Object[]{encodeFlightData}, null);
		}
		String tokenV = StringUtil.emptyOrNull(SharePreUtils.newInstance().getTokenV()) ? "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7fGYxd+FlZwuq82fmFB1Jf9gfCChaLXFj1Q+JDCkxnwrIXFSEmm9NRlWkpBhpBODyAez8ns8GFTLtYaamBZSVItMOZo3J31sqYrHvVslpg0+KOQlpSUKDRljEsEak2oZkWrkeKWGA7Ec7wZZ0RqsTMXjmQ+g65mtulqIpWy1gEwIDAQAB" : SharePreUtils.newInstance().getTokenV();
		TrainPalBaseRequestModelV2 base = new TrainPalBaseRequestModelV2();
		TrainPalBaseRequestDataModelV2 baseDataModel = new TrainPalBaseRequestDataModelV2();
		String requstKey = System.currentTimeMillis() + "";
		// The first 8 characters of a random UUID are all hex digits, which gives a new key for
		// every request.
		String randomKey = UUID.randomUUID().toString().substring(0, 8);
		try {
			String tokey = SecurityUtil.rsaEncrypt(randomKey, SecurityUtil.getPublicKey(tokenV));
			String returnString = SecurityUtil.desEncrypt(encodeFlightData, randomKey);
			baseDataModel.setPostData(returnString);
			baseDataModel.setToken(tokey);
			base.setEncoded(baseDataModel);
			return base;
		} catch (Exception e) {
			return new TrainPalBaseRequestModelV2();
		}
	}

	/**
	 * Luhn check: starting from the second-to-last digit and moving left by two, each digit is
	 * doubled and its digits summed, and the total must be a multiple of 10. For "59", 5 doubles
	 * to 10, which becomes 1 + 0 = 1, and 1 + 9 = 10 passes. An empty string sums to 0 and passes;
	 * a non-digit character or null throws inside the try and also returns true.
	 */
	public static boolean matchLuhn(String cardNo) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 14) != null) {
			return (Boolean) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 14).accessFunc(14, new Object[]{cardNo}, null);
		}
		try {
			int[] cardNoArr = new int[cardNo.length()];
			for (int i = 0; i < cardNo.length(); i++) {
				cardNoArr[i] = Integer.valueOf(String.valueOf(cardNo.charAt(i)));
			}
			for (int i = cardNoArr.length - 2; i >= 0; i -= 2) {
				cardNoArr[i] <<= 1;
				// For a doubled digit from 0 to 18, tens plus units equals its digit sum; for
				// example, 14 becomes 1 + 4 = 5.
				cardNoArr[i] = cardNoArr[i] / 10 + cardNoArr[i] % 10;
			}
			int sum = 0;
			for (int i = 0; i < cardNoArr.length; i++) {
				sum += cardNoArr[i];
			}
			return sum % 10 == 0;
		} catch (Exception e) {
			return true;
		}
	}


	/**
	 * Shows a one-button alert with msg; pressing the button calls callback.onError with the
	 * button id. A null or empty msg shows an empty message. Any exception while building or
	 * showing the dialog is swallowed, and callback is then never called.
	 */
	public static void showRquestDialog(Context context, String msg, final RequestErrorCallBack callback) {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 13) != null) {
			ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 13).accessFunc(13, new Object[]{context, msg, callback}, null);
			return;
		}
		try {
			AlertDialog.Builder settingDialog = new AlertDialog.Builder(context);
			if (StringUtil.emptyOrNull(msg)) {
				msg = "";
			}
			settingDialog.setMessage(msg);
			// Only a negative button is set, so which is DialogInterface.BUTTON_NEGATIVE when the
			// callback runs.
			settingDialog.setNegativeButton(TPI18nUtil.getString(R.string.key_train_common_ok),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The listener does its own ASMUtils lookup under a separate key and
							// passes itself as the last argument.
							if (ASMUtils.getInterface("de3da5df423aa4ffce75d871900fdf5e", 1) != null) {
								ASMUtils.getInterface("de3da5df423aa4ffce75d871900fdf5e", 1).accessFunc(1, new Object[]{dialog, new Integer(which)}, this);
								return;
							}
							callback.onError(which);
						}

					});

			settingDialog.create().show();
		} catch (Exception ignored) {
		}

	}

	/**
	 * Returns a new map with one uuid entry: a random UUID with its dashes removed (32 hex
	 * characters) followed by the current epoch milliseconds (13 digits today). Each call
	 * therefore gives a different value.
	 */
	public static HashMap<String, String> getCommonHead() {
		if (ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 15) != null) {
			return (HashMap) ASMUtils.getInterface("b4a9cd7aa2bfa3eff83a640c07808002", 15).accessFunc(15, new Object[0], null);
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("uuid", UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis());
		return map;
	}
}
