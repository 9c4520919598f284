package ctrip.android.imkit.ai;

import ctrip.android.imdomain.model.ChatStartOptions;

/**
 * The EBK chat that the hotel side opened towards the user (jump type 5; its options force agent mode 2).
 */
public class EBKReverseFragment extends EBKAIFragment {

    public static EBKReverseFragment newInstance(ChatStartOptions options) {
        EBKReverseFragment fragment = new EBKReverseFragment();
        fragment.setArguments(options);
        return fragment;
    }
}
