// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.splash;

/**
 * A splash request's parameters. The stand-in uses the position id and the app title; the fetch
 * timeout, description and orientation are taken and not used.
 */
public class SplashAdParams {
    private final String positionId;
    private final String appTitle;

    private SplashAdParams(Builder builder) {
        positionId = builder.positionId;
        appTitle = builder.appTitle;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public static class Builder {
        private final String positionId;
        private String appTitle;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
