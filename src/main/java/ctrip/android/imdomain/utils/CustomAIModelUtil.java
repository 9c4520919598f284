package ctrip.android.imdomain.utils;

import java.util.List;

import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;

/**
 * Helpers over the models of AI service chats.
 */
public class CustomAIModelUtil {

    /**
     * The member who serves the chat now: the first master agent, or (when includeBot) a robot
     * when no agent serves it. Null when there is none.
     */
    public static Member getMasterFromMembers(List<? extends Member> members, boolean includeBot) {
        if (members == null) {
            return null;
        }
        Member bot = null;
        for (Member member : members) {
            if (member == null) {
                continue;
            }
            if (UserRoleV2Util.isMasterAgent(member.rolesv2)) {
                return member;
            }
            if (bot == null && UserRoleV2Util.isMaybeBot(member.uid, member.rolesv2)) {
                bot = member;
            }
        }
        return includeBot ? bot : null;
    }
}
