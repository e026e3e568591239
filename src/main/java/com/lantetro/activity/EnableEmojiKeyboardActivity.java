/*
 * Counts each creation of this screen in SettingPreferences, then offers two ways out: Skip only
 * finishes, while Enable starts MyService, opens the system input-method settings and finishes.
 * Each time the screen resumes it checks isInputMethodEnabled, and once that is true it hands over
 * to KeyboardSwichActivity and closes.
 */
package com.lantetro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetro.helper.ElasticAction;
import com.lantetro.helper.SettingPreferences;
import com.lantetro.service.MyService;
import com.zepni.lantetro.R;

public class EnableEmojiKeyboardActivity extends BaseActivity {
    @BindView(R.id.toolbar_)
    Toolbar toolbar_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_emoji_keyboard);

        final SettingPreferences settingPreferences = new SettingPreferences(getApplicationContext());
        // Raised on every creation, not just the first; HomeActivity reopens this screen only
        // while the stored count is exactly 1, so each visit here moves the count away from that
        // value.
        settingPreferences.setCount(settingPreferences.getCount() + 1);

        setSupportActionBar(toolbar_);
        getSupportActionBar().setTitle("Lantetro Keyboard");
        toolbar_.setTitleTextColor(Color.WHITE);
        // Zeroing both the navigation inset and the absolute insets lets the title start at the
        // toolbar's left edge.
        toolbar_.setContentInsetStartWithNavigation(0);
        toolbar_.setContentInsetsAbsolute(0, 0);
    }

    @OnClick(R.id.tv_skip)
    public void onSkipEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        finish();
    }

    @OnClick(R.id.btn_enable_keyboard)
    public void onEnableKeyboardEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        Intent myServiceIntent = new Intent(getApplicationContext(), MyService.class);
        startService(myServiceIntent);
        // Both new-task flags open the settings screen in a fresh, cleared task of its own rather
        // than on top of this activity.
        startActivityForResult(
                new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK), 2000); // request code
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs straight after onCreate, so if the keyboard is already enabled this
        // screen redirects before the user can act on it.
        if (isInputMethodEnabled()) {
            startActivity(new Intent(getApplicationContext(), KeyboardSwichActivity.class));
            finish();
        }
    }
}
