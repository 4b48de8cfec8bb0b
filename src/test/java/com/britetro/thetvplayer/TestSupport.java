package com.britetro.thetvplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.binding.ActivationBinding;

import com.britetro.thetvplayer.ui.intro.IntroActivity;


import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import panel.PanelServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Starts the panel stand-in (stubs/panel) and points the app's panel setting at it
public abstract class TestSupport {
    protected PanelServer panel;

    @Before
    public void startPanel() {
        panel = PanelServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("thetvplayer_prefs", Context.MODE_PRIVATE).edit()
                .putString("panel_url", panel.baseUrl()).commit();
    }

    @After
    public void stopPanel() {
        panel.stop();
    }

    // Logs in from the launcher as a user would; returns the activation screen once it has answered
    public static IntroActivity login(String code, String password, boolean remember) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ActivationBinding binding = intro.getViewDataBinding();
        binding.codeEditText.setText(code);
        binding.passwordEditText.setText(password);
        binding.rememberCheckBox.setChecked(remember);
        binding.submitButton.performClick();
        waitFor(() -> intro.isFinishing() || binding.messageText.getText().length() > 0);
        return intro;
    }

    // Records each change of a view model's loading flag
    public static List<Boolean> changes(ObservableBoolean loading) {
        List<Boolean> seen = new ArrayList<>();
        loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                seen.add(loading.get());
            }
        });
        return seen;
    }

    // Runs the main looper until the condition holds (the app's requests run on Rx io threads)
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
