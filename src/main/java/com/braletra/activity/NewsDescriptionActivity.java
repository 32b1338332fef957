/*
 * Displays one news item taken from the launch bundle. Its header, content and subheading are
 * shown as text, and its url field is loaded as an image with Picasso.
 */
package com.braletra.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.braletra.R;
import com.braletra.model.news.NewsModel;
import com.squareup.picasso.Picasso;

public class NewsDescriptionActivity extends AppBaseActivity {
    NewsModel newsModel;
    ImageView ivNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_description);
        ivNews = findViewById(R.id.iv_news);
        // Needs newsModel to be set by loadBundle first. Without a "newsModel" entry it stays null
        // and this line throws.
        setText(newsModel.getFields().getHeader().getStringValue(), R.id.tv_title);
        setText(newsModel.getFields().getContent().getStringValue(), R.id.tv_des);
        // The subheading is shown in the tv_time view.
        setText(newsModel.getFields().getSubheading().getStringValue(), R.id.tv_time);
        Picasso.get().load(newsModel.getFields().getUrl().getStringValue()).into(ivNews);

    }

    @Override
    protected void loadBundle(Bundle bundle) {
        super.loadBundle(bundle);
        if (bundle != null) {
            newsModel = (NewsModel) bundle.getSerializable("newsModel");
        }
    }
}
