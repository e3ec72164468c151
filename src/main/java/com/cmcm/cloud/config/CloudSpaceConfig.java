package com.cmcm.cloud.config;

/**
 * Whether the cloud space is offered, and its type.
 */
public class CloudSpaceConfig extends FeatureConfig {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
