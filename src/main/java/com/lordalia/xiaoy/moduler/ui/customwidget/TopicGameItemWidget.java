/*
 * Shows one topic cover in a focusable list cell. A click opens the topic's inner page, or, while
 * the embedded ad view is visible, acts on the ad instead. Focus changes drive the border, the
 * focus effect, an analytics event and a ChildFocusPositionListener callback. The position set
 * through setPosition serves only as the analytics label.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;
import com.lordalia.xiaoy.revised.utils.EventPoster;
import com.lordalia.xiaoy.revised.utils.FocusEffectHelper;
import com.lordalia.xiaoy.ui.activity.TopicInnerActivity;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.topic.TopicItem;
import com.xy51.libxyad.ui.XYAdView;

/**
 * List item widget of topic lists.
 */
public class TopicGameItemWidget extends FrameLayout {

    private BorderFrameLayout border;
    private RelativeLayout thumbContainer;
    private SimpleDraweeView topicImage;
    private TopicItem topicItem;
    private FocusEffectHelper focusHelper;
    private ChildFocusPositionListener childFocusPositionListener;
    private int position;

    private XYAdView adView;

    public TopicGameItemWidget(Context context) {
        this(context, null);
    }

    public TopicGameItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicGameItemWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation must come before initViews, which looks up the inflated children by id.
        LayoutInflater.from(context).inflate(R.layout.widget_topic_game, this);
        initViews();
        setClickable(true);
        setFocusable(true);
        setOnClickListener(clickListener);
        focusHelper = new FocusEffectHelper(this);
    }

    private void initViews() {
        border = findViewById(R.id.simmerBorder);
        thumbContainer = findViewById(R.id.rlThumbComtainer);
        topicImage = findViewById(R.id.sdvTopicGame);
        adView = findViewById(R.id.xyadview);
        FrescoUtils.initDraweeView(getContext(), topicImage);
    }

    public TopicItem getTopicItem() {
        return topicItem;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The effect is shown only when a ChildFocusPositionListener is set. Without one, a gained
        // focus falls into the else branch and hides the effect, just as a loss does.
        if (gainFocus && childFocusPositionListener != null) {
            // The label is the cell position as text; for example, position 3 is tracked as "3".
            Analytics.trackEvent(getContext(), "main_topic_select", String.valueOf(position));
            childFocusPositionListener.currentFocusChildItemPosition(this, gainFocus);
            showFocusEffect();
        } else {
            hideFocusEffect();
        }
        // The ad view hears about focus only while it is shown; a hidden or gone ad view gets no
        // callback.
        if(adView.getVisibility() == View.VISIBLE){
            adView.requestCallBack(gainFocus);
        }

    }

    public void setChildFocusPositionListener(ChildFocusPositionListener childFocusPositionListener) {
        this.childFocusPositionListener = childFocusPositionListener;
    }

    private void showFocusEffect() {
        border.showBorder();
        focusHelper.onFocusGained();
        // Posts the focused topic's cover URL through EventPoster, so other parts of the screen
        // can react to the newly focused topic.
        EventPoster.postMessage(topicItem.getTopicCoverUrl());
    }

    private void hideFocusEffect() {
        border.hideBorder();
        focusHelper.onFocusLost();
    }

    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A visible ad view takes over the click: the ad handles it and the topic page is not
            // opened.
            if (adView.getVisibility() == View.VISIBLE) {
                adView.performClick();
                return;
            }
            // Passes the topic id under the extra "key", together with the topic's name and
            // background URL, to TopicInnerActivity.
            Intent intent = new Intent(getContext(), TopicInnerActivity.class);
            intent.putExtra("key", topicItem.getTopicId());
            intent.putExtra("topicName", topicItem.getTopicName());
            intent.putExtra("topicBgUrl", topicItem.getTopicBgUrl());
            getContext().startActivity(intent);
            // The event is tracked after the activity is started, with the cell position as its
            // label.
            Analytics.trackEvent(getContext(), "choice_album", String.valueOf(position));
        }
    };

    public void setPosition(int position) {
        this.position = position;
    }
}
