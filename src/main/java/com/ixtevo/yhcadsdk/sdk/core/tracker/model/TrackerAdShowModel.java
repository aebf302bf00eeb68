/*
 * Data holder for the ad_show tracker event. Its fields match the ad_show_fail model except that
 * valid takes the place of result_code, and every field is a String starting empty.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

@TrackerEvent(eName = "广告曝光监听", eid = "ad_show", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdShowModel {

    //请求唯一标记
    public String req_id = "";
    //广告位id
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
    //是否满足有效曝光
    public String valid = "";
    /**
     * bid_floor has no note of its own; like the other fields it starts as an empty String and is
     * printed by toString.
     */
    public String bid_floor = "";
    //广告样式
    public String ad_template = "";
    //竞价类型
    public String bid_type = "";


    /**
     * Prints all thirteen fields in declaration order, each value in single quotes.
     */
    @Override
    public String toString() {
        return "TrackerAdShowModel{" +
                "req_id='" + req_id + '\'' +
                ", ad_slot_id='" + ad_slot_id + '\'' +
                ", ad_type='" + ad_type + '\'' +
                ", bid_id='" + bid_id + '\'' +
                ", advertiser_id='" + advertiser_id + '\'' +
                ", campaign_id='" + campaign_id + '\'' +
                ", ad_id='" + ad_id + '\'' +
                ", creative_id='" + creative_id + '\'' +
                ", dsp_id='" + dsp_id + '\'' +
                ", valid='" + valid + '\'' +
                ", bid_floor='" + bid_floor + '\'' +
                ", ad_template='" + ad_template + '\'' +
                ", bid_type='" + bid_type + '\'' +
                '}';
    }
}
