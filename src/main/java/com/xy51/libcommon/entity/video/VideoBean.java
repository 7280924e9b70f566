/*
 * A video record used for both list items and detail views, holding prices, the pay mode,
 * completion status, a label code, the episode list and a nested list of recommended VideoBean
 * items.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：视频
 */
@Keep
public class VideoBean implements Serializable {
    private String id;
    private String title;
    private String description;
    private String horizontalPic;
    private String horizontalSmallPic;
    private int isPay; // 0 单片付费, 1 会员
    /**
     * price and beforeDiscoPrice are separate doubles that nothing here relates, so 9.9 and 19.9
     * are both kept exactly as sent.
     */
    private double price;
    private double beforeDiscoPrice;
    private int status; // 0 未完结
    /**
     * The episode count is text, so compare it with vSetList.size() only after parsing.
     */
    private String count; // 集数
    private String year;
    private int video_label_code; // 1 会员, 2 免费, 3 付费
    /**
     * Null when absent, so check it before indexing.
     */
    private List<VideoEpisodes> vSetList;
    /**
     * This field is recursive, because each recommended item is a VideoBean that may hold its own
     * lists, and serializing one bean writes out the whole tree.
     */
    private List<VideoBean> videoDetailRecommendInfo;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHorizontalPic() {
        return horizontalPic;
    }

    public String getHorizontalSmallPic() {
        return horizontalSmallPic;
    }

    public int getIsPay() {
        return isPay;
    }

    public double getPrice() {
        return price;
    }

    public double getBeforeDiscoPrice() {
        return beforeDiscoPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getCount() {
        return count;
    }

    public String getYear() {
        return year;
    }

    public int getVideo_label_code() {
        return video_label_code;
    }

    public List<VideoEpisodes> getvSetList() {
        return vSetList;
    }

    public List<VideoBean> getVideoDetailRecommendInfo() {
        return videoDetailRecommendInfo;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
