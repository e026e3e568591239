/*
 * Main screen: a drawer with a list of links, a five-column grid of the files found in the
 * Constants.STORE_IMAGES folder, and buttons that open the other screens. The grid's adapter is
 * rebuilt on every resume from a fresh directory listing, and the same resume shows the rating
 * dialog when the stored rating count is 4. Taps on drawer rows come back through onItemClick by
 * position and open the store, a share sheet, an email, or a social page. SettingPreferences,
 * created in onCreate, holds the launch and rating counts that decide which prompts appear.
 */
package com.lantetro.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetro.adapter.NavAdapter;
import com.lantetro.adapter.SaveEmojiAdapter;
import com.lantetro.helper.Constants;
import com.lantetro.helper.ElasticAction;
import com.lantetro.helper.ItemOffsetDecoration;
import com.lantetro.helper.OnItemClickListener;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

import java.io.File;
import java.util.List;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, OnItemClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_recycler)
    RecyclerView nav_recycler;

    @BindView(R.id.recycler_save_emoji)
    RecyclerView recycler_save_emoji;

    /**
     * Bound to the same img_imessage view whose click opens the keyboard setup screen.
     */
    @BindView(R.id.img_imessage)
    TextView tvKeyboard;
    /**
     * Last listing of the image folder from onResume; keeps its earlier value when a listing
     * returns null.
     */
    File[] file;
    /**
     * Created in onCreate, which always runs before onRestart and onResume read it.
     */
    SettingPreferences settingPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        settingPreferences = new SettingPreferences(this);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

         /*
        setup recycler view for navigation
         */
        nav_recycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        nav_recycler.setLayoutManager(layoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getApplicationContext(), R.dimen.recycle_spacing);
        nav_recycler.addItemDecoration(itemDecoration);
        // NavAdapter gets this activity as its listener, so taps on its rows call
        // onItemClick(View, int) with the row position.
        nav_recycler.setAdapter(new NavAdapter(getApplicationContext(), this));


         /*
        setup recycler view save emoji
         */
        recycler_save_emoji.setHasFixedSize(true);
        // Five columns per row; no adapter is set here because onResume attaches one after listing
        // the folder.
        GridLayoutManager gridLayoutManager_ = new GridLayoutManager(getApplicationContext(), 5);
        recycler_save_emoji.setLayoutManager(gridLayoutManager_);
        ItemOffsetDecoration itemDecoration_ = new ItemOffsetDecoration(getApplicationContext(), R.dimen.recycle_spacing);
        recycler_save_emoji.addItemDecoration(itemDecoration_);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only an exact count of 1 reopens the keyboard screen; creating that screen raises the
        // count past 1, so the next restart no longer sends the user there.
        if (settingPreferences.getCount() == 1)
            startActivity(new Intent(getApplicationContext(), EnableEmojiKeyboardActivity.class));
    }


    @OnClick(R.id.iv_menu)
    public void onSettingClickEvent(View view) {
        // The drawer opens from the end side, the same side onBackPressed checks.
        drawer.openDrawer(GravityCompat.END);
    }

    @OnClick(R.id.tv_collage)
    public void onCollageEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        showCollageDialog();
    }

    //    link to enable keyboard
    @OnClick(R.id.img_imessage)
    public void onImessageClickEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        // Opens the keyboard setup screen on demand, whatever the stored count.
        startActivity(new Intent(getApplicationContext(), EnableEmojiKeyboardActivity.class));
    }


    @OnClick(R.id.img_resume)
    public void onNormalClickEvent(View view) {
        startActivity(new Intent(getApplicationContext(), LantetroActivity.class));

    }

    @OnClick(R.id.img_random)
    public void onRandomClickEvent(View view) {
        startActivity(new Intent(getApplicationContext(), RandomActivity.class));

    }

    @OnClick(R.id.img_shop)
    public void onShopClickEvent(View view) {
        startActivity(new Intent(getApplicationContext(), ShopActivity.class));

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen once the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the menu item as handled.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        File myImages = new File(Constants.STORE_IMAGES);
        // listFiles returns null when the path is not a readable directory; then the grid keeps
        // whatever adapter it already had, while an empty folder still gives an empty array and an
        // empty grid.
        file = myImages.listFiles();
        if (file != null)
            recycler_save_emoji.setAdapter(new SaveEmojiAdapter(getApplicationContext(), file));
        // Shown only at exactly 4: the Rate choices raise the count to 5 and Not Now resets it to
        // 0, so either answer stops it reappearing until the count is 4 again.
        if (settingPreferences.getRatingCount() == 4)
            showRatingDialog();
        cancelAlarm();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each handled position from 0 to 5 maps to one action; any other position falls through
        // and does nothing.
        switch (position) {
            case 0:
                rateThisApp();
                break;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Keeps the chooser from staying in this task once the task is reset from the
                // launcher.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_TEXT, "\n" +
                        "Hey, check out this app Lantetro. I used it to create my own emoji. You can download it here" +
                        "\n" +
                        "http://download.example/app");
                // The chooser asks the user to pick an app each time instead of using a default.
                startActivity(Intent.createChooser(share, "Share link!"));
                break;
            case 2:
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@contact.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    final PackageManager pm = getPackageManager();
                    // Lists every activity that can take this send; the loop keeps the last match
                    // whose package ends in ".gm" or whose class name contains "gmail", so with
                    // two matches the later one wins.
                    final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
                    ResolveInfo best = null;
                    for (final ResolveInfo info : matches)
                        if (info.activityInfo.packageName.endsWith(".gm") ||
                                info.activityInfo.name.toLowerCase().contains("gmail"))
                            best = info;
                    // With no match the intent stays implicit and the system resolves it; any
                    // failure, including no app at all, is caught and printed.
                    if (best != null)
                        emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                    startActivity(emailIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3:
                try {
                    // getPackageInfo throws when the Facebook app is absent, so the catch opens
                    // the web page instead; a failure to start the app link also lands there.
                    getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleapppage")));
                }
                break;
            case 4:
                String url = "https://www.instagram.com/sampleapppage/";
                Uri uri = Uri.parse(url);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // Limiting the intent to the Instagram app makes startActivity throw
                // ActivityNotFoundException when it is not installed, and the retry without a
                // package opens the same address in any viewer.
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                }
                break;
            case 5:
                String Url = "https://www.snapchat.com/add/sampleapppage";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Url));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(File file, int position) {

    }


    /**
     * Not cancelable, so back or a tap outside cannot close it; only Not Now, Rate, or touching
     * the stars dismisses it, and each of those paths updates the rating count.
     */
    public void showRatingDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_rating_popup);
        TextView tv_not_now = (TextView) dialog.findViewById(R.id.tv_not_now);
        TextView tv_rate_it = (TextView) dialog.findViewById(R.id.tv_rate_this);
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating_);

        tv_not_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to 0 means the count must climb back to 4 before onResume shows this
                // dialog again.
                settingPreferences.setRatingCount(0);
                dialog.dismiss();
            }
        });
        tv_rate_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateThisApp();
                // From 4 this becomes 5, which no longer matches the check in onResume.
                settingPreferences.setRatingCount(settingPreferences.getRatingCount() + 1);
                settingPreferences.setRating(true);
                dialog.dismiss();
            }
        });

        // A finger lifted from the rating bar counts as a rating, whatever the stars. After 50 ms
        // it opens the store, adds 1 to the count and closes the dialog. Returning false lets the
        // bar still handle the touch itself.
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        /*
                        add rater to setting preferences
                         */
                        rateThisApp();
                        settingPreferences.setRatingCount(settingPreferences.getRatingCount() + 1);
                        settingPreferences.setRating(true);
                        dialog.dismiss();
                    }
                }, 50);
                return false;
            }
        });
        dialog.show();
    }

    private void rateThisApp() {
        // The market: scheme targets an installed store app; when none handles it,
        // ActivityNotFoundException sends the same package id to the Play Store web page instead.
        Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page from staying on the back stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
        }
    }

    private void showCollageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setBackgroundResource(R.drawable.collage);
        builder.setView(imageView);
        builder.setTitle("Use Lantetro Stickers in PicCollage!\n");

        // A null listener still closes the dialog when the button is tapped.
        builder.setNegativeButton("Maybe Later", null);
        builder.setPositiveButton("Sure!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Sure! opens this fixed address in whichever app views it, and the dialog closes
                // by itself after the click.
                String url = "https://ad.apps.fm/x2_wsnrlBeyVYwMSMyGtxq5px440Px0vtrw1ww5B54xWQVb7DIMaUDAbXAI-J1OXfYieLkRfuaX5id0fj5OJLq9adHbsMFBzssPdHvmWLFY";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        builder.show();
    }
}
