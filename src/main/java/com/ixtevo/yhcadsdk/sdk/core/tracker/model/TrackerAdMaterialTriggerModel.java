/*
 * Data holder for the material_trigger tracker event, carrying request, slot and creative ids plus
 * click area and template, all as Strings that start empty.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

/**
 * Unlike the ad_click model it has no bid, dsp or coordinate fields.
 */
@TrackerEvent(eName = "物料触发", eid = "material_trigger", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdMaterialTriggerModel {
    //请求唯一标记
    public String req_id = "";
    //广告位id
    public String ad_slot_id = "";
    //广告类型
    public String ad_type = "";
    //广告主id
    public String advertiser_id = "";
    //计划id
    public String campaign_id = "";
    //广告id
    public String ad_id = "";
    //创意id
    public String creative_id = "";
    //点击区域
    public String click_area = "";
    //广告样式
    public String ad_template = "";

    /**
     * Prints all nine fields in declaration order.
     */
    @Override
    public String toString() {
        return "TrackerAdMaterialTriggerModel{" +
                "req_id='" + req_id + '\'' +
                ", ad_slot_id='" + ad_slot_id + '\'' +
                ", ad_type='" + ad_type + '\'' +
                ", advertiser_id='" + advertiser_id + '\'' +
                ", campaign_id='" + campaign_id + '\'' +
                ", ad_id='" + ad_id + '\'' +
                ", creative_id='" + creative_id + '\'' +
                ", click_area='" + click_area + '\'' +
                ", ad_template='" + ad_template + '\'' +
                '}';
    }
}
