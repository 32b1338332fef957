/*
 * Tests the fixtures section of HomeActivity. It has seven tabs, each with its own container, and
 * a row of buttons swaps that container between a date-wise list, a series-wise list and
 * SoccerAllFragment. The four constant arrays are parallel, so index i gives tab i's title,
 * container and expected fragment classes. openFixtures selects the fixtures item in the bottom
 * navigation. loadedList waits first for the expected fragment class and then for at least one
 * row, because each list fills from its feed some time after it is added. The tests also follow
 * rows into the match and series screens.
 */
package com.braletra;

import static com.braletra.TestSupport.firstRowKey;
import static com.braletra.TestSupport.rowTexts;
import static com.braletra.TestSupport.settle;
import static com.braletra.TestSupport.texts;
import static com.braletra.TestSupport.volleyThreads;
import static com.braletra.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletra.activity.CricketDetailActivity;
import com.braletra.activity.HomeActivity;
import com.braletra.activity.SerieswiseFixtureDetailActivity;
import com.braletra.fragment.*;
import com.braletra.model.SerieswiseFixtureModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import galbeza.framework.utility.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FixturesTest {
    private static final String[] TITLES = {"ALL", "INTERNATIONAL", "ODI", "T20", "LEAGUE", "WOMEN", "TEST"};
    /**
     * The container holding tab i's fixture list, in TITLES order.
     */
    private static final int[] CONTAINERS = {R.id.con_fragment_inner, R.id.con_fragment_international,
            R.id.con_fragment_odi, R.id.con_fragment_t20, R.id.con_fragment_league, R.id.con_fragment_women,
            R.id.con_fragment_test};
    private static final Class<?>[] DATEWISE = {DatewiseAllFixtureFragment.class,
            DatewiseInternationalFixtureFragment.class, DatewiseOdiFixtureFragment.class,
            DatewiseT20FixtureFragment.class, DatewiseLeagueFixtureFragment.class,
            DatewiseWomenFixtureFragment.class, DatewiseTestFixtureFragment.class};
    private static final Class<?>[] SERIESWISE = {SerieswiseAllFixtureFragment.class,
            SerieswiseInternationalFixtureFragment.class, SerieswiseOdiFixtureFragment.class,
            SerieswiseT20FixtureFragment.class, SerieswiseLeagueFixtureFragment.class,
            SerieswiseWomenFixtureFragment.class, SerieswiseTestFixtureFragment.class};
    private HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    private void openFixtures() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_fixtures);
        settle(100);
    }

    private Fragment shown(int containerId) {
        return home.getSupportFragmentManager().findFragmentById(containerId);
    }

    /**
     * Waits twice, because a swapped-in fragment appears before its feed has delivered any rows.
     */
    private RecyclerView loadedList(int containerId, Class<?> type) {
        waitFor(() -> type.isInstance(shown(containerId)));
        RecyclerView list = (RecyclerView) shown(containerId).getView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Collects the distinct view types over all positions, for example {3, 4, 5} for a date-wise
     * list with upcoming, live and finished fixtures.
     */
    private static Set<Integer> rowTypes(RecyclerView list) {
        Set<Integer> types = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    @Test
    public void eachTabShowsDatewiseSerieswiseAndSoccerInItsOwnContainer() {
        openFixtures();
        // Taken after opening, so only threads started by the later list swaps count against the
        // final check.
        long threads = volleyThreads();
        TabLayout tabs = home.findViewById(R.id.tb_layout);
        assertEquals(TITLES.length, tabs.getTabCount());
        // The tab pages are child fragments of the fragment in con_fragment, in tab order.
        List<Fragment> tabPages = shown(R.id.con_fragment).getChildFragmentManager().getFragments();
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], tabs.getTabAt(i).getText().toString());
            View tab = tabPages.get(i).getView();
            // Row types 3, 4 and 5 are DatewiseFixtureModel's upcoming, live and finished rows;
            // all three must appear in every tab.
            assertEquals(Set.of(3, 4, 5), rowTypes(loadedList(CONTAINERS[i], DATEWISE[i])));
            tab.findViewById(R.id.btn_soccer).performClick();
            // Type 6 is the SerieswiseFixtureModel row.
            assertEquals(Set.of(6), rowTypes(loadedList(CONTAINERS[i], SERIESWISE[i])));
            tab.findViewById(R.id.btn_tenis).performClick();
            // SoccerAllFragment is checked by class only, after a fixed settle.
            settle(100);
            assertTrue(TITLES[i], shown(CONTAINERS[i]) instanceof SoccerAllFragment);
            tab.findViewById(R.id.btn_cricket).performClick();
            // Switching back restores the date-wise list before the next tab is checked.
            loadedList(CONTAINERS[i], DATEWISE[i]);
        }
        // A replaced list stops its request queue.
        waitFor(() -> volleyThreads() <= threads);
    }

    @Test
    public void aRefreshWithNoFixturesKeepsTheShownRowsTappable() throws Exception {
        openFixtures();
        for (int i = 0; i < TITLES.length; i++) {
            loadedList(CONTAINERS[i], DATEWISE[i]);
            Fragment fixtures = shown(CONTAINERS[i]);
            // The first row's key before the refresh; the refresh must leave it unchanged.
            String key = firstRowKey(fixtures);
            // The feed path is built from the tab title: for example, INTERNATIONAL gives
            // um.php/wise=date&type=international&page=0.json.
            TestSupport.refreshWithNothing(fixtures, "um.php/wise=date&type=" + TITLES[i].toLowerCase() + "&page=0.json");
            // The tab title is the failure message, so it names the tab whose rows changed.
            assertEquals(TITLES[i], key, firstRowKey(fixtures));
        }
    }

    @Test
    public void aFixtureOpensItsMatchAndASeriesOpensItsScreen() {
        openFixtures();
        RecyclerView fixtures = loadedList(R.id.con_fragment_inner, DatewiseAllFixtureFragment.class);
        List<String> rows = rowTexts(fixtures);
        // Rows 0, 2 and 5 carry the three statuses of the All feed.
        assertTrue(rows.get(0), rows.get(0).contains("Finished|"));
        assertTrue(rows.get(2), rows.get(2).contains("Live|"));
        assertTrue(rows.get(5), rows.get(5).contains("Upcoming|"));
        // Tapping a fixture starts CricketDetailActivity with its key, and with the type extra set
        // to an empty string.
        fixtures.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent match = shadowOf(home).getNextStartedActivity();
        assertEquals(CricketDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("INDvAUS_T20I_2", match.getStringExtra("key"));
        assertEquals("", match.getStringExtra("type"));

        // The first tab page's btn_soccer swaps the All container to the series-wise list.
        shown(R.id.con_fragment).getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.btn_soccer).performClick();
        RecyclerView series = loadedList(R.id.con_fragment_inner, SerieswiseAllFixtureFragment.class);
        // A series row shows its name and then its time period.
        assertEquals("Australia tour of India, 2025|05 Jul - 15 Jul 2025|", rowTexts(series).get(0));
        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent screen = shadowOf(home).getNextStartedActivity();
        assertEquals(SerieswiseFixtureDetailActivity.class.getName(), screen.getComponent().getClassName());
        // The whole model goes along as a Serializable extra, so its id arrives intact.
        assertEquals("1101", ((SerieswiseFixtureModel) screen.getSerializableExtra("SerieswiseFixtureModel")).getId());
    }

    @Test
    public void seriesScreenListsItsMatchesSquadsAndPointTable() {
        // Built from JSON through JsonUtil; time_period is absent and stays null.
        SerieswiseFixtureModel model = (SerieswiseFixtureModel) JsonUtil.parseJson(
                "{\"id\":\"1101\",\"series_name\":\"Australia tour of India, 2025\"}", SerieswiseFixtureModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieswiseFixtureDetailActivity.class);
        intent.putExtra("SerieswiseFixtureModel", model);
        long threads = volleyThreads();
        ActivityController<SerieswiseFixtureDetailActivity> controller =
                Robolectric.buildActivity(SerieswiseFixtureDetailActivity.class, intent).setup();
        SerieswiseFixtureDetailActivity series = controller.get();
        // The action bar title is the series_name of the model passed in the intent.
        assertEquals("Australia tour of India, 2025", series.getSupportActionBar().getTitle().toString());
        TabLayout tabs = series.findViewById(R.id.tb_layout);
        assertEquals("MATCHES", tabs.getTabAt(0).getText().toString());
        assertEquals("SQUADS", tabs.getTabAt(1).getText().toString());
        assertEquals("POINT TABLE", tabs.getTabAt(2).getText().toString());

        RecyclerView matches = (RecyclerView) series.getSupportFragmentManager().getFragments().get(0).getView();
        // The series feed for 1101 holds five matches, with all three statuses among them.
        waitFor(() -> matches.getAdapter().getItemCount() == 5);
        assertEquals(Set.of(3, 4, 5), rowTypes(matches));
        assertTrue(rowTexts(matches).get(2).contains("Live|"));
        matches.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent match = shadowOf(series).getNextStartedActivity();
        assertEquals(CricketDetailActivity.class.getName(), match.getComponent().getClassName());
        // Row 2, the live match, opens INDvAUS_T20I_3.
        assertEquals("INDvAUS_T20I_3", match.getStringExtra("key"));

        ViewPager pager = series.findViewById(R.id.view_pager);
        // Both other tabs show their own text inside the pager.
        assertTrue(texts(pager).contains("Squads coming soon|"));
        assertTrue(texts(pager).contains("Points table coming soon|"));

        // Recreated, the screen lists the same series; closed, it stops its request queues.
        controller.recreate();
        // The recreated activity is a new instance, so its fragment is looked up again from
        // controller.get().
        RecyclerView again = (RecyclerView) controller.get().getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> again.getAdapter().getItemCount() == 5);
        controller.pause().stop().destroy();
        waitFor(() -> volleyThreads() <= threads);
    }
}
