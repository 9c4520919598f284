package ctrip.business.sotp;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What one page hands the next: the extras bundle the receiving page reads. The sending side fills a
 * {@link BussinessSendModelBuilder}, which travels in the intent (key "CtripBussinessExchangeModel")
 * and is turned back into the model by {@link BussinessSendModelBuilder#create()}.
 */
public class CtripBussinessExchangeModel {

    private final Bundle extraBundle;

    private CtripBussinessExchangeModel(BussinessSendModelBuilder builder) {
        this.extraBundle = builder.extraBundle;
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public static class BussinessSendModelBuilder implements Parcelable {

        private Bundle extraBundle;

        public BussinessSendModelBuilder() {
        }

        protected BussinessSendModelBuilder(Parcel in) {
            extraBundle = in.readBundle(getClass().getClassLoader());
        }

        public BussinessSendModelBuilder setExtraBundle(Bundle extraBundle) {
            this.extraBundle = extraBundle;
            return this;
        }

        public CtripBussinessExchangeModel create() {
            return new CtripBussinessExchangeModel(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBundle(extraBundle);
        }

        public static final Creator<BussinessSendModelBuilder> CREATOR = new Creator<BussinessSendModelBuilder>() {
            @Override
            public BussinessSendModelBuilder createFromParcel(Parcel in) {
                return new BussinessSendModelBuilder(in);
            }

            @Override
            public BussinessSendModelBuilder[] newArray(int size) {
                return new BussinessSendModelBuilder[size];
            }
        };
    }
}
