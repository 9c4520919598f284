/*
 * Static helpers for goods items. They release an item's player, format counts and durations as
 * text, make random strings, clear RecyclerView decorations and build tag labels. checkDate is the
 * only shared state: loadCheckDate fills it and getCheckDate returns it. getCheckDate therefore
 * gives null until one loadCheckDate call has succeeded.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.tallarel.view.bean.TallaRelTagType;

import ctrip.android.bus.Bus;
import ctrip.foundation.FoundationContextHolder;

import app.goods.model.GoodsItem;
import app.goods.model.TagLabel;
import app.goods.model.TallaRelData;
import model2.KeyValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TallaRelHelper {
    private static KeyValuePair checkDate;

    /**
     * Releases the item's player when both the item and the player exist, and returns null in
     * every case.
     */
    public static String release(GoodsItem goodsItem){
        if(goodsItem!=null&&goodsItem.getPlayer() != null){
            goodsItem.getPlayer().release();
        }
        return null;
    }

    /**
     * Turns each text into a TagLabel of the given type, appended in list order. A null or empty
     * text list, or a null type, adds nothing.
     */
    private static void appendTags(List<TagLabel>tags,List<String>textList,TallaRelTagType tagType){
        if (textList != null && !textList.isEmpty()) {
            if (tagType == null) {
                return;
            }
            if(tags == null){
                tags  = new ArrayList<>();
            }
            for(String text : textList){
                TagLabel tag = new TagLabel();
                tag.setText(text);
                tag.setTagType(tagType);
                tags.add(tag);
            }
        }
    }

    /**
     * Counts below 10000 print as they are. Larger counts print in ten-thousands with one
     * truncated decimal and a "w" suffix. Example: 123456 gives 12, then 3456/1000 = 3, so
     * "12.3w". 19999 gives "1.9w", not 2.0.
     */
    public static String formatCount(int count) {
        if (count < 10000)
            return String.valueOf(count);

        StringBuilder sb = new StringBuilder();
        int temp = count / 10000;
        sb.append(temp);
        sb.append(".");
        sb.append((count % 10000) / 1000);
        sb.append("w");

        return sb.toString();
    }

    public static KeyValuePair getCheckDate() {
        return checkDate;
    }

    /**
     * Prints mm:ss with both parts zero-padded to two digits. Minutes are not capped at 59, so
     * 3725 seconds gives "62:05".
     */
    public static String formatDuration(int seconds) {
        StringBuilder sb = new StringBuilder();
        int minutes = seconds / 60;
        int secs = seconds % 60;

        if (minutes < 10)
            sb.append(0);
        sb.append(minutes);
        sb.append(":");
        if (secs < 10)
            sb.append(0);
        sb.append(secs);

        return sb.toString();
    }

    /**
     * The symbol string holds 36 characters, so nextInt(36) can pick any of them. A length of zero
     * or less returns "".
     */
    public static String randomString(int length) {
        String symbol = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            char ch = symbol.charAt(random.nextInt(36));
            sb.append(ch);
        }

        return sb.toString();
    }

    public static void clearItemDecorations(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        // Always removes index 0, because each removal shifts the remaining decorations down; it
        // stops when the count reaches zero.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    /**
     * Reads a map over the bus, storing checkIn as the key and checkOut as the value. A null
     * result or any exception, including a failed cast, leaves the previous checkDate unchanged.
     */
    public static void loadCheckDate() {
        try {
            Object des = Bus.callData(FoundationContextHolder.context, "hotel/getCheckDate");
            if(des!= null){
                Map<String,String> map = (Map)des;
                checkDate = new KeyValuePair();
                checkDate.key = map.get("checkIn");
                checkDate.value = map.get("checkOut");
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Tags come out strengthened first, then discount, then normal, each group in its source
     * order. Null data gives an empty mutable list.
     */
    public static List<TagLabel> buildTags(TallaRelData tallaRelData) {
        ArrayList<TagLabel> tags = new ArrayList<>();
        if (tallaRelData == null){
            return tags;
        }
        appendTags(tags,tallaRelData.getStrengthenedTags(),TallaRelTagType.VIDEO_GOODS_TAG_TYPE_STRENGTHENED);
        appendTags(tags,tallaRelData.getDiscountTags(),TallaRelTagType.VIDEO_GOODS_TAG_TYPE_DISCOUNT);
        appendTags(tags,tallaRelData.getNormalTags(),TallaRelTagType.VIDEO_GOODS_TAG_TYPE_NORMAL);

        return tags;
    }
}
