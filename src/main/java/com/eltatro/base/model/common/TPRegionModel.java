/*
 * Holds one region with ID, names, phone code, index tag, a selection flag and per-locale
 * translations. The two locale lookups take the first translation whose locale equals the request
 * ignoring case; the name lookup falls back to FullName, the head-letter lookup to an empty
 * string. getCountryCode derives its value from ShortName, and each non-trivial method first lets
 * PatchProxy supply the result.
 */
package com.eltatro.base.model.common;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;
import java.util.Optional;

import com.eltatro.base.util.util.StringUtils;

public class TPRegionModel extends TrainPalBaseModel{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Public and settable directly, but getCountryCode never reads it, so this field and that
	 * getter can return different values.
	 */
	public String CountryCode;
	private String ID;
	private String FullName;
	private String ShortName;
	private String PhoneCode;
	private String IndexTag;

	/**
	 * The getter returns this same list, so edits by callers affect later locale lookups.
	 */
	private List<TPLanguageModel> multilanguagues;

	private boolean isSelected;
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}

	public String getFullName() {
		return FullName;
	}

	public String getFullNameByLocale(String locale) {
		AppMethodBeat.i(4515);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locale}, this, changeQuickRedirect, false, 23736, new Class[]{String.class});
		if (proxyResult.isSupported) {
			String result = (String) proxyResult.result;
			AppMethodBeat.o(4515);
			return result;
		}
		String res = FullName;
		// An empty locale or list skips the search and returns FullName, which may itself be null.
		if (TextUtils.isEmpty(locale) || StringUtils.isEmpty(multilanguagues)) {
			AppMethodBeat.o(4515);
			return res;
		}
		// Only the first match counts: with entries for "en" and "EN", the one listed first wins
		// even if its name is empty, and then FullName is kept.
		Optional<TPLanguageModel> languageModel = multilanguagues.stream()
				.filter(model -> matchesLocale(locale, model))
				.findFirst();
		if (languageModel.isPresent()) {
			TPLanguageModel model = languageModel.get();
			if (!TextUtils.isEmpty(model.name))
				res = model.name;
		}
		AppMethodBeat.o(4515);
		return res;
	}

	public String getHeadLetterByLocale(String locale) {
		AppMethodBeat.i(4516);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locale}, this, changeQuickRedirect, false, 23737, new Class[]{String.class});
		if (proxyResult.isSupported) {
			String result = (String) proxyResult.result;
			AppMethodBeat.o(4516);
			return result;
		}
		if (TextUtils.isEmpty(locale) || StringUtils.isEmpty(multilanguagues)) {
			AppMethodBeat.o(4516);
			return "";
		}

		Optional<TPLanguageModel> languageModel = multilanguagues.stream()
				.filter(model -> matchesLocaleIgnoreCase(locale,model))
				.findFirst();
		// Stays empty when no entry matches or the matching entry has no head letter; unlike the
		// name lookup there is no fallback field.
		String head = "";
		if (languageModel.isPresent()) {
			TPLanguageModel model = languageModel.get();
			if (!TextUtils.isEmpty(model.headletter))
				head = model.headletter;
		}
		AppMethodBeat.o(4516);
		return head;
	}

	/**
	 * Passes null in place of this because the method is static; equalsIgnoreCase makes a null
	 * model.locale never match.
	 */
	private static boolean matchesLocaleIgnoreCase(String locale, TPLanguageModel model) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locale, model}, null, changeQuickRedirect, true, 23739, new Class[]{String.class, TPLanguageModel.class});
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		return locale.equalsIgnoreCase(model.locale);
	}

	/**
	 * Same comparison as matchesLocaleIgnoreCase, so both lookups pick the same entry for a given
	 * locale; locale must be non-null, which both callers check first.
	 */
	private static boolean matchesLocale(String locale, TPLanguageModel model) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locale, model}, null, changeQuickRedirect, true, 23740, new Class[]{String.class, TPLanguageModel.class});
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}
		return locale.equalsIgnoreCase(model.locale);
	}

	public void setFullName(String fullName) {
		FullName = fullName;
	}

	public String getShortName() {
		return ShortName;
	}

	public String getCountryCode() {
		AppMethodBeat.i(4517);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23738, new Class[0]);
		if (proxyResult.isSupported) {
			String result = (String) proxyResult.result;
			AppMethodBeat.o(4517);
			return result;
		}
		// A null or empty ShortName gives "", a value starting with "*" loses every "*" so "*GB"
		// and "*G*B" both give "GB", and any other value such as "G*B" comes back unchanged.
		if (TextUtils.isEmpty(ShortName)) {
			AppMethodBeat.o(4517);
			return "";
		} else if (ShortName.startsWith("*")) {
			String code = ShortName.replace("*", "");
			AppMethodBeat.o(4517);
			return code;
		} else {
			String code = ShortName;
			AppMethodBeat.o(4517);
			return code;
		}
	}

	public void setShortName(String shortName) {
		ShortName = shortName;
	}

	public String getPhoneCode() {
		return PhoneCode;
	}

	public void setPhoneCode(String phoneCode) {
		PhoneCode = phoneCode;
	}

	public String getIndexTag() {
		return IndexTag;
	}
	public void setIndexTag(String indexTag) {
		IndexTag = indexTag;
	}

	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public List<TPLanguageModel> getMultilanguagues() {
		return multilanguagues;
	}

	public void setMultilanguagues(List<TPLanguageModel> multilanguagues) {
		this.multilanguagues = multilanguagues;
	}
}
