package unnamed;

/**
 * Base of the MVP presenters: holds the view between attachView and detach. The presenters check
 * isViewAttached before each request.
 */
public class BasePresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
