/*
 * Holds an order type and an ad bean in static fields shared across the whole process. The values
 * reset when the process ends.
 */
package ralranor.me.com.ralranor.util;

import ralranor.me.com.ralranor.bean.AdResult;

/**
 * @描述: 临时数据
 */

public class TempUtil {
    /**
     * Values meant for sOrderType. The field starts at 0, which matches none of them.
     */
    public static final int PINTUAN_ORDER = 1;
    public static final int ONLINE_ORDER = 2;
    public static final int OFFLINE_ORDER = 3;
    /**
     * Public as well as settable through setsOrderType, so writes can bypass the setter.
     */
    public static int sOrderType;

    public static AdResult.ContentBean.AdBean sAdBean;

    public static int getsOrderType() {
        return sOrderType;
    }

    public static void setsOrderType(int sOrderType) {
        TempUtil.sOrderType = sOrderType;
    }

    public static AdResult.ContentBean.AdBean getsAdBean() {
        return sAdBean;
    }

    public static void setsAdBean(AdResult.ContentBean.AdBean sAdBean) {
        TempUtil.sAdBean = sAdBean;
    }
}
