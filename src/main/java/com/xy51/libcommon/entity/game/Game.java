/*
 * A game topic with its name, its background image URL and the list of games in it, each one a
 * GameIntro.
 */
package com.xy51.libcommon.entity.game;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Game implements Serializable {
    /**
     * Null when absent, so check it before iterating.
     */
    private List<GameIntro> items;
    private String topicBgUrl;
    private String topicName;

    public List<GameIntro> getItems() {
        return items;
    }

    public String getTopicBgUrl() {
        return topicBgUrl;
    }

    public String getTopicName() {
        return topicName;
    }
}
