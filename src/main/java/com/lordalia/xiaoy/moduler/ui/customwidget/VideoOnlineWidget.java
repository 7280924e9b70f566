/*
 * Builds a panel with a round portrait, a name and two further lines of text, and sizes all of
 * them at construction through XiaoYApplication scaling helpers. Everything happens in initViews,
 * which both constructors reach exactly once. The class has no setters, so the panel shows only
 * what the layout and the default portrait give it.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.FrescoUtils;

import java.io.File;

public class VideoOnlineWidget extends RelativeLayout {
    private TextView nameTv, peopleTv, resourceTv;
    private SimpleDraweeView portraitView;

    public VideoOnlineWidget(Context context) {
        // Chains to the two-argument constructor so that both paths run initViews.
        this(context, null);
    }

    public VideoOnlineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_video_online, this);

        nameTv = findViewById(R.id.tvName);
        peopleTv = findViewById(R.id.tvPeoples);
        resourceTv = findViewById(R.id.tvResource);
        portraitView = findViewById(R.id.sdvPortrait);

        FrescoUtils.initDraweeView(getContext(), portraitView);

        nameTv.setTextSize(XiaoYApplication.px2sp(40));
        // This cast requires the parent of tvPeoples in widget_video_online to be a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) peopleTv.getLayoutParams();
        layoutParams.setMargins(0, XiaoYApplication.int4scalY(16), 0, XiaoYApplication.int4scalY(16));
        peopleTv.setTextSize(XiaoYApplication.px2sp(32));
        resourceTv.setTextSize(XiaoYApplication.px2sp(32));

        // Width and height both come from int4scalX(172), which keeps the portrait square for the
        // circular rounding set next.
        portraitView.getLayoutParams().width = XiaoYApplication.int4scalX(172);
        portraitView.getLayoutParams().height = XiaoYApplication.int4scalX(172);
        RoundingParams roundingParams = RoundingParams.asCircle();
        portraitView.getHierarchy().setRoundingParams(roundingParams);
        // initial portrait image (the default avatar), referenced by its resource id, which
        // res/values/public.xml pins
        Uri uri = Uri.parse("res://" + getContext().getPackageName() + File.separator + "2131624050");
        portraitView.setImageURI(uri);

        // parseColor reads an eight-digit string as ARGB, so the first two hex digits set the
        // background's alpha.
        setBackgroundColor(Color.parseColor("#D0040C21"));
        setPadding(XiaoYApplication.int4scalX(144), XiaoYApplication.int4scalY(48), XiaoYApplication.int4scalX(144), XiaoYApplication.int4scalY(100));
    }
}
