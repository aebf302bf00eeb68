/*
 * Data holder for the pop_retain_click tracker event, with only the request id, slot id and click
 * area, each an empty String until set.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

@TrackerEvent(eName = "视频挽留弹窗点击", eid = "pop_retain_click", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdPopRetainClickModel {

    //请求唯一标记
    public String req_id = "";
    //广告位id
    public String ad_slot_id = "";
    //点击区域
    public String click_area = "";

    /**
     * Prints all three fields.
     */
    @Override
    public String toString() {
        return "TrackerAdPopRetainClickModel{" +
                "req_id='" + req_id + '\'' +
                ", ad_slot_id='" + ad_slot_id + '\'' +
                ", click_area='" + click_area + '\'' +
                '}';
    }
}
