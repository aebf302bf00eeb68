package ad.countdown;

// 倒计时视图的监听器
public interface CountdownListener {
}
