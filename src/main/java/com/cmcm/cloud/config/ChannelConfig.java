/*
 * A feature config that also holds a channel number, set through setNumber.
 */
package com.cmcm.cloud.config;

public class ChannelConfig extends FeatureConfig {
    private int number;

    public void setNumber(int number) {
        this.number = number;
    }
}
