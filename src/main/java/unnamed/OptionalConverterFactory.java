/*
 * A Retrofit converter factory that lets a service method return Optional<T>. It asks Retrofit for
 * the converter of T and wraps that converter's result in Optional.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * Converter for {@link Optional} values.
 */
@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter.Factory {
  /**
   * The factory holds no state, so one shared instance serves every Retrofit setup.
   */
  public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

  @IgnoreJRERequirement
  public static final class OptionalConverter<T>
      implements Converter<ResponseBody, Optional<T>> {
    public final Converter<ResponseBody, T> delegate;

    public OptionalConverter(Converter<ResponseBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public Optional<T> convert(ResponseBody value) throws IOException {
      // A null from the delegate becomes Optional.empty() rather than null.
      return Optional.ofNullable(delegate.convert(value));
    }
  }

  @SuppressWarnings("unchecked")
  @Nullable
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // Returning null tells Retrofit this factory cannot handle the type, so Retrofit tries the
    // next factory.
    if (getRawType(type) != Optional.class) {
      return null;
    }

    // For Optional<User> the inner type is User. A raw Optional with no type argument is not a
    // ParameterizedType, so the cast throws.
    Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
    Converter<ResponseBody, Object> delegate =
        retrofit.responseBodyConverter(innerType, annotations);
    return new OptionalConverter<>(delegate);
  }
}
