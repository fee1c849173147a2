/*
 * Holds a stream error message and prints it as "stream:error (message)".
 */
package unnamed;

public class StreamError
{
  public String message;

  public StreamError(String message)
  {
    this.message = message;
  }
  
  public String toString()
  {
    return "stream:error (" + this.message + ")";
  }
}
