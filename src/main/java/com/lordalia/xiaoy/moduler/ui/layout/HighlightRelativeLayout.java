/*
 * Wraps child content in an inner RelativeLayout inset by a highlight padding, with a full-size
 * overlay view stacked above it that starts invisible. The addView overloads and
 * setBackgroundResource are redirected to the inner layout, so callers use this view as the
 * content container. setContentLayoutParams takes the size and position wanted for the content and
 * derives three sets of params from it: an enlarged outer frame, an overlay sized to the content
 * plus the padding on each side, and the inner layout offset by the padding.
 */
package com.lordalia.xiaoy.moduler.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lordalia.xiaoy.XiaoYApplication;

public class HighlightRelativeLayout extends RelativeLayout {
    private Context context;
    private int topInset;
    private int leftInset;
    private View highlightView;
    private int bottomInset;
    protected RelativeLayout contentLayout;
    private int rightInset;
    /**
     * Gap, in scaled pixels, between the content edge and the outer frame edge; the overlay
     * reaches this far beyond the content on each side.
     */
    private int highlightPadding = XiaoYApplication.int4scalX(28);

    public HighlightRelativeLayout(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public HighlightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public HighlightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        highlightView = new View(context);
        LayoutParams highlightLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        highlightView.setVisibility(INVISIBLE);

        contentLayout = new RelativeLayout(context);

        LayoutParams contentLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLp.setMargins(highlightPadding, highlightPadding, 0, 0);

        // Uses super.addView because this class's addView overloads forward to contentLayout;
        // adding the content first and the overlay second makes the overlay draw on top of it.
        super.addView(contentLayout, contentLp);
        super.addView(highlightView, highlightLp);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The background goes on the inner layout, so the padding band around the content is not
        // covered by it.
        contentLayout.setBackgroundResource(resId);
    }

    @Override
    public void addView(View child) {
        contentLayout.addView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        contentLayout.addView(child, params);
    }


    /**
     * Example with highlightPadding 28, all insets 0, and content 400x300 at margins (100,50):
     * hWidth = hHeight = 56, the frame becomes 456x356 at (72,22), the overlay 456x356 at (0,0),
     * and the inner layout 400x300 at (28,28), so the content lands at (100,50) as asked.
     */
    public void setContentLayoutParams(LayoutParams contentParams) {
        if (contentParams instanceof LayoutParams) {
            /** 决定容器扩充大小*/
            int hWidth = Math.max(0, highlightPadding * 2 - leftInset + rightInset);
            int hHeight = Math.max(0, highlightPadding * 2 - topInset + bottomInset);
            LayoutParams superLp = new LayoutParams(contentParams.width + hWidth, contentParams.height + hHeight);
            // Only hWidth decides the branch. When it is 0 the frame is no wider than the content
            // and keeps the requested margins; otherwise the frame shifts up and left by half of
            // the growth on each axis.
            if (hWidth == 0) {
                /** 高亮背景不超出容器*/
                superLp.leftMargin = contentParams.leftMargin;
                superLp.topMargin = contentParams.topMargin;
            } else {
                /** 背景边框超出容器*/
                superLp.leftMargin = contentParams.leftMargin - hWidth / 2;
                superLp.topMargin = contentParams.topMargin - hHeight / 2;
            }

            super.setLayoutParams(superLp);
        }

        LayoutParams highlightLp = (LayoutParams) highlightView.getLayoutParams();
        highlightLp.width = contentParams.width + highlightPadding * 2 - leftInset + rightInset;
        highlightLp.height = contentParams.height + highlightPadding * 2 - topInset + bottomInset;
        // Math.min keeps these margins at 0 or below; a negative value only arises when an inset
        // exceeds highlightPadding, which pulls the overlay past the frame's left or top edge.
        highlightLp.leftMargin = Math.min(0, highlightPadding - leftInset);
        highlightLp.topMargin = Math.min(0, highlightPadding - topInset);


        LayoutParams contentLp = (LayoutParams) contentLayout.getLayoutParams();
        contentLp.width = contentParams.width;
        contentLp.height = contentParams.height;
        // The content sits highlightPadding in from the frame, minus leftInset and topInset.
        contentLp.leftMargin = highlightPadding - leftInset;
        contentLp.topMargin = highlightPadding - topInset;


    }
}
