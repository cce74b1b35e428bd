// Stand-in for Play Games achievements: it marks the ids unlocked, and its screen is an intent
// with no service behind it.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashSet;
import java.util.Set;

public class Achievements {

    /** The achievement ids unlocked so far, for tests to read. */
    public final Set<String> unlocked = new HashSet<>();

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    public PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String id) {
        unlocked.add(id);
        return new PendingResult<>(new UpdateAchievementResult() {
        });
    }

    public interface UpdateAchievementResult {
    }
}
