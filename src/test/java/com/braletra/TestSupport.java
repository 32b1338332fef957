package com.braletra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.braletra.activity.CricketDetailActivity;
import com.squareup.picasso.PicassoProvider;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers for tests that run on the feed stand-in (bash stubs/feed.sh run ...).
 */
public final class TestSupport {
    /**
     * Only static helpers; never instantiated.
     */
    private TestSupport() {
    }

    /** Does the host's part that Robolectric leaves out: the manifest's content provider. */
    public static void startProviders() {
        // Without this, Picasso has no context and image loading fails under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.braletra.com.squareup.picasso");
    }

    /** Opens a match's detail screen as a tapped row does: the extras "key" and "type". */
    public static ActivityController<CricketDetailActivity> openDetail(String key, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricketDetailActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(CricketDetailActivity.class, intent).setup();
    }

    /** How many Volley network dispatcher threads are alive, four for each running queue. */
    public static long volleyThreads() {
        // Counts only threads still alive, since getAllStackTraces lists live threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** Runs the main looper until the condition holds, while the feed answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Each round moves the looper clock 50 ms and sleeps 50 ms for real, so feed replies from
        // other threads can arrive. 300 rounds is about 15 s.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(50);
        }
        // Fails the test rather than returning, so callers never go on with the condition unmet.
        fail("condition not met within 15 s");
    }

    /** Runs the main looper for a while, so that anything the feed would deliver has arrived. */
    public static void settle(long millis) {
        // Rounds up to whole 50 ms steps. settle(100) is two rounds, settle(1500) thirty.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(50);
        }
    }

    /** A file of the feed's served data folder. */
    public static Path feedFile(String path) {
        // Relative to the working directory the tests run in.
        return Paths.get(".feed", "data", path);
    }

    public static void writeFeedFile(String path, String json) throws Exception {
        // Creates missing folders, such as scoreboards/, before the first write.
        Files.createDirectories(feedFile(path).getParent());
        Files.write(feedFile(path), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Rebuilds a fragment's view, as its manager does on detach and attach, while the feed file
     * answers {}; the file is served again afterwards.
     */
    public static void refreshWithNothing(Fragment fragment, String feedPath) throws Exception {
        byte[] saved = Files.readAllBytes(feedFile(feedPath));
        try {
            writeFeedFile(feedPath, "{}");
            FragmentManager manager = fragment.getFragmentManager();
            // commitNow runs each step at once, so the view is destroyed and rebuilt before the
            // wait starts.
            manager.beginTransaction().detach(fragment).commitNow();
            manager.beginTransaction().attach(fragment).commitNow();
            settle(1000);
        } finally {
            // Restores the file even when the rebuild throws.
            Files.write(feedFile(feedPath), saved);
        }
    }

    /** Taps the first row of a list fragment and returns the "key" of the screen it starts. */
    public static String firstRowKey(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView();
        // Lays the list out, so row 0 has a view holder to tap.
        rowTexts(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(fragment.getActivity()).getNextStartedActivity().getStringExtra("key");
    }

    /** The texts of a RecyclerView's rows, laid out on a screen-sized area, one string a row. */
    public static List<String> rowTexts(RecyclerView recyclerView) {
        // A tall exact size makes RecyclerView bind every row. Rows outside the laid-out area
        // would have no view holder.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            rows.add(texts(recyclerView.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /** The visible texts under a view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Skips invisible and gone subtrees, so hidden texts never show up in the result.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing, not even a "|".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so callers can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
