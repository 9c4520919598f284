/*
 * Converts chat message contents to and from their wire form. getXmppMessageType and
 * stringValueOfMsgType turn a content subclass into a numeric type code, and getXmppMessageBody
 * turns content into a body string, usually JSON, built by per-type assemble helpers.
 * getIMMessageContent does the reverse, turning a body string and a type code back into a content
 * object, and the JSON keys it reads match the ones the helpers write. Audio URLs get their
 * extension swapped on the way: ".aac" when a body is built with the flag set, and ".amr" when a
 * body is parsed. The remaining helpers classify revoked messages, decide whether a stored body
 * should be replaced, and read the presence and visibility flags of custom system JSON. Every
 * method first passes its arguments to PatchProxy.proxy with the shared changeQuickRedirect field,
 * and when the result reports isSupported it returns that result instead of running its own body.
 */
package ctrip.android.imlib.sdk.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.constant.MessageDirection;
import ctrip.android.imlib.sdk.constant.MessageReceivedStatus;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.constant.MessageStatus;
import ctrip.android.imlib.sdk.constant.MessageType;
import ctrip.android.imlib.sdk.db.entity.Message;
import ctrip.android.imlib.sdk.model.IMAudioMessage;
import ctrip.android.imlib.sdk.model.IMCardMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMFileMessage;
import ctrip.android.imlib.sdk.model.IMImageMessage;
import ctrip.android.imlib.sdk.model.IMLocationMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMRemindMessage;
import ctrip.android.imlib.sdk.model.IMSystemMessage;
import ctrip.android.imlib.sdk.model.IMTextMessage;
import ctrip.android.imlib.sdk.model.IMUnSupportMessage;
import ctrip.android.imlib.sdk.model.IMVideoMessage;
import ctrip.android.imlib.sdk.ubt.CTChatLogWriteUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageUtil {
    /**
     * The only shared state in the class. It is handed to every PatchProxy.proxy call, and
     * whenever that call reports isSupported, the redirected result replaces the local logic of
     * the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否已撤回的消息
     */
    public static boolean isRevokeMessage(IMMessage iMMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMMessage}, null, changeQuickRedirect, true, 43084, new Class[]{IMMessage.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The null check here is the only thing keeping the three helpers from dereferencing a
        // null message. The checks run in the order other, self, system and stop at the first
        // match, so a RECEIVE message with received status OTHER_REVOKE returns true without the
        // other two being evaluated.
        return iMMessage == null ? false : isOtherRevokeMessage(iMMessage) || isSelfRevokeMessage(iMMessage) || isSystemRevokeMessage(iMMessage);
    }

    public static boolean isRevokeMessage(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 43088, new Class[]{int.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Works on a raw status code rather than a message. Unlike the object overload it ignores
        // direction, so the code counts as revoked if it equals any of the three MessageStatus
        // revoke values.
        return i == MessageStatus.MINEREVOKE.getValue() || i == MessageStatus.OTHERREVOKE.getValue() || i == MessageStatus.SYSTEMREVOKE.getValue();
    }

    /**
     * 是否自己撤回
     */
    public static boolean isSelfRevokeMessage(IMMessage iMMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMMessage}, null, changeQuickRedirect, true, 43085, new Class[]{IMMessage.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Needs a non-null message. Both conditions must hold: a RECEIVE message whose send status
        // happens to be SELF_REVOKE still returns false.
        return iMMessage.getMessageDirection() == MessageDirection.SEND && iMMessage.getSendStatus() == MessageSendStatus.SELF_REVOKE;
    }

    /**
     * 是否别人撤回
     */
    public static boolean isOtherRevokeMessage(IMMessage iMMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMMessage}, null, changeQuickRedirect, true, 43086, new Class[]{IMMessage.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Mirrors the self-revoke check for the receiving side. Direction must be RECEIVE and the
        // received status must be OTHER_REVOKE.
        return iMMessage.getMessageDirection() == MessageDirection.RECEIVE && iMMessage.getReceivedStatus() == MessageReceivedStatus.OTHER_REVOKE;
    }

    /**
     * 是否系统撤回
     */
    public static boolean isSystemRevokeMessage(IMMessage iMMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMMessage}, null, changeQuickRedirect, true, 43087, new Class[]{IMMessage.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Has no direction check, so a SYSTEM_REVOKE received status counts as revoked for both
        // sent and received messages.
        return iMMessage.getReceivedStatus() == MessageReceivedStatus.SYSTEM_REVOKE;
    }

    public static String getXmppMessageType(IMMessage iMMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMMessage}, null, changeQuickRedirect, true, 43070, new Class[]{IMMessage.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Each instanceof test returns on its first match. IMSystemMessage and IMUnSupportMessage
        // have no branch here, so they fall through to "-1", unlike in stringValueOfMsgType.
        if (iMMessage != null) {
            IMMessageContent mContent = iMMessage.getContent();
            if (mContent instanceof IMTextMessage) {
                // Prepending "" turns the enum's int value into its decimal string.
                return "" + MessageType.TEXT.getValue();
            }
            if (mContent instanceof IMImageMessage) {
                return "" + MessageType.IMAGE.getValue();
            }
            if (mContent instanceof IMCardMessage) {
                return "" + MessageType.MIXED.getValue();
            }
            if (mContent instanceof IMRemindMessage) {
                return "" + MessageType.REMIND.getValue();
            }
            if (mContent instanceof IMCustomMessage) {
                return "" + MessageType.CUSTOM.getValue();
            }
            if (mContent instanceof IMLocationMessage) {
                return "" + MessageType.LOCATION.getValue();
            }
            if (mContent instanceof IMAudioMessage) {
                return "" + MessageType.AUDIO.getValue();
            }
            if (mContent instanceof IMCustomSysMessage) {
                return "" + MessageType.SYS_CUSTOM.getValue();
            }
            if (mContent instanceof IMFileMessage) {
                return "" + MessageType.FILE.getValue();
            }
            if (mContent instanceof IMVideoMessage) {
                return "" + MessageType.VIDEO.getValue();
            }
        }
        // Returned for a null message, a null content, and any content class not tested above.
        return "-1";
    }

    /**
     * The flag changes two content types. For text it picks getText over getContent, and for
     * custom and audio content it turns on the ".aac" URL rewrite. The audio helper logs the flag
     * as isSend.
     */
    public static String getXmppMessageBody(IMMessage iMMessage, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMMessage, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43068, new Class[]{IMMessage.class, boolean.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Stays null for a null message, a null content, a content type with no branch, or an
        // exception thrown before assignment.
        String str = null;
        try {
            if (iMMessage != null) {
                IMMessageContent mContent = iMMessage.getContent();
                if (mContent instanceof IMTextMessage) {
                    if (z) {
                        str = ((IMTextMessage) mContent).getText();
                    } else {
                        str = ((IMTextMessage) mContent).getContent();
                    }
                } else if (mContent instanceof IMImageMessage) {
                    IMImageMessage iMImageMessage = (IMImageMessage) mContent;
                    // The helper takes seven positional arguments. Swapping the thumbPath and
                    // imagePath arguments here would silently swap those keys in the body.
                    str = assembleXmppImageMessageBody(iMImageMessage.getImageUrl(), iMImageMessage.getThumbUrl(), iMImageMessage.getThumbPath(), iMImageMessage.getImagePath(), iMImageMessage.getThumbWidth(), iMImageMessage.getThumbHeight(), iMImageMessage.getExt());
                } else if (mContent instanceof IMCardMessage) {
                    // The card's type argument is always the fixed literal given here, not a value
                    // read from the card.
                    str = assembleXmppCardMessageBody(((IMCardMessage) mContent).getImageUrl(), ((IMCardMessage) mContent).getTitle(), ((IMCardMessage) mContent).getContent(), "推荐", ((IMCardMessage) mContent).getClickUrl(), ((IMCardMessage) mContent).getExt());
                } else if (mContent instanceof IMRemindMessage) {
                    // The remind user list is a string that the helper parses as a JSON array. If
                    // it is not an array, uid and from are left out of the body.
                    str = assembleXmppRemindMessageBody(((IMRemindMessage) mContent).getContent(), ((IMRemindMessage) mContent).getSenderNickName(), ((IMRemindMessage) mContent).getRemindUserList());
                } else if (mContent instanceof IMCustomMessage) {
                    str = assembleXmppCustomMessageBody((IMCustomMessage) mContent, z);
                } else if (mContent instanceof IMLocationMessage) {
                    str = assembleXmppLocationMessageBody((IMLocationMessage) mContent);
                } else if (mContent instanceof IMAudioMessage) {
                    str = assembleXmppAudioMessageBody((IMAudioMessage) mContent, z);
                } else if (mContent instanceof IMCustomSysMessage) {
                    str = assembleXmppCustomSysMessageBody((IMCustomSysMessage) mContent);
                } else if (mContent instanceof IMSystemMessage) {
                    // System and unsupported contents already hold their body text, so it is
                    // passed through unchanged.
                    str = ((IMSystemMessage) mContent).getContent();
                } else if (mContent instanceof IMUnSupportMessage) {
                    str = ((IMUnSupportMessage) mContent).getContent();
                } else if (mContent instanceof IMFileMessage) {
                    str = assembleXmppFileMessageBody((IMFileMessage) mContent);
                } else if (mContent instanceof IMVideoMessage) {
                    str = assembleXmppVideoMessageBody((IMVideoMessage) mContent);
                }
            }
        } catch (Exception e) {
            // Catches runtime failures such as a null field inside a helper. The method then
            // returns whatever str held, which is null unless it was already assigned.
            LogUtils.e("getXmppMessageBody error; message = " + e.getMessage());
            CTChatLogWriteUtil.logExceptionMessage(e, "getXmppMessageBody");
        }
        return str;
    }

    /**
     * Builds {"title","ext","audio":{filename,url,duration,size,secret,path}}, the shape case 4 of
     * getIMMessageContent reads back. A null value given to org.json put removes the key, so null
     * fields are simply left out.
     */
    public static String assembleXmppAudioMessageBody(IMAudioMessage iMAudioMessage, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMAudioMessage, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43079, new Class[]{IMAudioMessage.class, boolean.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("title", iMAudioMessage.getTitle());
            jSONObject.put("ext", iMAudioMessage.getExt());
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("filename", iMAudioMessage.getFileName());
            // With the flag off the URL is kept as is. With it on, the extension is replaced, so
            // ".../voice.amr" becomes ".../voice.aac".
            if (!z) {
                jSONObject2.put("url", iMAudioMessage.getUrl());
            } else {
                jSONObject2.put("url", assembleAudioUrl(iMAudioMessage.getUrl(), ".aac"));
            }
            jSONObject2.put("duration", iMAudioMessage.getDuration());
            jSONObject2.put("size", iMAudioMessage.getSize());
            jSONObject2.put("secret", iMAudioMessage.getSecret());
            jSONObject2.put("path", iMAudioMessage.getPath());
            jSONObject.put("audio", jSONObject2);
        } catch (JSONException e) {
            LogUtils.e("assembleXmppAudioMessageBody error; message = " + e.getMessage() + "& isSend = " + z);
            CTChatLogWriteUtil.logExceptionMessage(e, "assembleXmppAudioMessageBody");
        }
        // On JSONException the partly filled object is still serialized, so any keys written
        // before the failure remain in the returned body.
        return jSONObject.toString();
    }

    /**
     * Replaces everything from the last '.' onward with the given suffix, so "a/voice.amr" with
     * ".aac" gives "a/voice.aac". The test is greater than zero, so a string with no dot (index
     * -1) or a dot only at index 0 is returned unchanged. Null or empty input is returned as
     * given.
     */
    private static String assembleAudioUrl(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 43080, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int lastIndexOf = str.lastIndexOf(".");
        return lastIndexOf > 0 ? str.substring(0, lastIndexOf) + str2 : str;
    }

    /**
     * Used for incoming custom bodies. Only when the action is "CBZ09" is the ext.url extension
     * rewritten to ".amr". This is the counterpart of the ".aac" rewrite in
     * assembleXmppCustomMessageBody.
     */
    private static String convertSpeechBody(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 43077, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (TextUtils.equals("CBZ09", jSONObject.optString("action", ""))) {
                JSONObject optJSONObject = jSONObject.optJSONObject("ext");
                // When ext is absent, optJSONObject yields null and this put throws. The catch
                // below then returns the input text unchanged.
                optJSONObject.put("url", assembleAudioUrl(optJSONObject.optString("url"), ".amr"));
                // The rewritten body is a fresh serialization of the parsed object, not an edit of
                // the input text.
                return jSONObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Unlike the audio, file and location helpers, this one nests ext as a JSON object rather than
     * a string. see and sid are written only when non-empty. Case 1007 of getIMMessageContent
     * reads these keys back.
     */
    private static String assembleXmppCustomSysMessageBody(IMCustomSysMessage iMCustomSysMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMCustomSysMessage}, null, changeQuickRedirect, true, 43078, new Class[]{IMCustomSysMessage.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("title", iMCustomSysMessage.getTitle());
            if (!TextUtils.isEmpty(iMCustomSysMessage.getExt())) {
                // If ext is not valid JSON, this throws JSONException and the whole body becomes
                // "".
                jSONObject.put("ext", new JSONObject(iMCustomSysMessage.getExt()));
            }
            jSONObject.put("isPresent", iMCustomSysMessage.isPresent());
            jSONObject.put("action", iMCustomSysMessage.getAction());
            String see = iMCustomSysMessage.getSee();
            if (!TextUtils.isEmpty(see)) {
                jSONObject.put("see", see);
            }
            String sid = iMCustomSysMessage.getSid();
            if (!TextUtils.isEmpty(sid)) {
                jSONObject.put("sid", sid);
            }
            return jSONObject.toString();
        } catch (JSONException e) {
            LogUtils.e("throw exception; message = " + e.getMessage());
            // Returns an empty string here rather than the partial JSON the other assemble helpers
            // return.
            return "";
        }
    }

    /**
     * Builds {"title","ext","file":{filename,filePath,url,size}}, which case 5 of
     * getIMMessageContent parses back. ext is stored as a plain string here.
     */
    private static String assembleXmppFileMessageBody(IMFileMessage iMFileMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMFileMessage}, null, changeQuickRedirect, true, 43073, new Class[]{IMFileMessage.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("title", iMFileMessage.getFileTitle());
            jSONObject.put("ext", iMFileMessage.getExt());
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("filename", iMFileMessage.getFileName());
            jSONObject2.put("filePath", iMFileMessage.getFilePath());
            jSONObject2.put("url", iMFileMessage.getFileUrl());
            jSONObject2.put("size", iMFileMessage.getFileSize());
            jSONObject.put("file", jSONObject2);
        } catch (JSONException e) {
            LogUtils.e("assembleXmppFileMEssageBody error; message = " + e.getMessage());
            CTChatLogWriteUtil.logExceptionMessage(e, "assembleXmppFileMEssageBody");
        }
        return jSONObject.toString();
    }

    /**
     * Builds {"title","ext","video":{...}} with the keys case 3 of getIMMessageContent reads. The
     * outer catch takes any Exception, so a runtime failure still returns whatever part of the
     * body was built.
     */
    private static String assembleXmppVideoMessageBody(IMVideoMessage iMVideoMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMVideoMessage}, null, changeQuickRedirect, true, 43069, new Class[]{IMVideoMessage.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("title", iMVideoMessage.getTitle());
            // An ext that does not parse as JSON is swallowed by the inner catch. The body is then
            // produced without ext instead of being cut short.
            if (!TextUtils.isEmpty(iMVideoMessage.getExt())) {
                try {
                    jSONObject.put("ext", new JSONObject(iMVideoMessage.getExt()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("filename", iMVideoMessage.getFileName());
            jSONObject2.put("duration", iMVideoMessage.getDuration());
            jSONObject2.put("cover", iMVideoMessage.getCover());
            jSONObject2.put("secret", iMVideoMessage.getSecret());
            jSONObject2.put("url", iMVideoMessage.getUrl());
            jSONObject2.put("size", iMVideoMessage.getSize());
            jSONObject2.put("width", iMVideoMessage.getVideoWidth());
            jSONObject2.put("height", iMVideoMessage.getVideoHeight());
            jSONObject2.put("filePath", iMVideoMessage.getPath());
            jSONObject2.put("coverPath", iMVideoMessage.getCoverPath());
            jSONObject.put("video", jSONObject2);
        } catch (Exception e2) {
            LogUtils.e("assembleXmppVideoMEssageBody error; message = " + e2.getMessage());
            CTChatLogWriteUtil.logExceptionMessage(e2, "assembleXmppVideoMEssageBody");
        }
        return jSONObject.toString();
    }

    /**
     * Returns the custom content text itself. Only when the flag is set and the JSON action is
     * "CBZ09" is ext.url rewritten to ".aac", for example ".../s.amr" becoming ".../s.aac". A null
     * message or null content gives "".
     */
    private static String assembleXmppCustomMessageBody(IMCustomMessage iMCustomMessage, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMCustomMessage, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43076, new Class[]{IMCustomMessage.class, boolean.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String content = iMCustomMessage != null ? iMCustomMessage.getContent() : null;
        if (iMCustomMessage != null && z) {
            try {
                JSONObject jSONObject = new JSONObject(content);
                if (TextUtils.equals("CBZ09", jSONObject.optString("action", ""))) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("ext");
                    optJSONObject.put("url", assembleAudioUrl(optJSONObject.optString("url"), ".aac"));
                    content = jSONObject.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content != null ? content : "";
    }

    /**
     * The positional parameters map to body keys as imageUrl→avatar, title→title, content→desc,
     * type→type, clickUrl→url, and the last one to ext. Case 2 of getIMMessageContent reads the
     * same keys.
     */
    private static String assembleXmppCardMessageBody(String str, String str2, String str3, String str4, String str5, String str6) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, str3, str4, str5, str6}, null, changeQuickRedirect, true, 43071, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // ext is nested only when it parses as JSON. An ext that fails to parse is dropped,
            // and the rest of the card body is still written.
            if (!TextUtils.isEmpty(str6)) {
                try {
                    jSONObject.put("ext", new JSONObject(str6));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jSONObject.put("btype", MessageType.MIXED.getValue());
            jSONObject.put("title", str2);
            jSONObject.put("desc", str3);
            jSONObject.put("avatar", str);
            jSONObject.put("url", str5);
            jSONObject.put("type", str4);
        } catch (JSONException e2) {
            LogUtils.e("assembleXmppCardMessageBody error; message = " + e2.getMessage());
            CTChatLogWriteUtil.logExceptionMessage(e2, "assembleXmppCardMessageBody");
        }
        return jSONObject.toString();
    }

    /**
     * The parameters map as imageUrl→url, thumbUrl→thumbUrl, thumbPath→thumbPath,
     * imagePath→imagePath, and the two ints→width and height. The parser falls back to 240 when
     * width or height is absent.
     */
    private static String assembleXmppImageMessageBody(String str, String str2, String str3, String str4, int i, int i2, String str5) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, str3, str4, new Integer(i), new Integer(i2), str5}, null, changeQuickRedirect, true, 43072, new Class[]{String.class, String.class, String.class, String.class, int.class, int.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(str5)) {
                try {
                    jSONObject.put("ext", new JSONObject(str5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jSONObject.put("btype", MessageType.IMAGE.getValue());
            jSONObject.put("url", str);
            jSONObject.put("thumbPath", str3);
            jSONObject.put("imagePath", str4);
            jSONObject.put("thumbUrl", str2);
            jSONObject.put("width", i);
            jSONObject.put("height", i2);
        } catch (JSONException e2) {
            LogUtils.e("assembleXmppImageMessageBody error; message = " + e2.getMessage());
            CTChatLogWriteUtil.logExceptionMessage(e2, "assembleXmppImageMessageBody");
        }
        return jSONObject.toString();
    }

    /**
     * Builds {"title","ext","location":{lng,lat,cooType,thumburl,address,poiname,city,country}},
     * which case 6 of getIMMessageContent reads. ext is written as a plain string.
     */
    private static String assembleXmppLocationMessageBody(IMLocationMessage iMLocationMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMLocationMessage}, null, changeQuickRedirect, true, 43075, new Class[]{IMLocationMessage.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("title", iMLocationMessage.getTitle());
            jSONObject.put("ext", iMLocationMessage.getExt());
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("lng", iMLocationMessage.getLng());
            jSONObject2.put("lat", iMLocationMessage.getLat());
            jSONObject2.put("cooType", iMLocationMessage.getCooType());
            jSONObject2.put("thumburl", iMLocationMessage.getThumburl());
            jSONObject2.put("address", iMLocationMessage.getAddress());
            jSONObject2.put("poiname", iMLocationMessage.getPoiname());
            jSONObject2.put("city", iMLocationMessage.getCity());
            jSONObject2.put("country", iMLocationMessage.getCountry());
            jSONObject.put("location", jSONObject2);
        } catch (JSONException e) {
            LogUtils.e("locationBodyStruct error; message = " + e.getMessage());
            CTChatLogWriteUtil.logExceptionMessage(e, "remindBodyStruct");
        }
        return jSONObject.toString();
    }

    /**
     * If the user list text is not a JSON array, parsing it throws before from is added. The
     * returned body then holds only btype and body.
     */
    private static String assembleXmppRemindMessageBody(String str, String str2, String str3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, 43074, new Class[]{String.class, String.class, String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("btype", MessageType.REMIND.getValue());
            jSONObject.put("body", str);
            jSONObject.put("uid", new JSONArray(str3));
            jSONObject.put("from", str2);
        } catch (JSONException e) {
            LogUtils.e("assembleXmppRemindMessageBody error; message = " + e.getMessage());
            CTChatLogWriteUtil.logExceptionMessage(e, "assembleXmppRemindMessageBody");
        }
        return jSONObject.toString();
    }

    /**
     * Parses a body using its decimal type code. An empty code returns null, and a non-numeric
     * code is logged and returns null. A parse error or other failure while building the content
     * returns an IMUnSupportMessage holding the body and the code. For example,
     * ("{\"url\":\"u\"}", "1") yields an image with url "u" and a 240×240 thumb size.
     */
    public static IMMessageContent getIMMessageContent(String str, String str2) {
        // Keeps the text handed to the unsupported fallback in the catch. Only case 7 reassigns
        // it, so a failure inside IMCustomMessage.obtain would wrap the converted speech body.
        String body = str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 43081, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            return (IMMessageContent) proxy.result;
        }
        String str3;
        int intValue;
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        JSONObject optJSONObject2;
        try {
            // Integer.valueOf accepts a leading sign, so "-1" parses. Whitespace does not, so " 1"
            // throws NumberFormatException and the method returns null.
            intValue = Integer.valueOf(str2).intValue();
            switch (intValue) {
                case -1:
                    return assembleUnSupportMessageContent(str, intValue);
                case 0:
                    // Text bodies are not JSON. The body string becomes the text as it stands.
                    return IMTextMessage.obtain(str);
                case 1:
                    // A body that is not a JSON object throws here. The outer handler turns that
                    // into an unsupported message with code 1.
                    JSONObject jSONObject2 = new JSONObject(str);
                    IMImageMessage iMImageMessage = new IMImageMessage();
                    iMImageMessage.setImageUrl(jSONObject2.optString("url", ""));
                    iMImageMessage.setThumbUrl(jSONObject2.optString("thumbUrl", ""));
                    iMImageMessage.setThumbPath(jSONObject2.optString("thumbPath", ""));
                    iMImageMessage.setImagePath(jSONObject2.optString("imagePath", ""));
                    // Width and height default to 240 when the keys are absent. Other image fields
                    // default to "".
                    iMImageMessage.setThumbWidth(jSONObject2.optInt("width", 240));
                    iMImageMessage.setThumbHeight(jSONObject2.optInt("height", 240));
                    iMImageMessage.setExt(jSONObject2.optString("ext"));
                    return iMImageMessage;
                case 2:
                    jSONObject2 = new JSONObject(str);
                    // The fifth argument is always "". optString on a nested ext object returns
                    // its JSON text, so ext stays a string either way.
                    return IMCardMessage.obtain(jSONObject2.optString("title", ""), jSONObject2.optString("desc", ""), jSONObject2.optString("avatar", ""), jSONObject2.optString("url", ""), "", jSONObject2.optString("ext", ""));
                case 3:
                    jSONObject2 = new JSONObject(str);
                    // A body with no "video" object returns null rather than an unsupported
                    // message. The audio, file and location cases behave the same way.
                    if (jSONObject2.has("video")) {
                        optJSONObject2 = jSONObject2.optJSONObject("video");
                        if (optJSONObject2 != null) {
                            str3 = jSONObject2.optString("title", "");
                            String optString = optJSONObject2.optString("filePath", "");
                            String optString2 = optJSONObject2.optString("coverPath", "");
                            int optInt = optJSONObject2.optInt("duration", 0);
                            String optString3 = jSONObject2.optString("ext", "");
                            IMVideoMessage iMVideoMessage = IMVideoMessage.obtain(str3, optString, optString2, optInt, optString3);
                            iMVideoMessage.setUrl(optJSONObject2.optString("url"));
                            iMVideoMessage.setSize(optJSONObject2.optLong("size", 0));
                            iMVideoMessage.setVideoWidth(optJSONObject2.optInt("width", 0));
                            iMVideoMessage.setVideoHeight(optJSONObject2.optInt("height", 0));
                            iMVideoMessage.setFileName(optJSONObject2.optString("filename", ""));
                            iMVideoMessage.setCover(optJSONObject2.optString("cover", ""));
                            return iMVideoMessage;
                        }
                    }
                    return null;
                case 4:
                    jSONObject2 = new JSONObject(str);
                    if (jSONObject2.has("audio")) {
                        optJSONObject2 = jSONObject2.optJSONObject("audio");
                        if (optJSONObject2 != null) {
                            str3 = jSONObject2.optString("title", "");
                            String optString4 = optJSONObject2.optString("path", "");
                            int optInt2 = optJSONObject2.optInt("duration", 0);
                            String optString5 = optJSONObject2.optString("secret", "");
                            String optString6 = jSONObject2.optString("ext", "");
                            IMAudioMessage iMAudioMessage = IMAudioMessage.obtain(str3, optString4, optInt2, optString5, optString6);
                            // Incoming audio URLs get ".amr", reversing the ".aac" written on the
                            // flagged path, so ".../a.aac" becomes ".../a.amr".
                            iMAudioMessage.setUrl(assembleAudioUrl(optJSONObject2.optString("url"), ".amr"));
                            iMAudioMessage.setSize(optJSONObject2.optLong("size", 0));
                            iMAudioMessage.setFileName(optJSONObject2.optString("filename", ""));
                            return iMAudioMessage;
                        }
                    }
                    return null;
                case 5:
                    jSONObject2 = new JSONObject(str);
                    if (jSONObject2.has("file")) {
                        optJSONObject2 = jSONObject2.optJSONObject("file");
                        if (optJSONObject2 != null) {
                            IMFileMessage iMFileMessage = new IMFileMessage();
                            iMFileMessage.setFileName(optJSONObject2.optString("filename", ""));
                            iMFileMessage.setFilePath(optJSONObject2.optString("filePath", ""));
                            // An absent file size becomes -1, whereas audio and video sizes
                            // default to 0.
                            iMFileMessage.setFileSize(optJSONObject2.optLong("size", -1));
                            iMFileMessage.setFileUrl(optJSONObject2.optString("url", ""));
                            iMFileMessage.setFileTitle(jSONObject2.optString("title"));
                            iMFileMessage.setExt(jSONObject2.optString("ext"));
                            return iMFileMessage;
                        }
                    }
                    return null;
                case 6:
                    jSONObject2 = new JSONObject(str);
                    if (jSONObject2.has("location")) {
                        optJSONObject2 = jSONObject2.optJSONObject("location");
                        if (optJSONObject2 != null) {
                            String optString2 = optJSONObject2.optString("cooType", "0");
                            // fall back to the "coolType" key when "cooType" is missing or "0"
                            if (TextUtils.isEmpty(optString2) || "0".equals(optString2)) {
                                str3 = optJSONObject2.optString("coolType");
                            } else {
                                str3 = optString2;
                            }
                            // Absent coordinates become 0.0, so a location with no lng or lat is
                            // placed at 0.0, 0.0 rather than rejected.
                            IMLocationMessage iMLocationMessage = IMLocationMessage.obtain(optJSONObject2.optDouble("lng", 0.0d), optJSONObject2.optDouble("lat", 0.0d), str3, optJSONObject2.optString("address", ""), optJSONObject2.optString("country", ""));
                            iMLocationMessage.setExt(jSONObject2.optString("ext", ""));
                            iMLocationMessage.setTitle(jSONObject2.optString("title", ""));
                            iMLocationMessage.setThumburl(optJSONObject2.optString("thumburl", ""));
                            iMLocationMessage.setPoiname(optJSONObject2.optString("poiname", ""));
                            iMLocationMessage.setCity(optJSONObject2.optString("city", ""));
                            return iMLocationMessage;
                        }
                    }
                    return null;
                case 7:
                    // Rewrites a "CBZ09" speech URL to ".amr" before wrapping the body. Any other
                    // custom JSON passes through unchanged.
                    body = convertSpeechBody(str);
                    return IMCustomMessage.obtain(body);
                case 9:
                    jSONObject2 = new JSONObject(str);
                    // getJSONArray throws when uid is absent or not an array. The outer handler
                    // then returns an unsupported message with code 9.
                    JSONArray jSONArray = jSONObject2.getJSONArray("uid");
                    String optString;
                    if (jSONArray != null) {
                        optString = jSONArray.toString();
                    } else {
                        optString = null;
                    }
                    return IMRemindMessage.obtain(jSONObject2.optString("body", ""), jSONObject2.optString("from", ""), optString);
                case 1001:
                    // System notices keep the raw body as their text and take their kind from the
                    // code: 1001 through 1006 and 1008 here, and 1021 through 1023 below.
                    return IMSystemMessage.obtain(str, MessageType.MUC_INVITE);
                case 1002:
                    return IMSystemMessage.obtain(str, MessageType.MUC_QUIT);
                case 1003:
                    return IMSystemMessage.obtain(str, MessageType.MUC_KICK);
                case 1004:
                    return IMSystemMessage.obtain(str, MessageType.MUC_CONFIG);
                case 1005:
                    return IMSystemMessage.obtain(str, MessageType.MUC_USER_CONFIG);
                case 1006:
                    return IMSystemMessage.obtain(str, MessageType.MUC_DIMISS);
                case 1007:
                    // a malformed custom system message yields null rather than an unsupported message
                    try {
                        jSONObject2 = new JSONObject(str);
                        // ext may arrive nested (as assembleXmppCustomSysMessageBody writes it) or
                        // as a plain string, and either way it becomes a string.
                        JSONObject optJSONObject = jSONObject2.optJSONObject("ext");
                        if (optJSONObject != null) {
                            str3 = optJSONObject.toString();
                        } else {
                            str3 = jSONObject2.optString("ext", "");
                        }
                        return IMCustomSysMessage.obtain(jSONObject2.optString("title", ""), jSONObject2.optString("action", ""), str3, jSONObject2.optBoolean("isPresent", false), jSONObject2.optString("see"), jSONObject2.optString("sid"));
                    } catch (Exception e) {
                        return null;
                    }
                case 1008:
                    return IMSystemMessage.obtain(str, MessageType.OFFSITE_LOGIN);
                default:
                    // Every code with no case falls to the unsupported message carrying that code.
                    // This includes 8, 1009 through 1020, and anything above 1023; for example,
                    // "8" gives IMUnSupportMessage(body, 8).
                    switch (intValue) {
                        case 1021:
                            return IMSystemMessage.obtain(str, MessageType.MAM_READ);
                        case 1022:
                            return IMSystemMessage.obtain(str, MessageType.MUC_READ);
                        case 1023:
                            return IMSystemMessage.obtain(str, MessageType.MAM_RECEIPT);
                        default:
                            return assembleUnSupportMessageContent(str, intValue);
                    }
            }
        } catch (NumberFormatException e) {
            // Reached only when the type code itself is not a number, such as "abc". The failure
            // is logged and null is returned.
            CTChatLogWriteUtil.logExceptionMessage(e, "toCTChatMessageBody");
            return null;
        } catch (Exception e2) {
            // Any exception reaching this handler was thrown after the code had already parsed, so
            // parsing it again here yields the same value.
            IMUnSupportMessage assembleUnSupportMessageContent = assembleUnSupportMessageContent(body, Integer.valueOf(str2));
            CTChatLogWriteUtil.logExceptionMessage(e2, "toCTChatMessageBody");
            return assembleUnSupportMessageContent;
        }
    }

    /**
     * Pairs the raw body with its numeric code so the code is kept on an unrecognized message.
     */
    private static IMUnSupportMessage assembleUnSupportMessageContent(String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, 43082, new Class[]{String.class, int.class});
        if (proxy.isSupported) {
            return (IMUnSupportMessage) proxy.result;
        }
        return IMUnSupportMessage.obtain(str, i);
    }

    /**
     * True for a null message or for custom system content, and false for everything else. The
     * overload at the end of the file applies the same test to a stored message and its type
     * string.
     */
    public static boolean messageBodyShouldBeReplaced(IMMessage iMMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMMessage}, null, changeQuickRedirect, true, 43092, new Class[]{IMMessage.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (iMMessage == null) {
            return true;
        }
        if (iMMessage.getContent() instanceof IMCustomSysMessage) {
            return true;
        }
        return false;
    }

    /**
     * Gives the decimal code for a content's type, matching the case labels of
     * getIMMessageContent. Unlike getXmppMessageType it also covers system and custom system
     * content. Custom system content is tested first, so it always reports "1007".
     */
    public static String stringValueOfMsgType(IMMessage iMMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMMessage}, null, changeQuickRedirect, true, 43083, new Class[]{IMMessage.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (iMMessage == null) {
            return "-1";
        }
        IMMessageContent mContent = iMMessage.getContent();
        if (mContent == null) {
            return "-1";
        }
        if (mContent instanceof IMCustomSysMessage) {
            return "1007";
        }
        if (mContent instanceof IMSystemMessage) {
            String str = "" + MessageType.UNKNOW.getValue();
            // Only the listed values are echoed back as strings. Any other system type value gives
            // the UNKNOW code built above.
            switch (((IMSystemMessage) mContent).getType().getValue()) {
                case 1001:
                    return "1001";
                case 1002:
                    return "1002";
                case 1003:
                    return "1003";
                case 1004:
                    return "1004";
                case 1005:
                    return "1005";
                case 1006:
                    return "1006";
                case 1007:
                    return "1007";
                case 1008:
                    return "1008";
                case 1021:
                    return "1021";
                case 1022:
                    return "1022";
                case 1023:
                    return "1023";
                default:
                    return str;
            }
        } else if (mContent instanceof IMTextMessage) {
            return "0";
        } else {
            // Each code here is the case that getIMMessageContent parses it back with; for
            // example, video gives "3", which case 3 reads. Unsupported content gives "-1", which
            // case -1 wraps again.
            if (mContent instanceof IMImageMessage) {
                return "1";
            }
            if (mContent instanceof IMCardMessage) {
                return "2";
            }
            if (mContent instanceof IMAudioMessage) {
                return "4";
            }
            if (mContent instanceof IMLocationMessage) {
                return "6";
            }
            if (mContent instanceof IMCustomMessage) {
                return "7";
            }
            if (mContent instanceof IMRemindMessage) {
                return "9";
            }
            if (mContent instanceof IMFileMessage) {
                return "5";
            }
            if (mContent instanceof IMVideoMessage) {
                return "3";
            }
            // Reached for an IMUnSupportMessage or any other content class not tested above.
            return "-1";
        }
    }

    /**
     * Uses an exact string comparison, so only the type code "1007" counts, together with a null
     * message. " 1007" returns false.
     */
    public static boolean messageBodyShouldBeReplaced(Message message, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message, str}, null, changeQuickRedirect, true, 43093, new Class[]{Message.class, String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (message == null) {
            return true;
        }
        if (TextUtils.equals("1007", str)) {
            return true;
        }
        return false;
    }

    /**
     * Action "NBZ105" (in any letter case) always gives true. With the flag set, action "NBZ03"
     * gives false. Otherwise the message's own isPresent value is returned. For example, flag
     * false, action "nbz03" and isPresent true gives true. A null message gives false.
     */
    public static boolean checkPresent(IMCustomSysMessage iMCustomSysMessage, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMCustomSysMessage, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43091, new Class[]{IMCustomSysMessage.class, boolean.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (iMCustomSysMessage == null) {
            return false;
        }
        String action = iMCustomSysMessage.getAction();
        if ("NBZ105".equalsIgnoreCase(action)) {
            return true;
        }
        if (z && "NBZ03".equalsIgnoreCase(action)) {
            return false;
        }
        return iMCustomSysMessage.isPresent();
    }

    /**
     * The same decision as the overload above, made on raw JSON. An absent action reads as "" and
     * an absent isPresent reads as false.
     */
    public static boolean checkPresent(JSONObject jSONObject, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43090, new Class[]{JSONObject.class, boolean.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (jSONObject == null) {
            return false;
        }
        String optString = jSONObject.optString("action");
        if ("NBZ105".equalsIgnoreCase(optString)) {
            return true;
        }
        if (z && "NBZ03".equalsIgnoreCase(optString)) {
            return false;
        }
        return jSONObject.optBoolean("isPresent");
    }

    /**
     * Input that fails to parse or parses to null counts as visible. Only bit 0 of visibleRule
     * matters, and it defaults to 1 when the key is absent. So visibleRule 2 gives 2 & 1 = 0 and
     * returns false, while 3 returns true.
     */
    public static boolean checkVisible(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 43089, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        com.alibaba.fastjson.JSONObject jSONObject = null;
        try {
            // Parse exceptions are ignored, leaving jSONObject null so the method reports the
            // input as visible.
            jSONObject = JSON.parseObject(str);
        } catch (Exception e) {
        }
        if (jSONObject == null) {
            return true;
        }
        Integer valueOf = Integer.valueOf(1);
        Integer integer = jSONObject.getInteger("visibleRule");
        if (integer != null) {
            valueOf = integer;
        }
        if ((valueOf.intValue() & 1) == 0) {
            return false;
        }
        return true;
    }
}
