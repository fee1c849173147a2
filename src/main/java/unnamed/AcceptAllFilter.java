/*
 * Implements an ItemFilter that accepts every item; the constructor ignores the XMPushService it
 * is given.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class AcceptAllFilter implements ItemFilter {
   public AcceptAllFilter(XMPushService service) {
   }
   @Override
   public boolean accept(IdGenerator3 item){
      return true;
   }

}
