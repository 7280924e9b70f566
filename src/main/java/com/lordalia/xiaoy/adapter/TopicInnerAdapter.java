/*
 * Shows a topic's games in a fixed number of rows and loads them page by page, 20 positions per
 * TopicPage. Binding a row whose intro is not there yet asks the hosting TopicInnerActivity,
 * through getTopicGamesList, to fetch that page. Given the loaded Game, fillSection updates the
 * topic title and background, stores each GameIntro in its IntroHolder and pushes it into any
 * widget still referenced. fillSection also runs the page's IntroLoadTask, which in the background
 * records installed games missing from ComponentDbHelper, or updates their version, and signals
 * the handler. The static autoLoad flag is set on each bind by whether that row was still waiting
 * for data.
 */
package com.lordalia.xiaoy.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.db.ComponentDbHelper;
import com.lordalia.xiaoy.moduler.Utils.PackageUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.TopicInnerWidget;
import com.lordalia.xiaoy.ui.activity.TopicInnerActivity;
import com.xy51.libcommon.entity.game.Game;
import com.xy51.libcommon.entity.game.GameIntro;
import com.xy51.libcommon.entity.res.ResourceType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicInnerAdapter extends RecyclerView.Adapter<TopicInnerAdapter.TopicHolder> {
    private Context context;
    private int itemCount;
    private String topicId;
    /**
     * Static, so every instance of this adapter shares it. It is true after binding a row without
     * an intro and false after binding one that has an intro.
     */
    public static boolean autoLoad = true;

    private List<TopicPage> sections;

    /**
     * One TopicPage per 20 positions (the last may hold fewer); each page has one IntroHolder per
     * position and its own load task. The handler hears when an installed game was added to the
     * database.
     */
    public TopicInnerAdapter(Context context, int itemCount, String topicId, Handler handler) {
        this.context = context;
        this.itemCount = itemCount;
        this.topicId = topicId;
        this.handler = handler;
        this.sections = new ArrayList<>();
        // For itemCount 45 the loop runs at start 0, 20 and 40, giving pages of 20, 20 and 5. An
        // itemCount of 0 gives no pages.
        for (int start = 0; start < itemCount; start += 20) {
            TopicPage page = new TopicPage();
            page.adapter = this;
            page.pageCount = Math.min(20, itemCount - start);
            page.introHolders = new ArrayList<>();
            for (int i = 0; i < page.pageCount; i++) {
                page.introHolders.add(new IntroHolder());
            }
            // One task per page. An AsyncTask can be executed only once, so a second fillSection
            // on the same page throws IllegalStateException.
            page.loadTask = new IntroLoadTask();
            page.loadTask.adapter = this;
            sections.add(page);
        }
    }

    /**
     * Keeps a page slot's loaded intro and a weak reference to the widget last bound to it, so the
     * widget can still be collected after it leaves the list.
     */
    public static class IntroHolder {
        private WeakReference<View> viewRef;
        private GameIntro intro;

        public void setView(View view) {
            viewRef = new WeakReference<>(view);
        }

        public void setIntro(GameIntro intro) {
            this.intro = intro;
            if (viewRef != null) {
                // The cast relies on bindHolder, which links each holder to a TopicInnerWidget.
                TopicInnerWidget innerWidget = (TopicInnerWidget) viewRef.get();
                if (innerWidget != null) {
                    innerWidget.setGameIntro(intro);
                }
            }
        }

        public GameIntro getIntro() {
            return intro;
        }
    }

    public class TopicPage {
        TopicInnerAdapter adapter;

        private int pageCount;
        private List<IntroHolder> introHolders;
        private boolean loaded;
        private IntroLoadTask loadTask;

        /**
         * Indexes past the page's size return null. On a last page of 5, indexes 5 to 19 return
         * null.
         */
        public IntroHolder getHolder(int pos) {
            if (pos < pageCount) {
                return introHolders.get(pos);
            }
            return null;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void loadGames(HashMap<String, String> params, TopicPage view) {
            // The page is marked loaded before the request, so later binds on the same page send
            // no second request. Nothing here sets the flag back to false.
            loaded = true;
            // If the context is not a TopicInnerActivity, nothing is fetched, but the page still
            // counts as loaded.
            if (adapter.context instanceof TopicInnerActivity) {
                TopicInnerActivity act = (TopicInnerActivity) adapter.context;
                act.getTopicGamesList(params, view);
            }
        }

        public void fillSection(Game game) {
            if (adapter.context instanceof TopicInnerActivity) {
                TopicInnerActivity act = (TopicInnerActivity) adapter.context;
                act.showTopicBackground(game.getTopicBgUrl());
                act.showTopicTitle(game.getTopicName());
            }
            // The intros are handed to the background task as an array, then assigned to slots by
            // index. Games beyond pageCount find no slot and are skipped.
            List<GameIntro> items = game.getItems();
            GameIntro[] intros = new GameIntro[items.size()];
            intros = items.toArray(intros);
            loadTask.execute(intros);
            for (int i = 0; i < items.size(); i++) {
                GameIntro intro = items.get(i);
                IntroHolder holder = getHolder(i);
                if (holder != null) {
                    holder.setIntro(intro);
                }
            }
        }
    }

    /**
     * Receives message 100, sent 3 s after each installed game is inserted into the database.
     */
    private Handler handler;

    class TopicHolder extends RecyclerView.ViewHolder {
        TopicInnerWidget widget;

        public TopicHolder(TopicInnerWidget widget) {
            super(widget);
            this.widget = widget;
        }
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        bindHolder(holder, position);
    }


    public TopicHolder createHolder(ViewGroup parent, int viewType) {
        TopicInnerWidget widget = new TopicInnerWidget(context);
        // The tag is the view type, which equals the position.
        widget.setTag(viewType);
        return new TopicHolder(widget);
    }

    public void bindHolder(TopicHolder holder, int position) {
        //加载数据
        int sid = position / 20;
        TopicPage page = sections.get(sid);
        IntroHolder introHolder = page.getHolder(position % 20);
        if (introHolder == null) {
            return;
        }
        // Links the slot to this widget, so a later fillSection updates the row on screen.
        introHolder.setView(holder.widget);
        GameIntro intro = introHolder.getIntro();
        if (intro != null) {
            holder.widget.setGameIntro(intro);
            autoLoad = false;
        } else {
            if (!page.isLoaded()) {
                // buildParams turns page index sid into request page number sid + 1.
                page.loadGames(buildParams(sid), page);
            }
            autoLoad = true;
        }
    }

    /**
     * Page index 0 gives pageNum "1" and pageSize "20", which matches the 20 positions per
     * TopicPage.
     */
    private HashMap<String, String> buildParams(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("topicId", topicId);
        int pageNum = page + 1;
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "20");
        return map;
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never reused across positions.
        return position;
    }

    private class IntroLoadTask extends AsyncTask<GameIntro, Integer, Void> {
        TopicInnerAdapter adapter;

        /**
         * synchronized locks this task instance. Each page has its own task, so pages do not wait
         * on each other.
         */
        protected synchronized Void saveInstalledGames(GameIntro... intros) {
            if (intros == null) return null;
            for (int i = 0; i < intros.length; i++) {
                GameIntro intro = intros[i];
                if (intro != null) {
                    // Only games whose package is installed on the device are considered.
                    if (PackageUtils.isPackageInstalled(XiaoYApplication.get(), intro.getPackageName())) {
                        //把没有入库的游戏补进数据库
                        ComponentDbHelper initializer = ComponentDbHelper.getInstance(XiaoYApplication.get());
                        // An installed game with no row for its package gets a full row, with
                        // fixed componentId 1501, an empty path and versionCode 0.
                        if (!initializer.contains("packageName", intro.getPackageName())) {
                            LogUtils.debug(intro.getName() + "------->installed and will insert into database");
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("gameId", intro.getId());
                            contentValues.put("name", intro.getName());
                            String enName = intro.getEngName();
                            // The English name falls back to the plain name when it is empty.
                            contentValues.put("enName", TextUtils.isEmpty(enName) ? intro.getName() : intro.getEngName());
                            contentValues.put("componentId", 1501);
                            contentValues.put("resourceType", ResourceType.GAME.getId());
                            contentValues.put("downloadUrl", intro.getDownloadUrl());
                            contentValues.put("iconUrl", intro.getSmallLogoUrl());
                            contentValues.put("iconUrlExtend", intro.getSmallLogoUrl());
                            contentValues.put("GAME_IMAGE", intro.getImgPath());
                            contentValues.put("path", "");
                            contentValues.put("createDate", System.currentTimeMillis());
                            contentValues.put("fileSize", intro.getSizeLong());
                            contentValues.put("packageName", intro.getPackageName());
                            contentValues.put("versionCode", 0);
                            contentValues.put("versionName", intro.getVersion());
                            contentValues.put("OPERATE", intro.getOperate());
                            contentValues.put("OPERATE_ID", intro.getOperateId());
                            contentValues.put("OPERATE_PIC_URL", intro.getOperatePicUrl());
                            //写入数据库
                            initializer.insert(null, contentValues);
                            // Sends one delayed message 100 per inserted game.
                            adapter.handler.sendEmptyMessageDelayed(100, 3000);
                        } else if (PackageUtils.getVersionCode(XiaoYApplication.get(),intro.getPackageName())<Integer.parseInt(intro.getVersionCode())) {
                            LogUtils.debug(intro.getName() + "------->updateDownloaded and will insert into database");
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("versionCode",intro.getVersionCode());
                            contentValues.put("downloadUrl",intro.getDownloadUrl());
                            initializer.update(contentValues,"packageName=?",new String[]{intro.getPackageName()});
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected Void doInBackground(GameIntro... gameIntros) {
            // Runs on the AsyncTask's background thread, so the database and package checks stay
            // off the main thread.
            return saveInstalledGames(gameIntros);
        }
    }
}
