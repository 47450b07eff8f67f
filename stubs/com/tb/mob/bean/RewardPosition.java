// Stand-in for the ad SDK's cached reward video, handed back to TbManager.playRewardVideo.
package com.tb.mob.bean;

public interface RewardPosition {
}
