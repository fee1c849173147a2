/*
 * Accepts every StreamModel; each load is keyed by a ModelKey of the model and fetches that
 * model's data. The data is decoded into an InputStream inside loadData and reported as a local
 * source. The factory builds a fresh loader on each call and has nothing to tear down.
 */
package unnamed;

import java.io.InputStream;

/**
 * Loads the decoded stream data of a {@link StreamModel}.
 */
public class StreamModelLoader implements ModelLoaderInterface<StreamModel, InputStream> {

  @Override
  public ModelLoaderInterface.LoadData<InputStream> buildLoadData(StreamModel model, int width, int height,
      EncodeOptions encodeOptions) {
    return new ModelLoaderInterface.LoadData<>(new ModelKey(model),
        new StreamDataFetcher(model));
  }

  @Override
  public boolean handles(StreamModel model) {
    return true;
  }

  public static class StreamDataFetcher implements DataFetcher<InputStream> {

    public StreamModel model;

    public StreamDataFetcher(StreamModel model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
      if (model == null) {
        return;
      }
      // Decoding runs synchronously inside loadData, and the resulting stream goes straight to the
      // callback. cleanup and cancel do nothing, so nothing here closes the stream.
      InputStream inputStream = StreamDecoder.decode(model.getStreamData(), "REPLACE_WITH_KEY");
      callback.onDataReady(inputStream);
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override
    public DataSourceType getDataSource() {
      return DataSourceType.LOCAL;
    }
  }

  public static class Factory
      implements ModelLoaderFactory<StreamModel, InputStream> {

    @Override
    public ModelLoaderInterface<StreamModel, InputStream> build(
        MultiModelLoaderFactory multiFactory) {
      return new StreamModelLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

  }
}
