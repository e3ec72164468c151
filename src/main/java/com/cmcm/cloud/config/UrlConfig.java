/*
 * Extends FeatureConfig with a URL string and a separate enabled flag; CloudConfig fills both from
 * the feedback and url tags.
 */
package com.cmcm.cloud.config;

public class UrlConfig extends FeatureConfig {
    private boolean enabled;

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
