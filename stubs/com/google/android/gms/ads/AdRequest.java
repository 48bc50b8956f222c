// Stand-in for the Google Mobile Ads service, which is not served to this build: it keeps only
// what MainActivity uses and serves no ad.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * An ad request: the devices that are to get test ads.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private final Set<String> testDevices;

    private AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    /**
     * Unlike the library's builder, this one records nothing but test devices.
     */
    public static class Builder {
        private final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashSet<>(testDevices));
        }
    }
}
