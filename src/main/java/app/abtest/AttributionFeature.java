package app.abtest;

import app.monitor.AdEventReporter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: //归因参数
 *
 */
public final class AttributionFeature {

    // 渠道归因开关
    public int attribution = -1;

    // 正常链路开关
    public int normalLink = -1;

    // 展示上报开关
    public int reportShow = 1;

    // 监控开关
    public int monitor = -1;
    // 开始统计的延迟，默认为0
    public int monitorTimer = 0;

    public List alModelList;

    // alList to json
    public JSONArray listToJson() throws JSONException {
        JSONArray array = new JSONArray();
        if (alModelList != null) {
            for (Object o : alModelList) {
                ALFeature model = (ALFeature) o;
                if (model != null) {
                    JSONObject object = new JSONObject();
                    object.put("key", model.key != null ? model.key : "");
                    object.put("value", model.value != null ? model.value : "");
                    object.put("", model.flag);
                    array.put(object);
                }
            }
        }

        return array;
    }

    // to json
    public String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("switch", attribution);
            object.put("", normalLink);
            object.put("show", reportShow);
            object.put("monitor", monitor);
            object.put("delay", monitorTimer);
            object.put("list",  listToJson());
            return object.toString();
        } catch (Exception e) {
            AdEventReporter.reportCaughtException(e, "AttributionFeature toJson");
        }
        return "{}";
    }

    @Override
    public String toString() {
        return "AttributionFeature{" +
                "mAlModelList=" + alModelList +
                ", attribution=" + attribution +
                ", normalLink=" + normalLink +
                ", reportShow=" + reportShow +
                ", monitor=" + monitor +
                ", monitorTimer=" + monitorTimer +
                '}';
    }
}
