/*
 * Manages loaders for a lifecycle owner, keeping each one in a LoaderInfo held by a
 * LoaderViewModel taken from the given ModelStore, so the loaders live as long as that model
 * rather than the manager. Each LoaderInfo is observable data: onActive starts its DataLoader,
 * onInactive stops it, and finished loads arrive through onLoadComplete and become its value.
 * destroy tears one loader down, onCleared destroys every loader with reset, and dump walks the
 * model and each entry to print their state.
 */
package unnamed;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LoaderManagerImpl extends ComponentStateHolder {
    /**
     * Keeps the {@link LoaderInfo} instances of a {@link LoaderManagerImpl}.
     */
    public static class LoaderViewModel extends BaseViewModel {
        /**
         * getInstance uses this factory, so the provider builds a LoaderViewModel whatever class
         * it is asked for; the unchecked cast relies on callers asking for LoaderViewModel.
         */
        public static final ModelProvider.Factory FACTORY =
                new ModelProvider.Factory() {
                    @Override
                    public <T extends BaseViewModel> T create(
                            Class<T> modelClass) {
                        return (T) new LoaderViewModel();
                    }
                };

        /**
         * Loaders keyed by their int id; dump prints these keys as the #id labels.
         */
        public IntKeyArray<LoaderInfo> loaders = new IntKeyArray<>();

        public static LoaderViewModel getInstance(ModelStore store) {
            ModelProvider provider = new ModelProvider(store, FACTORY);
            return provider.get(LoaderViewModel.class);
        }

        /**
         * Runs when the model is discarded; every loader is destroyed with reset true, so attached
         * observers get onLoaderReset before the array is emptied.
         */
        @Override
        public void onCleared() {
            super.onCleared();
            int size = loaders.size();
            for (int index = 0; index < size; index++) {
                LoaderInfo info = loaders.valueAt(index);
                info.destroy(true);
            }
            loaders.clear();
        }

        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            if (loaders.size() > 0) {
                writer.print(prefix);
                writer.println("Loaders:");
                String innerPrefix = prefix + "    ";
                for (int i = 0; i < loaders.size(); i++) {
                    LoaderInfo info = loaders.valueAt(i);
                    writer.print(prefix);
                    writer.print("  #");
                    writer.print(loaders.keyAt(i));
                    writer.print(": ");
                    writer.println(info.toString());
                    info.dump(innerPrefix, fd, writer, args);
                }
            }
        }

        /**
         * Re-registers each loader's saved observer with its saved owner; entries that lack either
         * one are left as they are.
         */
        public void retainLoaders() {
            int size = loaders.size();
            for (int i = 0; i < size; i++) {
                LoaderInfo info = loaders.valueAt(i);
                info.reattach();
            }
        }
    }

    /**
     * Observer of a {@link LoaderInfo} that also tells whether data has been delivered to it.
     */
    public abstract static class LoaderObserver<D> implements ValueObserver<D> {
        public abstract boolean hasDeliveredData();

        public abstract void onLoaderReset();

        public abstract void dump(String prefix, PrintWriter writer);
    }

    /**
     * Observable data of a single loader; its {@link DataLoader} is started in
     * {@link #onActive()} and stopped in {@link #onInactive()}.
     */
    public static class LoaderInfo<D> extends ObservableData<D>
            implements DataLoader.OnLoadCompleteListener<D> {
        public int loaderId;
        public Bundle args;
        public LifecycleHost lifecycleOwner;
        public LoaderObserver<D> callbacks;
        public DataLoader<D> loader;

        /**
         * Returned by destroy when the main loader was reset; it is itself reset and dropped as
         * soon as a new value is set.
         */
        public DataLoader<D> pendingLoader;

        public DataLoader<D> getLoader() {
            return loader;
        }

        public void reattach() {
            LifecycleHost lifecycleOwner = this.lifecycleOwner;
            LoaderObserver<D> observer = this.callbacks;
            if (lifecycleOwner != null && observer != null) {
                // super.removeObserver is used because the override below would null
                // lifecycleOwner and callbacks, leaving nothing to observe with on later
                // reattaches.
                super.removeObserver(observer);
                observe(lifecycleOwner, observer);
            }
        }

        /**
         * Stops and abandons the loader, detaches the observer and unregisters this listener. The
         * loader is handed back unreset only when reset is false and either no observer was
         * attached or it had received data. For example, reset false with an observer that never
         * got data resets the loader and returns pendingLoader instead, and reset true always
         * resets.
         */
        public DataLoader<D> destroy(boolean reset) {
            if (DEBUG) {
                String message = "  Destroying: " + this;
            }
            loader.cancelLoad();
            loader.abandon();
            // Read before removeObserver, which clears callbacks; reading it afterwards would
            // always see null.
            LoaderObserver<D> observer = this.callbacks;
            if (observer != null) {
                removeObserver(observer);
                if (reset) {
                    observer.onLoaderReset();
                }
            }
            loader.unregisterListener(this);
            if ((observer == null || observer.hasDeliveredData()) && !reset) {
                return loader;
            }
            loader.reset();
            return pendingLoader;
        }

        @Override
        public void onLoadComplete(DataLoader<D> loader, D data) {
            setValue(data);
        }

        @Override
        public void setValue(D data) {
            // The value is stored through the superclass first, then any pending loader is reset
            // and released.
            super.setValue(data);
            if (pendingLoader != null) {
                pendingLoader.reset();
                pendingLoader = null;
            }
        }

        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.print(prefix);
            writer.print("mId=");
            writer.print(loaderId);
            writer.print(" mArgs=");
            writer.println(this.args);
            writer.print(prefix);
            writer.print("mLoader=");
            writer.println(loader);
            loader.dump(prefix + "  ", fd, writer, args);
            if (callbacks != null) {
                writer.print(prefix);
                writer.print("mCallbacks=");
                writer.println(callbacks);
                callbacks.dump(prefix + "  ", writer);
            }
            writer.print(prefix);
            writer.print("mData=");
            // getLoader returns the same loader field, which formats the current value for the
            // dump.
            writer.println(getLoader().dataToString(getValue()));
            writer.print(prefix);
            writer.print("mStarted=");
            writer.println(hasActiveObservers());
        }

        @Override
        public void onActive() {
            if (DEBUG) {
                String message = "  Starting: " + this;
            }
            loader.startLoading();
        }

        @Override
        public void onInactive() {
            if (DEBUG) {
                String message = "  Stopping: " + this;
            }
            loader.stopLoading();
        }

        /**
         * Every removal, including the one in destroy, forgets the saved owner and callbacks, so
         * reattach does nothing afterwards.
         */
        @Override
        public void removeObserver(ValueObserver<? super D> observer) {
            super.removeObserver(observer);
            // Clear out the saved owner and callbacks
            lifecycleOwner = null;
            callbacks = null;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(64);
            sb.append("LoaderInfo{");
            // The identity hash in hex tells apart instances that share an id.
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" #");
            sb.append(loaderId);
            sb.append(" : ");
            ClassTagUtils.appendShortTag(loader, sb);
            sb.append("}}");
            return sb.toString();
        }
    }

    public final LifecycleHost lifecycleOwner;
    public final LoaderViewModel viewModel;

    public static boolean DEBUG = false;

    public LoaderManagerImpl(LifecycleHost lifecycleOwner, ModelStore store) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = LoaderViewModel.getInstance(store);
    }


    @Override
    @Deprecated
    public void dump(
            String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        viewModel.dump(prefix, fd, writer, args);
    }

    /**
     * Reset here only reattaches the saved observers; no loader is stopped or destroyed.
     */
    @Override
    public void reset() {
        viewModel.retainLoaders();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        ClassTagUtils.appendShortTag(lifecycleOwner, sb);
        sb.append("}}");
        return sb.toString();
    }
}
