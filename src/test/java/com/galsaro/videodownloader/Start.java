package com.galsaro.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Starts the app under Robolectric, its host here: the stand-in servers of stubs/server answer for
 * sheets.googleapis.com and backend.example; App and the launcher activity come from the manifest,
 * and the home screen's visible views are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back on the
        // next line.
        HttpServer server = StandInServer.start(new File("stubs/server"), 0);
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("host.sheets.googleapis.com", address);
        System.setProperty("host.backend.example", address);
        boolean started = true;
        for (Failure failure : JUnitCore.runClasses(Start.class).getFailures()) {
            System.out.println(failure.getTrace());
            started = false;
        }
        server.stop(0);
        // Exit status is 1 if any test failed and 0 otherwise, so the outcome shows outside the
        // JVM.
        System.exit(started ? 0 : 1);
    }

    @Test
    public void showHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names the manifest's launcher activity; asSubclass throws if that
        // class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start and resume and makes the window visible, so the layout
        // exists to print.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // The Config sheet answers off the main thread; its result is handled on the main thread.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 100 ms give the answer about two seconds; an answer that comes
            // later is not shown.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(context.getClass().getSimpleName() + " started " + home.getClass().getSimpleName() + ":");
        print(home.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is dropped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id (NO_ID is -1) prints no name; any other prints its resource entry
        // name.
        String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        // The check also covers subclasses such as Button and the AdView stub, so their text is
        // printed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting indents two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
