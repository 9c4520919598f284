package ctrip.android.imkit.viewmodel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One card of a service progress message (CBZ62, or CBZ62_FAKE that the chat start puts in from
 * its "progress" data): the step's icon and name, its content lines and the page it opens. The
 * cards are the entries of the ext's "progressInfoList", their keys named as the fields here.
 */
public class IMProcessModel implements Serializable {

    /** One line of a card: a title with its description. */
    public static class ProcessContent implements Serializable {
        public String title;
        public String desc;
    }

    public String processIcon;
    public String processContentTitle;
    public String processUrl;
    public List<ProcessContent> processContents;
    /** The card came from the chat start's progress data (CBZ62_FAKE), not from a message. */
    public boolean isFaq;

    /** The cards of a progress message's ext; empty when it has none. */
    public static List<IMProcessModel> parseProcessMsg(JSONObject extJson, boolean isFaq) {
        List<IMProcessModel> models = new ArrayList<>();
        if (extJson == null) {
            return models;
        }
        JSONArray infoList = extJson.getJSONArray("progressInfoList");
        if (infoList == null) {
            return models;
        }
        for (int i = 0; i < infoList.size(); i++) {
            JSONObject info = infoList.getJSONObject(i);
            if (info == null) {
                continue;
            }
            IMProcessModel model = info.toJavaObject(IMProcessModel.class);
            model.isFaq = isFaq;
            models.add(model);
        }
        return models;
    }

    /** The content titles, one a line. */
    public String getMergedTitleStr() {
        List<String> titles = new ArrayList<>();
        if (processContents != null) {
            for (ProcessContent content : processContents) {
                if (content != null && !TextUtils.isEmpty(content.title)) {
                    titles.add(content.title);
                }
            }
        }
        return TextUtils.join("\n", titles);
    }

    /** The content descriptions, one a line. */
    public String getMergedDescStr() {
        List<String> descs = new ArrayList<>();
        if (processContents != null) {
            for (ProcessContent content : processContents) {
                if (content != null && !TextUtils.isEmpty(content.desc)) {
                    descs.add(content.desc);
                }
            }
        }
        return TextUtils.join("\n", descs);
    }
}
