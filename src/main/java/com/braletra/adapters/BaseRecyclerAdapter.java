/*
 * A single RecyclerView adapter used for many kinds of list. Each model reports a row type through
 * getTypeRow, and that type chooses both the row layout and the holder class that binds it.
 * Binding passes the model and its position to the holder's onBind, then hands over the click
 * listener the adapter holds. The list passed in is stored as given rather than copied, so later
 * changes to it appear after a notify call.
 */
package com.braletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braletra.R;
import com.braletra.holder.BaseRecyclerHolder;
import com.braletra.holder.CricketInfoHolder;
import com.braletra.holder.FinishedCricketHolder;
import com.braletra.holder.FinishedFixtureHolder;
import com.braletra.holder.LiveCricketHolder;
import com.braletra.holder.LiveFixtureHolder;
import com.braletra.holder.NewsHolder;
import com.braletra.holder.PlceHolder;
import com.braletra.holder.SerieswiseFixtureHolder;
import com.braletra.holder.UpcomingCricketHolder;
import com.braletra.holder.UpcomingFixtureHolder;
import com.braletra.listioner.OnRecyclerClickListener;
import com.braletra.model.BaseRecyclerModel;

import java.util.List;

public class BaseRecyclerAdapter<T extends BaseRecyclerModel> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    private List<T> list;
    private Context context;
    /**
     * Null until setOnRecyclerClickListener is called.
     */
    private OnRecyclerClickListener onRecyclerClickListener;

    public BaseRecyclerAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row types 0 to 8 and 10 each map to one layout and holder; types without a case, such as
        // 9, return null. For example, a model whose getTypeRow returns 7 gets row_news inflated
        // into a NewsHolder.
        switch (viewType) {
            case 0:
                return new UpcomingCricketHolder(LayoutInflater.from(context).inflate(R.layout.row_upcoming_cricket, null));
            case 1:
                return new LiveCricketHolder(LayoutInflater.from(context).inflate(R.layout.row_live_cricket, null));
            case 2:
                return new FinishedCricketHolder(LayoutInflater.from(context).inflate(R.layout.row_finished_cricket, null));
            case 3:
                return new UpcomingFixtureHolder(LayoutInflater.from(context).inflate(R.layout.row_upcoming_fixture, null));
            case 4:
                return new LiveFixtureHolder(LayoutInflater.from(context).inflate(R.layout.row_live_fixture, null));
            case 5:
                return new FinishedFixtureHolder(LayoutInflater.from(context).inflate(R.layout.row_finish_fixture, null));
            case 6:
                return new SerieswiseFixtureHolder(LayoutInflater.from(context).inflate(R.layout.row_serieswise_fixture, null));
            case 7:
                return new NewsHolder(LayoutInflater.from(context).inflate(R.layout.row_news, null));
            case 8:
                return new CricketInfoHolder(LayoutInflater.from(context).inflate(R.layout.row_cricket_info, null));
            case 10:
                return new PlceHolder(LayoutInflater.from(context).inflate(R.layout.row_place_holder, null));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // The position passed to onBind is the same index that was used to fetch the model.
        holder.onBind(list.get(position), position);
        // The listener is set again on every bind, so a recycled holder picks up the current
        // listener even if it was changed after the holder was created.
        holder.setOnRecyclerClickListener(onRecyclerClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerClickListener onRecyclerClickListener) {
        this.onRecyclerClickListener = onRecyclerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to the model lets rows of different types share one list, with each row
        // choosing its own holder in onCreateViewHolder.
        return list.get(position).getTypeRow();
    }

}
