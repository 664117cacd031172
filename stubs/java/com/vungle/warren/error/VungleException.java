// Plain stand-in for the Vungle SDK (com.vungle.warren), which is not served by any registry here.
package com.vungle.warren.error;

public class VungleException extends Exception {
}
