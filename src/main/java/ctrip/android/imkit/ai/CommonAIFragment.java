package ctrip.android.imkit.ai;

import ctrip.android.imdomain.model.ChatStartOptions;

/**
 * The AI service page of the business lines without a page of their own (jump types 3, 7 and any other positive one, and the base IM+ bizTypes).
 */
public class CommonAIFragment extends BaseAIFragment {

    public static CommonAIFragment newInstance(ChatStartOptions options) {
        CommonAIFragment fragment = new CommonAIFragment();
        fragment.setArguments(options);
        return fragment;
    }
}
