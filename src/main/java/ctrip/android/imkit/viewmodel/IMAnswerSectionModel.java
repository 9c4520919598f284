package ctrip.android.imkit.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.widget.IMKitFlexBoxLayout;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;

/**
 * State carried while the sections of one AI answer are laid out: the shared image and button
 * groups, how many sections of each kind were added, and the listeners of the answer.
 */
public class IMAnswerSectionModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChatQAMessageModel qaModel;
    public int contentWidth;
    public boolean checkAutoPop;
    public URLUtils.IMUriListener uriListener;
    public ChatBaseFAQUtil.AnswerListener answerListener;
    public int totalSections;
    // sections added so far, by kind
    public int imageSize;
    public int textSize;
    public int otherSize;
    // images and buttons of consecutive sections share one group
    public IMKitFlexBoxLayout imageViewGroup;
    public IMKitFlexBoxLayout buttonViewGroup;
    // process steps of the current answer; the first one measures all the buttons' width
    public List<ChatQAMessageModel.Answer> processBtnList;
    public boolean checkBtnWidth;
    public int btnsWidth;
}
