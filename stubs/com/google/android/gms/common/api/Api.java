// Stand-in for Google Play services' token that names an API for GoogleApiClient.Builder.
package com.google.android.gms.common.api;

public final class Api {
}
