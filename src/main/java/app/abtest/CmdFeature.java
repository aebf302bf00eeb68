package app.abtest;

import java.util.List;

/**
 * @Description: 命令配置；
 *
 */
public final class CmdFeature {
    public int cmdSwitch = 1;
    public int maxC = 1;
    // 时间窗口;
    public int maxCWindow = 600;
    public List cList;
    public String ncList;
    public String pkg; // 包名
    public String pkgExtra;
    public String url;

    @Override
    public String toString() {
        return "CmdFeature{" +
                "cList=" + cList +
                ", cmdSwitch=" + cmdSwitch +
                ", maxC=" + maxC +
                maxCWindow +
                ", url='" + url + '\'' +
                ", ncList='" + ncList + '\'' +
                ", pkg='" + pkg +
                pkgExtra +
                '\'' +
                '}';
    }
}
