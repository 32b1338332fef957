/*
 * Exercises the galbeza framework helpers one at a time under Robolectric, each built directly
 * against the test application's context rather than through an app screen. The adapters are
 * checked through what their callbacks return. Broadcasts and content changes are delivered by
 * settling the main looper. SMS and log output are read back from Robolectric's shadows.
 */
package com.braletra;

import static com.braletra.TestSupport.settle;
import static com.braletra.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braletra.activity.AppBaseActivity;
import com.braletra.fragment.SoccerAllFragment;
import com.braletra.model.SerieswiseFixtureModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import galbeza.framework.ListAdapters.CustomListAdapter;
import galbeza.framework.ListAdapters.CustomPagerAdapter;
import galbeza.framework.Network.NaukriClientURLConnection;
import galbeza.framework.receivers.WebViewFinishReceiver;
import galbeza.framework.utility.CustomContentObserver;
import galbeza.framework.utility.CustomDateUtils;
import galbeza.framework.utility.JsonUtil;
import galbeza.framework.utility.Logger;
import galbeza.framework.utility.SMSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagerAdapterTakesPagesAndTitlesFromItsCallback() {
        // Built only for its fragment manager, which CustomPagerAdapter needs.
        AppBaseActivity activity = Robolectric.buildActivity(AppBaseActivity.class).setup().get();
        CustomPagerAdapter<String> adapter = new CustomPagerAdapter<>(activity.getSupportFragmentManager(),
                List.of("odi", "t20"), new CustomPagerAdapter.PagerAdapterInterface<String>() {
                    @Override
                    public Fragment getFragmentItem(int position, String item) {
                        return SoccerAllFragment.getInstance();
                    }

                    @Override
                    public CharSequence getPageTitle(int position, String item) {
                        // The title comes from the position and the item: position 1 with "t20"
                        // gives "1 T20".
                        return position + " " + item.toUpperCase();
                    }
                });
        assertEquals(2, adapter.getCount());
        assertEquals("1 T20", adapter.getPageTitle(1));
        assertTrue(adapter.getItem(0) instanceof SoccerAllFragment);
    }

    @Test
    public void listAdapterBuildsEachRowThroughItsCallback() {
        List<String> items = List.of("Venue", "Toss");
        CustomListAdapter<String> adapter = new CustomListAdapter<>(context, R.layout.row_cricket_info, items,
                (position, view, parent, rowLayoutId, inflater) -> {
                    // Inflates the row layout the adapter passes in and sets only tv_key, then
                    // returns tv_key's parent as the row.
                    TextView row = (TextView) inflater.inflate(rowLayoutId, parent, false).findViewById(R.id.tv_key);
                    row.setText(items.get(position));
                    return (android.view.View) row.getParent();
                });
        // Position 1 is "Toss", and only that text is set, so the row reads "Toss|".
        assertEquals("Toss|", texts(adapter.getView(1, null, new FrameLayout(context))));
    }

    @Test
    public void webViewFinishReceiverReachesItsListenerUntilRemoved() {
        List<Intent> received = new ArrayList<>();
        WebViewFinishReceiver receiver = new WebViewFinishReceiver(received::add);
        // Registered by the test with the receiver's own action, so sendBroadcast reaches it.
        context.registerReceiver(receiver, new IntentFilter(WebViewFinishReceiver.ACTION_WEBVIEW_FINISHED));
        WebViewFinishReceiver.sendBroadcast(context);
        settle(50);
        assertEquals(1, received.size());
        // After removeListener(null), a second broadcast no longer reaches the list, so the count
        // stays at 1.
        receiver.removeListener(null);
        WebViewFinishReceiver.sendBroadcast(context);
        settle(50);
        assertEquals(1, received.size());
    }

    @Test
    public void jsonUtilReadsAndWritesObjectsAndLists() {
        SerieswiseFixtureModel one = (SerieswiseFixtureModel) JsonUtil.parseJson("{\"id\":\"7\"}", SerieswiseFixtureModel.class);
        assertEquals("7", one.getId());
        // Round trip: the parsed id is written back under the same JSON name.
        assertTrue(JsonUtil.toJson(one).contains("\"id\":\"7\""));
        List<SerieswiseFixtureModel> list = JsonUtil.parseJsonList(
                "[{\"id\":\"1\",\"series_name\":\"A\"},{\"id\":\"2\",\"series_name\":\"B\"}]", SerieswiseFixtureModel.class);
        assertEquals(2, list.size());
        // The list keeps the order of the JSON array.
        assertEquals("B", list.get(1).getSeries_name());
    }

    @Test
    public void dateUtilsFormatAndParseWithAPattern() throws Exception {
        Date date = CustomDateUtils.parseDateString("2025-07-10 13:30", "yyyy-MM-dd HH:mm");
        // Parsed with one pattern and printed with another: 2025-07-10 13:30 becomes 10 Jul 2025,
        // 13:30.
        assertEquals("10 Jul 2025, 13:30", CustomDateUtils.formatDate(date, "dd MMM yyyy, HH:mm"));
    }

    @Test
    public void contentObserverHandsTheChangeOnWithItsType() {
        List<Integer> types = new ArrayList<>();
        Uri uri = Uri.parse("content://com.braletra.scores/1");
        // Type 5 is passed in at construction and handed back to the callback with each change.
        context.getContentResolver().registerContentObserver(uri, false,
                new CustomContentObserver(new Handler(Looper.getMainLooper()), 5,
                        (selfChange, changed, observerType) -> types.add(observerType)));
        context.getContentResolver().notifyChange(uri, null);
        // onChange is posted to the main-looper handler, so the looper must run before the check.
        settle(50);
        assertEquals(List.of(5), types);
    }

    @Test
    public void smsUtilSendsTheTextWithSentAndDeliveredIntents() {
        new SMSUtil(context).sendSMS("5554", "Match starts at 13:30");
        // Robolectric's SmsManager shadow records the last message together with its pending
        // intents.
        var sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5554", sent.getDestinationAddress());
        assertEquals("Match starts at 13:30", sent.getText());
        assertNotNull(sent.getSentIntent());
        assertNotNull(sent.getDeliveryIntent());
    }

    @Test
    public void loggerLogsAtEachLevel() {
        Logger.debug("score", "d");
        Logger.info("score", "i");
        Logger.warn("score", "w");
        Logger.error("score", "e");
        // The four helpers map, in order, to Log's DEBUG, INFO, WARN and ERROR levels under the
        // given tag.
        assertEquals(List.of(Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR),
                ShadowLog.getLogsForTag("score").stream().map(log -> log.type).collect(Collectors.toList()));
    }

    @Test
    public void naukriConnectionReturnsAnEmptyResponse() {
        // Checks only that getJsonData returns a non-null value.
        assertNotNull(new NaukriClientURLConnection().getJsonData());
    }
}
