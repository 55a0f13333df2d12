/*
 * ViewModelProvider factory that returns the one view model instance it was given instead of
 * building new ones.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelFactory<V extends BaseViewModel> implements ViewModelProvider.Factory {

    private BaseViewModel viewModel;

    public ViewModelFactory(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts that instance's own class or any supertype, such as BaseViewModel.class for a
        // DefaultViewModel. Any other class throws.
        if (modelClass.isAssignableFrom(viewModel.getClass())) {
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown class name");
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        // The extras form defers to the interface default, which calls create(Class).
        return ViewModelProvider.Factory.super.create(cls, extras);
    }
}
