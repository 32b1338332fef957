/*
 * Fills a news row from a NewsModel, reading each value as getStringValue() on an entry of
 * getFields(). The header fills the title, the content fills the description and the subheading
 * fills the time view. Empty values clear the view, and a tap reports clickId 7.
 */
package com.braletra.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletra.R;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.news.NewsModel;
import com.squareup.picasso.Picasso;

public class NewsHolder extends BaseRecyclerHolder {
    TextView tvTitle, tvDes, tvTime;
    ImageView ivNews;
    /**
     * Model of the latest bind, cast from the argument in onBind.
     */
    NewsModel newsModel;

    public NewsHolder(View view) {
        super(view);
        ivNews = view.findViewById(R.id.iv_news);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDes = view.findViewById(R.id.tv_des);
        tvTime = view.findViewById(R.id.tv_time);
    }

    @Override
    public void onBind(BaseRecyclerModel baseRecyclerModel, final int position) {
        // Throws ClassCastException if the adapter passes any model other than NewsModel.
        newsModel = (NewsModel) baseRecyclerModel;

        if (!TextUtils.isEmpty(newsModel.getFields().getHeader().getStringValue())) {
            tvTitle.setText(newsModel.getFields().getHeader().getStringValue());
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(newsModel.getFields().getContent().getStringValue())) {
            tvDes.setText(newsModel.getFields().getContent().getStringValue());
        } else {
            tvDes.setText("");
        }

        // The time view is filled with the subheading, not a timestamp.
        if (!TextUtils.isEmpty(newsModel.getFields().getSubheading().getStringValue())) {
            tvTime.setText(newsModel.getFields().getSubheading().getStringValue());
        } else {
            tvTime.setText("");
        }

        // The URL field is used as the image source; with none, the row shows the placeholder.
        if (!TextUtils.isEmpty(newsModel.getFields().getUrl().getStringValue())) {
            Picasso.get().load(newsModel.getFields().getUrl().getStringValue()).into(ivNews);
        } else {
            Picasso.get().cancelRequest(ivNews);
            ivNews.setImageResource(R.drawable.ic_flag_placeholder);
        }


        // The listener is set on every bind, so the captured position and model belong to the
        // current item. clickId 7 is this holder's value.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerclick(position, baseRecyclerModel, 7);
            }
        });

    }
}
