package com.cmcm.cloud.config;

import java.io.Serializable;

/**
 * A cloud feature that the build turns on or off.
 */
public class FeatureConfig implements Serializable {
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
