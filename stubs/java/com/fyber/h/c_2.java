// Stand-in for the Fyber SDK's offer-wall request callback, under the class name that FyberMO imports.
package com.fyber.h;

import android.content.Intent;

public interface c_2 {
    /** An offer wall is available: the intent opens it. */
    void a(Intent intent);

    /** The request failed. */
    void a(d_2 error);
}
