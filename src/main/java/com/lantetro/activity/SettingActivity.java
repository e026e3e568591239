/*
 * Shows a settings screen with five check boxes, each mirroring one boolean in SettingPreferences.
 * onCreate sets up the toolbar, loads each stored value into its box, and only then attaches one
 * listener per box. Each listener writes the new state straight back, so a tap is saved at once
 * with no separate save step.
 */
package com.lantetro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.toolbar_)
    Toolbar toolbar_;
    @BindView(R.id.ch_capitalization)
    CheckBox ch_capitalization;
    @BindView(R.id.ch_vibrate)
    CheckBox ch_vibrate;
    @BindView(R.id.ch_sound)
    CheckBox ch_sound;
    @BindView(R.id.ch_emoji)
    CheckBox ch_emoji;
    @BindView(R.id.ch_popup)
    CheckBox ch_popup;

    /**
     * This is assigned in onCreate and read by every listener below, so it is null until onCreate
     * has run.
     */
    SettingPreferences settingPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are used right after this call, so they must already be filled when
        // setContentView returns.
        setContentView(R.layout.activity_setting);

        setSupportActionBar(toolbar_);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed
        // toolbar_.
        getSupportActionBar().setTitle("Setting");
        toolbar_.setTitleTextColor(Color.WHITE);
        toolbar_.setContentInsetStartWithNavigation(0);
        // Zeroing both insets removes the toolbar's default start padding, so the title sits at
        // the left edge.
        toolbar_.setContentInsetsAbsolute(0, 0);
        onBack();
        settingPreferences = new SettingPreferences(getApplicationContext());
        // Boxes are loaded before any listener is attached. If the order were reversed, each
        // setChecked that changed a box would fire its listener and write back the value that was
        // just read.
        ch_capitalization.setChecked(settingPreferences.getCapitalization());
        ch_vibrate.setChecked(settingPreferences.getVibration());
        ch_sound.setChecked(settingPreferences.getSound());
        ch_popup.setChecked(settingPreferences.getPopup());
        ch_emoji.setChecked(settingPreferences.getLantetro());

        ch_capitalization.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                settingPreferences.setCapitalization(b);
            }
        });
        ch_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                settingPreferences.setVibration(b);
            }
        });
        ch_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                settingPreferences.setSound(b);
            }
        });
        ch_popup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                settingPreferences.setPopup(b);
            }
        });
        // This box is tied to the Lantetro preference through setLantetro, not to an emoji-named
        // setting.
        ch_emoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                settingPreferences.setLantetro(b);
            }
        });
    }
}
