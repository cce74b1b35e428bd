// Stand-in for Play Games leaderboards: it keeps the best score submitted to each leaderboard,
// and its screen is an intent with no service behind it.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

    /** The best score submitted to each leaderboard id, for tests to read. */
    public final Map<String, Long> scores = new HashMap<>();

    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }
}
