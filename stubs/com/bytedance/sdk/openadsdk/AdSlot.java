// Stand-in for the ad SDK's request: slot id, count, sizes, reward and timeout.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    String codeId;
    int adCount = 1;
    int width;
    int height;
    float expressWidth;
    float expressHeight;
    String rewardName;
    int rewardAmount;
    int timeout;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setTimeout(int timeout) {
            slot.timeout = timeout;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
