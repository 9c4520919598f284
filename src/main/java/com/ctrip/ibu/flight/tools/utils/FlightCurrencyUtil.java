/*
 * Looks up currencies in the app-wide currency manager by case-insensitive name, converts local
 * amounts using exchange-rate records, and applies rounding and discount arithmetic.
 * getCurrencyList and getCurrency both scan the manager's full currency list: the first drops
 * names it cannot find, while the second falls back to the user's current currency.
 * getExchangedAmount divides by the record's rate and then passes the quotient to
 * getAmountByRuleAndScale, using either the caller's rule or the record's carry rule, together
 * with the record's decimal count. The only state involved is the manager's current currency,
 * which is read fresh on every call.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.text.TextUtils;

import com.ctrip.ibu.flight.business.jmodel.ExchangeRateType;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.utility.ListUtil;

import io.reactivex.annotations.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * the utils of currency.
 *
 */
public class FlightCurrencyUtil {

    public static final String AUD = "AUD";
    public static final String CAD = "CAD";
    public static final String CHF = "CHF";
    public static final String EUR = "EUR";
    public static final String GBP = "GBP";
    public static final String HKD = "HKD";
    public static final String NZD = "NZD";
    public static final String SGD = "SGD";
    public static final String USD = "USD";
    public static final String JPY = "JPY";
    public static final String KRW = "KRW";
    public static final String TWD = "TWD";
    public static final String CNY = "CNY";
    public static final String RUB = "RUB";
    public static final String PHP = "PHP";
    public static final String THB = "THB";
    public static final String IDR = "IDR";
    public static final String BRL = "BRL";
    public static final String PLN = "PLN";
    public static final String TRY = "TRY";
    public static final String INR = "INR";

    /**
     * Keeps the input order and silently skips names the manager does not know, so {"USD", "XXX"}
     * yields a one-element list when XXX is unknown; a null array throws on iteration.
     */
    public static ArrayList<IBUCurrency> getCurrencyList(String[] currencies) {
        ArrayList<IBUCurrency> currencyList = new ArrayList<IBUCurrency>();
        for (String currency : currencies) {
            IBUCurrency c = getCurrencyWithoutDefault(currency);
            if (c != null) {
                currencyList.add(c);
            }
        }
        return currencyList;
    }

    /**
     * Returns the first case-insensitive match or null; a null name never matches because
     * equalsIgnoreCase(null) is false.
     */
    private static IBUCurrency getCurrencyWithoutDefault(String currencyName) {
        for (IBUCurrency currency : IBUCurrencyManager.getInstance().getAllCurrency()) {
            if (currency.getName().equalsIgnoreCase(currencyName)) {
                return currency;
            }
        }
        return null;
    }

    /**
     * Unlike getCurrencyWithoutDefault, this never returns null from a failed search: an unknown
     * or null name resolves to the user's current currency.
     */
    public static IBUCurrency getCurrency(String currencyName) {
        IBUCurrency currency = null;
        for (IBUCurrency mCurrency : IBUCurrencyManager.getInstance().getAllCurrency()) {
            if (mCurrency.getName().equalsIgnoreCase(currencyName)) {
                currency = mCurrency;
                break;
            }
        }
        if (currency == null) {
            currency = IBUCurrencyManager.getInstance().getCurrentCurrency();
        }
        return currency;
    }

    /**
     * Matches by name case-insensitively and returns the first index, or -1 when absent; a null
     * currency throws.
     */
    public static int getCurrencyIndex(IBUCurrency currency, ArrayList<IBUCurrency> mCurrencyList) {
        int currencyIndex = -1;
        for (int i = 0; i < mCurrencyList.size(); i++) {
            if (currency.getName().equalsIgnoreCase(mCurrencyList.get(i).getName())) {
                currencyIndex = i;
                break;
            }
        }
        return currencyIndex;
    }

    public static IBUCurrency getCurrentCurrency() {
        return IBUCurrencyManager.getInstance().getCurrentCurrency();
    }

    public static String getCurrentCurrencyName() {
        return IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
    }

    /**
     * Each check reads the manager's current currency at call time, so the result follows a
     * currency switch without caching.
     */
    public static boolean isJPY() {
        return IBUCurrencyManager.getInstance().getCurrentCurrency().getName().equalsIgnoreCase(JPY);
    }

    public static boolean isKRW() {
        return IBUCurrencyManager.getInstance().getCurrentCurrency().getName().equalsIgnoreCase(KRW);
    }

    public static boolean isTHB() {
        return IBUCurrencyManager.getInstance().getCurrentCurrency().getName().equalsIgnoreCase(THB);
    }

    /**
     * An empty rule means only the record's own carry rule can round the result.
     */
    public static double getExchangedAmount(double localAmount, ExchangeRateType exchangeType) {
        return getExchangedAmount(localAmount, exchangeType, "");
    }

    /**
     * A null record yields 0. Otherwise a caller rule overrides the record's carry rule, and if
     * both are empty the raw quotient is returned. Example: 1000 with rate 7 gives 142.857…; with
     * rule "DR" and decimal count 2 this becomes 142.86. A zero rate produces Infinity or NaN
     * through double division.
     */
    public static double getExchangedAmount(double localAmount, ExchangeRateType exchangeType, String rule) {
        double exchange = 0;
        if (exchangeType != null) {
            exchange = localAmount / exchangeType.getExchangeRate();
            if (TextUtils.isEmpty(rule)) {
                if (!TextUtils.isEmpty(exchangeType.getFlightCarryRule())) {
                    exchange = getAmountByRuleAndScale(exchange, exchangeType.getFlightCarryRule(), exchangeType.getDecimalCount());
                }
            } else {
                exchange = getAmountByRuleAndScale(exchange, rule, exchangeType.getDecimalCount());
            }
        }

        return exchange;
    }

    /**
     * Returns the first record whose exchange currency matches case-insensitively. Records with a
     * null currency are skipped, and a null or empty list or no match gives null.
     */
    @Nullable
    public static ExchangeRateType getExchangeInfoByCurrency(List<ExchangeRateType> rateList, String exchangeCode) {
        if (ListUtil.hasItems(rateList)) {
            for (ExchangeRateType rateType : rateList) {
                if (rateType.getExchangeCurrency() != null && rateType.getExchangeCurrency().equalsIgnoreCase(exchangeCode))
                    return rateType;
            }
        }

        return null;
    }

    /**
     * 金额取整 小数位数
     *
     * @param value 换算前金额
     * @param rule  处理规则
     *              IC-Ceil,向上取整
     *              IF-Floor，向下取整
     *              DC-ROUND_UP，按小数位向上进位
     *              DF-ROUND_DOWN，按小数位舍去
     *              DR-ROUND_HALF_UP，按小数位四舍五入
     * @param scale 小数位数
     */
    public static double getAmountByRuleAndScale(double value, String rule, int scale) {
        // A null rule becomes empty and so matches no code. Empty and unrecognised codes return
        // value unchanged, and codes are trimmed and case-insensitive.
        if (rule == null) {
            rule = "";
        }
        // IC and IF ignore scale and go to whole numbers: 12.3 becomes 13 or 12.
        if (rule.trim().equalsIgnoreCase("IC")) {
            value = Math.ceil(value);
        } else if (rule.trim().equalsIgnoreCase("IF")) {
            value = Math.floor(value);
        } else if (rule.trim().equalsIgnoreCase("DC")) {
            // BigDecimal.valueOf uses the double's shortest decimal string, so 1.005 under DR with
            // scale 2 gives 1.01 rather than the 1.00 the binary value would round to. ROUND_UP
            // moves away from zero: 2.301 at scale 1 gives 2.4, and -2.301 gives -2.4.
            value = BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_UP).doubleValue();
        } else if (rule.trim().equalsIgnoreCase("DF")) {
            value = BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
        } else if (rule.trim().equalsIgnoreCase("DR")) {
            value = BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return value;
    }

    /**
     * make kr card discount
     *
     * @param origin       discount before
     * @param policyType   折扣类型：0-金额折扣；1-原金额折扣;2-百分比折扣
     * @param discountRate 类型0/1为折扣金额；类型2为百分数，若为10，表示：优惠10%
     * @return 折扣后金额，不小于0
     */
    public static double getKrCardDiscountPrice(double origin, int policyType, double discountRate) {
        BigDecimal totalBigDecimal = BigDecimal.valueOf(origin);
        // Types 0 and 1 both subtract discountRate as a fixed amount; any other type besides 2
        // leaves origin unchanged.
        if (policyType == 0 || policyType == 1) {
            totalBigDecimal = totalBigDecimal.subtract(BigDecimal.valueOf(discountRate));
        } else if (policyType == 2) {
            // Percentage case, e.g. origin 200 with rate 10 gives 200 - 10 × 0.01 × 200 = 180.
            totalBigDecimal = totalBigDecimal.subtract((BigDecimal.valueOf(discountRate)).multiply(BigDecimal.valueOf(0.01)).multiply(BigDecimal.valueOf(origin)));
        }

        // Clamps to zero, so origin 50 with a fixed discount of 80 returns 0.
        if (totalBigDecimal.compareTo(BigDecimal.valueOf(0)) < 0) {
            totalBigDecimal = BigDecimal.valueOf(0);
        }

        return totalBigDecimal.doubleValue();
    }
}
