/*
 * Home screen. On creation it asks for storage write permission, binds views, loads a banner ad,
 * shows the app version, and shows or hides the YouTube card according to SettingsStore. It then
 * fetches the "Config" sheet through a Retrofit client cached in jb.a and hands the reply to an
 * ApiCallback wrapping a StatusCallback for this activity. Each platform card opens
 * GeneralActivity with platformType 0 to 3, or opens YoutubeActivity. All five handlers share a
 * one-second click guard kept in lastClickTime.
 */
package com.galsaro.videodownloader.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.galsaro.videodownloader.R;

import e.a.a.a.a_2;
import e.e.c.p;
import e.f.jb;
import app.video.common.ui.BaseActivity;
import app.video.common.ui.StatusCallback;
import app.video.common.ui.PermissionCancelListener;
import app.video.common.ui.PermissionRetryListener;
import app.ads.ApiCallback;
import app.ads.SettingsStore;
import app.video.common.api.SheetsApi;

import j.A;
import j.F;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import m.G;
import m.L;
import m.P;

public class MainActivity extends BaseActivity {

    /**
     * Shared by all five click handlers, so an accepted tap on any card blocks every card for 1000
     * ms.
     */
    public long lastClickTime = 0;
    public LinearLayout fbAdViewLayout;
    public CardView youtubeLayout;

    public TextView versionTextView;
    /**
     * Compared in onRequestPermissionsResult to recognise this screen's storage request.
     */
    public int permissionRequestCode = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        requestStoragePermission();
        ButterKnife.bind(this);
        loadBannerAd(fbAdViewLayout);
        try {
            // versionName is read from the installed package; if the lookup throws, the label is
            // hidden rather than left empty.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionTextView.setText("v " + pInfo.versionName);
            versionTextView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            versionTextView.setVisibility(View.GONE);
        }

        // Reads SettingsStore.instance, which App.onCreate creates before any activity starts.
        updateYoutubeVisibility();

        StatusCallback callback = new StatusCallback(MainActivity.this);
        // Builds the shared Retrofit client on first use
        if (jb.a == null) {
            G platform = G.a;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            P.a("https://sheets.googleapis.com", "baseUrl == null");
            A baseUrl = A.b("https://sheets.googleapis.com");
            P.a(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.g;
            // The base URL's last path segment must be empty, meaning the path ends in "/";
            // otherwise construction throws.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException(a_2.a("baseUrl must end in /: ", baseUrl));
            }
            p gson = new p();
            m.a.a.a_2 gsonFactory = new m.a.a.a_2(gson);
            P.a(gsonFactory, "factory == null");
            converterFactories.add(gsonFactory);
            F client = new F();
            Executor executor = platform.a();
            List adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.addAll(platform.a(executor));
            // With the single Gson factory, size is 1 + 1 = 2: one slot for the built-in converter
            // added first, one for Gson. Capacity adds platform.c() to that.
            int size = converterFactories.size() + 1;
            int capacity = platform.c() + size;
            List allConverters = new ArrayList<>(capacity);
            // Converters are listed as m.a_2 first, then Gson, then platform.b()'s entries.
            allConverters.add(new m.a_2());
            allConverters.addAll(converterFactories);
            allConverters.addAll(platform.b());
            List unmodifiableConverters = Collections.unmodifiableList(allConverters);
            List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
            // Kept in a static field, so later onCreate calls reuse this client instead of
            // building it again.
            jb.a = new L(client, baseUrl, unmodifiableConverters, unmodifiableAdapters, executor, false);
        }
        // Runs on every onCreate, so a recreated activity fetches "Config" again.
        jb.a.a(SheetsApi.class).getSheet("Config").a(new ApiCallback(callback));
    }

    /**
     * GONE rather than INVISIBLE, so a hidden card takes no layout space.
     */
    public final void updateYoutubeVisibility() {
        if (SettingsStore.instance.getYoutubeEnabled()) {
            youtubeLayout.setVisibility(View.VISIBLE);
        } else {
            youtubeLayout.setVisibility(View.GONE);
        }
    }

    public static void refreshYoutubeVisibility(MainActivity activity) {
        activity.updateYoutubeVisibility();
    }

    /**
     * The check result for WRITE_EXTERNAL_STORAGE is compared with PERMISSION_GRANTED. Only when
     * they differ is the permission array passed on with permissionRequestCode.
     */
    public void requestStoragePermission() {
        if (b.h.b.a_2.a(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            b.h.a.b_2.a(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
        }
    }

    public void youtubeButtonClicked() {
        // Taps within 1000 ms of the last accepted one are ignored. After an accepted tap at 5000
        // ms, a tap at 5600 ms is dropped and one at 6000 ms goes through. elapsedRealtime is
        // monotonic, so wall-clock changes do not affect the guard.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(MainActivity.this, YoutubeActivity.class));
    }

    public void facebookButtonClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // platformType 0 selects GeneralActivity's Facebook branch; the Instagram, TikTok and
        // Twitter handlers pass 1, 2 and 3.
        Intent intent = new Intent(this, GeneralActivity.class);
        intent.putExtra("platformType", 0);
        startActivity(intent);
    }

    public void instagramButtonClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, GeneralActivity.class);
        intent.putExtra("platformType", 1);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only a denial of the first requested permission opens the dialog; an empty grantResults
        // array is ignored.
        if (requestCode == permissionRequestCode &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

            new AlertDialog.Builder(this)
                    .setTitle("Storage Permission Needed")
                    .setMessage("Storage Permission is Compulsory for this Feature \r\nGrant Now?")
                    .setPositiveButton("OK", new PermissionRetryListener(this))
                    .setNegativeButton("Cancel", new PermissionCancelListener(this))
                    .create()
                    .show();

        }
    }

    public void tiktokButtonClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, GeneralActivity.class);
        intent.putExtra("platformType", 2);
        startActivity(intent);
    }

    public void twitterButtonClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, GeneralActivity.class);
        intent.putExtra("platformType", 3);
        startActivity(intent);
    }
}
