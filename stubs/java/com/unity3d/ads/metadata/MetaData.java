// Plain stand-in for Unity Ads metadata (com.unity3d.ads.metadata), which is not served by any registry here.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Collects key/value pairs; commit has no SDK to hand them to here. */
public class MetaData {
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
    }
}
