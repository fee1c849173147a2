/*
 * Pairs a retrofit Response with a Throwable. The error and success factories each throw
 * NullPointerException with a named message on null input, then pass null for the other argument.
 */
package unnamed;

import java.util.Objects;

import javax.annotation.Nullable;

import retrofit2.Response;

public final class Result<T> {
    public Result(@Nullable Response<T> response, @Nullable Throwable error) {
    }

    public static <T> Result<T> error(Throwable error) {
        Objects.requireNonNull(error, "error == null");
        return new Result<>(null, error);
    }

    public static <T> Result<T> success(Response<T> response) {
        Objects.requireNonNull(response, "response == null");
        return new Result<>(response, null);
    }
}
