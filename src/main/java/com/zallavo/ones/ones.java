/*
 * Connects a Cocos2d-x game to Android services. Static methods post messages to a Handler built
 * in onCreate, and that Handler opens Google Play Games leaderboards and achievements, submits
 * scores, unlocks achievements, shows a text share chooser or picks a language code. Every static
 * entry point uses the static Handler, so onCreate must have run first or the call throws
 * NullPointerException. The Play Games branches depend on m_signinCheck, which only the sign-in
 * callbacks change, and Localization returns its result through the native method local.
 */
package com.zallavo.ones;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ones extends BaseGameActivity  {

    static {
        // Runs once when the class loads, before any instance exists, so the native method local
        // can be bound when Localization calls it.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Static and replaced on each onCreate, so every static method posts to the Handler of the
     * most recently created activity.
     */
    public static Handler Handler;

    /**
     * share() writes this from the calling thread, and the SHARE branch writes it again on the
     * handler thread just before twitter() reads it.
     */
    private static String m_ShareString = null;

    private static int m_ResultScore = 0;

    private static int m_AchievementNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Handler is built on the thread running onCreate, so it uses that thread's Looper and
        // handleMessage runs there. msg.what selects the branch using the codes declared below. An
        // unmatched code such as 8 fails every test and does nothing.
        Handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                Log.i("FromC++", "handleMessage" + msg.what);

                // Code 0 is accepted and ignored, as is ONLINE_MANUAL (6) further down.
                if(msg.what == 0) {

                }
                else if(msg.what == SHOW_LEADERBOARD) {
                    // When the user is not signed in, this starts an interactive sign-in instead,
                    // and the leaderboard is not opened afterwards by this code.
                    if(m_signinCheck == true)
                    {
                        startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 1111);
                    }
                    else
                    {
                        beginUserInitiatedSignIn();
                    }
                }
                else if (msg.what == SCORE){
                    // A score that arrives while signed out is dropped, not queued. msg.arg1
                    // carries the value sent by Set_LeaderBoardScore.
                    if(m_signinCheck == true)
                    {
                        Games.Leaderboards.submitScore(getApiClient(), "CgkIuIj8ne0dEAIQAw", msg.arg1);
                    }
                }
                else if  (msg.what == ACHIVEMENT_RESULT) {
                    if(m_signinCheck == true)
                    {
                        // The number travels with its message, so each Set_AchivementUnlock call
                        // is handled with its own value.
                        int achievementNum = msg.arg1;
                        Log.d("HelloFacebook", String.format("들어오긴 하냐????? %d", achievementNum));
                        // Only the numbers 5 and 8 through 15 map to an achievement id, so a value
                        // such as 6 or 16 unlocks nothing. Each unlock registers a callback that
                        // ignores its result.
                        if (achievementNum == 5)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQBA").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });
                        else if (achievementNum == 8)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQBQ").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });
                        else if (achievementNum == 9)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQBg").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });
                        else if (achievementNum == 10)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQBw").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });
                        else if (achievementNum == 11)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQCA").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });
                        else if (achievementNum == 12)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQCQ").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });
                        else if (achievementNum == 13)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQCg").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });
                        else if (achievementNum == 14)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQCw").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });
                        else if (achievementNum == 15)
                            Games.Achievements.unlockImmediate(getApiClient(), "CgkIuIj8ne0dEAIQDA").setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                                @Override
                                public void onResult(Achievements.UpdateAchievementResult updateAchievementResult) {

                                }

                            });


                    }
                }
                else if  (msg.what  == SHOW_ACHIVEMENT) {
                    // Uses the same sign-in check as the leaderboard branch: it opens the
                    // achievements screen or starts sign-in.
                    if(m_signinCheck == true)
                        startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 2222);
                    else
                    {
                        beginUserInitiatedSignIn();
                    }
                }
                else if(msg.what == SHARE)
                {
                    // Replaces the text stored by share() with this message's own text, so
                    // twitter() shares the text of the message being handled even if share() ran
                    // again in the meantime.
                    m_ShareString = (String) msg.obj;
                    twitter();
                }
                else if(msg.what == ONLINE_MANUAL)
                {

                }
                else if(msg.what == GET_LOCAL)
                {
                    // Runs on the handler thread and ends by passing 0, 1 or 2 to the native
                    // local.
                    Localization();
                }

            }
        };
    }

    private static final String DIALOG_ERROR = "dialog_error";
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    private GoogleApiClient mGoogleApiClient;

    // Are we currently resolving a connection failure?
    private boolean mResolvingError = false;

    /**
     * Stays false until onSignInSucceeded runs. onSignInFailed sets it back to false, which turns
     * the Play Games branches off again.
     */
    private boolean m_signinCheck = false;

    /**
     * Language codes that Localization passes to the native local.
     */
    private static final int KOREAN = 0;
    private static final int JAPANESE = 1;
    private static final int OTHERS = 2;
    /**
     * Message codes matched against msg.what. leaderboard and locali send their argument directly
     * as the code, so callers must use these values.
     */
    private static final int SHARE = 5;
    private static final int SHOW_LEADERBOARD = 1;
    private static final int SCORE = 2;
    private static final int SHOW_ACHIVEMENT = 4;
    private static final int ACHIVEMENT_RESULT = 3;
    private static final int ONLINE_MANUAL = 6;
    private static final int GET_LOCAL = 7;

    public static void share(String shareText) {
        Log.i("FromC++", "share:" + shareText);

        // The text travels with its message and is kept in a static field for twitter() on the UI
        // thread.
        m_ShareString = shareText;

        // obtainMessage stores shareText in msg.obj, and the SHARE branch casts it back to String.
        Handler.sendMessage(Handler.obtainMessage(SHARE, shareText));

    }

    /**
     * Builds an ACTION_SEND intent carrying m_ShareString as plain text, then shows the system
     * chooser so the user picks the receiving app.
     */
    public void twitter() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, m_ShareString);
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent,"Select"));
    }

    /**
     * Sends value itself as the message code and carries no other data, so leaderboard(1) opens
     * the leaderboards and leaderboard(4) opens the achievements screen.
     */
    public static void leaderboard(int value) {
        Log.i("FromC++", "leaderboard");
        Handler.sendEmptyMessage(value);
    }

    public static void Set_LeaderBoardScore(int value) {
        m_ResultScore = value;
        // The score travels with its message, so each call sends its own score.
        Handler.sendMessage(Handler.obtainMessage(SCORE, value, 0));
    }

    /**
     * The value is ignored, and the call always requests the achievements screen.
     */
    public static void achievements(int value) {
        Log.i("FromC++","achievements");
        Handler.sendEmptyMessage(SHOW_ACHIVEMENT);
    }

    /**
     * Stores the number in a static field and also sends it as arg1. For example,
     * Set_AchivementUnlock(9) posts what 3 with arg1 9, which unlocks the achievement mapped to 9.
     */
    public static void Set_AchivementUnlock(int value) {
        m_AchievementNum = value;
        Log.i("FromC++","Set_AchivementUnlock");
        Handler.sendMessage(Handler.obtainMessage(ACHIVEMENT_RESULT, value, 0));
    }

    /**
     * Works like leaderboard and forwards value as the message code, so locali(7) runs
     * Localization on the handler thread.
     */
    public static void locali(int value) {
        Log.i("FromC++","local");
        Handler.sendEmptyMessage(value);
    }

    /**
     * Picks the language code by comparing the whole default locale string exactly. "ko_KR" gives
     * KOREAN (0), "ja_JP" gives JAPANESE (1), and anything else, including "ko" or "ja" with no
     * country, gives OTHERS (2).
     */
    public void Localization() {
        Log.i("FromC++","Localization");
        // lc is only logged; the choice below depends on Locale.getDefault() alone.
        Locale lc = new Locale("KOREAN");
        Locale.getAvailableLocales();
        Log.i("FromC++", lc.getLanguage());
        Log.i("FromC++", Locale.getDefault().toString());

        String language = Locale.getDefault().toString();
        if (language.equals("ko_KR")){
            Log.i("FromC++","한국");
            local(KOREAN);
            }else if(language.equals("ja_JP")){
            Log.i("FromC++","일본");
            local(JAPANESE);
        } else {
            Log.i("FromC++","미국그외");
            local(OTHERS);
        }
    }


    /**
     * Implemented in the library loaded in the static block; it receives the language code chosen
     * by Localization.
     */
    public static native void local(int value);

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The chooser requests red, green and blue sizes of 5, 6 and 5 bits, no alpha, a 16-bit
        // depth buffer and an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // ones should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;


    }

    /**
     * Overrides the BaseGameActivity sign-in callback. Clearing the flag makes the leaderboard and
     * achievement screens start sign-in again and makes scores and unlocks be dropped.
     */
    @Override
    public void onSignInFailed() {
        m_signinCheck = false;
    }

    /**
     * From here on, the Handler's Play Games branches make their service calls directly.
     */
    @Override
    public void onSignInSucceeded() {
        m_signinCheck = true;
    }
}
