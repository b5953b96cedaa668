/* Stand-in for the share library: the host's configs it is set up with. */
package app.wrapper.ugsdk.share_base;

import g.wrapper.ugsdk.share_base.ShareDependency;
import g.wrapper.ugsdk.share_base.m;
import g.wrapper.ugsdk.share_base.o;

public class ShareSdkConfig {
    m appConfig;
    o downloadConfig;
    ShareKeyConfig keyConfig;
    ShareNetworkConfig networkConfig;
    ShareImageConfig imageConfig;
    ShareDependency dependency;
    SharePermissionConfig permissionConfig;

    public static class Builder {
        private final ShareSdkConfig config = new ShareSdkConfig();

        public Builder setAppConfig(m appConfig) {
            config.appConfig = appConfig;
            return this;
        }

        public Builder setDownloadConfig(o downloadConfig) {
            config.downloadConfig = downloadConfig;
            return this;
        }

        public Builder setKeyConfig(ShareKeyConfig keyConfig) {
            config.keyConfig = keyConfig;
            return this;
        }

        public Builder setNetworkConfig(ShareNetworkConfig networkConfig) {
            config.networkConfig = networkConfig;
            return this;
        }

        public Builder setImageConfig(ShareImageConfig imageConfig) {
            config.imageConfig = imageConfig;
            return this;
        }

        public Builder setDefaults(ShareDependency dependency) {
            config.dependency = dependency;
            return this;
        }

        public Builder setPermissionConfig(SharePermissionConfig permissionConfig) {
            config.permissionConfig = permissionConfig;
            return this;
        }

        public ShareSdkConfig build() {
            return config;
        }
    }
}
