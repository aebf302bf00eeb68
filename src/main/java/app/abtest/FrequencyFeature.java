package app.abtest;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description: 显示频率拦截配置
 *
 */
public final class FrequencyFeature {
    public int interval; // 间隔, -1 时禁用间隔判断
    public int count; // 次数, -1 时禁用次数判断
    public int delay;
    public int timeout; // 前台时间
    public int limit; // 限制次数范围, -1 时不限制

    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    // 是否有次数拦截
    public boolean hasCount() {
        return count != -1;
    }

    /**
     * 是否有间隔拦截
     */
    public boolean hasInterval() {
        return interval != -1;
    }

    // 是否有次数范围限制
    public boolean hasLimit() {
        return limit != -1;
    }
}
