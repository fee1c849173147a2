package unnamed;

public interface VideoSaveCallback {
    /**
     * Called when the video successfully saved.
     *
     * @param outputFileResults Result about the saved file.
     */
    void onVideoSaved(OutputFileResults outputFileResults);


    /**
     * Called when an error occurs while saving the video file.
     *
     * @param type The type of the error.
     * @param message An error message.
     * @param cause The cause of the error, if any.
     */
    void onError(
            int type, String message, Throwable cause);

}
