/*
 * Shows one game detail preview image as a focusable, clickable tile. The constructor inflates the
 * layout, binds its children with ButterKnife and routes clicks to an optional click listener.
 * Gaining focus shows the border and records the analytics event detail_photo_select; losing focus
 * hides the border. In both cases the optional focus listener is told afterwards. Only a Context
 * constructor exists, so tiles are created in code rather than inflated from XML.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.gamedetail.GameDetailImage;

public class DetailImageItem extends RelativeLayout {

    //预览图ImageView、标题TextView
    @BindView(R.id.iv_pic)
    SimpleDraweeView ivPic;
    @BindView(R.id.simmerBorder)
    BorderFrameLayout simmerBorder;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    //当前Item绑定的预览图
    private GameDetailImage detailImage;
    private OnDetailImageFocusListener focusChangeListener;
    private OnDetailImageClickListener itemClickListener;

    public DetailImageItem(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_shiny_image, this);
        ButterKnife.bind(this, rootView);
        setFocusable(true);
        setClickable(true);
        // The null check lets a tile with no click listener still be clicked; the listener gets
        // the detailImage field as it is at click time.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.onImageClick(detailImage);
                }
            }
        });
    }
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            simmerBorder.showBorder();
            // Logged on every focus gain, including repeated gains on the same tile.
            Analytics.onEvent(getContext(), "detail_photo_select");
        } else {
            simmerBorder.hideBorder();
        }
        // Called after the border changes, on both gain and loss.
        if(focusChangeListener != null){
            focusChangeListener.onFocusChange(gainFocus, direction, detailImage);
        }
    }

    public void setOnFocusChangeListener(OnDetailImageFocusListener listener) {
        this.focusChangeListener = listener;
    }

    public void setOnItemClickListener(OnDetailImageClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //预览图的焦点改变监听
    public interface OnDetailImageFocusListener {
        void onFocusChange(boolean gainFocus, int direction, GameDetailImage detailImage);
    }

    //预览图的点击事件监听
    public interface OnDetailImageClickListener {
        void onImageClick(GameDetailImage detailImage);
    }
}
