/*
 * Base for the list row holders. Each subclass fills its row in onBind from a model and reports
 * taps through onRecyclerclick to the listener set on the holder.
 */
package com.braletra.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braletra.listioner.OnRecyclerClickListener;
import com.braletra.model.BaseRecyclerModel;

public abstract class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    protected View itemView;
    private OnRecyclerClickListener onRecyclerClickListener;
    protected Context context;

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        context = itemView.getContext();
    }

    public void setOnRecyclerClickListener(OnRecyclerClickListener onRecyclerClickListener) {
        this.onRecyclerClickListener = onRecyclerClickListener;
    }

    public abstract void onBind(BaseRecyclerModel baseRecyclerModel, int position);

    /**
     * Forwards a tap with the row's position, its model and a click id. If no listener has been
     * set, the tap is dropped.
     */
    protected void onRecyclerclick(int position, BaseRecyclerModel baseRecyclerModel, int clickId) {
        if (onRecyclerClickListener != null)
            onRecyclerClickListener.onRecyclerClick(position, baseRecyclerModel, clickId);
    }
}
