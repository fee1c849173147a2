/*
 * Mutable holder for a named request: the method given at construction, plus optional JSON params,
 * title and body. The nested Type2 only carries integer kind constants.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonRequest {
  public String method;
  
  public JSONObject params;
  public String title;
  public String body;
  
  public JsonRequest(String method) {
    this.method = method;
  }
  
  public static final class Type2 {
    public static final int KIND_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    
    protected Type2() {
    }
  }
}
