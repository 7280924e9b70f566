/*
 * One video category with an id, a name, a count kept as text, and the VideoBean items in it.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CategoryListBean implements Serializable {
    private String id;
    private String name;
    /**
     * This is a string that is never checked against videodramaList.size().
     */
    private String categorycount;
    private List<VideoBean> videodramaList;

    public String getName() {
        return name;
    }

    public String getCategorycount() {
        return categorycount;
    }

    public List<VideoBean> getVideodramaList() {
        return videodramaList;
    }

    public String getId() {
        return id;
    }
}
