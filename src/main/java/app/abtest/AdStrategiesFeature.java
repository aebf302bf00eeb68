package app.abtest;

/**
 * @Description: 广告策略配置；
 *
 */
public final class AdStrategiesFeature {
    // 开屏成功与失败回调开关
    public int launchCallbackSwitch;
    // OAID补量
    public int oaidSupply;

    // 开屏缓存配置
    public int splashCacheMode;

    public int downloadDp;

    public long downloadTimeout;

    // 是否自动缓存普通广告
    public int autoCacheNormalAd;

    // 是否自动缓存竞价广告
    public int autoCacheClientBiddingAd;

    @Override
    public String toString() {
        return "AdStrategiesFeature{" +
                "launchCallbackSwitch=" + launchCallbackSwitch +
                ", oaidSupply=" + oaidSupply +
                ", splashCacheMode=" + splashCacheMode +
                ", downloadDp=" + downloadDp +
                downloadTimeout +
                ", autoCacheNormalAd=" + autoCacheNormalAd +
                ", autoCacheClientBiddingAd=" + autoCacheClientBiddingAd +
                '}';
    }
}
