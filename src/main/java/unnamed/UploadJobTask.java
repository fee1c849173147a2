/*
 * A task with id 10052 that sends the owner's upload payload through its uploader and then saves
 * the upload_time timestamp. It does nothing when the owner has no uploader.
 */
package unnamed;

public class UploadJobTask extends TaskRunner2.BaseTask{

    public final CacheManager2 owner;

    public UploadJobTask(CacheManager2 CacheManager2) {
        owner = CacheManager2;
    }

    @Override
    public String getTaskId() {
        return "10052";
    }

    @Override
    public void run() {
        Logger4.debug("exec== mUploadJob");
        if(CacheManager2.getUploader(owner) != null) {
            CacheManager2.getUploader(owner).upload(CacheManager2.getUploadPayload(owner));
            CacheManager2.saveTimestamp(owner, "upload_time");
        }
    }

}
