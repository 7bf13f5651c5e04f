package com.dralafen.hmidphoto;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's android.net.InetAddresses.isNumericAddress answers true for a host name such as
 * "localhost" (a device answers false). The OSS SDK asks it of its endpoint's host and, for an IP
 * address, sends path-style requests whose Host header it takes from
 * ClientConfiguration.setIpWithHeader, which the app never sets: every PUT then fails with
 * "value for name Host == null". This answers as a device does. Registered for every test in
 * robolectric.properties.
 */
@Implements(android.net.InetAddresses.class)
public class DeviceInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.matches("\\[?[0-9a-fA-F.]*:[0-9a-fA-F:.]*\\]?");
    }
}
