package com.zallavo.ones;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Cocos2d-x activity that owns the Play Games client: it connects while the activity is started
 * and reports each sign-in result through onSignInSucceeded() and onSignInFailed().
 */
public abstract class BaseGameActivity extends Cocos2dxActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final int REQUEST_SIGN_IN = 9001;

    private GoogleApiClient mApiClient;

    /**
     * Set by beginUserInitiatedSignIn(), so that only a sign-in the player asked for shows the
     * sign-in screen.
     */
    private boolean mSignInRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApiClient = new GoogleApiClient.Builder(this, this, this).addApi(Games.API).build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mApiClient.disconnect();
    }

    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    public void beginUserInitiatedSignIn() {
        mSignInRequested = true;
        mApiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        mSignInRequested = false;
        onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (mSignInRequested && result.hasResolution()) {
            mSignInRequested = false;
            try {
                result.startResolutionForResult(this, REQUEST_SIGN_IN);
                return;
            } catch (IntentSender.SendIntentException e) {
                // The sign-in screen could not be shown: reported as a failed sign-in below.
            }
        }
        onSignInFailed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SIGN_IN)
            return;
        if (resultCode == RESULT_OK)
            mApiClient.connect();
        else
            onSignInFailed();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
