/*
 * Holds a member configuration that Gson can fill from JSON: a list of per-level entries, each
 * with a member level and its benefits, and each benefit with a default text, a list of params and
 * a sharkKey. All three types are Serializable, so the whole tree can travel in an intent or
 * bundle.
 */
package com.eltatro.common.business.account.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountMemberConfig implements Serializable {
    private List<MemberConfigDTO> memberConfig;

    public List<MemberConfigDTO> getMemberConfig() {
        return memberConfig;
    }

    public void setMemberConfig(List<MemberConfigDTO> memberConfig) {
        this.memberConfig = memberConfig;
    }

    public static class MemberConfigDTO implements Serializable {
        private List<Benefits> benefits;
        /**
         * Boxed Integer, so it stays null when the level is absent; unboxing it into an int would
         * then throw.
         */
        private Integer memberLevel;

        public List<Benefits> getBenefits() {
            return benefits;
        }

        public Integer getMemberLevel() {
            return memberLevel;
        }

        public void setBenefits(List<Benefits> benefits) {
            this.benefits = benefits;
        }

        public void setMemberLevel(Integer memberLevel) {
            this.memberLevel = memberLevel;
        }
    }

    public static class Benefits implements Serializable {
        /**
         * The JSON key is "default", a Java keyword, so the field is named defaultContent and
         * mapped through the annotation.
         */
        @SerializedName("default")
        private String defaultContent;
        private List<String> params;
        private String sharkKey;

        public String getDefaultContent() {
            return defaultContent;
        }

        public List<String> getParams() {
            return params;
        }

        public String getSharkKey() {
            return sharkKey;
        }

        public void setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        public void setSharkKey(String sharkKey) {
            this.sharkKey = sharkKey;
        }
    }

}
