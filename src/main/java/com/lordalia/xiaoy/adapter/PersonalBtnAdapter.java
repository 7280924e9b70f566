/*
 * Shows a list of PersonalBtn items in a RecyclerView, one PersonalBtnItemWidget per row, built in
 * code rather than inflated from a layout. onCreateViewHolder and onBindViewHolder hand off to the
 * public createHolder and bindHolder. Binding fills the widget from the item at that position and
 * attaches the focus and click listeners given to the constructor.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.moduler.ui.customwidget.PersonalBtnItemWidget;
import com.lordalia.xiaoy.ui.viewbean.PersonalBtn;

import java.util.List;

public class PersonalBtnAdapter extends RecyclerView.Adapter<PersonalBtnAdapter.PersonalBtnHolder> {
    private List<PersonalBtn> btns;
    private Context context;
    private PersonalBtnItemWidget.FocusChangeListener focusListener;
    private PersonalBtnItemWidget.OnItemClickListener clickListener;

    public PersonalBtnAdapter(Context context, List<PersonalBtn> btns, PersonalBtnItemWidget.FocusChangeListener focusListener,
                              PersonalBtnItemWidget.OnItemClickListener clickListener) {
        this.context = context;
        this.btns = btns;
        this.focusListener = focusListener;
        this.clickListener = clickListener;
    }

    @Override
    public PersonalBtnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PersonalBtnHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * parent and viewType are ignored: every row is the same widget type, built from the adapter's
     * own context.
     */
    public PersonalBtnHolder createHolder(ViewGroup parent, int viewType) {
        PersonalBtnItemWidget itemWidget = new PersonalBtnItemWidget(context);
        return new PersonalBtnHolder(itemWidget);
    }

    public void bindHolder(PersonalBtnHolder holder, int position) {
        PersonalBtn item = btns.get(position);
        holder.widget.bindData(item);
        // The same two listener instances are set on every bound row, so all rows report to one
        // focus listener and one click listener.
        holder.widget.setOnFocusChangeListener(focusListener);
        holder.widget.setOnItemClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindHolder, which has no null check, is never
        // reached for it.
        return btns == null ? 0 : btns.size();
    }

    public static class PersonalBtnHolder extends RecyclerView.ViewHolder {

        PersonalBtnItemWidget widget;

        public PersonalBtnHolder(View itemView) {
            super(itemView);
            // The cast relies on createHolder, which passes a PersonalBtnItemWidget to every
            // holder.
            widget = (PersonalBtnItemWidget) itemView;
        }
    }

}
