/*
 * Network names; MultiAds matches config entries against their lower-case form.
 */
package com.example.multiads;

public enum Networks {
    APPLOVIN, NOADS
}
