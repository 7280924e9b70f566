/*
 * Builds a full-screen category page: a cropped background image under everything, a title strip
 * at the top, a fixed-width horizontally scrolling tab bar anchored at the bottom centre, and a
 * content LinearLayout filling the space below the title. Callers fill the tab bar through
 * getCategoryTabView and the content area through getContainerLay. setCurrentTab records which tab
 * is selected, and requestChildFocus uses it so that moving focus down from the content returns to
 * that tab rather than to whichever tab is nearest.
 */
package com.lordalia.xiaoy.moduler.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.ui.customwidget.CategoryTabItem;

public class XYCategoryLayout extends RelativeLayout {

	private Context context;

	private ImageView backgroundView;
	private TextView titleView;

	/**
	 * Static, so every instance gives its content area the same id.
	 */
	private static int containerViewId = 0x00100003;

	private LinearLayout containerLayout;
	private RelativeLayout categoryTabContainer;

	private RelativeLayout titleLayout;
	private RelativeLayout.LayoutParams titleLayoutParams;
	private RelativeLayout.LayoutParams tabLayoutParams;
	private int newGamesCountViewX = 0;

	private int tabWidth = XiaoYApplication.int4scalX(1300);
	/**
	 * Tab that downward focus is sent to; while it is null, requestChildFocus changes nothing.
	 */
	private CategoryTabItem currentTab;

	public XYCategoryLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * Runs each time a descendant gains focus. It asks which view the framework would pick for
	 * FOCUS_DOWN from the new focus; if that view is a tab other than currentTab, it sets the
	 * focused view's next-down id to currentTab's id, overriding the geometric choice. The
	 * override depends on currentTab having an id.
	 */
	@Override
	public void requestChildFocus(View child, View focused) {
		super.requestChildFocus(child, focused);

		View next = focusSearch(focused, View.FOCUS_DOWN);
		if (next != null && currentTab != null) {
			if (next instanceof CategoryTabItem) {
				if (next.getId() != currentTab.getId()) {
					focused.setNextFocusDownId(currentTab.getId());
				}
			}
		}
	}

	/**
	 * Children are added in drawing order, so the background image added first sits behind the
	 * title, the tab bar and the content.
	 */
	private void initViews() {
		setBackgroundColor(Color.parseColor("#00071b"));

		backgroundView = new ImageView(context);
		backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		RelativeLayout.LayoutParams backgroundLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		backgroundView.setLayoutParams(backgroundLp);
		addView(backgroundView);

		titleLayout = new RelativeLayout(context);
		titleLayout.setId(0x00100001);
		// The title strip is 80 scaled units high when XiaoYApplication.displayHeight is below
		// 800, and 120 otherwise.
		titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, XiaoYApplication.int4scalY(XiaoYApplication.displayHeight < 800 ? 80 : 120));

		titleView = new TextView(context);
		titleView.setTextAppearance(context, R.style.xy_title_style);
		RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(XiaoYApplication.int4scalX(900), RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleLp.leftMargin = XiaoYApplication.int4scalX(240);
		titleLp.bottomMargin = XiaoYApplication.int4scalX(0);
		// Pins the title text to the bottom edge of the strip, so a taller strip adds its extra
		// space above the text.
		titleLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		titleLayout.addView(titleView, titleLp);


		addView(titleLayout, titleLayoutParams);


		HorizontalScrollView tabScroll = new HorizontalScrollView(context);
		tabScroll.setHorizontalScrollBarEnabled(false);
		tabScroll.setId(0x00100002);
		// The tab bar keeps tabWidth however many tabs are added; wider content scrolls inside the
		// HorizontalScrollView, whose scroll bar is hidden.
		tabLayoutParams = new RelativeLayout.LayoutParams(tabWidth, XiaoYApplication.int4scalY(90));
		tabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		tabLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tabLayoutParams.bottomMargin = XiaoYApplication.int4scalY(40);

		categoryTabContainer = new RelativeLayout(context);
		LinearLayout.LayoutParams typeLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		tabScroll.addView(categoryTabContainer, typeLp);

		addView(tabScroll, tabLayoutParams);


		containerLayout = new LinearLayout(context);
		containerLayout.setId(containerViewId);
		RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Reads tabLayoutParams.bottomMargin, so the tab bar params must be built first; if
		// scaling returned its input unchanged, this would be 70 + 40 = 110.
		containerLp.bottomMargin = XiaoYApplication.int4scalY(70) + tabLayoutParams.bottomMargin;
		// The BELOW rule names titleLayout by the id literal given to it above, so the two
		// literals must stay equal.
		containerLp.addRule(RelativeLayout.BELOW, 0x00100001);
		addView(containerLayout, containerLp);

	}

	public void setNewGamesCountViewX(int newGamesCountViewX) {
		this.newGamesCountViewX = newGamesCountViewX;
	}

	public void setTitle(String text) {
		titleView.setText(text);
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public LinearLayout getContainerLay() {
		return containerLayout;
	}

	public RelativeLayout getCategoryTabView() {
		return categoryTabContainer;
	}

	public void setCurrentTab(CategoryTabItem currentTab) {
		this.currentTab = currentTab;
	}

	public ImageView getBackgroundView() {
		return backgroundView;
	}
}
