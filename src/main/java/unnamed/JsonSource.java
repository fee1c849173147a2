/*
 * Contract for polling a result under a Timeout and for parsing a flag out of JSON text.
 */
package unnamed;

import org.json.JSONException;

public interface JsonSource {
  PollResult poll(Timeout timeout) throws InterruptedException;

  boolean parseFlag(String input) throws JSONException;
}
