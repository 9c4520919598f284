/*
 * Holds one passenger's name, age, gender, birth date, passenger type and contact details as a
 * bean extending TrainPalBaseModel. Each accessor asks ASMUtils.getInterface for an entry under a
 * key shared by this class and the accessor's own index, forwards to accessFunc when one exists,
 * and otherwise reads or writes its field. Indices run from 1 to 18, odd for getters and the next
 * even one for each setter, in method order.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * @ClassName: TPBUSPassengerInfoModel
 * @Description: 乘车人对象
 * Every accessor hands off to a registered hotfix patch when one is present.
 */
public class TPBUSPassengerInfoModel extends TrainPalBaseModel {

    private String FirstName;

    private String LastName;

    /**
     * Age is kept as text, apart from BirthDate, and nothing in this class keeps the two
     * consistent.
     */
    private String Age;

    /**
     * Primitive int, so an unset gender reads as 0; this class defines no meaning for any code.
     */
    private int Gender;

    /**
     * Plain text; no date format is parsed or checked here.
     */
    private String BirthDate;

    /**
     * Int code defaulting to 0 when never set; the class neither lists nor checks the allowed
     * values.
     */
    private int PassengerType;

    private String Phone;

    private String Email;

    private String PhoneCountryCode;

    public String getFirstName() {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 1) != null) {
            return (String) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return FirstName;
    }

    public void setFirstName(String firstName) {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 2) != null) {
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 2)
                    .accessFunc(2, new Object[]{firstName}, this);
            return;
        }
        FirstName = firstName;
    }

    public String getLastName() {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 3) != null) {
            return (String) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return LastName;
    }

    public void setLastName(String lastName) {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 4) != null) {
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 4)
                    .accessFunc(4, new Object[]{lastName}, this);
            return;
        }
        LastName = lastName;
    }

    public String getAge() {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 5) != null) {
            return (String) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return Age;
    }

    public void setAge(String age) {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 6) != null) {
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 6)
                    .accessFunc(6, new Object[]{age}, this);
            return;
        }
        Age = age;
    }

    public int getGender() {
        // Cast to Integer and then auto-unboxed, so a null result from the entry throws
        // NullPointerException.
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 7) != null) {
            return (Integer) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return Gender;
    }

    public void setGender(int gender) {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 8) != null) {
            // Boxed with Integer.valueOf to fit accessFunc's Object array of arguments.
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 8)
                    .accessFunc(8, new Object[]{Integer.valueOf(gender)}, this);
            // The early return skips the assignment, so Gender keeps its earlier value when an
            // entry handles the call.
            return;
        }
        Gender = gender;
    }

    public String getBirthDate() {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 9) != null) {
            return (String) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 10) != null) {
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 10)
                    .accessFunc(10, new Object[]{birthDate}, this);
            return;
        }
        BirthDate = birthDate;
    }

    public int getPassengerType() {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 11) != null) {
            // Same unboxing as getGender: a null from the entry throws rather than giving 0.
            return (Integer) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 12) != null) {
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 12)
                    .accessFunc(12, new Object[]{Integer.valueOf(passengerType)}, this);
            return;
        }
        PassengerType = passengerType;
    }

    public String getPhone() {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 13) != null) {
            return (String) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return Phone;
    }

    public void setPhone(String phone) {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 14) != null) {
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 14)
                    .accessFunc(14, new Object[]{phone}, this);
            return;
        }
        // Stored as given; Phone and PhoneCountryCode are separate fields and are not joined or
        // checked here.
        Phone = phone;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 15) != null) {
            return (String) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 16) != null) {
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 16)
                    .accessFunc(16, new Object[]{email}, this);
            return;
        }
        // No format check is made; null and empty strings are stored as they are.
        Email = email;
    }

    public String getPhoneCountryCode() {
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 17) != null) {
            return (String) ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return PhoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        // Last accessor, index 18, sharing the class key with all of this class's other accessors.
        if (ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 18) != null) {
            ASMUtils.getInterface("f7fb0a3dae82a56f0ae3c5fe0c346356", 18)
                    .accessFunc(18, new Object[]{phoneCountryCode}, this);
            return;
        }
        PhoneCountryCode = phoneCountryCode;
    }
}
