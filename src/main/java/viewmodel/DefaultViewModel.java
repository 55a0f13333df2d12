/*
 * Concrete view model that adds nothing beyond the base class constructor.
 */
package viewmodel;

import android.app.Application;

public class DefaultViewModel extends BaseViewModel {
    public DefaultViewModel(Application application) {
        super(application);
    }
}
