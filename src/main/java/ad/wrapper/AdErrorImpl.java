/*
 * Immutable holder that hands the given code and message back through YHCAdError; the no-argument
 * constructor sets them to 0 and an empty message.
 */
package ad.wrapper;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

/**
 * An error with any code and message. The no-argument form (code 0) marks a successful render.
 */
public final class AdErrorImpl implements YHCAdError {
    public final int code;
    public final String msg;

    public AdErrorImpl() {
        this(0, "");
    }

    public AdErrorImpl(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
