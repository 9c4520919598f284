package ctrip.android.imkit.ai;

import ctrip.android.imdomain.model.ChatStartOptions;

/**
 * The AI service page of the special bus line (bizType 1409, jump type 9).
 */
public class SpecialBusAIFragment extends BaseAIFragment {

    public static SpecialBusAIFragment newInstance(ChatStartOptions options) {
        SpecialBusAIFragment fragment = new SpecialBusAIFragment();
        fragment.setArguments(options);
        return fragment;
    }
}
