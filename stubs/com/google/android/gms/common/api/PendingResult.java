// Stand-in for Google Play services' pending result: with no server to wait for, the result is
// ready at once and goes to the callback when it is set.
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(mResult);
    }
}
