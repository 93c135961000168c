/*
 * Holds one passenger's details for a behalf booking: name, phone, luggage and member counts, a
 * checked flag, a member id, a nested AddressBean, and start and end points whose coordinates are
 * kept as strings. It implements Parcelable, and PinRequestBean carries a list of these inside its
 * own parcel. The Parcel constructor and writeToParcel are a pair that must stay in step, because
 * fields are read back in exactly the order they were written, and that order is not the
 * declaration order.
 */
package com.tt.travel_and.route.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tt.travel_and.search.bean.AddressBean;

public class BehalfAddressBean implements Parcelable {
    private String passengerName;
    private String passengerPhone;
    private int luggageNum;
    private int memberNum;
    private boolean isChecked;
    private String memberId;
    /**
     * behalfAddress goes third in the parcel, right after passengerPhone, even though it is
     * declared after memberId; keep that parcel position if the field is moved.
     */
    private AddressBean behalfAddress;
    private String memberStartPointName;
    /**
     * Coordinates are strings here, while PinRequestBean holds the same-named start and end points
     * as doubles, so copying between the two needs a parse or format step.
     */
    private String memberStartPointLon;
    private String memberStartPointLat;
    private String memberEndPointName;
    private String memberEndPointLon;
    private String memberEndPointLat;

    public BehalfAddressBean() {
    }

    /**
     * Rebuilds the bean from a parcel produced by writeToParcel. Each read consumes the next
     * value, so reordering, adding or removing a line here without the same change there shifts
     * every later field onto the wrong value.
     */
    protected BehalfAddressBean(Parcel in) {
        passengerName = in.readString();
        passengerPhone = in.readString();
        // The AddressBean class loader lets the parcel instantiate the nested object; if null was
        // written, null comes back here.
        behalfAddress = in.readParcelable(AddressBean.class.getClassLoader());
        luggageNum = in.readInt();
        memberNum = in.readInt();
        // The flag travels as one byte: true is written as 1 and read back as true, and any
        // nonzero byte would also read as true.
        isChecked = in.readByte() != 0;
        memberId = in.readString();
        memberStartPointName = in.readString();
        memberStartPointLon = in.readString();
        memberStartPointLat = in.readString();
        memberEndPointName = in.readString();
        memberEndPointLon = in.readString();
        memberEndPointLat = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, including
     * through createTypedArrayList in PinRequestBean.
     */
    public static final Creator<BehalfAddressBean> CREATOR = new Creator<BehalfAddressBean>() {
        @Override
        public BehalfAddressBean createFromParcel(Parcel in) {
            return new BehalfAddressBean(in);
        }

        @Override
        public BehalfAddressBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new BehalfAddressBean[size];
        }
    };

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public AddressBean getBehalfAddress() {
        return behalfAddress;
    }

    public void setBehalfAddress(AddressBean behalfAddress) {
        this.behalfAddress = behalfAddress;
    }

    public int getLuggageNum() {
        return luggageNum;
    }

    public void setLuggageNum(int luggageNum) {
        this.luggageNum = luggageNum;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberStartPointName() {
        return memberStartPointName;
    }

    public void setMemberStartPointName(String memberStartPointName) {
        this.memberStartPointName = memberStartPointName;
    }

    public String getMemberStartPointLon() {
        return memberStartPointLon;
    }

    public void setMemberStartPointLon(String memberStartPointLon) {
        this.memberStartPointLon = memberStartPointLon;
    }

    public String getMemberStartPointLat() {
        return memberStartPointLat;
    }

    public void setMemberStartPointLat(String memberStartPointLat) {
        this.memberStartPointLat = memberStartPointLat;
    }

    public String getMemberEndPointName() {
        return memberEndPointName;
    }

    public void setMemberEndPointName(String memberEndPointName) {
        this.memberEndPointName = memberEndPointName;
    }

    public String getMemberEndPointLon() {
        return memberEndPointLon;
    }

    public void setMemberEndPointLon(String memberEndPointLon) {
        this.memberEndPointLon = memberEndPointLon;
    }

    public String getMemberEndPointLat() {
        return memberEndPointLat;
    }

    public void setMemberEndPointLat(String memberEndPointLat) {
        this.memberEndPointLat = memberEndPointLat;
    }

    @Override
    public String toString() {
        // Prints every field for logging; the nested address prints through AddressBean's own
        // toString, and a null string field shows as 'null' inside its quotes.
        return "BehalfAddressBean{" +
                "passengerName='" + passengerName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                ", behalfAddress=" + behalfAddress +
                ", luggageNum=" + luggageNum +
                ", memberNum=" + memberNum +
                ", isChecked=" + isChecked +
                ", memberId='" + memberId + '\'' +
                ", memberStartPointName='" + memberStartPointName + '\'' +
                ", memberStartPointLon='" + memberStartPointLon + '\'' +
                ", memberStartPointLat='" + memberStartPointLat + '\'' +
                ", memberEndPointName='" + memberEndPointName + '\'' +
                ", memberEndPointLon='" + memberEndPointLon + '\'' +
                ", memberEndPointLat='" + memberEndPointLat + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerName);
        dest.writeString(passengerPhone);
        // Passes the flags through so the nested AddressBean is written with the same context.
        dest.writeParcelable(behalfAddress, flags);
        dest.writeInt(luggageNum);
        dest.writeInt(memberNum);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(memberId);
        dest.writeString(memberStartPointName);
        dest.writeString(memberStartPointLon);
        dest.writeString(memberStartPointLat);
        dest.writeString(memberEndPointName);
        dest.writeString(memberEndPointLon);
        dest.writeString(memberEndPointLat);
    }
}
