// Stand-in for the ads SDK's OnUserEarnedRewardListener.
package adcore;

public interface RewardListener {
    void onRewardEarned();
}
