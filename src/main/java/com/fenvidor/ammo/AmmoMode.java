/*
 * Ammo modes; their declaration order is both the cycle order and the ordinal that is sent to
 * clients.
 */
package com.fenvidor.ammo;

public enum AmmoMode {
    NORMAL,
    LIGHTNING,
    THUNDER,
    CHAIN,
    STORM,
    EMP
}
