package com.galvirex.health;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvirex.health.network.RetrofitManager;
import com.galvirex.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as Android would run it, with Robolectric as the host. Robolectric creates BaseApp
 * from the manifest; this launches the launcher activity and then, as the system's activity manager
 * would, each activity the app starts, and shows each dialog, printing every screen's class and its
 * visible texts. The backend stand-in serves the app on 127.0.0.1. Run it with the README's start
 * command. It is the start, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RetrofitManager.getInstance().setBaseUrl(BackendServer.shared().baseUrl());
        System.out.println("application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog lastDialog = null;
        for (int screens = 0; next != null && screens < 10; screens++) {
            Activity activity = launch(next);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                print("dialog", dialog.getWindow().getDecorView());
                lastDialog = dialog;
            }
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                System.out.println("(" + activity.getClass().getSimpleName() + " waits for the user)");
            }
        }
    }

    /** Creates, starts and resumes the activity the intent names, and prints what it shows. */
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            print(type.getName(), activity.getWindow().getDecorView());
            if (activity instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                        print("dialog " + f.getClass().getSimpleName(), ((DialogFragment) f).getDialog().getWindow().getDecorView());
                    }
                }
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the screen's name and the texts of its visible text views, in layout order. */
    static void print(String name, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name);
        for (String t : texts) {
            System.out.println("   " + t);
        }
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
