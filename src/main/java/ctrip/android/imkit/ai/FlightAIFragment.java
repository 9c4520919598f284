package ctrip.android.imkit.ai;

import ctrip.android.imdomain.model.ChatStartOptions;

/**
 * The AI service page opened for flight chats (jump type 1).
 */
public class FlightAIFragment extends BaseAIFragment {

    public static FlightAIFragment newInstance(ChatStartOptions options) {
        FlightAIFragment fragment = new FlightAIFragment();
        fragment.setArguments(options);
        return fragment;
    }
}
