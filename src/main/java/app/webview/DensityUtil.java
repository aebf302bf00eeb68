/*
 * Two static helpers with no shared state: a dp-to-pixel conversion, and a SHA-256 signature over
 * a timestamp's decimal text.
 */
package app.webview;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The ff-authorization value: the lower-case hex SHA-256 of the decimal timestamp (seconds).
     */
    public static String sign(long timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lower-case hex digits, so the 32-byte digest gives 64
                // characters. %02x keeps leading zeros (0x0a prints 0a) and prints negative bytes
                // unsigned (-1 prints ff).
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
