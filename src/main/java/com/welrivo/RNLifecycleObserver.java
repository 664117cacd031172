/*
 * Forwards process-wide Android lifecycle changes to JavaScript as events. The constructor stores
 * the React context in a static field and registers the module with ProcessLifecycleOwner on the
 * main thread. Each create, start or resume callback logs and then emits a LifecycleOwner event
 * whose map carries the callback name under type. invalidate unregisters the observer, and
 * addListener and removeListeners only adjust a counter.
 */
package com.welrivo;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class RNLifecycleObserver extends ReactContextBaseJavaModule implements DefaultLifecycleObserver {
    /**
     * Static and shared by every instance; sendEvent is static too, so events go through the
     * context of the most recently constructed module.
     */
    private static ReactContext mContext;
private static Integer listenerCount = 0;

    @Override
    public String getName() {
        return "RNLifecycleObserver";
    }

    public RNLifecycleObserver(ReactApplicationContext context) {
        super(context);
        mContext = context;
        // Lifecycle observers must be added on the main thread, so the registration is posted to
        // the main looper rather than done inline.
        new Handler(context.getMainLooper()).post(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(this));
    }

    /**
     * Called when the React context that made this module goes away; the observer goes with it, so
     * a recreated context's module is the only one left sending events.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        new Handler(getReactApplicationContext().getMainLooper()).post(() -> ProcessLifecycleOwner.get().getLifecycle().removeObserver(this));
    }

    @Override
        public void onCreate(LifecycleOwner owner) {
          Log.i("LifecycleOwner", "onCreate");
        sendEvent("LifecycleOwner", "onCreate");
        }
      
        @Override
        public void onResume(LifecycleOwner owner) {
          Log.i("LifecycleOwner", "onResume");
          sendEvent("LifecycleOwner", "onResume");
        }
      
        @Override
        public void onStart(LifecycleOwner owner) {
          Log.i("LifecycleOwner", "onStart");
        sendEvent("LifecycleOwner", "onStart");
        }

      /**
       * Called by the JavaScript event emitter when a subscription is made; the module only keeps
       * the count.
       */
      @ReactMethod
       public void addListener(String eventName) {
           listenerCount += 1;
       }
   
       @ReactMethod
       public void removeListeners(Integer count) {
           listenerCount -= count;
       }

    public static void sendEvent(String eventName, String payload ) {
      // No active React instance means no JavaScript side to receive the event, so it is dropped.
      if (!mContext.hasActiveReactInstance()) {
          return;
      }
      // Example: onResume emits event LifecycleOwner with the map {type: "onResume"}.
      WritableMap params = Arguments.createMap();
      params.putString("type", payload);
      mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }
}
