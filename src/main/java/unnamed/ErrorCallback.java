package unnamed;

public interface ErrorCallback {
    void onError(int i, String str, String str2, Throwable th);
}
