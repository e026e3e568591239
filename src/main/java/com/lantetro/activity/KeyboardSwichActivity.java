/*
 * Shows a screen with a toolbar and two buttons: one closes the screen, the other opens the
 * system's input method picker so the user can change keyboards. Each button plays the
 * ElasticAction press animation before it acts.
 */
package com.lantetro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetro.helper.ElasticAction;
import com.zepni.lantetro.R;

public class KeyboardSwichActivity extends BaseActivity {

    @BindView(R.id.toolbar_)
    Toolbar toolbar_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_swich);
        setSupportActionBar(toolbar_);
        this.getSupportActionBar().setTitle("Lantetro Keyboard");
        toolbar_.setTitleTextColor(Color.WHITE);

        // With both insets set to zero, the toolbar title starts at the left edge rather than at
        // the default inset.
        toolbar_.setContentInsetStartWithNavigation(0);
        toolbar_.setContentInsetsAbsolute(0, 0);

    }

    @OnClick(R.id.tv_finish)
    public void onFinishEvent(View view){
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        finish();
    }

    @OnClick(R.id.tv_switch_keyboard)
    public void onSwitchKeyboardEvent(View view){
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        showInputMethodPicker();
    }

    private void showInputMethodPicker() {
        // The InputMethodManager comes from the system service. showInputMethodPicker shows the
        // system list of enabled keyboards.
        InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.showInputMethodPicker();
    }

}
