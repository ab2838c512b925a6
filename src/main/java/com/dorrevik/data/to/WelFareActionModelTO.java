/*
 * Extends WelFareModelTO with a description, a redirect URL and a list of activity entries, bound
 * from JSON. They are parcelled after the parent's data. The list's elements are rebuilt through
 * WelFareActionTO.CREATOR. So the parent's, this class's and the element class's read and write
 * orders must all line up.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelFareActionModelTO extends WelFareModelTO{

    @SerializedName("des")
    String description;
    /**
     * The JSON key is exactly "redirct_url" as written. Any other spelling in the annotation would
     * leave the field null after parsing.
     */
    @SerializedName("redirct_url")
    String redirectUrl;
    @SerializedName("activities_list")
    List<WelFareActionTO> activitiesList;

    public WelFareActionModelTO() {
        super();
    }

    /**
     * Reads the parent's data first, then two strings and the list, in the same order as
     * writeToParcel.
     */
    protected WelFareActionModelTO(Parcel in) {
        super(in);
        this.description = in.readString();
        this.redirectUrl = in.readString();
        // A list written as null reads back as null, so getActivitiesList can return either null
        // or an empty list.
        this.activitiesList = in.createTypedArrayList(WelFareActionTO.CREATOR);
    }

    /**
     * The description has only a private getter, so outside code cannot read it.
     */
    private String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    private void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final List<WelFareActionTO> getActivitiesList() {
        return activitiesList;
    }

    private void setActivitiesList(List<WelFareActionTO> activitiesList) {
        this.activitiesList = activitiesList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first so that super(in) in the constructor consumes it before
        // description.
        super.writeToParcel(dest, flags);
        dest.writeString(this.description);
        dest.writeString(this.redirectUrl);
        dest.writeTypedList(this.activitiesList);
    }

    /**
     * The platform finds this by name when it rebuilds an instance from a Parcel.
     */
    public static final Parcelable.Creator<WelFareActionModelTO> CREATOR = new Parcelable.Creator<WelFareActionModelTO>() {
        @Override
        public WelFareActionModelTO createFromParcel(Parcel source) {
            return new WelFareActionModelTO(source);
        }

        @Override
        public WelFareActionModelTO[] newArray(int size) {
            return new WelFareActionModelTO[size];
        }
    };
}
