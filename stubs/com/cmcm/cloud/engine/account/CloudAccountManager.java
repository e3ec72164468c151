// Stand-in for the cloud sign-in service, which is not rebuilt here: signed out unless a caller
// signs in.
package com.cmcm.cloud.engine.account;

public class CloudAccountManager {
    private static final CloudAccountManager instance = new CloudAccountManager();

    private volatile boolean loggedIn = false;

    public static CloudAccountManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
