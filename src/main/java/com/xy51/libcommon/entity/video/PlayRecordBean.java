/*
 * Groups a user's play history into three lists of VideoBean for today, yesterday and the week, as
 * a serializable bean. The setters store the given list reference and the getters return it as is.
 * A list stays null until it is set.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：播放记录
 */
@Keep
public class PlayRecordBean implements Serializable {
    private List<VideoBean> yesterdayList;
    private List<VideoBean> weekList;
    private List<VideoBean> todayList;


    public List<VideoBean> getYesterdayList() {
        return yesterdayList;
    }

    public void setYesterdayList(List<VideoBean> yesterdayList) {
        this.yesterdayList = yesterdayList;
    }

    public List<VideoBean> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<VideoBean> weekList) {
        this.weekList = weekList;
    }

    public List<VideoBean> getTodayList() {
        return todayList;
    }

    public void setTodayList(List<VideoBean> todayList) {
        this.todayList = todayList;
    }
}
