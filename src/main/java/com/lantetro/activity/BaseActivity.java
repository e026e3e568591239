package com.lantetro.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.lantetro.helper.Constants;
import com.lantetro.receiver.AlarmReceiver;
import com.lantetro.service.MyService;

/**
 * Every screen extends this. Views are bound as soon as the layout is set.
 */
public class BaseActivity extends AppCompatActivity implements Constants {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * True when this app's keyboard is among the input methods the user has enabled.
     */
    public boolean isInputMethodEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(getPackageName()) && info.getServiceName().equals(MyService.class.getName()))
                return true;
        }
        return false;
    }

    /**
     * Cancels the reminder alarm that DeviceBootReceiver sets (same target, same request code).
     */
    public void cancelAlarm() {
        PendingIntent pending = PendingIntent.getBroadcast(this, 12345, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(pending);
    }

    /**
     * Shows the up arrow on the support action bar; tapping it leaves the screen.
     */
    public void onBack() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
