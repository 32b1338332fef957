/*
 * Builds a NewsModel from JSON with JsonUtil, using the fields.name.stringValue nesting. It passes
 * the model as the "newsModel" extra to NewsDescriptionActivity. The test then checks the title,
 * content and time texts and waits for the picture to load.
 */
package com.braletra;

import static com.braletra.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletra.activity.NewsDescriptionActivity;
import com.braletra.model.news.NewsModel;

import galbeza.framework.utility.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsDescriptionActivityTest {

    @Test
    public void showsTheNewsItemPassedAsExtra() {
        // The Picasso provider must be registered before the activity starts loading the picture.
        TestSupport.startProviders();
        NewsModel news = (NewsModel) JsonUtil.parseJson("{\"fields\":{"
                + "\"header\":{\"stringValue\":\"India level the series\"},"
                + "\"content\":{\"stringValue\":\"A late six sealed it.\"},"
                + "\"subheading\":{\"stringValue\":\"10 Jul 2025\"},"
                + "\"url\":{\"stringValue\":\"https://score-feed.example/flags/ind.png\"}}}", NewsModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDescriptionActivity.class);
        intent.putExtra("newsModel", news);
        NewsDescriptionActivity activity = Robolectric.buildActivity(NewsDescriptionActivity.class, intent).setup().get();
        assertEquals("India level the series", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("A late six sealed it.", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("10 Jul 2025", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        ImageView picture = activity.findViewById(R.id.iv_news);
        // The picture arrives asynchronously, so the test polls until the ImageView holds a bitmap
        // 32 pixels wide.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 32);
    }
}
