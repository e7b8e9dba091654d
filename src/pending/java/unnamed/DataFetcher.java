/*
 * Contract for loading one value asynchronously, where loadData reports either the data or the
 * failure through DataCallback.
 */
package unnamed;

public interface DataFetcher<T> {
    interface DataCallback<T> {
        void onDataReady(T data);
        void onLoadFailed(Exception e);
    }

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();
}
