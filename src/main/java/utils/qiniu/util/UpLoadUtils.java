/*
 * Uploads files to storage buckets through the Qiniu SDK upload manager held by QinNiusYunUtils,
 * and wraps each upload as an Observable that emits one UploadFileInfo. Each upload builds its
 * object key by signing the bucket name plus the current time. On completion it reads the returned
 * key and prefixes it with a domain string, looked up by reflection from a QinNiusYunUtils field
 * named after the bucket. uploadImages starts uploadImage, which uploads image paths one after
 * another, collects successes and failure messages in two shared lists, and hands the success list
 * to a consumer once every path has a result.
 */
package utils.qiniu.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.sydatra.ttcc.base.BaseActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.Consumer;
import unnamed.FilePathUtils;
import unnamed.MainThreadExecutors;
import unnamed.Observable;
import unnamed.SchedulerProvider;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;

public class UpLoadUtils {

    /**
     * Returns the first free name in the public Movies directory: scale_video.mp4, then
     * scale_video1.mp4, scale_video2.mp4 and so on. The directory is created first if needed, and
     * the mkdirs result is not checked.
     */
    private String getVideoOutCompressPath() {
        File iPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

        iPath.mkdirs();
        String scaleVideo = "scale_video";
        File file = new File(iPath, scaleVideo + ".mp4");
        int index = 0;
        // The loop ends at the first index whose file does not exist. For example, if
        // scale_video.mp4 and scale_video1.mp4 exist, the path returned ends in scale_video2.mp4.
        while (true) {
            if (!file.exists()) {
                break;
            } else {
                index++;
                file = new File(iPath, scaleVideo + index + ".mp4");
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * Uploads raw bytes rather than a file path. The emitted UploadFileInfo carries the same byte
     * array as its data.
     */
    public static Observable<UploadFileInfo> upLoadFilebt(BaseActivity activity, byte[] data, String bucket) {
        return Observable.<UploadFileInfo>create((emitter) -> {
            // The key input is the bucket plus the time in milliseconds. Two uploads to the same
            // bucket in the same millisecond therefore pass the same string to SignUtils.sign.
            String fileKey = SignUtils.sign(bucket + System.currentTimeMillis());
            QinNiusYunUtils.getInstance().uploadManager().put(data, fileKey, QinNiusYunUtils.getInstance().getToken(bucket), new UpCompletionHandler() {

                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    try {
                        UiDialogUtils.logWarning("response==>" + response);
                        // A null response makes this line throw. A response without a "key" entry
                        // also makes it throw. In both cases the catch block turns the failure
                        // into onError.
                        String file_urlOption = response.get("key").toString();

                        // Every occurrence of "love" is removed from the bucket name before it is
                        // upper-cased. For example, "lovevideo" becomes "VIDEO", and the lookup
                        // below reads the field VIDEO_DNAME.
                        String dname = bucket.replace("love", "").toUpperCase();

                        // getField finds only public fields, so a bucket with no matching public
                        // field throws NoSuchFieldException, which is caught below. The argument
                        // to get is ignored when the field is static.
                        String dname_name = QinNiusYunUtils.class.getField(dname + "_DNAME").get(QinNiusYunUtils.class).toString();

                        UploadFileInfo uploadFileInfo = new UploadFileInfo();
                        uploadFileInfo.setUrl(dname_name + file_urlOption);
                        uploadFileInfo.setBucket(bucket);
                        uploadFileInfo.setKey(key);
                        uploadFileInfo.setData(data);
                        emitter.onNext(uploadFileInfo);
                        emitter.onComplete();
                    } catch (Exception e) {
                        UiDialogUtils.logWarning("upload error==>" + e.getMessage());
                        e.printStackTrace();
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                }
            }, null);
        }).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadExecutors.mainExecutor());

    }


    /**
     * Uploads imageList[index], then calls itself with index + 1 from either callback, so uploads
     * run one at a time in list order. Stopping depends on successes == size − failures. With 3
     * paths and a failure at index 1, the check runs 1 vs 3, then 1 vs 2 after the error, then 2
     * vs 2, and delivery happens. The two lists are shared across all calls and must start empty.
     * index must be within range.
     */
    @SuppressLint("CheckResult")
    public static void uploadImage(List<String> imageList,
                                    int index,
                                    String bucket,
                                    List<UploadFileInfo<String>> uploadFileInfos,
                                    List<String> uploadFileErrorInfos,
                                    Consumer<List<UploadFileInfo<String>>> consumer) {
        new UpLoadUtils().upLoadFile(imageList.get(index), bucket)
                .subscribeWithError(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Exception {
                        // Only successful results have their URL passed through
                        // FilePathUtils.resolvePath before they are collected.
                        uploadFileInfo.setUrl(FilePathUtils.resolvePath(uploadFileInfo.getUrl()));
                        uploadFileInfos.add(uploadFileInfo);
                        UiDialogUtils.logWarning("upload==>" + uploadFileInfo);
                        if (uploadFileInfos.size() == imageList.size() - uploadFileErrorInfos.size()) {
                            UiDialogUtils.dismissProgressDialog();
                            // The consumer receives the same list object that was filled during
                            // the recursion. It can be shorter than imageList, and it is empty if
                            // every upload failed.
                            Observable.just(uploadFileInfos)
                                    .subscribeNext(consumer);
                            if (uploadFileInfos.size() != imageList.size()) {
                                UiDialogUtils.logWarning("有" + uploadFileErrorInfos.size() + "张图片上传失败");
                            }
                        } else {
                            uploadImage(imageList, index + 1, bucket, uploadFileInfos, uploadFileErrorInfos, consumer);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UiDialogUtils.logWarning("th=========" + throwable.getMessage());
                        // Only the error message is kept, not which path failed, so the failure
                        // list cannot be matched back to imageList entries.
                        uploadFileErrorInfos.add(throwable.getMessage());
                        if (uploadFileInfos.size() == imageList.size() - uploadFileErrorInfos.size()) {
                            UiDialogUtils.dismissProgressDialog();
                            Observable.just(uploadFileInfos).subscribeNext(consumer);
                            if (uploadFileInfos.size() != imageList.size()) {
                                UiDialogUtils.logWarning("有" + uploadFileErrorInfos.size() + "张图片上传失败");
                            }
                        } else {
                            uploadImage(imageList, index + 1, bucket, uploadFileInfos, uploadFileErrorInfos, consumer);
                        }
                    }
                });
    }


    /**
     * Shows a progress dialog and starts the sequential upload at index 0 with fresh lists. The
     * dialog is dismissed only inside uploadImage, once every path has a result.
     */
    @SuppressLint("CheckResult")
    public static void uploadImages(BaseActivity activity,
                                    String bucket,
                                    List<String> imageList,
                                    Consumer<List<UploadFileInfo<String>>> consumer) {
        // For a null or empty list, nothing is shown or uploaded and the consumer is never called.
        if (imageList != null && imageList.size() > 0) {
            UiDialogUtils.showProgressDialogWithMessage(activity,"图片上传中...");
            uploadImage(imageList, 0, bucket,
                    new ArrayList<>(),
                    new ArrayList<>(), consumer);
        }
    }

    /**
     * Uploads the file at the given local path. The path string itself is stored as the data of
     * the emitted UploadFileInfo.
     */
    public Observable<UploadFileInfo> upLoadFile(String data, String bucket) {

        return Observable.<UploadFileInfo>create((emitter) -> {
            String fileKey = SignUtils.sign(bucket + System.currentTimeMillis());

            UiDialogUtils.logWarning("path===>" + data);

            QinNiusYunUtils.getInstance().uploadManager().put(data, fileKey, QinNiusYunUtils.getInstance().getToken(bucket), new UpCompletionHandler() {

                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    try {
                        UiDialogUtils.logWarning("111111111111111111 == >" + info.error);
                        // Failures are turned into onError by the catch block below: an error
                        // response, which may lack the "key" entry, or a bucket whose name-derived
                        // _DNAME field does not exist.
                        String file_urlOption = response.get("key").toString();
                        UiDialogUtils.logWarning("22222222222222222");

                        // This builds the same field name as upLoadFilebt. For example,
                        // "loveimage" becomes "IMAGE_DNAME".
                        String dname = bucket.replace("love", "").toUpperCase() + "_DNAME";
                        UiDialogUtils.logWarning("3333333333333333333");

                        String dnameName = QinNiusYunUtils.class.getField(dname).get(QinNiusYunUtils.class).toString();
                        UploadFileInfo<String> uploadFileInfo = new UploadFileInfo<>();
                        uploadFileInfo.setUrl(dnameName + file_urlOption);
                        UiDialogUtils.logWarning("444444444444444444444");

                        uploadFileInfo.setBucket(bucket);
                        uploadFileInfo.setKey(key);
                        uploadFileInfo.setData(data);
                        UiDialogUtils.logWarning("上传的文件信息：" + uploadFileInfo.toString());

                        emitter.onNext(uploadFileInfo);
                        emitter.onComplete();
                    } catch (Exception e) {
                        UiDialogUtils.logWarning("upload error==>" + e.getMessage());
                        emitter.onError(e);
                        e.printStackTrace();
                        emitter.onComplete();
                    }
                }
            }, null);
        }).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadExecutors.mainExecutor());
    }

    /**
     * Works like upLoadFile for a local path. The difference is that keys in the video bucket get
     * a file extension.
     */
    public Observable<UploadFileInfo> upLoadVideo(BaseActivity activity, String data, String bucket) {
        return Observable.<UploadFileInfo>create((emitter) -> {
            String fileKey = SignUtils.sign(bucket + System.currentTimeMillis());
            // Only the QinNiusYunUtils.VIDEO bucket gets ".mp4" added. The completion handler then
            // builds the URL from the key returned in the response, so the extension appears in
            // the resulting URL.
            if (bucket.equals(QinNiusYunUtils.VIDEO)) {
                fileKey = fileKey + ".mp4";
            }
            QinNiusYunUtils.getInstance().uploadManager().put(data, fileKey, QinNiusYunUtils.getInstance().getToken(bucket), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    try {
                        UiDialogUtils.logWarning("response==>" + response);
                        String file_urlOption = response.get("key").toString();
                        String dname = bucket.replace("love", "").toUpperCase();
                        // The domain is found by the same reflective lookup as the other uploads.
                        // A bucket with no matching public _DNAME field ends in onError.
                        String dname_name = QinNiusYunUtils.class.getField(dname + "_DNAME").get(QinNiusYunUtils.class).toString();
                        UploadFileInfo uploadFileInfo = new UploadFileInfo();
                        uploadFileInfo.setUrl(dname_name + file_urlOption);
                        uploadFileInfo.setBucket(bucket);
                        uploadFileInfo.setKey(key);
                        uploadFileInfo.setData(data);
                        UiDialogUtils.logWarning("上传的文件信息：" + uploadFileInfo.toString());
                        emitter.onNext(uploadFileInfo);
                        emitter.onComplete();
                    } catch (Exception e) {
                        UiDialogUtils.logWarning("upload error==>" + e.getMessage());
                        e.printStackTrace();
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                }
            }, null);

        }).doOnNext(new Consumer<UploadFileInfo>() {
            @Override
            public void accept(UploadFileInfo uploadFileInfo) throws Exception {

            }
        }).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadExecutors.mainExecutor());
    }
}
