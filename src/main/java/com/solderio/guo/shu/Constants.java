package com.solderio.guo.shu;

/**
 * App-wide switches.
 */
public class Constants {
    /**
     * Whether the game screens start the ad service.
     */
    public static final boolean ENABLE_AD = true;
}
