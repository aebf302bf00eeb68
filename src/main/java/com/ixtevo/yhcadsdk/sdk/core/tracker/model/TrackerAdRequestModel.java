/*
 * Data holder for the ad_request tracker event, carrying the request id, slot id and ad type, each
 * an empty String until set.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

@TrackerEvent(eName = "广告请求发起", eid = "ad_request", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdRequestModel {

    //请求唯一标记
    public String req_id = "";
    //广告位id
    public String ad_slot_id = "";
    //广告类型
    public String ad_type = "";

    /**
     * Prints all three fields in declaration order.
     */
    @Override
    public String toString() {
        return "TrackerAdRequestModel{" +
                "req_id='" + req_id + '\'' +
                ", ad_slot_id='" + ad_slot_id + '\'' +
                ", ad_type='" + ad_type + '\'' +
                '}';
    }
}
