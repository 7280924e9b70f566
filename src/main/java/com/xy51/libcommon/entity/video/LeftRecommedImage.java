/*
 * Carries one recommendation image entry (group id, type, image URL, image id and video id) so it
 * can pass between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the same five fields in the same order. CREATOR is what the platform calls to
 * rebuild instances and arrays.
 */
package com.xy51.libcommon.entity.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class LeftRecommedImage implements Parcelable {
    private String recommendGroupId;
    private int type;
    private String imgurl;
    private String imgid;
    private String vidoeId;

    public LeftRecommedImage() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: one string, one int, then three
     * strings. Adding or moving a field in only one of the two places shifts every later read.
     */
    protected LeftRecommedImage(Parcel in) {
        recommendGroupId = in.readString();
        type = in.readInt();
        imgurl = in.readString();
        imgid = in.readString();
        vidoeId = in.readString();
    }

    /**
     * Android finds this public static field by its name when unparcelling, so its name and
     * modifiers must not change.
     */
    public static final Creator<LeftRecommedImage> CREATOR = new Creator<LeftRecommedImage>() {
        @Override
        public LeftRecommedImage createFromParcel(Parcel in) {
            return new LeftRecommedImage(in);
        }

        @Override
        public LeftRecommedImage[] newArray(int size) {
            return new LeftRecommedImage[size];
        }
    };

    public String getRecommendGroupId() {
        return recommendGroupId;
    }

    public void setRecommendGroupId(String recommendGroupId) {
        this.recommendGroupId = recommendGroupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgid() {
        return imgid;
    }

    public void setImgid(String imgid) {
        this.imgid = imgid;
    }

    public String getVidoeId() {
        return vidoeId;
    }

    public void setVidoeId(String vidoeId) {
        this.vidoeId = vidoeId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recommendGroupId);
        dest.writeInt(type);
        dest.writeString(imgurl);
        dest.writeString(imgid);
        dest.writeString(vidoeId);
    }
}
