// Stand-in for Google Play services Awareness (a sensing service, not rebuilt here): the state of one
// fence, as the awareness service sends it to the app's receiver in the broadcast's extras
// "fence_key" and "fence_state".
package com.google.android.gms.awareness.fence;

import android.content.Intent;

public class FenceState {
    public static final int UNKNOWN = 0;
    public static final int FALSE = 1;
    public static final int TRUE = 2;

    private final String fenceKey;
    private final int currentState;

    private FenceState(String fenceKey, int currentState) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
    }

    public static FenceState extract(Intent intent) {
        return new FenceState(intent.getStringExtra("fence_key"), intent.getIntExtra("fence_state", UNKNOWN));
    }

    public String getFenceKey() {
        return fenceKey;
    }

    public int getCurrentState() {
        return currentState;
    }
}
