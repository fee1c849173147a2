/*
 * Reads from a DataReader into buffer at start until amount bytes have arrived or read returns -1,
 * and returns the count actually read. A result below amount means the input ended early: amount
 * 10 with reads of 6 and then -1 returns 6.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataReader;
import java.io.IOException;

public final class StreamUtil2 {
  public static int readFully(DataReader reader, byte[] buffer, int start, int amount) throws IOException, InterruptedException {
    int total;
    int result;
    
    for(total = 0; total < amount; total += result) {
      // Each call asks only for the bytes still missing, at the next free offset; after 6 of 10 it
      // requests 4 at start+6.
      result = reader.read(buffer, start + total, amount - total);
      
      if(result == -1)
        break;
    }
    
    return total;
  }
}
