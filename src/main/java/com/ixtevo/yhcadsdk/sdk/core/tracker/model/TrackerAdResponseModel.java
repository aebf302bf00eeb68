/*
 * Data holder for the ad_response tracker event; it has the same eleven String fields as the
 * ad_load_failed model, all starting empty.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

/**
 * Only the event id differs from the load-failed model; it is also real-time with Core priority.
 */
@TrackerEvent(eName = "广告请求结果", eid = "ad_response", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdResponseModel {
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
     * Prints all eleven fields in declaration order.
     */
    @Override
    public String toString() {
        return "TrackerAdResponseModel{" +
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
