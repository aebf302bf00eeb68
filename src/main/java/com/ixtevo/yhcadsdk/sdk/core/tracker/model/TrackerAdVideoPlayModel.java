/*
 * Data holder for the video_play tracker event. It carries the ad identity fields plus the
 * playback duration, progress, stage and mode, so one instance describes a single playback report.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

@TrackerEvent(eName = "视频播放监听", eid = "video_play", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdVideoPlayModel {

    //请求唯一标记
    public String req_id = "";
    //	广告位id
    public String ad_slot_id = "";
    //广告类型
    public String ad_type = "";
    //bid_id：广告在竞价中的唯一标志
    public String bid_id = "";
    //广告主id
    public String advertiser_id = "";
    //计划id
    public String campaign_id = "";
    //广告id
    public String ad_id = "";
    //创意id
    public String creative_id = "";
    //dspid
    public String dsp_id = "";
    //视频时间
    public long duration = 0;
    //广告样式
    public String ad_template = "";
    //play_progress：播放进度
    public String play_progress = "";
    //play_stage：播放阶段
    public String play_stage = "";
    /**
     * play_mode has no note of its own; like play_progress and play_stage it is a String starting
     * empty.
     */
    public String play_mode = "";
    //竞价类型
    public String bid_type = "";

    /**
     * Prints all fifteen fields in declaration order. duration is the only numeric field, a long
     * starting at 0, so it is the one value printed without quotes.
     */
    @Override
    public String toString() {
        return "TrackerAdVideoPlayModel{" +
                "req_id='" + req_id + '\'' +
                ", ad_slot_id='" + ad_slot_id + '\'' +
                ", ad_type='" + ad_type + '\'' +
                ", bid_id='" + bid_id + '\'' +
                ", advertiser_id='" + advertiser_id + '\'' +
                ", campaign_id='" + campaign_id + '\'' +
                ", ad_id='" + ad_id + '\'' +
                ", creative_id='" + creative_id + '\'' +
                ", dsp_id='" + dsp_id + '\'' +
                ", duration=" + duration +
                ", ad_template='" + ad_template + '\'' +
                ", play_progress='" + play_progress + '\'' +
                ", play_stage='" + play_stage + '\'' +
                ", play_mode='" + play_mode + '\'' +
                ", bid_type='" + bid_type + '\'' +
                '}';
    }
}
