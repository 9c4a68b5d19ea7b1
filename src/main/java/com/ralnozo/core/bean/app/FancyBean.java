/*
 * Wraps a list of DataBean tags for data binding, parcelling and JSON mapping, and offers derived
 * getters that let a layout show up to three tag names. setData stores the list and raises a
 * property change, and the isShow and get*Name getters read the list each time they are called.
 * Both classes write their fields to a Parcel in a fixed order that their Parcel constructors read
 * back.
 */
package com.ralnozo.core.bean.app;

import android.annotation.SuppressLint;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.BR;
import com.ralnozo.core.base.BaseModel;

import java.util.List;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FancyBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * notifyPropertyChanged runs after the assignment, so anything reacting to the change reads
     * the new list.
     */
    @Bindable
    public void setData(List<DataBean> data) {
        this.data = data;
        notifyPropertyChanged(BR.data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1 and read back by createTypedArrayList as null, so
        // null and empty stay distinct.
        dest.writeTypedList(this.data);
    }

    public FancyBean() {
    }

    protected FancyBean(Parcel in) {
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Parcelable.Creator<FancyBean> CREATOR = new Parcelable.Creator<FancyBean>() {
        @Override
        public FancyBean createFromParcel(Parcel source) {
            return new FancyBean(source);
        }

        @Override
        public FancyBean[] newArray(int size) {
            return new FancyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives the same result as isShowOne: true only when the list has at least one element.
     */
    public boolean isShowLinearLayout() {
        return data != null && !data.isEmpty();
    }

    public boolean isShowOne() {
        return data != null && data.size() > 0;
    }

    public boolean isShowTwo() {
        return data != null && data.size() > 1;
    }

    public boolean isShowThree() {
        return data != null && data.size() > 2;
    }

    /**
     * Returns "" rather than null when the slot is absent; e.g. with two items, getTwoName gives
     * the second name and getThreeName gives "". An item that exists but has no name still yields
     * null.
     */
    public String getOneName() {
        return isShowOne() ? data.get(0).getName() : "";
    }

    public String getTwoName() {
        return isShowTwo() ? data.get(1).getName() : "";
    }

    public String getThreeName() {
        return isShowThree() ? data.get(2).getName() : "";
    }

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class DataBean implements Parcelable {

        /**
         * tag_id : 1
         * name :  0.8-1Pa
         */
        private int tag_id;
        private String name;
        private int bselect;

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBselect(int bselect) {
            this.bselect = bselect;
        }

        public int getBselect() {
            return bselect;
        }

        public static Parcelable.Creator<DataBean> getCREATOR() {
            return CREATOR;
        }

        /**
         * The write order tag_id, name, bselect must match the reads in DataBean(Parcel), or
         * values shift into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.tag_id);
            dest.writeString(this.name);
            dest.writeInt(this.bselect);

        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.tag_id = in.readInt();
            this.name = in.readString();
            this.bselect = in.readInt();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only bselect == 1 counts as selected; 0, 2 or -1 do not.
         */
        public boolean isSelect() {
            return bselect == 1;
        }
    }
}
