// Stand-in for the ad SDK's interstitial config.
package com.tb.mob.config;

public class TbInteractionConfig {
    private final String codeId;

    private TbInteractionConfig(String codeId) {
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

        public TbInteractionConfig build() {
            return new TbInteractionConfig(codeId);
        }
    }
}
