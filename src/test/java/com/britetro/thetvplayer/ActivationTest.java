/*
 * Robolectric tests of the activation screen against the test panel from TestSupport. The first
 * test logs in with a code, expects the intro to finish and start HomeActivity, checks that code,
 * expiry date and status were written to the "thetvplayer_prefs" store with exactly one login
 * request, then starts the intro again and expects the code pre-filled and remembered. The second
 * expects the screen to stay open when the code is empty (with no request sent), when the panel
 * refuses the login, and when the panel has stopped.
 */
package com.britetro.thetvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.binding.ActivationBinding;
import app.state.IntroViewModelState;
import app.state.IntroViewModelStateImpl;

import com.britetro.thetvplayer.ui.home.HomeActivity;
import com.britetro.thetvplayer.ui.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest extends TestSupport {

    @Test
    public void codeFromThePanelOpensHomeAndIsSaved() {
        IntroActivity intro = login("123456", "", true);

        assertTrue(intro.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // A new state object reads the same preferences file the activity wrote, so these checks
        // see stored values, not values held in memory.
        IntroViewModelState state = new IntroViewModelStateImpl(intro, "thetvplayer_prefs");
        assertEquals("123456", state.getLoginCode());
        assertEquals("2027-12-31", state.getExpirationDate());
        assertEquals("Active", state.getAccountStatus());
        // Exactly one request shows that the login was sent once.
        assertEquals(1, panel.requestCount("login"));

        // The next start shows the remembered account
        ActivationBinding again = Robolectric.buildActivity(IntroActivity.class).setup().get().getViewDataBinding();
        assertEquals("123456", again.codeEditText.getText().toString());
        assertTrue(again.rememberCheckBox.isChecked());
    }

    @Test
    public void emptyOrRefusedLoginStaysWithAMessage() {
        IntroActivity empty = login("", "", false);
        assertFalse(empty.isFinishing());
        assertEquals(empty.getString(R.string.enter_code), empty.getViewDataBinding().messageText.getText().toString());
        // An empty code is rejected before anything reaches the panel.
        assertEquals(0, panel.requestCount("login"));

        IntroActivity refused = login("demo", "wrong", false);
        assertFalse(refused.isFinishing());
        // startsWith is used because more text follows the login_failed string in the message.
        assertTrue(refused.getViewDataBinding().messageText.getText().toString().startsWith(refused.getString(R.string.login_failed)));
        assertEquals(View.VISIBLE, refused.getViewDataBinding().container.getVisibility());

        // Once the panel stops, the login cannot reach it, yet the form must stay visible instead
        // of the screen finishing.
        panel.stop();
        IntroActivity unreachable = login("123456", "", false);
        assertFalse(unreachable.isFinishing());
        assertEquals(View.VISIBLE, unreachable.getViewDataBinding().container.getVisibility());
    }
}
