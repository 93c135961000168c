// Stand-in for AMap (served, but its search needs AMap's servers): a part of a place, such as one
// entrance or square of a station.
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * Holds only a name and a point, while AMap's SubPoiItem also carries an id, title, snippet,
 * distance and sub-type.
 */
public class SubPoiItem implements Parcelable {
    private final String subName;
    private final LatLonPoint latLonPoint;

    public SubPoiItem(String subName, LatLonPoint latLonPoint) {
        this.subName = subName;
        this.latLonPoint = latLonPoint;
    }

    public String getSubName() {
        return subName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subName);
        dest.writeParcelable(latLonPoint, flags);
    }

    public static final Creator<SubPoiItem> CREATOR = new Creator<SubPoiItem>() {
        @Override
        public SubPoiItem createFromParcel(Parcel in) {
            return new SubPoiItem(in.readString(), (LatLonPoint) in.readParcelable(LatLonPoint.class.getClassLoader()));
        }

        @Override
        public SubPoiItem[] newArray(int size) {
            return new SubPoiItem[size];
        }
    };
}
