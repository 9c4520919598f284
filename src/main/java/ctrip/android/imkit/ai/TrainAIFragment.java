package ctrip.android.imkit.ai;

import ctrip.android.imdomain.model.ChatStartOptions;

/**
 * The AI service page opened for train chats (jump type 6).
 */
public class TrainAIFragment extends BaseAIFragment {

    public static TrainAIFragment newInstance(ChatStartOptions options) {
        TrainAIFragment fragment = new TrainAIFragment();
        fragment.setArguments(options);
        return fragment;
    }
}
