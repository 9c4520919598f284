/*
 * Looks up Hanyu Pinyin readings for single Chinese characters and for a fixed set of
 * two-character compound surnames. The single-character table is a Properties object loaded once
 * from the asset file when the singleton is first built, keyed by the character's uppercase hex
 * code, with values such as "(a,b)" that getHanyuPinyinStringArray strips of the parentheses and
 * splits on commas. The surname readings come from a static map filled at class load and need no
 * asset. FoundationContextHolder.context must be set before the first getInstance call, since the
 * constructor reads the asset.
 */
package ctrip.android.basebusiness.pinyin;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ChineseTranslateResource {

    private static ChineseTranslateResource sInstance;
    private Properties unicodeToHanyuPinyinTable = null;

    /**
     * Each key maps to strings of the form "characters PINYIN": the first character's readings,
     * then the whole surname's, with some surnames listing more than one variant.
     */
    private static Map<String, String[]> hyphenated = new HashMap<String, String[]>();

    static {
        hyphenated.put("万俟", new String[]{"万 WAN", "万俟 MOQI"});
        hyphenated.put("司马", new String[]{"司 SI", "司马 SIMA"});
        hyphenated.put("上官", new String[]{"上 SHANG", "上官 SHANGGUAN"});
        hyphenated.put("欧阳", new String[]{"欧 OU", "欧阳 OUYANG"});
        hyphenated.put("夏侯", new String[]{"夏 XIA", "夏侯 XIAHOU"});
        hyphenated.put("诸葛", new String[]{"诸 ZHU", "诸葛 ZHUGE"});
        hyphenated.put("闻人", new String[]{"闻 WEN", "闻人 WENREN"});
        hyphenated.put("东方", new String[]{"东 DONG", "东方 DONGFANG"});
        hyphenated.put("赫连", new String[]{"赫 HE", "赫连 HELIAN"});
        hyphenated.put("皇甫", new String[]{"皇 HUANG", "皇甫 HUANGFU"});
        hyphenated.put("尉迟", new String[]{"尉 YU", "尉 WEI", "尉迟 YUCHI"});
        hyphenated.put("公羊", new String[]{"公 GONG", "公羊 GONGYANG"});
        hyphenated.put("澹台", new String[]{"澹 TAN", "澹台 TANTAI"});
        hyphenated.put("公冶", new String[]{"公 GONG", "公冶 GONGYE"});
        hyphenated.put("宗政", new String[]{"宗 ZONG", "宗政 ZONGZHENG"});
        hyphenated.put("濮阳", new String[]{"濮 PU", "濮阳 PUYANG"});
        hyphenated.put("淳于", new String[]{"淳 CHUN", "淳于 CHUNYU"});
        hyphenated.put("单于", new String[]{"单 SHAN", "单于 CHANYU"});
        hyphenated.put("太叔", new String[]{"太 TAI", "太叔 TAISHU"});
        hyphenated.put("申屠", new String[]{"申 SHEN", "申屠 SHENTU"});
        hyphenated.put("公孙", new String[]{"公 GONG", "公孙 GONGSUN"});
        hyphenated.put("仲孙", new String[]{"仲 ZHONG", "仲孙 ZHONGSUN"});
        hyphenated.put("轩辕", new String[]{"轩 XUAN", "轩辕 XUANYUAN"});
        hyphenated.put("令狐", new String[]{"令 LING", "令狐 LINGHU"});
        hyphenated.put("钟离", new String[]{"钟 ZHONG", "钟离 ZHONGLI"});
        hyphenated.put("宇文", new String[]{"宇 YU", "宇文 YUWEN"});
        hyphenated.put("长孙", new String[]{"长 ZHANG", "长 CHANG", "长孙 ZHANGSUN"});
        hyphenated.put("慕容", new String[]{"慕 MU", "慕容 MURONG"});
        hyphenated.put("鲜于", new String[]{"鲜 XIAN", "鲜于 XIANYU"});
        hyphenated.put("闾丘", new String[]{"闾 LV", "闾丘 LVQIU", "闾丘 LYUQIU", "闾丘 LUQIU"});
        hyphenated.put("司徒", new String[]{"司 SI", "司徒 SITU"});
        hyphenated.put("司空", new String[]{"司 SI", "司空 SIKONG"});
        hyphenated.put("第五", new String[]{"第 DI", "第五 DIWU"});
        hyphenated.put("南宫", new String[]{"南 NAN", "南宫 NANGONG"});
        hyphenated.put("独孤", new String[]{"独 DU", "独孤 DUGU"});
        hyphenated.put("端木", new String[]{"端 DUAN", "端木 DUANMU"});
        hyphenated.put("拓跋", new String[]{"拓 TUO", "拓跋 TUOBA"});
        hyphenated.put("南门", new String[]{"南 NAN", "南门 NANMEN"});
        hyphenated.put("西门", new String[]{"西 XI", "西门 XIMEN"});
    }

    /**
     * Only getInstance calls this, so the asset is parsed at most once per created instance.
     */
    private ChineseTranslateResource() {
        initializeResource();
    }

    class Field {
    }

    private void setUnicodeToHanyuPinyinTable(Properties unicodeToHanyuPinyinTable) {
        this.unicodeToHanyuPinyinTable = unicodeToHanyuPinyinTable;
    }

    private Properties getUnicodeToHanyuPinyinTable() {
        return unicodeToHanyuPinyinTable;
    }

    public static ChineseTranslateResource getInstance() {
        if (sInstance == null) {
            sInstance = new ChineseTranslateResource();
        }
        return sInstance;
    }

    private void initializeResource() {
        InputStream is = null;
        try {
            // The table is assigned before the asset is opened, so if opening or loading fails the
            // table stays empty and later lookups return null instead of throwing.
            setUnicodeToHanyuPinyinTable(new Properties());
            is = FoundationContextHolder.context.getAssets().open(
                    "unicode_to_hanyu_pinyin.txt");
            getUnicodeToHanyuPinyinTable().load(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the character has no valid record. For a stored record "(a,b)" the text
     * between the first "(" and the last ")" is "a,b", giving {"a", "b"}; isValidRecord guarantees
     * both brackets exist, so the substring indices are in range.
     */
    public String[] getHanyuPinyinStringArray(char ch) {
        String pinyinRecord = getHanyuPinyinRecordFromChar(ch);
        if (pinyinRecord != null) {
            int leftBracketIndex = pinyinRecord.indexOf("(");
            int rightBracketIndex = pinyinRecord.lastIndexOf(")");
            String segment = pinyinRecord.substring(leftBracketIndex + "(".length(), rightBracketIndex);
            String[] pinyinArray = segment.split(",");
            return pinyinArray;
        }
        return null;
    }

    /**
     * Returns the map's own array, so a caller that changes its elements changes what later
     * callers get; null or empty input and unknown surnames return null.
     */
    public String[] getHyphenatedStringArray(String chineseHy) {
        if (!StringUtil.emptyOrNull(chineseHy)) {
            if (hyphenated.containsKey(chineseHy)) {
                return hyphenated.get(chineseHy);
            }
        }
        return null;
    }

    /**
     * Besides null and malformed values, the exact record "(none0)" is rejected, so characters
     * stored with it are treated as having no reading.
     */
    private boolean isValidRecord(String record) {
        return record != null && !record.equals("(none0)") && record.startsWith("(")
                && record.endsWith(")");
    }

    private String getHanyuPinyinRecordFromChar(char ch) {
        int codePoint = ch;
        // Integer.toHexString yields lowercase digits, so the value is uppercased to match the
        // table keys; for example code 0x4E2D becomes "4E2D". Only one UTF-16 unit is looked up,
        // so a character outside the Basic Multilingual Plane is never matched as a whole.
        String unicodeStr = Integer.toHexString(codePoint).toUpperCase();
        String pinyinRecord = getUnicodeToHanyuPinyinTable().getProperty(unicodeStr);
        if (!isValidRecord(pinyinRecord)) {
            return null;
        } else {
            return pinyinRecord;
        }
    }
}
