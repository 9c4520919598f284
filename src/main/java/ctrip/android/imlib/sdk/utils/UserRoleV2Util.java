/*
 * Tests a member's list of integer role codes against the nine ROLE_ constants. It also picks one
 * role for display by a fixed priority and finds the member whose roles mark them as the chat's
 * master. Every list check goes through has, so a null role list simply matches nothing.
 */
package ctrip.android.imlib.sdk.utils;

import android.text.TextUtils;

import java.util.List;

import ctrip.android.imlib.sdk.implus.ai.Member;

/**
 * Reads the role codes (rolesv2) the IM server gives each chat member.
 */
public class UserRoleV2Util {
    public static final int ROLE_CONSUMER = 1;
    public static final int ROLE_MAIN_CONSUMER = 2;
    public static final int ROLE_AGENT = 3;
    public static final int ROLE_MASTER_AGENT = 4;
    public static final int ROLE_SUPPLIER_AGENT = 5;
    public static final int ROLE_ROBOT = 6;
    public static final int ROLE_GROUP_MASTER = 7;
    public static final int ROLE_V_LEADER = 8;
    public static final int ROLE_TALENT = 9;

    private static boolean has(List<Integer> roles, int role) {
        return roles != null && roles.contains(role);
    }

    /** The role that counts for display: agent roles before consumer roles. */
    public static int getRoleFromRoles(List<Integer> roles) {
        // A null or empty list gives 0, which matches no role constant.
        if (roles == null || roles.isEmpty()) {
            return 0;
        }
        // Priority runs robot, master agent, supplier agent, agent, group master, V leader,
        // talent, main consumer, consumer. For example, roles [1, 3] give 3, and [2, 9] give 9.
        int[] order = {ROLE_ROBOT, ROLE_MASTER_AGENT, ROLE_SUPPLIER_AGENT, ROLE_AGENT, ROLE_GROUP_MASTER,
                ROLE_V_LEADER, ROLE_TALENT, ROLE_MAIN_CONSUMER, ROLE_CONSUMER};
        for (int role : order) {
            if (roles.contains(role)) {
                return role;
            }
        }
        // When no known code is in the list, the first code as given is returned, so [12, 15]
        // gives 12.
        return roles.get(0);
    }

    public static boolean isAgent(int role) {
        // Only the three agent codes count, so a robot (6) is not an agent here.
        return role == ROLE_AGENT || role == ROLE_MASTER_AGENT || role == ROLE_SUPPLIER_AGENT;
    }

    public static boolean isSupplierAgent(int role) {
        return role == ROLE_SUPPLIER_AGENT;
    }

    public static boolean isSupplierAgent(List<Integer> roles) {
        return has(roles, ROLE_SUPPLIER_AGENT);
    }

    public static boolean isMasterAgent(List<Integer> roles) {
        return has(roles, ROLE_MASTER_AGENT);
    }

    public static boolean isGroupMaster(List<Integer> roles) {
        return has(roles, ROLE_GROUP_MASTER);
    }

    public static boolean isConsumer(List<Integer> roles) {
        // Either consumer code counts, so a main consumer is also a consumer.
        return has(roles, ROLE_CONSUMER) || has(roles, ROLE_MAIN_CONSUMER);
    }

    public static boolean isMainConsumer(List<Integer> roles) {
        return has(roles, ROLE_MAIN_CONSUMER);
    }

    public static boolean isVLeader(List<Integer> roles) {
        return has(roles, ROLE_V_LEADER);
    }

    public static boolean isVLeaderOrTalent(List<Integer> roles) {
        return has(roles, ROLE_V_LEADER) || has(roles, ROLE_TALENT);
    }

    public static boolean isMaybeBot(String uid, List<Integer> roles) {
        // The robot role is enough on its own. Otherwise a uid that starts with "robot" in any
        // letter case, such as "Robot_01", also marks a bot.
        return has(roles, ROLE_ROBOT) || (!TextUtils.isEmpty(uid) && uid.toLowerCase().startsWith("robot"));
    }

    /**
     * The member whose avatar stands for the chat: the master agent, or with consumerSide the group
     * master.
     */
    public static Member getMaster(List<Member> members, boolean consumerSide) {
        if (members == null) {
            return null;
        }
        for (Member member : members) {
            if (member == null) {
                continue;
            }
            // Returns the first match in list order. Null members are skipped, and when none match
            // the result is null.
            if (consumerSide ? isGroupMaster(member.rolesv2) : isMasterAgent(member.rolesv2)) {
                return member;
            }
        }
        return null;
    }
}
