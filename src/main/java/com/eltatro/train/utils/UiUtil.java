/*
 * Provides UI helpers: a passenger-count label, HTML text conversion, live grouping of a card
 * number into blocks of four as it is typed, and card-brand detection from the leading digits.
 * Each method, and each callback of the card-number watcher, first asks ASMUtils.getInterface for
 * a handler and returns through it when one exists. The watcher's callbacks share state:
 * beforeTextChanged records the old text, onTextChanged copies the new text and decides whether to
 * reformat, and afterTextChanged rewrites the field.
 */
package com.eltatro.train.utils;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.miderel.patchdispatcher.ASMUtils;

public class UiUtil {
	/**
	 * 旅客人数拼接
	 */
	public static String setUIPassengerNum(int adultNum,int childNum,int infantNum) {
		if(ASMUtils.getInterface("7830bf8ab72db123c61d783156164493", 1) != null)
		{
			return (String) ASMUtils.getInterface("7830bf8ab72db123c61d783156164493", 1)
					.accessFunc(1, new Object[]{adultNum, childNum, infantNum}, null);
		}
		String strTip = "";
		String strAdultTip = PluralsUnitUtils.getCountUnit(2, adultNum);
		String strChildTip = PluralsUnitUtils.getCountUnit(3, childNum);
		String strInfantTip = PluralsUnitUtils.getCountUnit(4, infantNum);
		// Adult and child texts are joined first, and the infant text is then joined to that
		// result, each with ", " between them.
		strTip = CommonUtils.getSymbolConcatString(", ", strAdultTip, strChildTip);
		strTip = CommonUtils.getSymbolConcatString(", ", strTip, strInfantTip);
		return strTip;
	}
	public static CharSequence getHtmlString(String html) {
		if(ASMUtils.getInterface("7830bf8ab72db123c61d783156164493", 2) != null)
		{
			return (CharSequence) ASMUtils.getInterface("7830bf8ab72db123c61d783156164493", 2)
					.accessFunc(2, new Object[]{html}, null);
		}
		// From API 24 the flag form is used; FROM_HTML_MODE_LEGACY keeps the parsing of the
		// one-argument call used below that level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		} else {
			return Html.fromHtml(html);
		}
	}
	public static void bankCardNumAddSpace(final EditText editText) {// 银行卡号添加分隔符
		if(ASMUtils.getInterface("7830bf8ab72db123c61d783156164493", 3) != null)
		{
			 ASMUtils.getInterface("7830bf8ab72db123c61d783156164493", 3).accessFunc(3, new Object[]{editText}, null);
			 return;
		}
		editText.addTextChangedListener(new TextWatcher() {
			int beforeLength = 0,afterLength=0;// 字符串最初的长度 / 变化后的长度
			boolean needInsertSpace = false;// 判断输入完后是否该输入空格
			int location = 0, spaceCountBefore =0;// 光标位置 / 原始空格数量
			private StringBuffer buffer = new StringBuffer();
			private char[] tempChar;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ASMUtils.getInterface("25d7b56993d8f05729d5502df3c8e5af", 2) != null)
				{
					 ASMUtils.getInterface("25d7b56993d8f05729d5502df3c8e5af", 2)
							 .accessFunc(2, new Object[]{s, start, before, count}, this);
					 return;
				}

				editText.setTextColor(Color.parseColor("#000000"));
				afterLength = s.length();
				buffer.append(s.toString());
				// The flag toggles on purpose. The setText in afterTextChanged fires this watcher
				// again while the flag is still true, so the nested call sets it to false and the
				// nested afterTextChanged does not reformat a second time.
				if (afterLength != beforeLength && afterLength > 3 && !needInsertSpace) {// 长度变化且超过3位时，标记需要插入空格
					needInsertSpace = true;
				} else {
					needInsertSpace = false;
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if(ASMUtils.getInterface("25d7b56993d8f05729d5502df3c8e5af", 1) != null)
				{
					 ASMUtils.getInterface("25d7b56993d8f05729d5502df3c8e5af", 1)
							 .accessFunc(1, new Object[]{s, start, count, after}, this);
					 return;
				}

				beforeLength = s.length(); // 字符串最初的长度
				// Emptied here so that the append in onTextChanged leaves only the new text in the
				// buffer.
				if (buffer.length() > 0){

					buffer.delete(0, buffer.length());

				}
				spaceCountBefore = 0;// 字符串原始空格数量
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == ' ') {
						spaceCountBefore += 1;
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(ASMUtils.getInterface("25d7b56993d8f05729d5502df3c8e5af", 3) != null)
				{
					 ASMUtils.getInterface("25d7b56993d8f05729d5502df3c8e5af", 3)
							 .accessFunc(3, new Object[]{s}, this);
					 return;
				}
				if (needInsertSpace) {
					location = editText.getSelectionEnd();
					// The index only moves forward when no space was removed, so runs of several
					// spaces are all deleted.
					for(int i1 = 0 ; i1 < buffer.length();){
						if(buffer.charAt(i1) == ' '){
							buffer.deleteCharAt(i1);
						}
						else{
							i1++;
						}
					}
					//判断空格数量是否增加
					int spaceCountAfter = 0;// 增加后的空格数量
					// Spaces go in at positions 4, 9, 14 and 19 of the growing buffer, which gives
					// blocks of four digits. For example, "12345678" becomes "1234 5678" with one
					// space, and sixteen digits become "1234 5678 9012 3456" with three, because
					// the loop stops before index 19 unless more digits follow.
					for (int i = 0; i < buffer.length(); i++) {
						if (i == 4 || i == 9||i == 14||i == 19) {
							buffer.insert(i, ' ');
							spaceCountAfter += 1;
						}
					}
					// The cursor moves right by the number of spaces gained, and is then clamped
					// between 0 and the text length before it is placed.
					if (spaceCountAfter > spaceCountBefore) {
						location += (spaceCountAfter - spaceCountBefore);// 光标移动
					}
					tempChar = new char[buffer.length()];
					buffer.getChars(0, buffer.length(), tempChar, 0);
					String str = buffer.toString();

					if (location > str.length()) {
						location = str.length();
					} else if (location < 0) {
						location = 0;
					}
					editText.setText(str);
					Selection.setSelection(editText.getText(), location);
					needInsertSpace = false;
				}
			}
		});
	}

	public static String getCardType(String cardNum) {
		if(ASMUtils.getInterface("7830bf8ab72db123c61d783156164493", 4) != null)
		{
			return (String) ASMUtils.getInterface("7830bf8ab72db123c61d783156164493", 4)
					.accessFunc(4, new Object[]{cardNum}, null);
		}
		// The patterns are tried in order and the first match decides. A number that matches none
		// of them, such as one starting with 9, is reported as "VISA".
		if (PubFun.checBankCard(cardNum, "^4[0-9]*")) {
			return "VISA";
		} else if (PubFun.checBankCard(cardNum, "^3[4,7][0-9]*")) {
			return "AMEX";
		} else if (PubFun.checBankCard(cardNum, "^3[6,8,0][0-9]*")) {
			return "DINERS";
		} else if (PubFun
				.checBankCard(
						cardNum,
						"^5[1-5][0-9]*|^222[1-9][0-9]*|^22[3-9][0-9]+|^2[3-6][0-9][0-9]+|^27[0-1][0-9]+|^2720[0-9]*")) {
			return "MASTERCARD";
		} else if (PubFun.checBankCard(cardNum, "^5[0,6-9][0-9]*|^6[0-9]*")) {
			return "MAESTRO";
		}
		return "VISA";
	}
}
