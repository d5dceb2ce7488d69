/*
 * Drives the app from its launcher intent under Robolectric and prints the visible texts of each
 * screen it reaches. It is a walkthrough, not a check, and asserts nothing. walk starts the
 * splash, lets a second of main-looper time pass, taps the consent button on the latest popup, and
 * shows the screen the splash started. It then stores a token and user type and launches again.
 * show builds and sets up an activity from an intent's component, and print walks a view tree
 * depth first through printTexts.
 */
package com.ixvera.treasurydepartment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.treasurydepartment.manager.AccountManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;

import java.time.Duration;

/**
 * Starts the app as its launcher does, against the running replacement server (README), does the
 * user's part (taps 同意 on the privacy popup) and prints each screen's visible texts. Not part of
 * the normal suite: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same intent the launcher would send. It is reused for the second start, so both
        // starts begin at the same entry screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity splash = show("first start", launch);
        // Advances the main looper's clock by one second, so work the splash posts with a delay of
        // up to that long runs before the popup is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Takes the most recent popup window shown in the application. If none has been shown,
        // getContentView is called on null and the walk stops with a NullPointerException.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        print("privacy popup", popup);
        popup.findViewById(R.id.tv_worn_submit).performClick();
        // The intent the splash started after consent is opened and printed. If nothing was
        // started, show fails on the null intent.
        show("after consent", shadowOf(splash).getNextStartedActivity());

        AccountManger.getInstance().setUserToken("stored-token");
        // User type "1" with a stored token is the case StartTest expects to route to
        // HunterHomeActivity. The token's value is not checked here.
        AccountManger.getInstance().setUserType("1");
        splash = show("start with a stored seeker login", launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("after the splash", shadowOf(splash).getNextStartedActivity());
        System.out.println("LaunchApp: done");
    }

    private static Activity show(String step, Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component. An intent without a component throws
        // NullPointerException, and asSubclass throws ClassCastException for a class that is not
        // an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so its views are
        // filled in before they are printed.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        print(step + ": " + cls.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so only what a
        // user could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass with non-empty text is printed, including buttons and edit fields,
        // with its class, id name and text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + " " + idName(view) + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String idName(View view) {
        // Views without an id get an empty name rather than a lookup.
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            // Ids without a resource entry, such as ones generated at runtime, give an empty name
            // instead of failing the walk.
            return "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
