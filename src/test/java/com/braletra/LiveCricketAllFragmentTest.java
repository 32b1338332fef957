/*
 * Opens the match detail screen through TestSupport.openDetail and checks the scoreboard fields,
 * the rate rows that depend on the match type, and speech on ball changes. The fixed match
 * INDvAUS_T20I_3 is read as served. For changing data, serve copies that match's scoreboard file,
 * overwrites the given fields and writes it under TEST_LIVE. The open screen picks up each rewrite
 * while the test waits for a field to show the new value. Speech is read from Robolectric's last
 * TextToSpeech instance, and switch choices from the "speech" shared preferences. tearDown deletes
 * the TEST_LIVE file after every test.
 */
package com.braletra;

import static com.braletra.TestSupport.feedFile;
import static com.braletra.TestSupport.settle;
import static com.braletra.TestSupport.waitFor;
import static com.braletra.TestSupport.writeFeedFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.braletra.activity.CricketDetailActivity;

import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class LiveCricketAllFragmentTest {
    /**
     * Relative path under the feed's data folder; its file name must match the "TEST_LIVE" key
     * passed to open.
     */
    private static final String BOARD = "scoreboards/TEST_LIVE.json";
    private CricketDetailActivity detail;

    @Before
    public void setUp() {
        TestSupport.startProviders();
    }

    @After
    public void tearDown() throws Exception {
        // deleteIfExists, because tests that only read the fixed match never write this file.
        Files.deleteIfExists(feedFile(BOARD));
    }

    private void open(String key, String type) {
        detail = TestSupport.openDetail(key, type).get();
    }

    /** Serves the sample scoreboard under TEST_LIVE, with the given fields changed. */
    private static void serve(String... fieldsAndValues) throws Exception {
        // Every call starts from the unchanged sample board, so a field set by an earlier call
        // reverts unless it is passed again.
        JSONObject board = new JSONObject(new String(Files.readAllBytes(feedFile("scoreboards/INDvAUS_T20I_3.json"))));
        // Arguments come in name, value pairs, and every value is put as a JSON string; an odd
        // count throws on the last name.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            board.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        writeFeedFile(BOARD, board.toString());
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private void waitForText(int id, String text) {
        // Polls until the view shows exactly this text, looking the view up again at each poll.
        waitFor(() -> text.equals(text(id)));
    }

    private static List<String> spoken() {
        // Only the newest TextToSpeech instance is read, so the list holds what the currently open
        // screen has spoken.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    private static SharedPreferences speech() {
        // Tests preset these preferences before a screen opens and read them back after a switch
        // is toggled.
        return RuntimeEnvironment.getApplication().getSharedPreferences("speech", Context.MODE_PRIVATE);
    }

    @Test
    public void rendersTheScoreboardOfTheMatch() {
        open("INDvAUS_T20I_3", "2");
        // Waiting for the score means the first board has arrived, so the remaining fields are
        // read without waiting.
        waitForText(R.id.score, "142/3");
        // The batter on strike is listed first and marked with " *".
        assertEquals("S Yadav *", text(R.id.player1));
        assertEquals("38", text(R.id.player1_run));
        assertEquals("24", text(R.id.player1_balls));
        assertEquals("H Pandya", text(R.id.player2));
        assertEquals("15.3", text(R.id.overs));
        // 15.3 overs is 15 overs and 3 balls, 93 balls in all, so 142 × 6 / 93 ≈ 9.16.
        assertEquals("9.16", text(R.id.crr));
        // need reads runs over balls left (45 from 27), and rr is the rate required for that: 45 ×
        // 6 / 27 = 10.0.
        assertEquals("45/27", text(R.id.need));
        assertEquals("10.0", text(R.id.rr));
        assertEquals("15", text(R.id.sessionPassLeft));
        assertEquals("28", text(R.id.sessionPassRight));
        assertEquals("4", text(R.id.ball));
        assertEquals("P Cummins 3.3-0-30-0", text(R.id.bowler));
        assertEquals("A Iyer c Head b Zampa 29(24)", text(R.id.lastWicket));
        // Type 2 hides the draw row.
        assertEquals(View.GONE, detail.findViewById(R.id.bhavDrawLayout).getVisibility());
    }

    @Test
    public void rendersAgainWhenTheDataChanges() throws Exception {
        // With no fields, serve writes the sample unchanged, so TEST_LIVE starts identical to the
        // fixed match.
        serve();
        open("TEST_LIVE", "2");
        waitForText(R.id.score, "142/3");
        // Player 2 on strike, first innings, no session line.
        serve("active_player", "H Pandya", "score", "150", "inning", "1", "session2", "0");
        waitForText(R.id.score, "150/3");
        // Setting active_player to the second batter swaps the slots: H Pandya moves first with
        // the star and his own 17 from 14, and S Yadav moves second.
        assertEquals("H Pandya *", text(R.id.player1));
        assertEquals("17", text(R.id.player1_run));
        assertEquals("14", text(R.id.player1_balls));
        assertEquals("S Yadav", text(R.id.player2));
        assertEquals("38", text(R.id.player2_run));
        // In the first innings, need shows "-", the rate row is invisible and the over row is
        // gone.
        assertEquals("-", text(R.id.need));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.rrLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.overLayout).getVisibility());
        // serve restarts from the sample, so this board is back in the second innings with the
        // first batters and only zero balls left; need reads 45/0 and rr is left empty.
        serve("remainingballs", "0");
        waitFor(() -> text(R.id.rr).isEmpty());
        assertEquals("45/0", text(R.id.need));
        // The match is removed: the board stays as it was.
        writeFeedFile(BOARD, "null");
        // settle, because nothing should change; need must still read 45/0 afterwards.
        settle(3500);
        assertEquals("45/0", text(R.id.need));
    }

    @Test
    public void typeOneShowsTheDrawAndTeamTwoRates() throws Exception {
        serve();
        // Type "1" adds the draw and team-two rate rows that type 2 hides.
        open("TEST_LIVE", "1");
        // Waits on a rate field, because it is filled only for this type.
        waitForText(R.id.bhavTeam2Left, "43");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bhavDrawLayout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bhavTeam2Layout).getVisibility());
        assertEquals("45", text(R.id.bhavTeam2Right));
        assertEquals("AUS", text(R.id.rateTeam2));
        assertEquals("142/3", text(R.id.score));
    }

    @Test
    public void speaksInHindiOnlyWhenTheBallChanges() throws Exception {
        serve();
        open("TEST_LIVE", "2");
        waitForText(R.id.score, "142/3");
        // The first board yields three utterances in order: a Hindi phrase, then "168", then
        // "170".
        assertEquals(List.of("चोका आया चोका", "168", "170"), spoken());
        // A change that leaves the ball unchanged must add nothing to the spoken list.
        serve("comment", "same ball");
        waitForText(R.id.comment, "same ball");
        assertEquals(3, spoken().size());
        serve("currentball", "6");
        waitForText(R.id.ball, "6");
        // Changing currentball to 6 adds a fourth utterance.
        assertEquals("छक्का आया छक्का", spoken().get(3));
    }

    @Test
    public void switchesStoreTheChoiceAndSilenceSpeech() throws Exception {
        // commit writes synchronously, so all three choices are stored as false before the screen
        // opens.
        speech().edit().putBoolean("ballUpdateSpeechOn", false).putBoolean("sessionSpeechOn", false)
                .putBoolean("lang", false).commit();
        serve();
        open("TEST_LIVE", "2");
        waitForText(R.id.score, "142/3");
        // Gives any speech time to be queued before the list is checked empty.
        settle(200);
        assertTrue(spoken().isEmpty());

        ((CompoundButton) detail.findViewById(R.id.ballUpdateSpeechSwitch)).setChecked(true);
        // Toggling a switch stores its key at once.
        assertTrue(speech().getBoolean("ballUpdateSpeechOn", false));
        serve("currentball", "6", "session", "172");
        waitForText(R.id.ball, "6");
        // Session also changes here, but with session speech off only the ball is spoken, in
        // English because lang is false.
        assertEquals(List.of("Six Six Six"), spoken());

        ((CompoundButton) detail.findViewById(R.id.sessionUpdateSpeechSwitch)).setChecked(true);
        assertTrue(speech().getBoolean("sessionSpeechOn", false));
        ((CompoundButton) detail.findViewById(R.id.langToggle)).setChecked(true);
        assertTrue(speech().getBoolean("lang", false));
        ((CompoundButton) detail.findViewById(R.id.ballUpdateSpeechSwitch)).setChecked(false);
        // Switching ball speech off again stores false.
        assertFalse(speech().getBoolean("ballUpdateSpeechOn", true));
    }
}
