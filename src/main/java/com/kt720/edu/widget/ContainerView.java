/*
 * A vertical LinearLayout that inflates a row layout into itself and keeps that layout's header
 * dock. Headers go into the dock, while content views are appended after the inflated layout.
 */
package com.kt720.edu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kt720.edu.R;

public class ContainerView extends LinearLayout {


    private ViewGroup headerDock;

    public ContainerView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    void inflateLayout(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.recycler_item_view, this);
        headerDock = findViewById(R.id.lb_row_container_header_dock);


        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Overwrites any layout params given at construction with wrap-content in both directions.
        setLayoutParams(params);
    }


    public void addHeaderView(View header) {

        // A view already in the dock is not added again. A new header goes in front of earlier
        // ones at index 0.
        if(headerDock.indexOfChild(header) < 0) {
            headerDock.addView(header, 0);
        }

    }

    public void addContentView(View child) {
        addView(child);
    }

}
