/*
 * One topic entry with its id, its name and two image URLs, a background and a cover, read through
 * getters.
 */
package com.xy51.libcommon.entity.topic;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class TopicItem implements Serializable {
    private String topicId;
    private String topicName;
    private String topicBgUrl;
    private String topicCoverUrl;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicBgUrl() {
        return topicBgUrl;
    }

    public String getTopicCoverUrl() {
        return topicCoverUrl;
    }
}
