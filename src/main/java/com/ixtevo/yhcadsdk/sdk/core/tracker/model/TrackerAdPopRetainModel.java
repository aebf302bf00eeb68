/*
 * Data holder for the pop_retain tracker event, which carries only the request id and slot id,
 * both starting empty.
 */
package com.ixtevo.yhcadsdk.sdk.core.tracker.model;

import lib.ads.core.event.TrackerEvent;
import lib.ads.core.tracker.EventPriority;

@TrackerEvent(eName = "视频挽留弹窗访问", eid = "pop_retain", isRealTime = true, priority = EventPriority.Core)
public class TrackerAdPopRetainModel {

    //请求唯一标记
    public String req_id = "";
    //广告位id
    public String ad_slot_id = "";

    /**
     * Prints both fields, quoted.
     */
    @Override
    public String toString() {
        return "TrackerAdPopRetainModel{" +
                "req_id='" + req_id + '\'' +
                ", ad_slot_id='" + ad_slot_id + '\'' +
                '}';
    }
}
