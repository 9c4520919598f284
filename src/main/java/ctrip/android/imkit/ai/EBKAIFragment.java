package ctrip.android.imkit.ai;

import ctrip.android.imdomain.model.ChatStartOptions;

/**
 * The chat with a hotel's own staff through EBK (jump types 4 and 8).
 */
public class EBKAIFragment extends BaseAIFragment {

    public static EBKAIFragment newInstance(ChatStartOptions options) {
        EBKAIFragment fragment = new EBKAIFragment();
        fragment.setArguments(options);
        return fragment;
    }

    @Override
    public boolean isEBKChat() {
        return true;
    }
}
