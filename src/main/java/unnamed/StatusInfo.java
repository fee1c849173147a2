/*
 * Code and message pair; a new instance holds -1 and an empty string.
 */
package unnamed;

public class StatusInfo
{

	public int code;
	public String message;

	public StatusInfo()
	{
		code = -1;
		message = "";
	}
}
