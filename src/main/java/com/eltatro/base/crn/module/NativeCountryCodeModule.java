package com.eltatro.base.crn.module;

import androidx.annotation.NonNull;

import com.ctrip.ibu.crnplugin.IBUCRNCountryPlugin;
import com.facebook.fbreact.specs.NativeCountryCodeSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;

@ReactModule(name = NativeCountryCodeModule.NAME)
public class NativeCountryCodeModule extends NativeCountryCodeSpec {

  public static final String NAME = "CountryCode";
  public static ChangeQuickRedirect changeQuickRedirect;

  public NativeCountryCodeModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @Override
  public void selectCountryCode(ReadableMap options, Callback callback) {
    // The app's country picker, as a page's IBUCountry.selectCountry opens it: the same options
    // (countryCode, topCountries, ...) and the same answer (countryCode, phoneCode, name).
    new IBUCRNCountryPlugin().selectCountry(getCurrentActivity(), "selectCountryCode", options, callback);
  }
}
