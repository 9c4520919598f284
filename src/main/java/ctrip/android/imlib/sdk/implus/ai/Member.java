/*
 * A serializable group member whose equality compares uid, nick, avatar, visible and the role
 * list. hashCode mixes the same five fields, so equal members hash alike.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Member implements Serializable {
    public String uid;
    public String nick;
    public String avatar;
    public int visible;
    // 成员角色列表
    public List<Integer> rolesv2;

    /**
     * Null or empty lists never match, not even each other, so a member with null rolesv2 is
     * unequal even to itself.
     */
    private boolean sameRole(List<Integer> l1, List<Integer> l2) {
        if (l1 == null || l2 == null || l1.size() <= 0 || l2.size() <= 0) {
            return false;
        }
        int size = l1.size();
        if (size != l2.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // A null entry matches only a null entry; other entries use Integer.equals in order,
            // so [1,2] against [2,1] fails at index 0.
            if (l1.get(i) == null ? l2.get(i) != null : !l1.get(i).equals(l2.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Member)) {
            return super.equals(o);
        }
        Member member = (Member) o;
        return !(!TextUtils.equals(uid, member.uid) || !TextUtils.equals(nick, member.nick)
                || !TextUtils.equals(avatar, member.avatar) || visible != member.visible
                || !sameRole(rolesv2, member.rolesv2));
    }

    @Override
    public int hashCode() {
        // For example, uid "a" (hash 97) with null nick, avatar and rolesv2 and visible 1 steps
        // through 3007, 93217 and 2889728 to 89581568.
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (nick != null ? nick.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + visible;
        result = 31 * result + (rolesv2 != null ? rolesv2.hashCode() : 0);
        return result;
    }
}
