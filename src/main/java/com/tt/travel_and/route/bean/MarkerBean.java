/*
 * Describes one map marker for the AMap SDK: an icon as a BitmapDescriptor, a LatLng position and
 * a site name. It is Parcelable; it writes the icon, then the position, then the name, and reads
 * them back in that same order.
 */
package com.tt.travel_and.route.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;

/**
 * 描述：站点marker点实体
 */
public class MarkerBean implements Parcelable {

    /**
     * Both map types are themselves Parcelable, which is what lets them be nested with
     * writeParcelable.
     */
    private BitmapDescriptor bitmapDescriptor;
    private LatLng latLng;
    private String siteName;

    public MarkerBean() {
    }

    protected MarkerBean(Parcel in) {
        // Each nested read uses the class loader of its own type so the parcel can build the AMap
        // objects; a null written for either one comes back as null.
        bitmapDescriptor = in.readParcelable(BitmapDescriptor.class.getClassLoader());
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        siteName = in.readString();
    }

    public static final Creator<MarkerBean> CREATOR = new Creator<MarkerBean>() {
        @Override
        public MarkerBean createFromParcel(Parcel in) {
            return new MarkerBean(in);
        }

        @Override
        public MarkerBean[] newArray(int size) {
            return new MarkerBean[size];
        }
    };

    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    public void setBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    @Override
    public String toString() {
        return "MarkerBean{" +
                "bitmapDescriptor=" + bitmapDescriptor +
                ", latLng=" + latLng +
                ", siteName='" + siteName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the marker holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmapDescriptor, flags);
        dest.writeParcelable(latLng, flags);
        dest.writeString(siteName);
    }
}
