/*
 * Tests the match detail screen under Robolectric. Each test opens the screen through
 * TestSupport.openDetail with a match key and type. Pages are found by fragment class in the
 * activity's fragment manager rather than by pager position. Every check that depends on a feed
 * first polls with waitFor until the adapter has filled. The tests cover the toast and tabs, the
 * info list, the scorecard's derived rates and paddings, recreation, the odds page and a blank
 * key.
 */
package com.braletra;

import static com.braletra.TestSupport.feedFile;
import static com.braletra.TestSupport.rowTexts;
import static com.braletra.TestSupport.settle;
import static com.braletra.TestSupport.texts;
import static com.braletra.TestSupport.volleyThreads;
import static com.braletra.TestSupport.waitFor;
import static com.braletra.TestSupport.writeFeedFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.braletra.activity.CricketDetailActivity;
import com.braletra.fragment.InfoCricketAllFragment;
import com.braletra.fragment.ScorecardCricketAllFragment;
import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CricketDetailActivityTest {
    private CricketDetailActivity detail;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so the providers are started again
        // before every test.
        TestSupport.startProviders();
    }

    private void open(String key, String type) {
        detail = TestSupport.openDetail(key, type).get();
    }

    /**
     * Returns the first fragment of the given class; if there is none, it fails with an
     * AssertionError naming the class.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void showsKeyAndTypeAndOpensOnLiveTab() {
        open("INDvAUS_T20I_3", "2");
        // The toast shows the key and the type joined by one space.
        assertEquals("INDvAUS_T20I_3 2", ShadowToast.getTextOfLatestToast());
        TabLayout tabs = detail.findViewById(R.id.tb_layout);
        String[] titles = {"INFO", "LIVE", "SCORECARD", "ODDS HISTORY"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // Index 1 is the LIVE tab, the page the screen opens on.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void infoListsOneRowPerEntry() throws Exception {
        open("INDvAUS_T20I_3", "2");
        RecyclerView list = (RecyclerView) page(InfoCricketAllFragment.class).getView();
        // Polls until all nine info entries have arrived; rows are read as their texts, each ended
        // by "|".
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        List<String> rows = rowTexts(list);
        assertEquals("Match|3rd T20I (of 5)|", rows.get(0));
        assertEquals("Venue|Wankhede Stadium, Mumbai|", rows.get(4));

        // A number is shown as its text.
        writeFeedFile("info/TEST_INFO.json", "{\"1\":{\"Match\":\"1st Test\"},\"2\":{\"Overs\":90}}");
        // Deleting the file in finally keeps the extra TEST_INFO feed away from later tests even
        // when an assertion fails.
        try {
            open("TEST_INFO", "1");
            RecyclerView test = (RecyclerView) page(InfoCricketAllFragment.class).getView();
            waitFor(() -> test.getAdapter().getItemCount() == 2);
            assertEquals("Overs|90|", rowTexts(test).get(1));
        } finally {
            Files.delete(feedFile("info/TEST_INFO.json"));
        }
    }

    @Test
    public void aRecreatedScreenKeepsItsMatchAndAClosedOneStopsItsQueues() {
        // Counts Volley threads before opening, so the end can check that destroying the recreated
        // screen brings the count back down.
        long threads = volleyThreads();
        ActivityController<CricketDetailActivity> controller = TestSupport.openDetail("INDvAUS_T20I_3", "2");
        // After recreation, the info, scorecard and score still belong to INDvAUS_T20I_3, so the
        // key and type survived the restart.
        controller.recreate();
        detail = controller.get();
        RecyclerView info = (RecyclerView) page(InfoCricketAllFragment.class).getView();
        waitFor(() -> info.getAdapter().getItemCount() == 9);
        ExpandableListView view = page(ScorecardCricketAllFragment.class).getView().findViewById(R.id.scoreExpandableView);
        waitFor(() -> view.getExpandableListAdapter().getChildrenCount(1) > 0);
        waitFor(() -> "142/3".equals(((TextView) detail.findViewById(R.id.score)).getText().toString()));
        controller.pause().stop().destroy();
        waitFor(() -> volleyThreads() <= threads);
    }

    @Test
    public void scorecardShowsBothInningsWithComputedRates() {
        open("INDvAUS_T20I_3", "2");
        ExpandableListView view = page(ScorecardCricketAllFragment.class).getView().findViewById(R.id.scoreExpandableView);
        ExpandableListAdapter card = view.getExpandableListAdapter();
        waitFor(() -> card.getChildrenCount(1) > 0);
        assertEquals(2, card.getGroupCount());
        assertEquals("Australia 186/6 (20 ov)", card.getGroup(0));
        assertEquals("India 142/3 (15.3 ov)", card.getGroup(1));
        view.expandGroup(1);
        assertTrue(view.isGroupExpanded(1));
        // India: title, header, 5 batsmen, title, header, bowlers, title, header, 3 wickets.
        assertEquals("Batting team|", child(card, 0));
        assertEquals("Batsman Name|R|B|4s|6s|SR|", child(card, 1));
        // Strike rate is runs per 100 balls: 48 / 31 × 100 = 154.838…, shown to two places as
        // 154.84.
        assertEquals("R Sharma|c Wade b Starc|48|31|6|2|154.84|", child(card, 2));
        // With 0 balls faced, no strike rate is shown, so the row ends after the sixes.
        assertEquals("S Gill|run out (Smith)|0|0|0|0|", child(card, 3));
        assertEquals("Bowling Team|", child(card, 7));
        // Economy is runs per over: 35 / 4 = 8.75.
        assertEquals("M Starc|4|0|35|1|8.75|", child(card, 9));
        // 3.3 overs means 3 overs and 3 balls, which is 21 balls or 3.5 overs, so 30 / 3.5 =
        // 8.571… shows as 8.57.
        assertEquals("P Cummins|3.3|0|30|0|8.57|", child(card, 10));
        // The three fall-of-wicket rows end the group, so the first of them sits three places
        // before the end.
        int fow = card.getChildrenCount(1) - 3;
        assertEquals("S Gill|4/1|0.3|", child(card, fow));
        // The last batsman and the last wicket keep their row padding under the 30 px gap.
        View lastBatsman = card.getChildView(1, 6, false, null, null);
        View lastWicket = card.getChildView(1, card.getChildrenCount(1) - 1, true, null, null);
        assertPadding(lastBatsman, R.id.player_container, 10, 10);
        assertPadding(lastWicket, R.id.fow_container, 40, 30);
    }

    /**
     * Checks the inner container's side padding and the 30 px bottom padding on the row itself.
     */
    private void assertPadding(View row, int containerId, int left, int right) {
        View container = row.findViewById(containerId);
        assertEquals(left, container.getPaddingLeft());
        assertEquals(right, container.getPaddingRight());
        assertEquals(30, row.getPaddingBottom());
    }

    private String child(ExpandableListAdapter card, int position) {
        return texts(card.getChildView(1, position, false, null, null));
    }

    @Test
    public void oddsHistoryShowsItsLayout() {
        open("INDvAUS_T20I_3", "2");
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Switching to page 3 and settling lets the pager create the odds page before its text is
        // read.
        pager.setCurrentItem(3);
        settle(100);
        assertTrue(texts(pager).contains("Odds history coming soon|"));
    }

    @Test
    public void anEmptyKeyShowsTheLoadingBoardAndTheFeedErrors() {
        // A blank key and type make both feeds fail. The screen stays open with the loading text,
        // and overLayout stays hidden.
        open("", "");
        waitFor(() -> ShadowToast.showedToast("Error Loading") && ShadowToast.showedToast("Internet Error"));
        assertFalse(detail.isFinishing());
        assertEquals("\n\nLoading \n\n\n", ((TextView) detail.findViewById(R.id.comment)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.overLayout).getVisibility());
    }
}
