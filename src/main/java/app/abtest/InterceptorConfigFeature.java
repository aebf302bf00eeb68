package app.abtest;

/**
 * @Description: 广告频率拦截类型；
 *
 */
public final class InterceptorConfigFeature {
    // fireFly, -1 关闭 FireFly 拦截
    public int fireFly;
    public int init;
    // 广告频率拦截
    public FrequencyFeature base;
    // 系统策略
    public SystemStrikeFeature systemStrike;
    // 信息流广告拦截
    public FeedFeature feed;
    // 激励视频
    public RangeFeature reward;
    // 插屏广告
    public TimingFeature inter;
    // 开屏个数拦截对象
    public CountFeature splash;

    public FrequencyFeature getBase() {
        if (base == null) {
            base = new FrequencyFeature();
        }
        return base;
    }

    public FeedFeature getFeed() {
        if (feed == null) {
            feed = new FeedFeature();
        }
        return feed;
    }

    public boolean isFireFlyEnabled() {
        return fireFly != -1;
    }

    public TimingFeature getInter() {
        if (inter == null) {
            inter = new TimingFeature();
        }
        return inter;
    }

    public SystemStrikeFeature getSystemStrike() {
        if (systemStrike == null) {
            systemStrike = new SystemStrikeFeature();
        }
        return systemStrike;
    }

    @Override
    public String toString() {
        return "InterceptorConfigFeature{" +
                "fireFly=" + fireFly +
                ", init=" + init +
                ", systemStrike=" + systemStrike +
                ", splash=" + splash +
                ", inter=" + inter +
                ", reward=" + reward +
                ", feed=" + feed +
                ", base=" + base +
                '}';
    }
}
