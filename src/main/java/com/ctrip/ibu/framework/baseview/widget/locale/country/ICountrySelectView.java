/*
 * View contract for the country list: show the selected entry with the full list, and show or hide
 * a loading indicator.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.country;

import java.util.List;

public interface ICountrySelectView {

    void showCountries(IbuCountryViewModel selected,
                       List<IbuCountryViewModel> countries);

    void showLoading();

    void dismissLoading();
}
