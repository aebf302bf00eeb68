package app.abtest;

import app.monitor.AdEventReporter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告标识配置；
 *
 */
public final class ALFeature {
    public List alModelList;
    public int alSwitch = 1; // 打开
    public String key;
    public String value;
    public boolean flag;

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
            object.put("switch", alSwitch);
            object.put("list", listToJson());
            return object.toString();
        } catch (Exception e) {
            AdEventReporter.reportCaughtException(e, "ALFeature toJson");
        }
        return "{}";
    }

    @Override
    public String toString() {
        return "ALFeature{" +
                "mAlModelList=" + alModelList +
                ", alSwitch=" + alSwitch +
                ", key='" + key + '\'' +
                ", value='" + value + flag +
                '}';
    }
}
