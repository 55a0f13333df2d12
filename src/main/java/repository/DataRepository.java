/*
 * Holds one process-wide MutableLiveData in a lazily created singleton. getLiveData hands it out
 * typed as LiveData, which has no public setter.
 */
package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The one data source the view models read.
 */
public class DataRepository {
    private static DataRepository instance;
    private final MutableLiveData<Object> liveData = new MutableLiveData<>();

    public static synchronized DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    public LiveData<Object> getLiveData() {
        return liveData;
    }
}
