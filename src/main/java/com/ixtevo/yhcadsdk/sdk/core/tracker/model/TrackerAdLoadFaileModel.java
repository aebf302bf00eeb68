/*
 * Data holder for the ad_load_failed tracker event; every field is a String starting empty, and
 * the field set is the same as in the ad_response model.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

/**
 * Sent real-time with Core priority, like the other tracker models.
 */
@TrackerEvent(eName = "广告加载失败", eid = "ad_load_failed", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdLoadFaileModel {
    //请求唯一标记
    public String req_id = "";
    //广告位id
    public String ad_slot_id = "";
    //广告类型
    public String ad_type = "";
    //bid_id：广告在竞价中的唯一标志
    public String bid_id = "";
    //结果
    public String result = "";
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
    //竞价类型
    public String bid_type = "";

    /**
     * Prints all eleven fields in declaration order, each value in single quotes.
     */
    @Override
    public String toString() {
        return "TrackerAdLoadFaileModel{" +
                "req_id='" + req_id + '\'' +
                ", ad_slot_id='" + ad_slot_id + '\'' +
                ", ad_type='" + ad_type + '\'' +
                ", bid_id='" + bid_id + '\'' +
                ", result='" + result + '\'' +
                ", advertiser_id='" + advertiser_id + '\'' +
                ", campaign_id='" + campaign_id + '\'' +
                ", ad_id='" + ad_id + '\'' +
                ", creative_id='" + creative_id + '\'' +
                ", dsp_id='" + dsp_id + '\'' +
                ", bid_type='" + bid_type + '\'' +
                '}';
    }
}
