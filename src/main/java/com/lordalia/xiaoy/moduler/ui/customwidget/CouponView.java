/*
 * Shows one coupon as a focusable card. The layout is inflated into the view and its children are
 * bound by ButterKnife. setCoupon fills the texts and switches between the usable and expired
 * looks based on the coupon's flag, and loadBackground can fetch a per-game background image with
 * Glide. On a focus change the view calls the focus listener first, then shows or hides the
 * border. Both data methods catch every exception, so bad data leaves the card partly filled
 * rather than crashing.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kt720.edu.R;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.xy51.libcommon.entity.coupon.CouponBg;
import com.xy51.libcommon.entity.coupon.MineCoupon;

import java.util.List;

public class CouponView extends LinearLayout {


    public interface OnCouponItemClickListener {

    }

    /**
     * Receives the view itself along with the focus flag and direction passed to onFocusChanged.
     */
    public interface OnCouponFocusChangeListener {
        void onFocusChange(CouponView couponView, boolean isFocused, int direction);
    }

    @BindView(R.id.gameName)
    TextView gameName;
    @BindView(R.id.coupon_time)
    TextView couponTime;
    @BindView(R.id.use_condition)
    TextView useCondition;
    @BindView(R.id.can_use_text)
    TextView canUseText;
    @BindView(R.id.simmerBorder)
    BorderFrameLayout simmerBorder;
    @BindView(R.id.coupon_time_out)
    ImageView couponTimeOut;
    @BindView(R.id.pic_background)
    ImageView picBackground;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.vertical_dash_line)
    ImageView verticalDashLine;
    /**
     * Set by setCoupon and read back through getPosition; nothing else in the view uses it.
     */
    private int position;
    private MineCoupon coupon;
    private OnCouponFocusChangeListener focusChangeListener;
    private OnCouponItemClickListener itemClickListener;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.coupon_view, this, true);
        ButterKnife.bind(this, view);
        setClickable(true);
        setFocusable(true);

    }

    public int getPosition() {
        return position;
    }

    /**
     * position and coupon are stored before any view is touched, so they stay set even when a null
     * coupon or a null getter result throws and the remaining steps are skipped.
     */
    public void setCoupon(int position, MineCoupon coupon) {
        try {
            this.position = position;
            this.coupon = coupon;
            gameName.setText("可使用游戏: " + coupon.getUseGameStr());
            couponTime.setText("有效期至: " + coupon.getEffectEndStr());
            tvMoney.setText("" + coupon.getCouponAmount());
            String condition = "";
            List<MineCoupon.MemosBean> memos = coupon.getMemos();
            // Memo rules are joined with no separator; an empty list leaves only the label prefix.
            for (MineCoupon.MemosBean memosBean: memos) {
                condition += memosBean.getRuleMemo();
            }
            condition = "使用条件: " + condition;
            useCondition.setText(condition);
            canUseText.setText(coupon.getCouponFlagStr());

            // A flag of Y, matched case-insensitively, means usable: the expired badge is hidden
            // and the dash line and status text are shown. Any other flag inverts all three.
            if (coupon.getCouponFlag().equalsIgnoreCase("Y")) {
                couponTimeOut.setVisibility(View.INVISIBLE);
                verticalDashLine.setVisibility(View.VISIBLE);
                canUseText.setVisibility(View.VISIBLE);
            } else {
                couponTimeOut.setVisibility(View.VISIBLE);
                verticalDashLine.setVisibility(View.INVISIBLE);
                canUseText.setVisibility(View.INVISIBLE);
            }
            // A non-empty days string replaces the flag text but leaves visibility alone, so on a
            // non-Y coupon the text stays hidden.
            if (!TextUtils.isEmpty(coupon.getDistanceDaysStr())) {
                canUseText.setText(coupon.getDistanceDaysStr());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // setOnFocusChangeListener must be called before the view can take focus, because the
        // listener is called here without a check.
        focusChangeListener.onFocusChange(this, gainFocus, direction);
        if (gainFocus) {
            simmerBorder.showBorder();
        } else {
            simmerBorder.hideBorder();
        }
    }

    /**
     * Overloads View's setOnFocusChangeListener with a different listener type, so the standard
     * View listener is left untouched.
     */
    public void setOnFocusChangeListener(OnCouponFocusChangeListener onCouponFocusChangeListener) {
        this.focusChangeListener = onCouponFocusChangeListener;
    }

    public void setOnItemClickListener(OnCouponItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void loadBackground(List<CouponBg> gameCouponBg, MineCoupon mCoupon) {
        try {
            // Every entry whose game name equals the coupon's game starts a Glide load into the
            // same ImageView. Glide cancels an earlier request on that target, so the last match
            // wins. If nothing matches, the current image stays.
            for (int i = 0; i < gameCouponBg.size(); i++) {
                if (gameCouponBg.get(i).getGameName().equals(mCoupon.getUseGameStr())) {
                    Glide.with(getContext()).load(gameCouponBg.get(i).getImgUrl()).into(picBackground);
                }
            }
        } catch (Exception e) {
            LogUtils.e("coupon error--- "+e.toString());
        }
    }
}
