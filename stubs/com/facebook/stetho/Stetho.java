/* Stand-in for Stetho, a debugging bridge to desktop Chrome: nothing to connect to here. */
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
