package ctrip.android.imkit.ai;

import ctrip.android.imdomain.model.ChatStartOptions;

/**
 * The preview of an AI service page (bizType 9999), which sends nothing to a live chat.
 */
public class AIPreviewFragment extends BaseAIFragment {

    public static AIPreviewFragment newInstance(ChatStartOptions options) {
        AIPreviewFragment fragment = new AIPreviewFragment();
        fragment.setArguments(options);
        return fragment;
    }

    @Override
    public boolean isPreviewChat() {
        return true;
    }
}
