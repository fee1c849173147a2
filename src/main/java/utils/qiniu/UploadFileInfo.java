package utils.qiniu;

/**
 * What one Qiniu upload gave back: the file's URL (its bucket's domain plus the key), the bucket,
 * the key, and the uploaded data (a file path or the bytes).
 */
public class UploadFileInfo<T> {
    public String url;
    public String bucket;
    public String key;
    public T data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadFileInfo{url='" + url + "', bucket='" + bucket + "', key='" + key + "'}";
    }
}
