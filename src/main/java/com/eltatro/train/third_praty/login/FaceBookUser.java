/*
 * Holds one user's profile: id, name, email, link, gender, locale, update time, and first and last
 * name. It also holds a nested picture with size, URL and silhouette flag, and an age range
 * holding a lower bound. Each of the four classes has its own ASMUtils key. Every accessor first
 * asks getInterface for an object under that key and its index; if one exists, its accessFunc
 * receives the arguments in an Object array and the instance, and the field is left alone. Until a
 * setter runs, fields hold Java defaults: null for references, and 0 or false for primitives.
 */
package com.eltatro.train.third_praty.login;

import com.miderel.patchdispatcher.ASMUtils;

public class FaceBookUser {

    /**
     * Field k in declaration order has getter index 2k-1 and setter index 2k; id is field 1, so
     * getId uses 1 and setId uses 2.
     */
    private String id;
    private String name;
    /**
     * Third field, so by that rule getEmail dispatches with index 2*3-1 = 5 and setEmail with 6.
     */
    private String email;
    private String link;
    private String gender;
    /**
     * Null until setPicture runs, so a chain such as getPicture().getData().getUrl() needs a null
     * check at each step.
     */
    private PictureBean picture;
    private String locale;
    private String updated_time;
    /**
     * Null until set; when set, it carries only the lower bound held in AgeRangeBean.
     */
    private AgeRangeBean age_range;
    private String first_name;
    /**
     * Last of the eleven fields, so its accessors take the highest indices, 2*11-1 = 21 and 22.
     */
    private String last_name;

    /**
     * The getter calls getInterface twice, once to test and once to invoke, then casts the
     * dispatched result to String.
     */
    public String getId() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 1) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 1).accessFunc(1, new Object[]{}, this);

        return id;
    }

    /**
     * The setter returns right after the dispatched call, so the id field keeps its old value in
     * that case.
     */
    public void setId(String id) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 2) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 2).accessFunc(2, new Object[]{id}, this);
            return;
        }

        this.id = id;
    }

    public String getName() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 3) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 3).accessFunc(3, new Object[]{}, this);

        return name;
    }

    /**
     * The reference is stored as given; null is accepted and is later returned unchanged by
     * getName.
     */
    public void setName(String name) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 4) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 4).accessFunc(4, new Object[]{name}, this);
            return;
        }

        this.name = name;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 5) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 5).accessFunc(5, new Object[]{}, this);

        return email;
    }

    /**
     * No format check is made; any string, including an empty one or null, is stored.
     */
    public void setEmail(String email) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 6) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 6).accessFunc(6, new Object[]{email}, this);
            return;
        }

        this.email = email;
    }

    public String getLink() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 7) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 7).accessFunc(7, new Object[]{}, this);

        return link;
    }

    public void setLink(String link) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 8) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 8).accessFunc(8, new Object[]{link}, this);
            return;
        }

        this.link = link;
    }

    public String getGender() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 9) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 9).accessFunc(9, new Object[]{}, this);

        return gender;
    }

    /**
     * Stored verbatim with no check against a fixed set of values.
     */
    public void setGender(String gender) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 10) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 10).accessFunc(10, new Object[]{gender}, this);
            return;
        }

        this.gender = gender;
    }

    /**
     * Returns the stored instance, not a copy, so changes made through it show up on this user.
     */
    public PictureBean getPicture() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 11) != null)
            return (PictureBean) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 11).accessFunc(11, new Object[]{}, this);

        return picture;
    }

    /**
     * Keeps the caller's PictureBean reference, so later changes the caller makes to that object
     * are seen here too.
     */
    public void setPicture(PictureBean picture) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 12) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 12).accessFunc(12, new Object[]{picture}, this);
            return;
        }

        this.picture = picture;
    }

    public String getLocale() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 13) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 13).accessFunc(13, new Object[]{}, this);

        return locale;
    }

    public void setLocale(String locale) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 14) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 14).accessFunc(14, new Object[]{locale}, this);
            return;
        }

        this.locale = locale;
    }

    /**
     * The time is kept as a String and never parsed, so any ordering or comparison is left to
     * callers.
     */
    public String getUpdated_time() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 15) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 15).accessFunc(15, new Object[]{}, this);

        return updated_time;
    }

    public void setUpdated_time(String updated_time) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 16) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 16).accessFunc(16, new Object[]{updated_time}, this);
            return;
        }

        this.updated_time = updated_time;
    }

    public AgeRangeBean getAge_range() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 17) != null)
            return (AgeRangeBean) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 17).accessFunc(17, new Object[]{}, this);

        return age_range;
    }

    /**
     * Replaces the whole AgeRangeBean reference; passing null clears it.
     */
    public void setAge_range(AgeRangeBean age_range) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 18) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 18).accessFunc(18, new Object[]{age_range}, this);
            return;
        }

        this.age_range = age_range;
    }

    public String getFirst_name() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 19) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 19).accessFunc(19, new Object[]{}, this);

        return first_name;
    }

    public void setFirst_name(String first_name) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 20) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 20).accessFunc(20, new Object[]{first_name}, this);
            return;
        }

        this.first_name = first_name;
    }

    public String getLast_name() {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 21) != null)
            return (String) ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 21).accessFunc(21, new Object[]{}, this);

        return last_name;
    }

    public void setLast_name(String last_name) {
        if (ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 22) != null) {
            ASMUtils.getInterface("fb6ae06b4ab2b130bb6f6a720ae00234", 22).accessFunc(22, new Object[]{last_name}, this);
            return;
        }

        this.last_name = last_name;
    }

    /**
     * Wraps a single DataBean under its own ASMUtils key, so its accessor indices restart at 1 and
     * 2.
     */
    public static class PictureBean {

        private DataBean data;

        public DataBean getData() {
            if (ASMUtils.getInterface("d007f369ed8ddab0570b138e49dfd093", 1) != null)
                return (DataBean) ASMUtils.getInterface("d007f369ed8ddab0570b138e49dfd093", 1).accessFunc(1, new Object[]{}, this);

            return data;
        }

        public void setData(DataBean data) {
            if (ASMUtils.getInterface("d007f369ed8ddab0570b138e49dfd093", 2) != null) {
                ASMUtils.getInterface("d007f369ed8ddab0570b138e49dfd093", 2).accessFunc(2, new Object[]{data}, this);
                return;
            }

            this.data = data;
        }

        /**
         * Image details under a further key: getters take odd indices 1 to 7 and setters even 2 to
         * 8, in field order.
         */
        public static class DataBean {

            private int height;
            private boolean is_silhouette;
            private String url;
            private int width;

            /**
             * The dispatched result is cast to Integer and unboxed, which throws
             * NullPointerException if accessFunc returns null.
             */
            public int getHeight() {
                if (ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 1) != null)
                    return (Integer) ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 1).accessFunc(1, new Object[]{}, this);

                return height;
            }

            public void setHeight(int height) {
                if (ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 2) != null) {
                    // The int is boxed as an Integer so it can sit in the Object argument array.
                    ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 2).accessFunc(2, new Object[]{new Integer(height)}, this);
                    return;
                }

                this.height = height;
            }

            /**
             * On the dispatched path the result is cast to Boolean, while the matching setter
             * sends a Byte.
             */
            public boolean isIs_silhouette() {
                if (ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 3) != null)
                    return (Boolean) ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 3).accessFunc(3, new Object[]{}, this);

                return is_silhouette;
            }

            public void setIs_silhouette(boolean is_silhouette) {
                if (ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 4) != null) {
                    // The flag is sent as a Byte, 1 for true and 0 for false.
                    ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 4).accessFunc(4, new Object[]{new Byte(is_silhouette ? (byte) 1 : (byte) 0)}, this);
                    return;
                }

                this.is_silhouette = is_silhouette;
            }

            public String getUrl() {
                if (ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 5) != null)
                    return (String) ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 5).accessFunc(5, new Object[]{}, this);

                return url;
            }

            /**
             * The URL string is stored as given, with no parsing or check.
             */
            public void setUrl(String url) {
                if (ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 6) != null) {
                    ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 6).accessFunc(6, new Object[]{url}, this);
                    return;
                }

                this.url = url;
            }

            /**
             * Returns 0 until setWidth runs, the same value as a width explicitly set to 0.
             */
            public int getWidth() {
                if (ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 7) != null)
                    return (Integer) ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 7).accessFunc(7, new Object[]{}, this);

                return width;
            }

            public void setWidth(int width) {
                if (ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 8) != null) {
                    ASMUtils.getInterface("b128a95f5da2d15ab3edba6e9e03bb13", 8).accessFunc(8, new Object[]{new Integer(width)}, this);
                    return;
                }

                this.width = width;
            }
        }
    }

    /**
     * Holds only a lower bound under its own ASMUtils key, with getMin at index 1 and setMin at 2.
     */
    public static class AgeRangeBean {

        private int min;

        /**
         * Returns 0 both when the bound was never set and when it was set to 0; callers cannot
         * tell these apart.
         */
        public int getMin() {
            if (ASMUtils.getInterface("ba8fd51be9dbcaec9c9564e2c3bd26e9", 1) != null)
                return (Integer) ASMUtils.getInterface("ba8fd51be9dbcaec9c9564e2c3bd26e9", 1).accessFunc(1, new Object[]{}, this);

            return min;
        }

        public void setMin(int min) {
            if (ASMUtils.getInterface("ba8fd51be9dbcaec9c9564e2c3bd26e9", 2) != null) {
                // The int is boxed as an Integer before it goes into the argument array.
                ASMUtils.getInterface("ba8fd51be9dbcaec9c9564e2c3bd26e9", 2).accessFunc(2, new Object[]{new Integer(min)}, this);
                return;
            }

            this.min = min;
        }
    }
}
