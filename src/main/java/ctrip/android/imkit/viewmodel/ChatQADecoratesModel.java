package ctrip.android.imkit.viewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * The decorates of an AI answer after flattening: the sections in order, and how many of them
 * are pictures.
 */
public class ChatQADecoratesModel {
    public List<ChatQADecorate> decorates = new ArrayList<>();
    public int imageCount;
}
