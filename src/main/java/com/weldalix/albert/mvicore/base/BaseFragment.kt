/*
 * Inflates the subclass's data-binding layout as the fragment's view, then builds the view model
 * and calls initView once the view exists.
 */
package com.weldalix.albert.mvicore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState

abstract class BaseFragment<VM : BaseViewModel<out AccountViewAction, out AccountViewEvent, out AccountViewState>, V : ViewDataBinding> :
    Fragment() {
    lateinit var mBinding: V

    lateinit var mViewModel: VM

    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with no parent and not attached; the fragment manager adds the returned root to
        // the container itself.
        mBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mViewModel is only set here, after the view exists, so it must not be read in
        // onCreateView.
        mViewModel = createViewModel()
        initView()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()
}
