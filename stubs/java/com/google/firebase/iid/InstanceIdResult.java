// Stand-in for Firebase's instance id result, under the class name that MyFirebaseMessagingService
// imports.
package com.google.firebase.iid;

public class a_2 {
    private final String token;

    a_2(String token) {
        this.token = token;
    }

    /** The push token. */
    public String a() {
        return token;
    }
}
