/*
 * Asks Firebase for this device's instance ID token and, once the asynchronous task finishes,
 * stores it in AppActivity.pushClientid. The method returns at once, so pushClientid stays unset
 * until the callback runs. Failures are only logged.
 */
package org.cocos2dx.javascript.FCM;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.cocos2dx.javascript.AppActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public void getFirebaseInstanceId() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // A failed task returns here, so pushClientid keeps whatever value it had before.
                if (!task.isSuccessful()) {
                    Log.w("TAG", "///// FCM getId failed: ", task.getException());
                    return;
                }
                // Get new FirebaseInstanceID token
                String token = task.getResult().getToken();
                Log.w("TAG", "///// FCM token: " + token);
                if (token != null) {
                    // 接收当前设备的FCM id  存储   AppActivity这个类里面接收
                    AppActivity.pushClientid = token;
                }
            }
        });
    }

}
