/*
 * Application-scoped view model that, on construction, takes its LiveData from the repository
 * singleton and keeps it in a private field.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import repository.DataRepository;

public class BaseViewModel extends AndroidViewModel {

    private LiveData<Object> liveData;

    public BaseViewModel(Application application) {
        super(application);
        liveData = DataRepository.getInstance().getLiveData();
    }
}
