// Stand-in for Google Play services' task completion listener, under the class name that
// MyFirebaseMessagingService imports.
package com.google.android.gms.c;

public interface c_2<TResult> {
    void onComplete(h<TResult> task);
}
