/*
 * Shows a full-screen contact-help dialog with a title, a help text, the user's avatar, a fixed
 * group image, and a banner of three guide images. A row of radio buttons stands in for the
 * banner's own indicator. The page listener keeps the checked button matched to the visible page.
 * Banner autoplay follows onStart and onStop, and the views are unbound in onDestroyView.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.Utils.ActivityImageUtils;
import com.lordalia.xiaoy.ui.widget.GlideImageLoader;
import com.xy51.libcommon.Analytics;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ContactCustomerDialogFragment extends DialogFragment {

    private View rootView;
    @BindView(R.id.wx_tip_text)
    TextView wxTipText;
    @BindView(R.id.title_phone)
    TextView titlePhone;
    @BindView(R.id.top_line)
    ImageView topLine;
    @BindView(R.id.iv_wechat_qr)
    ImageView ivWechatQr;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.phone)
    RelativeLayout phone;
    @BindView(R.id.main_mine_sdv)
    SimpleDraweeView mainMineSdv;

    /**
     * Holds one button per guide image, in the same order, so a banner page position can be used
     * directly as an index.
     */
    private List<RadioButton> indicatorButtons = new ArrayList<>();
    private Integer[] guideImages = {R.drawable.qq_guide1, R.drawable.qq_guide2, R.drawable.qq_guide3};
    private List<Integer> imageList = null;

    Unbinder unbinder;

    public ContactCustomerDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A frameless style with a full-screen, no-title theme makes the dialog cover the whole
        // screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Analytics.onEvent(getContext(), "personal_xy_servicefind");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the layout's root element are not resolved
        // against a container.
        rootView = inflater.inflate(R.layout.activity_login_we_chat, null);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        ActivityImageUtils.loadAvatar(getContext(), mainMineSdv);
        titlePhone.setText("联系客服");
        wxTipText.setGravity(Gravity.CENTER);
        wxTipText.setText("联系客服求助\n客服QQ123456789");
        imageList = Arrays.asList(guideImages);
        // NOT_INDICATOR turns off the banner's built-in indicator; the radio group built next
        // takes its place.
        banner.setImages(imageList).setImageLoader(new GlideImageLoader()).setBannerStyle(BannerConfig.NOT_INDICATOR).start();
        initIndicators();
        // Must come after initIndicators has filled the list; the first button is checked because
        // the banner starts on the first image.
        indicatorButtons.get(0).setChecked(true);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button inside the RadioGroup unchecks the one checked before, so
                // exactly one indicator stays lit; the position has to stay within 0 to 2 for the
                // three images.
                indicatorButtons.get(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadQrCode(ivWechatQr, "");
    }

    private void loadQrCode(ImageView ivWechatQr, String userUrl) {
        // The image view always shows the local group-icon drawable; the userUrl parameter does
        // not affect what loads.
        Glide.with(this).load(R.drawable.qq_group_icon).into(ivWechatQr);
    }

    private void initIndicators() {
        for (int i = 0; i < guideImages.length; ++i) {
            RadioButton radioButton = new RadioButton(getContext());
            // Each indicator is 6dp wide and 2dp tall, and every one but the first gets a 4dp left
            // margin. With three images the row spans 6+4+6+4+6 = 26dp.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(AutoSizeUtils.dp2px(getContext(), 6), AutoSizeUtils.dp2px(getContext(), 2));
            if (i != 0) {
                params.leftMargin = AutoSizeUtils.dp2px(getContext(), 4);
            }
            radioButton.setLayoutParams(params);
            radioButton.setBackgroundResource(R.drawable.selector_indictor);
            // Removing the button drawable hides the radio circle, so the background selector
            // alone shows the checked state.
            radioButton.setButtonDrawable(null);
            radioGroup.addView(radioButton);
            indicatorButtons.add(radioButton);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the dialog is started and is stopped in onStop, so the banner
        // does not keep paging while hidden.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
