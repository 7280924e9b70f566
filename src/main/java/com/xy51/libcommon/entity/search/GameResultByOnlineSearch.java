/*
 * Online search result: a count and the matching games, each with a name, a package name and an
 * image path.
 */
package com.xy51.libcommon.entity.search;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class GameResultByOnlineSearch implements Serializable {
    /**
     * num is stored on its own and is never checked against games.size(), so the two can differ.
     */
    private int num;
    private List<GamesBean> games;

    public int getNum() {
        return num;
    }

    public List<GamesBean> getGames() {
        return games;
    }

    @Keep
    public static class GamesBean implements Serializable {
        private String name;
        private String packageName;
        private String imgPath;

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
