/*
 * Shows a live cricket scoreboard for one match and reads ball and session changes aloud through
 * text-to-speech. onResume passes the match key and type from the fragment arguments to
 * refreshKey. refreshKey resets the standard score fields to placeholders, paints them, loads the
 * speech settings and calls refreshMatch, which points the database reference at the match and
 * fetches one JSON snapshot of the same node into the fields without repainting. A
 * ValueEventListener built by initVEL or initVELTEST then copies each update into the shared
 * string fields and calls loadScoreboard or loadScoreboardTest. Those write the fields into the
 * activity's views and decide what to speak by comparing the new ball and session values with the
 * ones kept from the previous paint. onPause detaches the listener and shuts the speech engine
 * down, and onDestroyView stops the request queue.
 */
package com.braletra.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.braletra.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCricketAllFragment extends AppBaseFragment {
    /**
     * Match type read from the arguments; 1 makes onResume use the test listener and the test
     * board, and any other value uses the standard pair.
     */
    int typee = 2;
    /**
     * Log tag for the speech-trigger debug lines in the two paint methods.
     */
    String TAG = "scoreBoard.java";
    /**
     * currentKey is the match key used by refreshMatch for both the HTTP path and the database
     * path; refreshKey sets it before each fetch.
     */
    String currentKey = null, matchTitle;
    boolean flag = true;
    /**
     * Volley queue created per view in initViews; requests are tagged with the context so
     * refreshKey and onDestroyView can cancel them as a group.
     */
    RequestQueue queue;
    /**
     * Database reference to scoreboards/<currentKey>, replaced on every refreshMatch; vel is
     * attached to and removed from whichever reference is current.
     */
    DatabaseReference dr;
    String key;
    /**
     * lastball holds the normalised ball from the previous paint and thisball the current one;
     * announcements fire only when they differ. Because thisball starts as "", the first paint
     * always sees a change.
     */
    String lastball = "", wicket, lastWicket;
    /**
     * Shared score state written by refreshKey's placeholders, the JSON response and the live
     * listener, and read by the paint methods. session2, score and ballsdone must be integer text,
     * because the paint methods parse them with Integer.parseInt.
     */
    String comment, comment2, bowler, player1_run, player2_run, player1_balls, player2_balls, thisball = "", lastballs, inning, rate, rate2, rate_team, session, session2, session_team, score, currentball, needrun, remaining_balls;
    Runnable runnable, runnable2;
    /**
     * The one listener currently built; initVEL or initVELTEST replaces it, and onResume registers
     * it on dr.
     */
    ValueEventListener vel;
    /**
     * True while vel is registered on dr, so onResume does not register it a second time; onPause
     * and refreshKey clear it when they detach.
     */
    boolean listnersOn = false;
    /**
     * Session values from the current and previous paint; a session announcement fires when
     * new_ss1 differs from old_ss1 and is not "0".
     */
    String new_ss1 = "", new_ss2 = "", old_ss1 = "", old_ss2 = "";
    String active_player, ballsdone;
    /**
     * rate_team2 is filled only by the JSON response and initVELTEST, and only loadScoreboardTest
     * displays it; session_over is the text from which the paint methods take the session's over
     * count.
     */
    String player1, player2, rate_team2, session_over;
    /**
     * Team-two and draw rate values, displayed only by loadScoreboardTest; refreshKey does not
     * reset them.
     */
    String rateT, rateT2, rateD, rateD2;
    /**
     * Speech engine, rebuilt in onResume and on every language toggle, and shut down in onPause;
     * it must not be used after shutdown until onResume creates a new one.
     */
    TextToSpeech tts;
    /**
     * Mirrors of the "speech" preferences; they keep their false defaults until initSpeech first
     * loads them.
     */
    boolean ballupdateSpeechOn, SessionSpeechOn;
    /**
     * Chooses the Hindi locale when the engine initialises and the Hindi phrase set when
     * announcing; initSpeech loads it from preferences with a default of true.
     */
    boolean langHindi;
    /**
     * Type recorded by refreshKey; loadScoreboard shows the draw and team-two rate rows only when
     * it is 1.
     */
    int type = 2;
    Handler h2;

    /**
     * Builds a new fragment rather than using this one; typ must be an integer string or empty,
     * and empty keeps the default type 2. Both go into the arguments, which outlive recreation.
     */
    public LiveCricketAllFragment getInstance(String key,String typ){
        // The receiver is left untouched; the caller must use the returned fragment.
        LiveCricketAllFragment framgent = new LiveCricketAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        if (!TextUtils.isEmpty(typ)) {
            // A non-numeric typ such as "T" makes parseInt throw NumberFormatException here. For
            // "1" the new fragment takes the test listener path in onResume.
            bundle.putInt("typee", Integer.parseInt(typ));
        }
        // Arguments are attached before the fragment is added, so initViews can read them.
        framgent.setArguments(bundle);
        return framgent;
    }
    /**
     * Reads the key and type back from the arguments; when typee is absent it keeps its default 2.
     */
    @Override
    public void initViews() {
        // Requires the arguments bundle from getInstance; a fragment built with the plain
        // constructor has none, and this call would fail on null.
        key = getArguments().getString("key");
        typee = getArguments().getInt("typee", typee);
        currentKey = "";
        // The queue is bound to the activity context and stopped in onDestroyView, so each new
        // view gets a fresh one.
        queue = Volley.newRequestQueue(getActivity());
        flag=true;
    }

    /**
     * Creates a fresh speech engine each time, because onPause shuts the previous one down. It
     * then reloads the match and attaches the live listener unless it is already attached.
     */
    @Override
    public void onResume() {
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR counts as ready; on ERROR the language is left
                // unset.
                if (status != TextToSpeech.ERROR) {
                    if (langHindi) {
                        // Hindi is requested first; a result of missing data or not supported
                        // falls back to English.
                        int result = tts.setLanguage(new Locale("hi"));
                        // The rate is set before the result is checked, so the slower 0.85 speed
                        // (normal is 1.0) also applies when the English fallback is used.
                        tts.setSpeechRate(0.85f);
                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            tts.setLanguage(Locale.ENGLISH);
                        }
                    } else {
                        tts.setLanguage(Locale.ENGLISH);
                    }

                }
            }
        });

        // refreshKey runs first so that dr points at this match and the fields hold placeholders
        // before the listener branch paints and registers.
        refreshKey(key, typee);

        // onPause clears listnersOn, so every resume after a pause re-registers exactly once.
        if (!listnersOn) {
            try {
                // Type 1 builds the test listener and paints the test board; other types paint the
                // standard board and build the standard listener. Neither pair depends on its own
                // order.
                if (typee == 1) {
                    initVELTEST();
                    loadScoreboardTest();
                } else {
                    loadScoreboard();
                    initVEL();
                }
                // dr is assigned only inside refreshMatch, which refreshKey skips without an
                // activity. A failure here is caught and leaves listnersOn false, so the next
                // resume tries again.
                dr.addValueEventListener(vel);
                listnersOn = true;
            } catch (Exception e) {

            }
        }

        super.onResume();
    }

    /**
     * Detaches the live listener and releases the speech engine; onResume rebuilds both.
     */
    @Override
    public void onPause() {


        // Both checks are needed, because a resume whose registration failed can leave dr or vel
        // unset.
        if (dr != null && vel != null) {
            dr.removeEventListener(vel);
            listnersOn = false;
        }


        // stop drops queued utterances and shutdown releases the engine; tts stays non-null but
        // unusable until the next onResume.
        tts.stop();
        tts.shutdown();

        super.onPause();
    }

    /**
     * Switches the board to a match: it records key and type, detaches the listener from the old
     * reference, resets and repaints the standard fields, reloads the speech settings, cancels
     * in-flight requests and starts a new fetch. With no activity it only records key and type. It
     * does not re-register vel on the new reference; only onResume does that.
     */
    public void refreshKey(String key, int type) {
        currentKey = key;
        this.type = type;

        if (getActivity() != null) {
            if (dr != null && vel != null) {
                // The listener comes off the old reference before refreshMatch replaces dr;
                // otherwise updates from the previous match would keep arriving in the shared
                // fields.
                listnersOn = false;
                dr.removeEventListener(vel);
            }


            // Placeholder commentary shown while the new match loads.
            comment = "\n\nLoading \n\n\n";

            comment2 = "";
            rate = "";
            rate2 = "";
            rate_team = "";

            active_player = "";
            player1 = "";
            player2 = "";

            player1_run = "";
            player2_run = "";

            player1_balls = "";
            player2_balls = "";

            bowler = "";

            lastballs = "";

            session_team = "";

            // Numeric fields reset to "0" rather than "" because the paint code parses session2
            // and compares inning and remaining_balls with text digits. With session2 "0" the
            // session row is hidden, and with inning "0" the required-rate row is shown, and rr
            // stays blank because remaining_balls is "0".
            session_over = "0";
            session = "0";
            session2 = "0";

            ballsdone = "0";
            inning = "0";

            needrun = "0";
            score = "0";
            currentball = "0";
            remaining_balls = "0";
            wicket = "0";
            lastWicket = "";


            // Paints the placeholders. On the first call it runs before initSpeech, so both speech
            // flags are still false and the placeholder ball "0" is not announced; it still
            // becomes thisball, so a real first ball of "0" would not be announced either.
            loadScoreboard();
            // Discards speech still queued from the previous match.
            tts.stop();
            // Reloads the three speech preferences and rebinds the switches; this needs the
            // activity's views, which the enclosing check guarantees.
            initSpeech();
            // Cancels by the same context tag that refreshMatch sets, so a late response for the
            // old match cannot overwrite the freshly reset fields.
            queue.cancelAll(getContext());
            // Also assigns dr, which onResume registers the listener on right after this returns.
            refreshMatch();

        }
    }

    /**
     * Makes sure an engine exists, loads the ball, session and language preferences, and binds the
     * two switches and the language toggle so that changes update both the preference and the
     * field.
     */
    private void initSpeech() {
       // onResume normally creates the engine first, so this branch runs only when tts is still
       // null.
       if (tts == null) {
           tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
               @Override
               public void onInit(int status) {

                   if (status == TextToSpeech.ERROR){
                       // retry the speech engine setup a little later
                       new Handler().postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               initSpeech();
                           }
                       }, 2000);
                   } else {
                       if (langHindi) {
                           int result = tts.setLanguage(new Locale("hi"));
                           tts.setSpeechRate(0.85f);
                           if (result == TextToSpeech.LANG_MISSING_DATA
                                   || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                               tts.setLanguage(Locale.ENGLISH);

                           }
                       } else {
                           tts.setLanguage(Locale.ENGLISH);
                       }
                   }

               }
           });
       }
        // Private preference file "speech" with three keys. All default to true, so a fresh
        // install announces balls and sessions in Hindi.
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("speech", Context.MODE_PRIVATE);
        ballupdateSpeechOn = sharedPreferences.getBoolean("ballUpdateSpeechOn",true);
        SessionSpeechOn = sharedPreferences.getBoolean("sessionSpeechOn",true);
        langHindi = sharedPreferences.getBoolean("lang",true);

        // Only the on state is pushed to the switches; an off preference leaves the switch as the
        // layout has it. On the first call no listener is attached yet, and on later calls the
        // earlier listener only writes back the same true value.
        if(ballupdateSpeechOn){
            Switch s = (Switch) getActivity().findViewById(R.id.ballUpdateSpeechSwitch);
            s.setChecked(true);
        }

        if(SessionSpeechOn){
            Switch s = (Switch) getActivity().findViewById(R.id.sessionUpdateSpeechSwitch);
            s.setChecked(true);
        }
        // The toggle is looked up in the activity's view tree, like every view here; checked means
        // Hindi.
        ToggleButton tb= (ToggleButton) getActivity().findViewById(R.id.langToggle);
        tb.setChecked(langHindi);
        // Each change writes the preference, updates langHindi and replaces the engine.
        tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("lang", isChecked);
                // langHindi is updated before the new engine is built, so its init callback and
                // the next paint both use the new language.
                langHindi =isChecked;
                // commit writes synchronously, so the value survives even if the fragment is torn
                // down right after.
                editor.commit();
                // Changing the language shuts the old engine down and builds a fresh one, so the
                // new locale is applied in its init callback.
                tts.shutdown();
                // Only the Hindi path sets the 0.85 rate; the English path keeps the engine's
                // default rate.
                tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            if (langHindi) {
                                int result = tts.setLanguage(new Locale("hi"));
                                tts.setSpeechRate(0.85f);
                                if (result == TextToSpeech.LANG_MISSING_DATA
                                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    tts.setLanguage(Locale.ENGLISH);
                                }
                            } else {
                                tts.setLanguage(Locale.ENGLISH);
                            }

                        }
                    }
                });

            }
        });
        // Setting listeners here replaces any set by an earlier initSpeech call, because a view
        // holds one checked-change listener.
        Switch ballUpdateSwitch = (Switch) getActivity().findViewById(R.id.ballUpdateSpeechSwitch);
        Switch sessionUpdateSwitch = (Switch) getActivity().findViewById(R.id.sessionUpdateSpeechSwitch);


        // Both branches store the new state and update ballupdateSpeechOn, which the next paint
        // reads before announcing a ball.
        ballUpdateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("ballUpdateSpeechOn", true);
                    ballupdateSpeechOn = true;
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("ballUpdateSpeechOn", false);
                    ballupdateSpeechOn = false;
                    editor.commit();
                }
            }
        });

        // SessionSpeechOn gates only the session announcement at the end of each paint.
        sessionUpdateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("sessionSpeechOn", true);
                    SessionSpeechOn = true;
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("sessionSpeechOn", false);
                    SessionSpeechOn = false;
                    editor.commit();
                }
            }
        });
    }

    /**
     * Points dr at the match node and fetches the same node once over HTTP, copying its values
     * into the shared fields. It does not repaint; the values appear on the next paint call.
     */
    public void refreshMatch() {
        String url;

        // Snapshot of the key at call time, used to build the URL.
        final String matchKey = currentKey;
        // Appending .json to a node path is the Realtime Database REST form, so this reads the
        // same scoreboards/<key> node that dr listens to.
        url = "https://scoreboard-feed.example/scoreboards/" + matchKey + ".json";

        // Selects the database instance by its URL rather than the app's default instance.
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://scoreboard-feed.example/");
        dr = database.getReference().child("scoreboards").child(currentKey);


        // With a null request body, this JsonObjectRequest constructor sends a GET.
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // getString throws JSONException at the first missing key. Fields assigned before
                // it keep the new values, those after keep their previous ones, and the catch only
                // prints the trace.
                try {


                    comment = response.getString("comment");
                    rate = response.getString("rate");
                    rate2 = response.getString("rate2");
                    rate_team = response.getString("rate_team");
                    // rate_team2 and the rateT and rateD values are fetched for every type but
                    // displayed only by loadScoreboardTest.
                    rate_team2 = response.getString("rate_team2");


                    active_player = response.getString("active_player");
                    player1 = response.getString("player1");
                    player2 = response.getString("player2");

                    player1_run = response.getString("player1_run");
                    player2_run = response.getString("player2_run");

                    player1_balls = response.getString("player1_balls");
                    player2_balls = response.getString("player2_balls");

                    bowler = response.getString("bowler");
                    lastballs = response.getString("lastballs");
                    comment2 = response.getString("comment2_new");
                    comment = response.getString("comment");
                    session_team = response.getString("session_team");
                    session_over = response.getString("session_overs");
                    session = response.getString("session");
                    session2 = response.getString("session2");

                    ballsdone = response.getString("ballsdone");

                    currentball = response.getString("currentball");
                    inning = response.getString("inning");
                    needrun = response.getString("needrun");
                    score = response.getString("score");
                    remaining_balls = response.getString("remainingballs");
                    wicket = response.getString("wicket");
                    lastWicket = response.getString("lastWicket");

                    rateT = response.getString("rateT");
                    rateT2 = response.getString("rateT2");
                    rateD = response.getString("rateD");
                    rateD2 = response.getString("rateD2");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the placeholder values from refreshKey remain on screen. No toast
                // once the fragment has left its activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Internet Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The context tag is what the cancelAll calls in refreshKey and onDestroyView match
        // against.
        request.setTag(getContext());
        queue.add(request);
    }

    /**
     * Listener for the standard board. An absent node, such as a removed match, leaves the board as
     * it is; in a present node every child must be there, as a missing one makes getValue return
     * null and toString throws.
     */
    public void initVEL() {
        // Each call replaces the listener object; onResume registers whichever one was built last.
        vel = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()) {
                    return;
                }
                // getValue().toString() turns stored numbers into decimal text; a stored whole
                // number 125 arrives as "125" and parses cleanly later in loadScoreboard.
                comment = dataSnapshot.child("comment").getValue().toString();
                rate = dataSnapshot.child("rate").getValue().toString();
                rate2 = dataSnapshot.child("rate2").getValue().toString();
                rate_team = dataSnapshot.child("rate_team").getValue().toString();


                active_player = dataSnapshot.child("active_player").getValue().toString();
                player1 = dataSnapshot.child("player1").getValue().toString();
                player2 = dataSnapshot.child("player2").getValue().toString();

                player1_run = dataSnapshot.child("player1_run").getValue().toString();
                player2_run = dataSnapshot.child("player2_run").getValue().toString();

                player1_balls = dataSnapshot.child("player1_balls").getValue().toString();
                player2_balls = dataSnapshot.child("player2_balls").getValue().toString();

                bowler = dataSnapshot.child("bowler").getValue().toString();
                lastballs = dataSnapshot.child("lastballs").getValue().toString();
                comment2 = dataSnapshot.child("comment2_new").getValue().toString();
                comment = dataSnapshot.child("comment").getValue().toString();
                session_team = dataSnapshot.child("session_team").getValue().toString();
                session_over = dataSnapshot.child("session_overs").getValue().toString();
                session = dataSnapshot.child("session").getValue().toString();
                session2 = dataSnapshot.child("session2").getValue().toString();

                ballsdone = dataSnapshot.child("ballsdone").getValue().toString();

                currentball = dataSnapshot.child("currentball").getValue().toString();
                inning = dataSnapshot.child("inning").getValue().toString();
                needrun = dataSnapshot.child("needrun").getValue().toString();
                score = dataSnapshot.child("score").getValue().toString();
                remaining_balls = dataSnapshot.child("remainingballs").getValue().toString();
                wicket = dataSnapshot.child("wicket").getValue().toString();
                lastWicket = dataSnapshot.child("lastWicket").getValue().toString();

                // Paints only after all fields are copied, so the ball and session comparisons
                // inside use this update's values.
                loadScoreboard();
            }

            // Cancellation is ignored; the board keeps its last values.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
    }

    /**
     * Same copy-and-paint as initVEL, for the test board. It also requires the rateT, rateT2,
     * rateD, rateD2 and rate_team2 children, and it repaints through loadScoreboardTest.
     */
    public void initVELTEST() {
        vel = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()) {
                    return;
                }
                comment = dataSnapshot.child("comment").getValue().toString();
                rate = dataSnapshot.child("rate").getValue().toString();
                rate2 = dataSnapshot.child("rate2").getValue().toString();
                rate_team = dataSnapshot.child("rate_team").getValue().toString();


                active_player = dataSnapshot.child("active_player").getValue().toString();
                player1 = dataSnapshot.child("player1").getValue().toString();
                player2 = dataSnapshot.child("player2").getValue().toString();

                player1_run = dataSnapshot.child("player1_run").getValue().toString();
                player2_run = dataSnapshot.child("player2_run").getValue().toString();

                player1_balls = dataSnapshot.child("player1_balls").getValue().toString();
                player2_balls = dataSnapshot.child("player2_balls").getValue().toString();

                bowler = dataSnapshot.child("bowler").getValue().toString();
                lastballs = dataSnapshot.child("lastballs").getValue().toString();
                comment2 = dataSnapshot.child("comment2_new").getValue().toString();
                comment = dataSnapshot.child("comment").getValue().toString();
                session_team = dataSnapshot.child("session_team").getValue().toString();
                session_over = dataSnapshot.child("session_overs").getValue().toString();
                session = dataSnapshot.child("session").getValue().toString();
                session2 = dataSnapshot.child("session2").getValue().toString();

                ballsdone = dataSnapshot.child("ballsdone").getValue().toString();

                currentball = dataSnapshot.child("currentball").getValue().toString();
                inning = dataSnapshot.child("inning").getValue().toString();
                needrun = dataSnapshot.child("needrun").getValue().toString();
                score = dataSnapshot.child("score").getValue().toString();
                remaining_balls = dataSnapshot.child("remainingballs").getValue().toString();


                wicket = dataSnapshot.child("wicket").getValue().toString();
                lastWicket = dataSnapshot.child("lastWicket").getValue().toString();

                // These five extra children must exist as well, or toString fails on null.
                rateT = dataSnapshot.child("rateT").getValue().toString();
                rateT2 = dataSnapshot.child("rateT2").getValue().toString();
                rateD = dataSnapshot.child("rateD").getValue().toString();
                rateD2 = dataSnapshot.child("rateD2").getValue().toString();
                rate_team2 = dataSnapshot.child("rate_team2").getValue().toString();

                loadScoreboardTest();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
    }


    /**
     * Writes the shared fields into the activity's views and derives overs, run rates and session
     * figures. It then announces the ball and the session when they changed since the previous
     * call.
     */
    public void loadScoreboard() {
        // Rolls the previous ball and session values before anything is overwritten; moving this
        // below the thisball assignment would make every comparison see no change.
        lastball = thisball;
        old_ss1 = new_ss1;
        old_ss2 = new_ss2;

        // The draw and team-two rows are shown or hidden here, but only loadScoreboardTest fills
        // their text.
        if (type == 1) {
            getActivity().findViewById(R.id.bhavDrawLayout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.bhavTeam2Layout).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.bhavDrawLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.bhavTeam2Layout).setVisibility(View.GONE);
        }

        ((TextView) getActivity().findViewById(R.id.comment)).setText(comment);
        ((TextView) getActivity().findViewById(R.id.bhavLeft)).setText(rate);
        ((TextView) getActivity().findViewById(R.id.bhavRight)).setText(rate2);
        ((TextView) getActivity().findViewById(R.id.rateTeam)).setText(rate_team);

        // The striker is the player whose name equals active_player and always goes in the first
        // row with " *". For example, with player1 "A", player2 "B" and active "B", row one shows
        // "B *" with player2's runs and balls, and row two shows "A".
        if (active_player.equals(player1)) {
            ((TextView) getActivity().findViewById(R.id.player1)).setText(player1 + " *");
            ((TextView) getActivity().findViewById(R.id.player2)).setText(player2);

            ((TextView) getActivity().findViewById(R.id.player1_run)).setText(player1_run);
            ((TextView) getActivity().findViewById(R.id.player2_run)).setText(player2_run);

            ((TextView) getActivity().findViewById(R.id.player1_balls)).setText(player1_balls);
            ((TextView) getActivity().findViewById(R.id.player2_balls)).setText(player2_balls);
        } else {
            ((TextView) getActivity().findViewById(R.id.player2)).setText(player1);
            ((TextView) getActivity().findViewById(R.id.player1)).setText(player2 + " *");

            ((TextView) getActivity().findViewById(R.id.player1_run)).setText(player2_run);
            ((TextView) getActivity().findViewById(R.id.player2_run)).setText(player1_run);

            ((TextView) getActivity().findViewById(R.id.player1_balls)).setText(player2_balls);
            ((TextView) getActivity().findViewById(R.id.player2_balls)).setText(player1_balls);
        }
        ((TextView) getActivity().findViewById(R.id.bowler)).setText(bowler);
        ((TextView) getActivity().findViewById(R.id.thisover)).setText(lastballs);


        ((TextView) getActivity().findViewById(R.id.scorelabel)).setText(session_team);
        // session2 must be integer text; "0" hides the session row, and anything non-numeric
        // throws out of the paint.
        if (Integer.parseInt(session2) == 0) {
            getActivity().findViewById(R.id.overLayout).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.overLayout).setVisibility(View.VISIBLE);
            ((TextView) getActivity().findViewById(R.id.session_overs)).setText(session_over);
            ((TextView) getActivity().findViewById(R.id.sessionLeft)).setText(session);
            ((TextView) getActivity().findViewById(R.id.overRight)).setText(session2);


            // Difference between the session figure and the current score; for example, session2
            // "60" and score "48" give 12.
            int sessionPassRight = Integer.parseInt(session2) - Integer.parseInt(score);
            // keep only the digits of the session overs text
            String sessionover = "";
            // For example, session_over "10 over" yields "10", and with ballsdone "57" the left
            // figure is 10 * 6 - 57 = 3. Text with no digits leaves an empty string, which
            // parseInt rejects.
            for (int i = 0; i < session_over.length(); i++) {
                if ((session_over.charAt(i) > 47 && session_over.charAt(i) < 58)) {
                    sessionover = sessionover + session_over.charAt(i);
                }
            }
            ((TextView) getActivity().findViewById(R.id.sessionPassLeft)).setText(((Integer.parseInt(sessionover)) * 6 - Integer.parseInt(ballsdone)) + "");
            ((TextView) getActivity().findViewById(R.id.sessionPassRight)).setText(sessionPassRight + "");
        }
        ((TextView) getActivity().findViewById(R.id.lastWicket)).setText(lastWicket);


        // Stored after painting so the next call can roll them into old_ss1 and old_ss2.
        new_ss1 = session;
        new_ss2 = session2;


        try {


            // Overs shown as completed overs and balls: ballsdone 57 gives "9.3". The current rate
            // is score over balls/6, rounded to two places; score 80 gives 80 / 9.5 = 8.42. With
            // the placeholders "0" and "0", 0 / 0.0 is NaN, Math.round gives 0 and the rate shows
            // "0.0".
            int ballsBowled = Integer.parseInt(ballsdone);
            String oversText = (ballsBowled / 6 + "." + (ballsBowled % 6));
            // The rate is set before the overs, so a bad score leaves both views with their old
            // text; a bad ballsdone is caught by the outer try with the same result.
            try {

                ((TextView) getActivity().findViewById(R.id.crr)).setText((double) Math.round(Double.parseDouble(score) / (ballsBowled / 6.0) * 100) / 100 + "");
                ((TextView) getActivity().findViewById(R.id.overs)).setText(oversText);


            } catch (Exception e) {

            }

        } catch (Exception e) {

        }

        // A single-character ball such as "4" is shown at 40sp, and longer text such as "WIDE" at
        // 18sp.
        if (currentball.trim().length() == 1) {
            ((TextView) getActivity().findViewById(R.id.ball)).setTextSize(40f);
        } else {
            ((TextView) getActivity().findViewById(R.id.ball)).setTextSize(18f);
        }
        ((TextView) getActivity().findViewById(R.id.ball)).setText(currentball);


        // In the first innings, the required figure shows "-" and the rate row is made INVISIBLE,
        // which keeps its space in the layout.
        if (inning.equals("1")) {
            ((TextView) getActivity().findViewById(R.id.need)).setText("-");
            getActivity().findViewById(R.id.rrLayout).setVisibility(View.INVISIBLE);
        } else {
            getActivity().findViewById(R.id.rrLayout).setVisibility(View.VISIBLE);
            ((TextView) getActivity().findViewById(R.id.need)).setText(needrun + "/" + remaining_balls);

            // Zero remaining balls blanks the rate instead of dividing by zero. Otherwise needrun
            // 30 with 24 balls left gives 30 / (24 / 6.0) = 7.5.
            if (remaining_balls.equals("0")) {
                ((TextView) getActivity().findViewById(R.id.rr)).setText("");
            } else {
                ((TextView) getActivity().findViewById(R.id.rr)).setText(((double) Math.round(Double.parseDouble(needrun) / (Double.parseDouble(remaining_balls) / 6.0) * 100) / 100 + ""));
            }
        }
        ((TextView) getActivity().findViewById(R.id.score)).setText(score + "/" + wicket);


        // Trimmed and upper-cased so the change checks ignore case and spacing; the phrase
        // matching below uses currentball directly.
        thisball = currentball.trim().toUpperCase();

        // The score summary is queued once when the ball first turns to OVER and is not gated by
        // the ball-update switch in this method. If that switch is on, the generic branch then
        // also speaks the raw text.
        if (thisball.equals("OVER")) {
            if (!lastball.equals("OVER")) {
                if (langHindi) {
                    tts.speak(score + " रन पर " + wicket + " विकेट ", TextToSpeech.QUEUE_ADD, null);
                } else {
                    tts.speak(score + " runs for " + wicket + "wickets", TextToSpeech.QUEUE_ADD, null);
                }

            }
        }

        if (thisball.equals("WICKET")) {
            if (!lastball.equals("WICKET")) {

            }
        }


        // langHindi picks the phrase set; both sets use the same change check and switch.
        if (langHindi) {
            // Two consecutive identical balls, such as "4" then "4", are spoken once, because
            // thisball did not change between the paints.
            if (!lastball.equals(thisball) && ballupdateSpeechOn) {
                Log.d(TAG, "onResponse: Ball Update Speech ON");
                // Known values map to fixed phrases, and anything unmatched is read out as it
                // stands. QUEUE_ADD places each phrase after speech already queued.
                if (currentball.toUpperCase().equals("WIDE")) {
                    tts.speak("वाइड आया वाइड", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("BALL")) {
                    tts.speak("बॉल चालु बॉल", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().trim().equals("WICKET")) {
                    tts.speak("विकेट गया विकेट", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("NO BALL")) {
                    tts.speak("नो बॉल है नो बॉल", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("4")) {
                    tts.speak("चोका आया चोका", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("1")) {
                    tts.speak("सिंगल आया सिंगल", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("2")) {
                    tts.speak("डबल आया डबल", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("3")) {
                    tts.speak("3 रन आया 3 रन", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("6")) {
                    tts.speak("छक्का आया छक्का", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("RUKA")) {
                    tts.speak("बॉलर रुका है बॉलर रुका है", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("FASTER AAYA")) {
                    tts.speak("फास्टर आया फास्टर", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("SPINNER AAYA")) {
                    tts.speak("स्पिनर आया स्पिनर", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("0")) {
                    tts.speak("खाली खाली खाली", TextToSpeech.QUEUE_ADD, null);
                }else if (currentball.equals("Player Injured")) {
                    tts.speak("प्लेयर injured हुआ है प्लेयर injured हुआ है", TextToSpeech.QUEUE_ADD, null);
                }else if (currentball.equals("Players Entering")) {
                    tts.speak("प्लेयर्स एंटर हो रहे है प्लेयर्स एंटर हो रहे है", TextToSpeech.QUEUE_ADD, null);
                }else if (currentball.equals("Drizzle")) {
                    tts.speak("बूंदा बांदी हो रही है हल्की हल्की बारिश हो रही है", TextToSpeech.QUEUE_ADD, null);
                }  else {
                    tts.speak(currentball, TextToSpeech.QUEUE_ADD, null);
                }
            }

            // For example, if session moves from "45" to "47" with session2 "48", the engine says
            // "47", pauses 300 ms, then says "48". A change to "0" stays silent.
            if (!new_ss1.equals(old_ss1) && !new_ss1.equals("0") && SessionSpeechOn) {
                Log.d(TAG, "onResponse: Session Speech ON");
                tts.speak(new_ss1, TextToSpeech.QUEUE_ADD, null);
                tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                tts.speak(new_ss2, TextToSpeech.QUEUE_ADD, null);
            }
        } else {
            // The English set covers fewer values than the Hindi one; everything else is spoken as
            // raw text.
            if (!lastball.equals(thisball) && ballupdateSpeechOn) {

                if (currentball.toUpperCase().equals("WIDE")) {
                    tts.speak("Wide Wide Wide", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("BALL")) {
                    tts.speak("Ball Start Ball", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().trim().equals("WICKET")) {
                    tts.speak("Wicket Wicket Wicket", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("NO BALL")) {
                    tts.speak("No Ball No Ball", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("4")) {
                    tts.speak("Four Four Four", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("1")) {
                    tts.speak("Single Single Single", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("2")) {
                    tts.speak("Double Double Double", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("3")) {
                    tts.speak("Triple Triple Triple", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("6")) {
                    tts.speak("Six Six Six", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("RUKA")) {
                    tts.speak("Bowler Stopped", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("FASTER AAYA")) {
                    tts.speak("Fast Bowler", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("SPINNER AAYA")) {
                    tts.speak("Spinner", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("0")) {
                    tts.speak("Dot Ball Dot Ball", TextToSpeech.QUEUE_ADD, null);
                } else {
                    tts.speak(currentball, TextToSpeech.QUEUE_ADD, null);
                }
            }

            // Same session rule as the Hindi branch, so a language switch does not change when
            // sessions are announced.
            if (!new_ss1.equals(old_ss1) && !new_ss1.equals("0") && SessionSpeechOn) {
                Log.d(TAG, "onResponse: Session Speech ON");
                tts.speak(new_ss1, TextToSpeech.QUEUE_ADD, null);
                tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                tts.speak(new_ss2, TextToSpeech.QUEUE_ADD, null);
            }
        }


    }

    /**
     * Paints like loadScoreboard but also fills the team-two and draw rate rows, leaving their
     * visibility as it is. Here the over summary is gated by the ball-update switch.
     */
    public void loadScoreboardTest() {
        // Rolls the previous values first, for the same reason as in loadScoreboard.
        lastball = thisball;
        old_ss1 = new_ss1;
        old_ss2 = new_ss2;

        ((TextView) getActivity().findViewById(R.id.comment)).setText(comment);
        ((TextView) getActivity().findViewById(R.id.bhavLeft)).setText(rate);
        ((TextView) getActivity().findViewById(R.id.bhavRight)).setText(rate2);
        ((TextView) getActivity().findViewById(R.id.rateTeam)).setText(rate_team);

        ((TextView) getActivity().findViewById(R.id.bhavTeam2Left)).setText(rateT);
        ((TextView) getActivity().findViewById(R.id.bhavTeam2Right)).setText(rateT2);
        ((TextView) getActivity().findViewById(R.id.rateTeam2)).setText(rate_team2);

        ((TextView) getActivity().findViewById(R.id.bhavDrawLeft)).setText(rateD);
        ((TextView) getActivity().findViewById(R.id.bhavDrawRight)).setText(rateD2);

        // Same striker placement as the standard board: the active player always takes the first
        // row with " *".
        if (active_player.equals(player1)) {
            ((TextView) getActivity().findViewById(R.id.player1)).setText(player1 + " *");
            ((TextView) getActivity().findViewById(R.id.player2)).setText(player2);

            ((TextView) getActivity().findViewById(R.id.player1_run)).setText(player1_run);
            ((TextView) getActivity().findViewById(R.id.player2_run)).setText(player2_run);

            ((TextView) getActivity().findViewById(R.id.player1_balls)).setText(player1_balls);
            ((TextView) getActivity().findViewById(R.id.player2_balls)).setText(player2_balls);
        } else {
            ((TextView) getActivity().findViewById(R.id.player2)).setText(player1);
            ((TextView) getActivity().findViewById(R.id.player1)).setText(player2 + " *");

            ((TextView) getActivity().findViewById(R.id.player1_run)).setText(player2_run);
            ((TextView) getActivity().findViewById(R.id.player2_run)).setText(player1_run);

            ((TextView) getActivity().findViewById(R.id.player1_balls)).setText(player2_balls);
            ((TextView) getActivity().findViewById(R.id.player2_balls)).setText(player1_balls);
        }
        ((TextView) getActivity().findViewById(R.id.bowler)).setText(bowler);
        ((TextView) getActivity().findViewById(R.id.thisover)).setText(lastballs);


        ((TextView) getActivity().findViewById(R.id.scorelabel)).setText(session_team);
        // As in the standard board, session2 must be integer text, and "0" hides the session row.
        if (Integer.parseInt(session2) == 0) {
            getActivity().findViewById(R.id.overLayout).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.overLayout).setVisibility(View.VISIBLE);
            ((TextView) getActivity().findViewById(R.id.session_overs)).setText(session_over);
            ((TextView) getActivity().findViewById(R.id.sessionLeft)).setText(session);
            ((TextView) getActivity().findViewById(R.id.overRight)).setText(session2);


            int sessionPassRight = Integer.parseInt(session2) - Integer.parseInt(score);
            // keep only the digits of the session overs text
            String sessionover = "";
            for (int i = 0; i < session_over.length(); i++) {
                if ((session_over.charAt(i) > 47 && session_over.charAt(i) < 58)) {
                    sessionover = sessionover + session_over.charAt(i);
                }
            }
            ((TextView) getActivity().findViewById(R.id.sessionPassLeft)).setText(((Integer.parseInt(sessionover)) * 6 - Integer.parseInt(ballsdone)) + "");
            ((TextView) getActivity().findViewById(R.id.sessionPassRight)).setText(sessionPassRight + "");
        }
        ((TextView) getActivity().findViewById(R.id.lastWicket)).setText(lastWicket);


        new_ss1 = session;
        new_ss2 = session2;


        try {


            // Same overs and run-rate derivation as loadScoreboard; either parse failure leaves
            // crr and overs unchanged.
            int ballsBowled = Integer.parseInt(ballsdone);
            String oversText = (ballsBowled / 6 + "." + (ballsBowled % 6));
            try {

                ((TextView) getActivity().findViewById(R.id.crr)).setText((double) Math.round(Double.parseDouble(score) / (ballsBowled / 6.0) * 100) / 100 + "");
                ((TextView) getActivity().findViewById(R.id.overs)).setText(oversText);


            } catch (Exception e) {

            }

        } catch (Exception e) {

        }

        if (currentball.trim().length() == 1) {
            ((TextView) getActivity().findViewById(R.id.ball)).setTextSize(40f);
        } else {
            ((TextView) getActivity().findViewById(R.id.ball)).setTextSize(18f);
        }
        ((TextView) getActivity().findViewById(R.id.ball)).setText(currentball);


        if (inning.equals("1")) {
            ((TextView) getActivity().findViewById(R.id.need)).setText("-");
            getActivity().findViewById(R.id.rrLayout).setVisibility(View.INVISIBLE);
        } else {
            getActivity().findViewById(R.id.rrLayout).setVisibility(View.VISIBLE);
            ((TextView) getActivity().findViewById(R.id.need)).setText(needrun + "/" + remaining_balls);

            // Zero remaining balls blanks the rate instead of dividing by zero.
            if (remaining_balls.equals("0")) {
                ((TextView) getActivity().findViewById(R.id.rr)).setText("");
            } else {
                ((TextView) getActivity().findViewById(R.id.rr)).setText(((double) Math.round(Double.parseDouble(needrun) / (Double.parseDouble(remaining_balls) / 6.0) * 100) / 100 + ""));
            }
        }
        ((TextView) getActivity().findViewById(R.id.score)).setText(score + "/" + wicket);


        thisball = currentball.trim().toUpperCase();

        if (thisball.equals("OVER")) {
            if (!lastball.equals("OVER")) {
                // Unlike the standard board, the over summary here is spoken only when ball
                // updates are switched on.
                if (ballupdateSpeechOn) {
                    if (langHindi) {
                        tts.speak(score + " रन पर " + wicket + " विकेट ", TextToSpeech.QUEUE_ADD, null);
                    } else {
                        tts.speak(score + " runs for " + wicket + "wickets", TextToSpeech.QUEUE_ADD, null);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 3000);
                }
            }
        }

        if (thisball.equals("WICKET")) {
            if (!lastball.equals("WICKET")) {

            }
        }


        // Phrase sets and change checks match loadScoreboard's, so an announcement change has to
        // be made in both methods.
        if (langHindi) {
            if (!lastball.equals(thisball) && ballupdateSpeechOn) {
                Log.d(TAG, "onResponse: Ball Update Speech ON");
                if (currentball.toUpperCase().equals("WIDE")) {
                    tts.speak("वाइड आया वाइड", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("BALL")) {
                    tts.speak("बॉल चालु बॉल", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().trim().equals("WICKET")) {
                    tts.speak("विकेट गया विकेट", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("NO BALL")) {
                    tts.speak("नो बॉल है नो बॉल", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("4")) {
                    tts.speak("चोका आया चोका", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("1")) {
                    tts.speak("सिंगल आया सिंगल", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("2")) {
                    tts.speak("डबल आया डबल", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("3")) {
                    tts.speak("3 रन आया 3 रन", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("6")) {
                    tts.speak("छक्का आया छक्का", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("RUKA")) {
                    tts.speak("बॉलर रुका है बॉलर रुका है", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("FASTER AAYA")) {
                    tts.speak("फास्टर आया फास्टर", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("SPINNER AAYA")) {
                    tts.speak("स्पिनर आया स्पिनर", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("0")) {
                    tts.speak("खाली खाली खाली", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.equals("Player Injured")) {
                    tts.speak("प्लेयर injured हुआ है प्लेयर injured हुआ है", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.equals("Players Entering")) {
                    tts.speak("प्लेयर्स एंटर हो रहे है प्लेयर्स एंटर हो रहे है", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.equals("Drizzle")) {
                    tts.speak("बूंदा बांदी हो रही है हल्की हल्की बारिश हो रही है", TextToSpeech.QUEUE_ADD, null);
                } else {
                    tts.speak(currentball, TextToSpeech.QUEUE_ADD, null);
                }
            }

            // Session announcement, with the same rule and 300 ms pause as the standard board.
            if (!new_ss1.equals(old_ss1) && !new_ss1.equals("0") && SessionSpeechOn) {
                Log.d(TAG, "onResponse: Session Speech ON");
                tts.speak(new_ss1, TextToSpeech.QUEUE_ADD, null);
                tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                tts.speak(new_ss2, TextToSpeech.QUEUE_ADD, null);
            }
        } else {
            if (!lastball.equals(thisball) && ballupdateSpeechOn) {

                if (currentball.toUpperCase().equals("WIDE")) {
                    tts.speak("Wide Wide Wide", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("BALL")) {
                    tts.speak("Ball Start Ball", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().trim().equals("WICKET")) {
                    tts.speak("Wicket Wicket Wicket", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("NO BALL")) {
                    tts.speak("No Ball No Ball", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("4")) {
                    tts.speak("Four Four Four", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("1")) {
                    tts.speak("Single Single Single", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("2")) {
                    tts.speak("Double Double Double", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("3")) {
                    tts.speak("Triple Triple Triple", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.trim().equals("6")) {
                    tts.speak("Six Six Six", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("RUKA")) {
                    tts.speak("Bowler Stopped", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("FASTER AAYA")) {
                    tts.speak("Fast Bowler", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("SPINNER AAYA")) {
                    tts.speak("Spinner", TextToSpeech.QUEUE_ADD, null);
                } else if (currentball.toUpperCase().equals("0")) {
                    tts.speak("Dot Ball Dot Ball", TextToSpeech.QUEUE_ADD, null);
                } else {
                    tts.speak(currentball, TextToSpeech.QUEUE_ADD, null);
                }
            }

            // English session announcement, with the same rule as the Hindi branch.
            if (!new_ss1.equals(old_ss1) && !new_ss1.equals("0") && SessionSpeechOn) {
                Log.d(TAG, "onResponse: Session Speech ON");
                tts.speak(new_ss1, TextToSpeech.QUEUE_ADD, null);
                tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
                tts.speak(new_ss2, TextToSpeech.QUEUE_ADD, null);
            }
        }


    }

    /**
     * Layout for this fragment; the paint methods look its ids up through the activity's view
     * tree.
     */
    @Override
    public int getViewID() {
        return R.layout.fragment_live_cricket_all;
    }

    /**
     * Stops this view's request queue and drops its pending requests; the next view builds its own
     * queue.
     */
    @Override
    public void onDestroyView() {
        // Cancelling first means a response that is still pending is not delivered to its listener
        // after the view is gone; stop then halts the queue's dispatch threads.
        queue.cancelAll(getContext());
        queue.stop();
        super.onDestroyView();
    }
}
