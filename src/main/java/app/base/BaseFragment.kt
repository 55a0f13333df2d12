/*
 * Inflates the layout a subclass names through data binding and keeps the typed binding for later
 * use. A view model of type V is looked up from a ViewModelProvider scoped to this fragment once a
 * subclass calls initViewModel.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.BaseViewModel
import viewmodel.ViewModelFactory

/**
 * Subclasses supply the layout id. The binding is typed T and the view model V, as in
 * BaseActivity.
 */
abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {
    /**
     * Stays null until onCreateView has run, and getBinding returns the same value.
     */
    var viewDataBinding: T? = null
        private set
    private var viewModel: V? = null

    abstract val layoutId: Int

    fun getBinding(): T? = viewDataBinding

    fun initViewModel(viewModel: BaseViewModel, classModel: Class<V>) {
        // The provider is scoped to this fragment, so get(classModel) returns the instance it
        // already keeps for that class if there is one.
        this.viewModel = ViewModelProvider(this, ViewModelFactory<V>(viewModel)).get(classModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return viewDataBinding?.root
    }
}
