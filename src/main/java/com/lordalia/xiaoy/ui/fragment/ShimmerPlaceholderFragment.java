/*
 * Inflates a layout holding a shimmer container and a substitute view and tunes the shimmer once
 * the view exists. alignToView then sizes the substitute to another view minus optional margins,
 * moves the shimmer container to that view's screen position and starts the animation.
 * Hidden-state saving and restoring come from HiddenStateFragment. alignToView reads fields set in
 * onViewCreated, so it works only after the view has been created.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.ShimmerFrameLayout;

/**
 * Hosts a {@link ShimmerFrameLayout} together with a substitute background {@link View},
 * {@link #substituteView}. {@link #alignToView(View, Rect)} resizes and re-positions them to
 * match a given view and then starts the shimmer.
 */
public class ShimmerPlaceholderFragment extends HiddenStateFragment {
  protected View substituteView;
  protected ShimmerFrameLayout shimmerView;

  public void startShimmer() {

  }

  public static ShimmerPlaceholderFragment newInstance() {
    return new ShimmerPlaceholderFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_glitter, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // alignToView dereferences both views, so the layout must contain both ids.
    shimmerView = view.findViewById(R.id.shimmer_view_container);
    substituteView = view.findViewById(R.id.v_substitute);

    // configure the shimmer view
    shimmerView.setBaseAlpha(0.0f);
    shimmerView.setDropoff(0.5f);
    shimmerView.setIntensity(0.0f);
    shimmerView.setDuration(4000);
  }

  public void alignToView(View alignee, Rect margins) {
    // Without margins all four stay 0, so the substitute takes the alignee's exact size.
    int rightMargin = 0, bottomMargin = 0, topMargin = 0, leftMargin = 0;

    if (margins != null) {
      leftMargin = margins.left;
      rightMargin = margins.right;
      topMargin = margins.top;
      bottomMargin = margins.bottom;
    }

    // if the view needs a layout update
    ViewGroup.LayoutParams layoutParams = substituteView.getLayoutParams();

    // Example: a 400x200 alignee with left and right margins 10 and top and bottom 5 gives a
    // 380x190 substitute; the check compares against the alignee's full size.
    if (layoutParams.width != alignee.getWidth() || layoutParams.height != alignee.getHeight()) {
      layoutParams.width = alignee.getWidth() - leftMargin - rightMargin;
      layoutParams.height = alignee.getHeight() - topMargin - bottomMargin;
      substituteView.setLayoutParams(layoutParams);
    }

    // getLocationOnScreen fills x then y in screen pixels, which become the shimmer container's
    // left and top margins.
    int[] screenLocation = new int[2];
    alignee.getLocationOnScreen(screenLocation);

    // if the view needs repositioning
    FrameLayout.LayoutParams glitterLayout = (FrameLayout.LayoutParams) shimmerView.getLayoutParams();
    if (glitterLayout.leftMargin != screenLocation[0] || glitterLayout.topMargin != screenLocation[1]) {
      // Example: an alignee at screen (120, 300) with left margin 10 and top 5 puts the
      // container's margins at (130, 305).
      glitterLayout.leftMargin = screenLocation[0] + leftMargin;
      glitterLayout.topMargin = screenLocation[1] + topMargin;

      shimmerView.setLayoutParams(glitterLayout);
    }
    //start shimmer
    shimmerView.invalidate();
    shimmerView.startShimmerAnimation();
  }
}
