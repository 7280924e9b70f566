/*
 * Shows a list of Feedback entries, one ClientAnswerWidget per row. Because getItemViewType
 * returns the position, onCreateViewHolder receives that position as its view type and tags the
 * new widget with it, and a widget is only rebound at that same position. getFeedbacks returns the
 * very list the adapter reads, so changes made through it show up on the next bind.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lordalia.xiaoy.listener.ChildFocusPositionListener;
import com.lordalia.xiaoy.moduler.ui.customwidget.ClientAnswerWidget;
import com.xy51.libcommon.entity.feedback.Feedback;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackHolder> {

    private Context context;

    private List<Feedback> feedbacks;

    private ChildFocusPositionListener childFocusPositionListener;

    public FeedbackAdapter(Context context, List<Feedback> feedbacks) {
        this.context = context;
        this.feedbacks = feedbacks;
    }

    public List<Feedback> getFeedbacks() {
        return feedbacks;
    }

    class FeedbackHolder extends RecyclerView.ViewHolder {

        ClientAnswerWidget answerWidget;

        public FeedbackHolder(ClientAnswerWidget answerWidget) {
            super(answerWidget);
            this.answerWidget = answerWidget;
        }
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        ClientAnswerWidget component = new ClientAnswerWidget(context);
        // i is the view type, which equals the row position here, so the tag records the row
        // index, for example 3 for the fourth row.
        component.setTag(i);
        component.setChildFocusPositionListener(childFocusPositionListener);

        return new FeedbackHolder(component);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackHolder holder, int position) {

        Feedback feedback = feedbacks.get(position);
        holder.answerWidget.setFeedback(feedback);
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each row its own type keeps a widget and its tag tied to one position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is read without a guard.
        return feedbacks.size();
    }

}
