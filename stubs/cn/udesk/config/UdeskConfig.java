// Plain stand-in, written for this project, for the Udesk customer-chat SDK's UdeskConfig
// (cn.udesk): holds the chat settings the app builds.
package cn.udesk.config;

import java.util.Map;

/**
 * Builder settings are kept as given, the caller's user-info map object included, and passed into
 * a config that only reads them back.
 */
public class UdeskConfig {

    private final String groupId;
    private final boolean onlyByGroupId;
    private final Map<String, String> defaultUserInfo;

    private UdeskConfig(Builder builder) {
        groupId = builder.groupId;
        onlyByGroupId = builder.onlyByGroupId;
        defaultUserInfo = builder.defaultUserInfo;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isOnlyByGroupId() {
        return onlyByGroupId;
    }

    public Map<String, String> getDefaultUserInfo() {
        return defaultUserInfo;
    }

    public static class Builder {
        private String groupId;
        private boolean onlyByGroupId;
        private Map<String, String> defaultUserInfo;

        public Builder setGroupId(String groupId, boolean onlyByGroupId) {
            this.groupId = groupId;
            this.onlyByGroupId = onlyByGroupId;
            return this;
        }

        public Builder setDefualtUserInfo(Map<String, String> defaultUserInfo) {
            this.defaultUserInfo = defaultUserInfo;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}
