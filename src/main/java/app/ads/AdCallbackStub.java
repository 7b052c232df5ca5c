/*
 * Declares the ad-ready and ad-unavailable callbacks; both methods throw when called.
 */
package app.ads;

public class AdCallbackStub {

    public void onAdReady() {
        throw null;
    }

    public void onAdUnavailable() {
        throw null;
    }
}
