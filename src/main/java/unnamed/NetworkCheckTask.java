/*
 * Runnable that checks connectivity by probing a fixed host and then the listed hosts. It reports
 * state 1 when any probe succeeds and 2 otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NetworkCheckTask implements Runnable {

    private static final String BAIDU_CHECK_URL = "www.baidu.com:80";

    public final boolean checkAllHosts;

    public final List hosts;

    public NetworkCheckTask(List list, boolean allHosts) {
        this.hosts = list;
        this.checkAllHosts = allHosts;
    }

    @Override
    public void run() {
        // The fixed host is probed first; if it answers, no host in the list is probed at all.
        boolean hasNetwork = NetworkProbe.isReachable(BAIDU_CHECK_URL);
        Iterator iterator = hosts.iterator();

        while (iterator.hasNext()) {
            String host = (String) iterator.next();
            // once reachable, the remaining hosts are no longer probed
            hasNetwork = hasNetwork || NetworkProbe.isReachable(host);
            if (hasNetwork && !checkAllHosts) {
                break;
            }
        }
        StatsReporter2.reportNetworkState(hasNetwork ? 1 : 2);
    }
}
