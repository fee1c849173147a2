/*
 * Callback that receives three int values named top, middle and bottom.
 */
package unnamed;

public interface IntTripleListener {

   void onValues(int top,int middle,int bottom);

}
