/*
 * Runs the ones activity under Robolectric and drives it the way the native game would, by calling
 * its static methods and then idling the main looper before checking what was started, printed or
 * recorded. Sign-in state and the recorded scores and achievements live in static fields shared by
 * every test and every activity, so they are reset before each test. A test picks signed-in or
 * signed-out by setting GoogleApiClient.signedIn before start(), because the activity connects in
 * onStart.
 */
package com.zallavo.ones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Runs ones through its lifecycle with the stand-ins, and plays the native game's part by calling
 * its static methods and then running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class onesTest {

    /**
     * The action of the intent a failed connection offers as its resolution, so a screen started
     * with it is the sign-in screen.
     */
    private static final String SIGN_IN = "com.google.android.gms.SIGN_IN";

    /**
     * Without this reset, one test's sign-in, scores or unlocks would carry into the next, since
     * JUnit does not reset static fields between tests.
     */
    @Before
    public void signOut() {
        GoogleApiClient.signedIn = false;
        Games.Leaderboards.scores.clear();
        Games.Achievements.unlocked.clear();
    }

    private static ShadowActivity start() {
        return shadowOf(startOnes());
    }

    private static ones startOnes() {
        // setup() takes the activity through create, start and resume, so the connect attempt in
        // onStart has already finished when this returns.
        return Robolectric.buildActivity(ones.class).setup().get();
    }

    private static void runLooper() {
        // Runs every task waiting on the main looper, so anything the static calls queued there
        // has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start_showsTheGlView() {
        ones activity = startOnes();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        // Output only; the assert below is what the test checks.
        System.out.println("ones shows " + view.getClass().getName()
                + "; signed out, it started: " + shadowOf(activity).getNextStartedActivity());
        assertTrue(view instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void share_opensTheChooserOverEachText() {
        ShadowActivity shadow = start();
        ones.share("I scored 10");
        ones.share("I scored 20");
        runLooper();
        // Started screens come back latest first.
        for (String text : new String[] {"I scored 20", "I scored 10"}) {
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /**
     * Stdout is captured for both the call and the looper run, and the finally block puts it back
     * even when the call throws; the trimmed text is what was printed.
     */
    private static String localFor(Locale locale, Runnable nativeCall) {
        Locale.setDefault(locale);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            nativeCall.run();
            runLooper();
        } finally {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    @Test
    public void language_handsLocalItsCode() {
        start();
        // The expected codes are ko-KR 0, ja-JP 1 and en-US 2, while bare "ko" expects 2, so the
        // code depends on the country as well as the language.
        assertEquals("local 0", localFor(new Locale("ko", "KR"), () -> ones.locali(7)));
        assertEquals("local 1", localFor(new Locale("ja", "JP"), () -> ones.locali(7)));
        assertEquals("local 2", localFor(new Locale("en", "US"), () -> ones.locali(7)));
        assertEquals("local 2", localFor(new Locale("ko"), () -> ones.locali(7)));
        assertEquals("local 1", localFor(new Locale("ja", "JP"), () -> ones.leaderboard(7)));
    }

    /** Asserts that exactly one screen was started for result, with this action, and returns it. */
    private static IntentForResult assertStarted(ShadowActivity shadow, String action) {
        IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        // A second null read proves that nothing else was started for result.
        assertNull(shadow.getNextStartedActivityForResult());
        return started;
    }

    @Test
    public void signIn_onlyWhenThePlayerAsks_andNotRetried() {
        ShadowActivity shadow = start();
        // Connecting in onStart while signed out shows no screen, because no sign-in was asked
        // for.
        assertNull(shadow.getNextStartedActivity());

        ones.leaderboard(1);
        runLooper();
        IntentForResult signIn = assertStarted(shadow, SIGN_IN);

        GoogleApiClient.signedIn = true;
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, null);
        assertNull(shadow.getNextStartedActivityForResult());

        ones.leaderboard(1);
        runLooper();
        assertEquals(1111, assertStarted(shadow, "com.google.android.gms.games.SHOW_LEADERBOARDS").requestCode);
    }

    @Test
    public void score_submitsEachScoreOnlyWhenSignedIn() {
        start();
        ones.Set_LeaderBoardScore(10);
        runLooper();
        assertTrue(Games.Leaderboards.scores.isEmpty());

        GoogleApiClient.signedIn = true;
        // A fresh activity is needed because the first one connected while signed out.
        start();
        ones.Set_LeaderBoardScore(30);
        // The score map keeps the larger value, so 30 followed by 20 leaves 30.
        ones.Set_LeaderBoardScore(20);
        runLooper();
        assertEquals(Map.of("CgkIuIj8ne0dEAIQAw", 30L), Games.Leaderboards.scores);
    }

    @Test
    public void achievements_unlockTheirIdsAndShowWhenSignedIn() {
        ShadowActivity signedOut = start();
        ones.Set_AchivementUnlock(5);
        ones.achievements(0);
        runLooper();
        assertTrue(Games.Achievements.unlocked.isEmpty());
        assertStarted(signedOut, SIGN_IN);

        GoogleApiClient.signedIn = true;
        ShadowActivity shadow = start();
        // Ten numbers but nine expected ids, so at least one of these numbers unlocks nothing or
        // two of them share an id.
        for (int number : new int[] {5, 7, 8, 9, 10, 11, 12, 13, 14, 15}) {
            ones.Set_AchivementUnlock(number);
        }
        runLooper();
        assertEquals(Set.of("CgkIuIj8ne0dEAIQBA", "CgkIuIj8ne0dEAIQBQ", "CgkIuIj8ne0dEAIQBg",
                "CgkIuIj8ne0dEAIQBw", "CgkIuIj8ne0dEAIQCA", "CgkIuIj8ne0dEAIQCQ", "CgkIuIj8ne0dEAIQCg",
                "CgkIuIj8ne0dEAIQCw", "CgkIuIj8ne0dEAIQDA"), Games.Achievements.unlocked);

        ones.achievements(3);
        runLooper();
        // Signed in, the request codes 1111 and 2222 tell the leaderboard and achievement screens
        // apart.
        assertEquals(2222, assertStarted(shadow, "com.google.android.gms.games.SHOW_ACHIEVEMENTS").requestCode);
    }
}
