/*
 * Declares the abstract React Native module contract for a country-code lookup. It registers under
 * the fixed name NativeDeviceCountry and leaves getCountryCode to a subclass.
 */
package com.elvedex;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeDeviceCountrySpec extends ReactContextBaseJavaModule
    implements TurboModule {
  public static final String NAME = "NativeDeviceCountry";

  public NativeDeviceCountrySpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Callable from JavaScript; the method returns nothing, so the implementation must deliver the
   * code or an error through the promise.
   */
  @ReactMethod
  public abstract void getCountryCode(String source, Promise promise);

}
