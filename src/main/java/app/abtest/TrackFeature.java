package app.abtest;

/**
 * @Description: 上报功能开关；
 *
 */
public final class TrackFeature {
    // 视频播放进度
    public int videoPlaySwitch = 1;

    // 广告展示情况，成功
    public int adShowSwitch = 1;

    // 广告响应
    public int adResponseSwitch = 1;

    // 广告请求情况
    public int adRequestSwitch = 1;

    // 广告展示失败信息
    public int adLoadFailedSwitch = 1;

    // 广告点击信息上报
    public int adClickSwitch = 1;

    public String toJson() {
        return "{" +
                "\"video\":" + videoPlaySwitch +
                ",\"show\":" + adShowSwitch +
                ",\"res\":" + adResponseSwitch +
                ",\"req\":" + adRequestSwitch +
                ",\"showFail\":" + adLoadFailedSwitch +
                ",\"click\":" + adClickSwitch +
                '}';
    }

    @Override
    public String toString() {
        return "TrackFeature{" +
                "videoPlaySwitch=" + videoPlaySwitch +
                ", adShowSwitch=" + adShowSwitch +
                ", adResponseSwitch=" + adResponseSwitch +
                ", adRequestSwitch=" + adRequestSwitch +
                ", adLoadFailedSwitch=" + adLoadFailedSwitch +
                ", adClickSwitch=" + adClickSwitch +
                '}';
    }
}
