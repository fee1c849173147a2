package unnamed;

import com.sydatra.ttcc.bean.BaseBean;

import java.util.List;

/**
 * App-wide state kept in memory: the open chat's partner id, the gift just sent from the gift
 * list (enabled tells the chat to send its gift message once on return), the last money figure
 * and the cached diamond list.
 */
public class AppConstants {
    public static String primaryCode = "";
    public static boolean enabled = false;
    public static String giftId = "";
    public static String giftName = "";
    public static String giftImage = "";
    public static String emptyText = "";
    public static List<BaseBean> beanList;
}
