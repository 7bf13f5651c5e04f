/*
 * Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), which no registry here serves:
 * what the SDK hands over with the device's advertising ids.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    /** Open anonymous device id. */
    String getOAID();

    /** Developer-scoped id. */
    String getVAID();

    /** Application-scoped id. */
    String getAAID();
}
