// Stand-in for the ad SDK's reward video config. The placeholder ad has no user to reward and no
// video to turn, so the user id and the orientation are taken and not used.
package com.tb.mob.config;

import com.tb.mob.TbManager;

public class TbRewardVideoConfig {
    private final String codeId;

    private TbRewardVideoConfig(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder userId(String userId) {
            return this;
        }

        public Builder orientation(TbManager.Orientation orientation) {
            return this;
        }

        public TbRewardVideoConfig build() {
            return new TbRewardVideoConfig(codeId);
        }
    }
}
