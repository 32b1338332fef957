/*
 * Builds a settings-and-links screen: some rows open outside pages or a share sheet, and others
 * open app pages inside WebviewActivity. Two choices persist in the private "speech" preferences:
 * the "ballUpdateSpeechOn" switch and "lang", where true means Hindi; both default to true.
 * initViews reads both and draws the matching state, and later taps update the field, the
 * preference and the button styling together. The selected language button gets the white border
 * with white text, and the other gets the solid white fill with black text.
 */
package com.braletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.braletra.R;
import com.braletra.activity.WebviewActivity;

public class MoreFragment extends AppBaseFragment {

    /**
     * Clickable rows; the four in-app page rows are handled in onClick, and the social and share
     * rows get their own listeners.
     */
    RelativeLayout tv_facebook, tv_instagram, tv_shareapp, tv_youtube, tv_about_us, tv_contact_us, tv_term_and_condition, tv_privacy_policy;
    SwitchCompat ballUpdateSpeechSwitch;
    TextView tvHindi,tvEnglish;
    /**
     * Mirrors the "ballUpdateSpeechOn" preference; it is written whenever the switch changes.
     */
    boolean ballupdateSpeechOn;
    /**
     * Assigned in initViews; onClick and the switch listener both write through it, so they depend
     * on initViews having run.
     */
    SharedPreferences sharedPreferences=null;
    /**
     * True when Hindi is the selected language; mirrors the "lang" preference.
     */
    private boolean langHindi;

    /**
     * An instance method, so a caller needs an existing MoreFragment to obtain a new one.
     */
    public MoreFragment getInstance(){
        return new MoreFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_more;
    }

    @Override
    public void initViews() {
        tv_facebook = (RelativeLayout) findView(R.id.tv_facebook);
        ballUpdateSpeechSwitch = (SwitchCompat) findView(R.id.ballUpdateSpeechSwitch);
        tvHindi = (TextView) findView(R.id.btn_hindi);
        tvEnglish = (TextView) findView(R.id.btn_english);
        tv_instagram = (RelativeLayout) findView(R.id.tv_instagram);
        tv_shareapp = (RelativeLayout) findView(R.id.tv_shareapp);
        tv_youtube = (RelativeLayout) findView(R.id.tv_youtube);
        tv_about_us = (RelativeLayout) findView(R.id.tv_about_us);
        tv_contact_us = (RelativeLayout) findView(R.id.tv_contact_us);
        tv_privacy_policy = (RelativeLayout) findView(R.id.tv_privacy_policy);
        tv_term_and_condition = (RelativeLayout) findView(R.id.tv_term_and_condition);

        // These six ids go through the base class helper; onClick below handles exactly these six.
        setOnClickListener(new int[]{R.id.tv_about_us,R.id.tv_contact_us,R.id.tv_term_and_condition,R.id.tv_privacy_policy,R.id.btn_english,R.id.btn_hindi});

        // Opens the outside page in whatever app handles a view intent for that link.
        tv_facebook.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://social-one.example/page"));
                startActivity(browserIntent);
            }
        });

        tv_instagram.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://social-two.example/page/"));
                startActivity(browserIntent);
            }
        });
        // Shares the app link as plain text through the system chooser.
        tv_shareapp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Insert Subject here");
                sendIntent.putExtra(Intent.EXTRA_TEXT,"http://app-site.example/");
                startActivity(Intent.createChooser(sendIntent,"Share via"));
            }
        });
        tv_youtube.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://video-channel.example/channel/about"));
                startActivity(browserIntent);
            }
        });

        // MODE_PRIVATE keeps the file readable only by this app; the same file holds both keys.
        sharedPreferences = getActivity().getSharedPreferences("speech",Context.MODE_PRIVATE);
        // Both flags default to true when never saved, so a first run shows speech on and Hindi
        // selected.
        ballupdateSpeechOn=sharedPreferences.getBoolean("ballUpdateSpeechOn",true);
        langHindi=sharedPreferences.getBoolean("lang",true);
        // The switch is set only when the flag is true; when false it keeps its layout default.
        if (ballupdateSpeechOn){
            ballUpdateSpeechSwitch.setChecked(true);
        }
        if (langHindi){
            // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices change
            // just the text colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvHindi.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
            }
            tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvEnglish.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            }
            tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvEnglish.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
            }
            tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvHindi.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
            }
            tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }

        // The listener is attached after the initial setChecked call, so drawing the saved state
        // does not write it back.
        ballUpdateSpeechSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    // commit writes synchronously, so the value is on disk before the handler
                    // returns.
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putBoolean("ballUpdateSpeechOn",true);
                    ballupdateSpeechOn=true;
                    editor.commit();

                }else {
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putBoolean("ballUpdateSpeechOn",false);
                    ballupdateSpeechOn=false;
                    editor.commit();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The intent is built for every tap but launched only by the four page cases, each adding
        // its own "url" extra.
        Intent in = new Intent(getActivity(), WebviewActivity.class);
        switch (view.getId()){
            // Selecting English stores lang=false and restyles both buttons to match.
            case R.id.btn_english:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvEnglish.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvHindi.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putBoolean("lang",false);
                langHindi=false;
                editor.commit();
                break;
            // Selecting Hindi stores lang=true and restyles both buttons to match.
            case R.id.btn_hindi:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvHindi.setBackground(getResources().getDrawable(R.drawable.shape_border_white));
                }
                tvHindi.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvEnglish.setBackground(getResources().getDrawable(R.drawable.shape_solid_white));
                }
                tvEnglish.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

                SharedPreferences.Editor editor1=sharedPreferences.edit();
                editor1.putBoolean("lang",true);
                langHindi=true;
                editor1.commit();
                break;
            // The page address goes to WebviewActivity as the "url" extra.
            case R.id.tv_about_us:
                in.putExtra("url","http://app-site.example/mobile_aboutus.php");
                startActivity(in);
                break;
            case R.id.tv_contact_us:
                in.putExtra("url","http://app-site.example/contact_us_for_branding.php");
                startActivity(in);
                break;
            case R.id.tv_privacy_policy:
                in.putExtra("url","http://app-site.example/mobile_privacy.php");
                startActivity(in);
                break;
            case R.id.tv_term_and_condition:
                in.putExtra("url","http://app-site.example/mobile_tnc.php");
                startActivity(in);
                break;
        }
    }
}
