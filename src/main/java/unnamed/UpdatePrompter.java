/*
 * Contract for presenting an UpdateEntity with a callback, plus start, finish and recycle hooks.
 */
package unnamed;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface UpdatePrompter {

    void onUpdate(UpdateEntity updateEntity, UpdateCallback updateCallback);

    void recycle();

    void onStart();

    void onFinish();
}
