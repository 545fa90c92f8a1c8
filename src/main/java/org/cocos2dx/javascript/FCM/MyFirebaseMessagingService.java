package org.cocos2dx.javascript.FCM;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.c.c_2;
import com.google.android.gms.c.h;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.a_2;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.cocos2dx.javascript.AppActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public void getFirebaseInstanceId() {
        FirebaseInstanceId.a().d().a(new c_2<a_2>() {
            @Override
            public void onComplete(@NonNull h<a_2> task) {
                if (!task.b()) {
                    Log.w("TAG", "///// FCM getId failed: ", task.e());
                    return;
                }
                // Get new FirebaseInstanceID token
                String token = task.d().a();
                Log.w("TAG", "///// FCM token: " + token);
                if (token != null) {
                    // 接收当前设备的FCM id  存储   AppActivity这个类里面接收
                    AppActivity.pushClientid = token;
                }
            }
        });
    }

}
