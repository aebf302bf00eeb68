/*
 * Data holder for the ad_click tracker event, with one public String per reported value, each
 * starting empty rather than null.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

/**
 * The annotation marks the event as real-time with Core priority under the id ad_click, as for
 * every tracker model here.
 */
@TrackerEvent(eName = "广告点击监听", eid = "ad_click", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdClickModel {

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
    //点击区域
    public String click_area = "";
    //广告样式
    public String ad_template = "";
    //响应行为单元
    public String action_unit = "";
    //响应行为
    public String action_type = "";
    //竞价类型
    public String bid_type = "";
    //点击X坐标
    public String click_x = "";
    //点击Y坐标
    public String click_y = "";

    /**
     * Prints the fields in declaration order but leaves out click_x and click_y, so a logged
     * instance shows no click coordinates. The coordinates are Strings like the other fields, so
     * callers convert numbers to text before setting them.
     */
    @Override
    public String toString() {
        return "TrackerAdClickModel{" +
                "req_id='" + req_id + '\'' +
                ", ad_slot_id='" + ad_slot_id + '\'' +
                ", ad_type='" + ad_type + '\'' +
                ", bid_id='" + bid_id + '\'' +
                ", advertiser_id='" + advertiser_id + '\'' +
                ", campaign_id='" + campaign_id + '\'' +
                ", ad_id='" + ad_id + '\'' +
                ", creative_id='" + creative_id + '\'' +
                ", dsp_id='" + dsp_id + '\'' +
                ", click_area='" + click_area + '\'' +
                ", ad_template='" + ad_template + '\'' +
                ", action_unit='" + action_unit + '\'' +
                ", action_type='" + action_type + '\'' +
                ", bid_type='" + bid_type + '\'' +
                '}';
    }
}
