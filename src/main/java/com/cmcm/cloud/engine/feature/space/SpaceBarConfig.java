package com.cmcm.cloud.engine.feature.space;

import com.cmcm.cloud.config.CloudConfig;

public class SpaceBarConfig {
    private static final SpaceBarConfig instance = new SpaceBarConfig();

    public static SpaceBarConfig getInstance() {
        return instance;
    }

    /**
     * The space bar shows when the build's cloud space feature is active.
     */
    public boolean isShowSpaceBar() {
        return CloudConfig.getInstance().getCloudSpaceConfig().isActive();
    }
}
