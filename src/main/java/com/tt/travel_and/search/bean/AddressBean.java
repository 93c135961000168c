/*
 * Parcelable model of a picked place. Coordinates stay strings and are parsed only when
 * getLatLonPoint is called. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must always change together.
 */
package com.tt.travel_and.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.SubPoiItem;

import java.util.List;

/**
 * A place the passenger picks: a search result, a history entry or a saved home (addressType
 * "1") or company ("2") address. Coordinates are kept as text, as the server sends them.
 */
public class AddressBean implements Parcelable {
    private String address;
    private String subaddress;
    private String latitude;
    private String longitude;
    private String citycode;
    private String adCode;
    /**
     * Has no setter; within this class only the Parcel constructor assigns it, so a bean made with
     * the no-argument constructor keeps it null.
     */
    private String addressType;
    /**
     * Defaults to false; travels through a Parcel as a single byte, 1 or 0.
     */
    private boolean history;
    private List<SubPoiItem> subPoiItems;

    public AddressBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSubaddress() {
        return subaddress;
    }

    public void setSubaddress(String subaddress) {
        this.subaddress = subaddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /** The point of the coordinates, or null while they are not set. */
    public LatLonPoint getLatLonPoint() {
        // Both parts must be present; a null on either side returns null instead of failing in
        // parseDouble.
        if (latitude == null || longitude == null) {
            return null;
        }
        // parseDouble throws NumberFormatException for non-numeric text. For example, latitude
        // "30.5" and longitude "114.3" give LatLonPoint(30.5, 114.3), with latitude first.
        return new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public List<SubPoiItem> getSubPoiItems() {
        return subPoiItems;
    }

    public void setSubPoiItems(List<SubPoiItem> subPoiItems) {
        this.subPoiItems = subPoiItems;
    }

    protected AddressBean(Parcel in) {
        address = in.readString();
        subaddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        citycode = in.readString();
        adCode = in.readString();
        addressType = in.readString();
        // Any non-zero byte reads as true, which matches the 1 that writeToParcel writes for true.
        history = in.readByte() != 0;
        // Reads back the list written by writeTypedList; a null list that was written comes back
        // as null.
        subPoiItems = in.createTypedArrayList(SubPoiItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(subaddress);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(citycode);
        dest.writeString(adCode);
        dest.writeString(addressType);
        dest.writeByte((byte) (history ? 1 : 0));
        dest.writeTypedList(subPoiItems);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Required by Parcelable: Android uses it to rebuild beans from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
