// Stand-in for the ad SDK's feed config.
package com.tb.mob.config;

public class TbFeedConfig {
    private final String codeId;
    private final int viewWidth;
    private final int viewHigh;

    private TbFeedConfig(String codeId, int viewWidth, int viewHigh) {
        this.codeId = codeId;
        this.viewWidth = viewWidth;
        this.viewHigh = viewHigh;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHigh() {
        return viewHigh;
    }

    public static class Builder {
        private String codeId;
        private int viewWidth;
        private int viewHigh;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder viewWidth(int viewWidth) {
            this.viewWidth = viewWidth;
            return this;
        }

        public Builder viewHigh(int viewHigh) {
            this.viewHigh = viewHigh;
            return this;
        }

        public TbFeedConfig build() {
            return new TbFeedConfig(codeId, viewWidth, viewHigh);
        }
    }
}
