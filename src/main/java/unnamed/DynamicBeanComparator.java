package unnamed;

import com.sydatra.ttcc.bean.BaseBean;

import java.util.Comparator;

/**
 * Orders FgTakeDynamic's diary records newest first by their createTime (ms as text; a missing or
 * unreadable time counts as the oldest).
 */
public class DynamicBeanComparator implements Comparator<BaseBean> {

    @Override
    public int compare(BaseBean a, BaseBean b) {
        return Long.compare(time(b), time(a));
    }

    private static long time(BaseBean bean) {
        try {
            return Long.parseLong(bean.getCreateTime());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
