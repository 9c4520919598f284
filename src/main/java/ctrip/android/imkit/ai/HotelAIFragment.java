package ctrip.android.imkit.ai;

import ctrip.android.imdomain.model.ChatStartOptions;

/**
 * The AI service page opened for hotel chats (jump type 2).
 */
public class HotelAIFragment extends BaseAIFragment {

    public static HotelAIFragment newInstance(ChatStartOptions options) {
        HotelAIFragment fragment = new HotelAIFragment();
        fragment.setArguments(options);
        return fragment;
    }
}
