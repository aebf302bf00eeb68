/*
 * Holds the SDK's shared constants: top-level string values, and nested groups of bidding keys and
 * integer codes. The codes describe a bidding result by whether it was shown or clicked, why it
 * lost, how it was priced, what material it used and which ad network it came from. The nested
 * classes are inner classes, but every member is a compile-time constant, so it is read as
 * BIDDING_TYPE.BID_TYPE_BIDDING without any instance.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.core;

public class SdkConst {

    public static final String AT_SLOT_ID = "Mvn35+ZfV4q4jytHe3a2MEZl+QG711eDonzLyL0LMQY=";
    public static final String AT_APP_ID = "V0hQtbs/47qtmtcRuXGuzQ==";
    public static final int AD_ENVIRONMENT = 1;
    /**
     * Short map keys for a bidding notice; the values paired with KEY_LOSS_REASON, KEY_BID_TYPE,
     * KEY_AD_MATERIAL and KEY_ADN come from the code groups below.
     */
    public class BIDDING_NOTICE_KEY {
        //是否展示
        public static final String KEY_IS_SHOW = "is_s";
        //是否点击
        public static final String KEY_IS_CLICK = "is_c";
        public static final String KEY_LOSS_REASON = "reason";
        //那家adn
        public static final String KEY_ADN = "adn";
        //视频，图片
        public static final String KEY_AD_MATERIAL = "ad_t";
        public static final String KEY_BID_TYPE = "bid_t";
        //展示和点击中的最大时间
        public static final String KEY_AD_TIME = "ad_time";
    }

    /**
     * Loss codes are grouped by their hundreds digit, as the inline notes show: 100 for a timeout,
     * 2xx for price, 3xx for availability or frequency, and 900 for anything else.
     */
    public class BIDDING_LOSS_REASON {
        public static final int LOSS_WITH_NO_PRICE = 201;            // 无价或低于底价
        public static final int LOSS_WITH_LOW_PRICE_THAN_FLOOR = 202;   // 低于保价
        public static final int LOSS_WITH_LOW_PRICE_THAN_OTHER = 203;   // 低于其他平台价格
        public static final int LOSS_WITH_TIMEOUT = 100;              // 外部超时
        public static final int LOSS_WITH_FREQUENCY = 301;             // 低于频次
        public static final int LOSS_WITH_MATERIAL_DISABLE = 302;      // 竞胜广告物料不可用
        public static final int LOSS_WITH_COMPETITOR_DISABLE = 303;    // 竞价方不可用
        public static final int LOSS_WITH_OTHER = 900;        // 其他
    }

    public class BIDDING_TYPE {
        public static final int BID_TYPE_PRICE_LEVEL = 1; // 价格档位
        public static final int BID_TYPE_PRICE_TAG = 2; // 传递价格
        public static final int BID_TYPE_BIDDING = 3;
        public static final int BID_TYPE_OTHER = 4; // 其他渠道
    }

    public class BIDDING_MATERIAL {
        public static final int MATERIAL_H_IMG = 1;
        public static final int MATERIAL_V_IMG = 2;
        public static final int MATERIAL_H_VIDEO = 3;
        public static final int MATERIAL_V_VIDEO = 4;
        public static final int MATERIAL_3_IMG = 5;
        public static final int MATERIAL_BANNER = 6;
        public static final int MATERIAL_OTHER = 7;
    }

    /**
     * Network codes run from 1 to 11, and ADN_OTHER is 10, so ADN_FIRE_FLY (11) sits after it and
     * a range check that treats 10 as the last value would miss it.
     */
    public class BIDDING_ADN {
        public static final int ADN_TT = 1;
        public static final int ADN_GDT = 2;
        public static final int ADN_KS = 3;
        public static final int ADN_SIG_MOB = 4;
        public static final int ADN_TOP_ON = 5;
        public static final int ADN_TAO_BAO = 6;
        public static final int ADN_PDD = 7;
        public static final int ADN_JD = 8;
        public static final int ADN_BAI_DU = 9;
        public static final int ADN_OTHER = 10;
        public static final int ADN_FIRE_FLY = 11;
    }

    public static final String UPLOAD_URL = "HxNSXdYQ4CwV2vW2Xq/grXNBXHpZUC0B1Qrwnwpafsbha9gHKL2BpIeA0cSaO7TY";

    public static final String UPLOAD_LOG_URL = "HxNSXdYQ4CwV2vW2Xq/greXDEGqJ0dTcY0mSQwJn6HS2Hl+rlP6c2Pd1NkM39RTc49XpgpXFbLtWUQ8EBYvwNA==";

    public static final String AD_REQUEST = "kQPMxfFDRXaRVSuc1db9ttEL+bdPx5YapuefnVxcJ1TJo+ubn5+69iH4qS3gnXpd";

    public static final String AB_URL = "kQPMxfFDRXaRVSuc1db9tg4QJefBRLgajkUPUW6YNVQRDMJYuloViSefR1b6RkWC";
}
