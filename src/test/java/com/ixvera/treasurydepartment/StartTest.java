/*
 * Checks the splash's three routes against the stubbed server. Consenting on the first-run privacy
 * popup opens login and is remembered. Cancelling finishes without opening anything or storing
 * consent. A stored login opens the home of its user type. firstRunPopup builds the splash, runs
 * one second of the main looper and requires the latest popup to be showing.
 */
package com.ixvera.treasurydepartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends ServerTestBase {

    private SplashActivity splash;

    private PopupWindow firstRunPopup() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void agreeingOpensLoginAndIsKept() {
        firstRunPopup().getContentView().findViewById(R.id.tv_worn_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // launch starts a fresh splash. Landing on LoginActivity again shows that the consent was
        // stored and no popup held up the routing.
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void cancellingLeavesWithoutOpeningAnything() {
        firstRunPopup().getContentView().findViewById(R.id.tv_worn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // getIsAgree stays null, so the next start will show the popup again.
        assertNull(MyApplication.mPreferenceProvider.getIsAgree());
    }

    @Test
    public void storedLoginOpensTheHomeOfItsType() {
        MyApplication.mPreferenceProvider.setIsAgree("1");
        AccountManger.getInstance().setUserToken("stored");
        AccountManger.getInstance().setUserType("1");
        assertTrue(launch() instanceof HunterHomeActivity);
        // The same stored token with user type "2" routes to the company home instead.
        AccountManger.getInstance().setUserType("2");
        assertTrue(launch() instanceof CompanyMainActivity);
    }
}
