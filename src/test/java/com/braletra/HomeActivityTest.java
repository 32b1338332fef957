/*
 * Drives the home screen under Robolectric against the local feed files, and checks what each
 * screen shows and which activity a tap starts. Before every test, setUp registers the Picasso
 * provider and builds a fresh HomeActivity. The helpers look fragments up by container id:
 * con_fragment holds the bottom-navigation screen and con_fragment_inner holds the sport list
 * inside the home screen. Lists fill asynchronously, so tests poll with waitFor or run the looper
 * with settle before reading rows through rowTexts. A tap is checked through the intent the shadow
 * activity records, whose "key" and "type" extras name the match.
 */
package com.braletra;

import static com.braletra.TestSupport.feedFile;
import static com.braletra.TestSupport.rowTexts;
import static com.braletra.TestSupport.settle;
import static com.braletra.TestSupport.texts;
import static com.braletra.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braletra.activity.CricketDetailActivity;
import com.braletra.activity.HomeActivity;
import com.braletra.fragment.CricketAllFragment;
import com.braletra.fragment.FixturesFragment;
import com.braletra.fragment.HomeFragment;
import com.braletra.fragment.LiveFragment;
import com.braletra.fragment.MoreFragment;
import com.braletra.fragment.MyRankingFragment;
import com.braletra.fragment.NewsFragment;
import com.braletra.fragment.SoccerAllFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        // This must run before buildActivity, because setup() creates, starts and resumes the
        // activity, so its screens already begin loading there.
        TestSupport.startProviders();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Returns the fragment now in the container, or null when there is none; callers test its
     * class.
     */
    private Fragment shown(int containerId) {
        return home.getSupportFragmentManager().findFragmentById(containerId);
    }

    private RecyclerView cricketList() {
        // The inner list appears only after the home fragment is added, so it is polled for. The
        // fragment's root view is cast directly, so that view must itself be the RecyclerView.
        waitFor(() -> shown(R.id.con_fragment_inner) instanceof CricketAllFragment);
        return (RecyclerView) shown(R.id.con_fragment_inner).getView();
    }

    private RecyclerView liveList() {
        // The Live page is a child of the home fragment, not of the activity's manager, so it is
        // found by scanning the home fragment's child fragments; this needs con_fragment to hold
        // the home screen.
        for (Fragment page : shown(R.id.con_fragment).getChildFragmentManager().getFragments()) {
            if (page instanceof LiveFragment) {
                return (RecyclerView) page.getView();
            }
        }
        // Reached when the home screen is not shown or its pages have not been created yet.
        throw new AssertionError("no Live page");
    }

    @Test
    public void bottomNavigationReplacesTheContent() {
        assertTrue(shown(R.id.con_fragment) instanceof HomeFragment);
        BottomNavigationView nav = home.findViewById(R.id.bottom_nav);
        // items and screens are parallel arrays: selecting items[i] must put screens[i] in the
        // container. The list ends on home, so the way back is checked too.
        int[] items = {R.id.navigation_fixtures, R.id.navigation_my_ranking, R.id.navigation_news,
                R.id.navigation_more, R.id.navigation_home};
        Class<?>[] screens = {FixturesFragment.class, MyRankingFragment.class, NewsFragment.class,
                MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // Gives the fragment transaction time to run on the main looper before the container
            // is read.
            settle(100);
            assertEquals(screens[i], shown(R.id.con_fragment).getClass());
        }
    }

    @Test
    public void myRankingAndNewsShowTheirLayouts() {
        BottomNavigationView nav = home.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.navigation_my_ranking);
        settle(100);
        // texts appends each visible non-empty text followed by "|", so a layout with one visible
        // label yields that label plus a trailing bar.
        assertEquals("My ranking coming soon|", texts(shown(R.id.con_fragment).getView()));
        nav.setSelectedItemId(R.id.navigation_news);
        settle(100);
        assertEquals("News coming soon|", texts(shown(R.id.con_fragment).getView()));
    }

    @Test
    public void allListsLiveThenUpcomingThenFinishedInOrderAndOpensTheTappedMatch() {
        RecyclerView list = cricketList();
        // Six is the number of matches in the sample feed. Waiting for it also waits out the seven
        // placeholder rows shown before data arrives.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        List<String> rows = rowTexts(list);
        // Expected order: the three live matches, then the upcoming one, then the two finished
        // ones. The status is matched with its trailing bar, so it must be a whole label.
        String[] titles = {"India vs Australia, 3rd T20I", "Pakistan vs South Africa, 2nd ODI",
                "England vs New Zealand, 2nd Test", "India vs Australia, 4th T20I",
                "India vs Australia, 2nd T20I", "India Women vs England Women, 1st T20I"};
        String[] statuses = {"Live", "Live", "Live", "Upcoming", "Finished", "Finished"};
        for (int i = 0; i < titles.length; i++) {
            assertTrue(rows.get(i), rows.get(i).contains(titles[i]) && rows.get(i).contains(statuses[i] + "|"));
        }
        // Second innings: the team that batted first keeps the first line, overs in overs.balls.
        assertTrue(rows.get(0), rows.get(0).contains("AUS|186-6|20.0|IND|142-3|15.3|"));
        assertTrue(rows.get(4), rows.get(4).contains("AUS|176-6|19.4|"));

        // Tapping row 0 must start the detail screen for that match. getNextStartedActivity takes
        // the recorded intent off the shadow's queue.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CricketDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("INDvAUS_T20I_3", started.getStringExtra("key"));
        // "type" travels as a string extra, so it is compared with "2", not with a number.
        assertEquals("2", started.getStringExtra("type"));
    }

    @Test
    public void soccerAndTenisButtonsShowSoccerAndMarkTheChosenButton() {
        // Waits for the cricket list so the sport buttons are in their first state, with cricket
        // chosen.
        cricketList();
        TextView cricket = home.findViewById(R.id.btn_cricket);
        TextView soccer = home.findViewById(R.id.btn_soccer);
        TextView tenis = home.findViewById(R.id.btn_tenis);
        // The chosen sport button has black text and the others white.
        assertEquals(Color.BLACK, cricket.getCurrentTextColor());
        soccer.performClick();
        settle(100);
        assertTrue(shown(R.id.con_fragment_inner) instanceof SoccerAllFragment);
        assertEquals(Color.BLACK, soccer.getCurrentTextColor());
        assertEquals(Color.WHITE, cricket.getCurrentTextColor());
        // Tenis also shows SoccerAllFragment, so only the button colours tell it apart from
        // soccer.
        tenis.performClick();
        settle(100);
        assertTrue(shown(R.id.con_fragment_inner) instanceof SoccerAllFragment);
        assertEquals(Color.BLACK, tenis.getCurrentTextColor());
        assertEquals(Color.WHITE, soccer.getCurrentTextColor());
        cricket.performClick();
        settle(100);
        // Choosing cricket again must swap the inner list back.
        assertTrue(shown(R.id.con_fragment_inner) instanceof CricketAllFragment);
    }

    @Test
    public void liveListsOnlyLiveMatchesAndOpensTheTappedMatch() {
        cricketList();
        // Runs after cricketList, so the home screen is set up before its child pages are scanned.
        RecyclerView list = liveList();
        // Three is the number of live matches among the six, and every row must carry the Live
        // label.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        List<String> rows = rowTexts(list);
        for (String row : rows) {
            assertTrue(row, row.contains("Live|"));
        }
        assertTrue(rows.get(1), rows.get(1).contains("Pakistan vs South Africa, 2nd ODI"));
        // Tapping position 1 of the Live list must start the detail screen for the Pakistan match.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CricketDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PAKvSA_ODI_2", started.getStringExtra("key"));
    }

    @Test
    public void aRefreshWithNoMatchesKeepsTheShownRowsTappable() throws Exception {
        // A refresh whose answer has no matches must leave the six rows in place, so tapping the
        // first row still starts the screen for the first live match. refreshWithNothing detaches
        // and reattaches the fragment while the file answers {}, then restores the file.
        RecyclerView list = cricketList();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        Fragment all = shown(R.id.con_fragment_inner);
        TestSupport.refreshWithNothing(all, "liveMatches.json");
        assertEquals("INDvAUS_T20I_3", TestSupport.firstRowKey(all));
    }

    @Test
    public void placeholdersStayWhileTheFeedFailsOrAnswersNothing() throws Exception {
        // The live feed file is first deleted, so the request fails, and then rewritten as {}, an
        // empty answer. The saved bytes are written back in finally, so other tests see the sample
        // feed again.
        Path feed = feedFile("liveMatches.json");
        byte[] saved = Files.readAllBytes(feed);
        try {
            Files.delete(feed);
            // Each feed change is read by a freshly built activity.
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            RecyclerView all = cricketList();
            // settle, not waitFor, because nothing should change; 1.5 s gives the failed request
            // time to answer.
            settle(1500);
            // After a failure, both lists keep seven placeholder rows.
            assertPlaceholders(all, 7);
            assertPlaceholders(liveList(), 7);

            Files.write(feed, "{}".getBytes());
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            RecyclerView all2 = cricketList();
            RecyclerView live = liveList();
            // With {}, the Live list empties to zero rows while the all list keeps its seven
            // placeholders.
            waitFor(() -> live.getAdapter().getItemCount() == 0);
            assertPlaceholders(all2, 7);
        } finally {
            Files.write(feed, saved);
        }
    }

    /**
     * Placeholders are recognised by adapter view type 10 at every position, not by their text.
     */
    private static void assertPlaceholders(RecyclerView list, int count) {
        assertEquals(count, list.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            assertEquals(10, list.getAdapter().getItemViewType(i));
        }
    }
}
