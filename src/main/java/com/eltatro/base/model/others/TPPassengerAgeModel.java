/*
 * Holds a passenger age and a deprecated, nullable card list, and builds a localized age label.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.train.R;

import app.localization.StringResources;

import java.util.List;

import javax.annotation.Nullable;

public class TPPassengerAgeModel extends TrainPalBaseModel {

    private int age;

    @Deprecated
    @Nullable
    private List<TPGarvoriaEntity> cardList;

    public int getAge() {
        return age;
    }

    public TPPassengerAgeModel setAge(int age) {
        this.age = age;
        return this;
    }

    /**
     * Ages above 1 take the plural key from StringResources.getString. Every other age, including
     * 0 and 1, takes the singular key from getStringFromSpecialApp. So age 3 gives "3 " plus the
     * years text, and age 1 gives "1 " plus the year text.
     */
    public String getMessage() {
        if (age > 1) {
            return age + " " + StringResources.getString(R.string.key_train_common_years);

        }
        return age + " " + StringResources.getStringFromSpecialApp(R.string.key_train_common_year);
    }

    public List<TPGarvoriaEntity> getCardList() {
        return cardList;
    }

    public void setCardList(List<TPGarvoriaEntity> cardList) {
        this.cardList = cardList;
    }
}
