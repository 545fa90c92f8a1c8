// Stand-in for Firebase's instance id, whose server can't be reached here: the token is made on the
// device, a random id kept for the process. Each call is logged.
package com.google.firebase.iid;

import android.util.Log;

import com.google.android.gms.c.h;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String TAG = "FirebaseInstanceId";
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    /** The instance. */
    public static FirebaseInstanceId a() {
        return instance;
    }

    /** The task that yields the id result. */
    public h<a_2> d() {
        Log.d(TAG, "getInstanceId " + token);
        return new h<a_2>(new a_2(token), null);
    }
}
