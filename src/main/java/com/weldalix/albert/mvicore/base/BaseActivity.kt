/*
 * Inflates a subclass's data-binding layout, builds its view model and shows the layout, then
 * calls initView. binding and viewModel only read the lateinit fields, so using them before
 * onCreate sets them throws.
 */
package com.weldalix.albert.mvicore.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState

abstract class BaseActivity<VM : BaseViewModel<out AccountViewAction, out AccountViewEvent, out AccountViewState>, V : ViewDataBinding> :
    AppCompatActivity() {

    lateinit var mBinding: V
    lateinit var mViewModel: VM
    val binding: V get() = mBinding
    val viewModel: VM get() = mViewModel

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        mViewModel = createViewModel()
        setContentView(mBinding.root)
        // Called last, so a subclass may use both the binding and the view model here.
        initView()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()
}
