// Stand-in for Firebase's instance id, whose server can't be reached here: the token is made on the
// device, a random id kept for the process. Each call is logged.
package com.google.firebase.iid;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String TAG = "FirebaseInstanceId";
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** The task that yields the id result. */
    public Task<InstanceIdResult> getInstanceId() {
        Log.d(TAG, "getInstanceId " + token);
        return new Task<InstanceIdResult>(new InstanceIdResult(token), null);
    }
}
