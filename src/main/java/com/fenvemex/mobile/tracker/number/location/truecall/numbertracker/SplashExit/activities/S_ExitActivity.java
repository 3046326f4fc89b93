/*
 * Full-screen exit screen that shows a four-column grid of AppItem entries from AppConfig.exitApps
 * along with an exit panel. The list reaches showAppList from S_NetworkChangeReceiver, which is
 * registered in onResume and removed in onPause, and from onAppsLoaded, which handles only results
 * flagged otherAd. When the list is empty the panel is revealed automatically; otherwise it
 * appears on the first back press. Clicks handled by onClick either close the screen, open
 * S_ThankyouActivity, or open AppConfig.acLink.
 */
package com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.R;
import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.SplashExit.Receiver.S_NetworkChangeReceiver;

import adapter.AppAdapter;
import config.AppConfig;
import manager.AdManager;
import model.AppItem;

import java.util.ArrayList;

public class S_ExitActivity extends AppCompatActivity implements AdManager.Listener, View.OnClickListener {
    /**
     * Created in onCreate; the receiver calls fetchList and parseApps on it, so it must exist
     * before onResume registers the receiver.
     */
    public AdManager adManager;
    public S_NetworkChangeReceiver networkReceiver;
    public ImageView noInternetView;
    public RecyclerView appList;
    public AppAdapter adapter;
    /**
     * onBackPressed checks whether this is GONE to decide whether to reveal it.
     */
    public FrameLayout exitDialog;
    public LinearLayout exitDialogClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.s_activity_exit);

        adManager = new AdManager();
         noInternetView = findViewById(R.id.no_internet);
        appList = findViewById(R.id.rvApplist);
        appList.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(S_ExitActivity.this, 4, RecyclerView.VERTICAL, false);
        appList.setLayoutManager(mLayoutManager);
        exitDialog = findViewById(R.id.exit_dialog);
        exitDialogClick = findViewById(R.id.exit_dialog_click);
        exitDialog.setSelected(true);
    }

    /**
     * Shared entry point for the receiver and onAppsLoaded; an empty list hides the grid, shows
     * noInternetView and reveals the exit panel.
     */
    public final void showAppList(ArrayList<AppItem> data) {
        if (data.size() > 0) {
            appList.setVisibility(View.VISIBLE);
            noInternetView.setVisibility(View.GONE);
            if (data.size() <= 0) {
                exitDialog.setVisibility(View.VISIBLE);
                exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_exit_bottom_to_left));
                findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
            }
            // Each cell is a quarter of the screen width to match the four grid columns, e.g. 1080
            // px gives 270 px cells; a new adapter is built on every call.
            adapter = new AppAdapter(S_ExitActivity.this, data, getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            appList.setAdapter(adapter);
        } else {
            appList.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
            exitDialog.setVisibility(View.VISIBLE);
            exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_exit_bottom_to_left));
            findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> data, boolean otherAd) {
        int visibility;
        if (otherAd) {
            if (data != null) {
                AppConfig.exitApps = data;
                visibility = View.GONE;
            } else {
                AppConfig.exitApps = new ArrayList<>();
                visibility = View.VISIBLE;
            }
            noInternetView.setVisibility(visibility);
            showAppList(AppConfig.exitApps);
        }

    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen: the first press reveals the panel, and later presses do
        // nothing while it is visible.
        if (exitDialog.getVisibility() == View.GONE) {
            exitDialog.setVisibility(View.VISIBLE);
            exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_exit_bottom_to_left));
            findViewById(R.id.exit_space).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_no:
                S_ExitActivity.this.finish();
                break;

            // exit_yes starts S_ThankyouActivity before finishing, while exit_no only finishes.
            case R.id.exit_yes:
                startActivity(new Intent(S_ExitActivity.this, S_ThankyouActivity.class));
                S_ExitActivity.this.finish();
                break;

            case R.id.exit_more:

                // exit_more needs both a connection and a non-empty AppConfig.acLink; any failure,
                // including no app able to open the Uri, ends in the same toast.
                if (!AppConfig.isOnline(S_ExitActivity.this)) {
                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                } else {

                    try {

                        if (!(AppConfig.acLink != null && !AppConfig.acLink.equals(""))) {
                            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                        } else {
                            Uri uri = Uri.parse(AppConfig.acLink);
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }

                    } catch (Exception e) {
                        Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration made in onResume; a new receiver object is created on each
        // resume, so each one must be removed here.
        this.unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new S_NetworkChangeReceiver(this);
        this.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

}
