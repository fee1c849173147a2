/*
 * A host entry that copies its parent's ip at construction and defers to that parent. Its host
 * list merges the parent's hosts with the shared cached entry for its own host, and recorded
 * results go only to the parent.
 */
package unnamed;

import java.util.ArrayList;

public class ChildTopic extends HostIpInfo  {

    public final HostIpInfo initialParent;
    public HostIpInfo parent;

    public ChildTopic(CacheManager cacheManager, String host, HostIpInfo parentInfo) {
        super(host);
        initialParent = parentInfo;
        this.parent = initialParent;
        this.host = this.host;
        if (this.parent != null) {
            this.ip = parent.ip;
        }
    }

    @Override
    public synchronized ArrayList<String> getHosts( boolean isOchFirst) {
        ArrayList<String> arrayList = new ArrayList<>();

        if(parent != null) {
            arrayList.addAll(parent.getHosts(true));
        }

        synchronized (CacheManager.hostInfoMap){
            HostIpInfo cached = CacheManager.hostInfoMap.get(host);
            if(cached != null) {
                for (String h: cached.getHosts(true)) {
                    // indexOf skips duplicates; e.g. parent [a,b], cached [b,c], own host a gives
                    // [a,b,c], then [b,c,a] after the move below.
                    if (arrayList.indexOf(h) == -1) {
                        arrayList.add(h);
                    }
                }
                // move this topic's own host to the end of the list
                arrayList.remove(host);
                arrayList.add(host);
            }
            return arrayList;
        }
    }

    @Override
    public synchronized void recordResult(String ip, RequestMetrics metrics) {
        if(parent != null) {
            parent.recordResult(ip, metrics);
        }
    }

    @Override
    public boolean isFresh() {
        return false;
    }
}
