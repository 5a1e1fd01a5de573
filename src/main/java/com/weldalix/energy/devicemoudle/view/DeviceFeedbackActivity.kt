/*
 * Shows a feedback screen with a three-column grid of picked images behind a leading add cell,
 * plus a scan button that opens the QR capture screen. initView wires the header and builds the
 * grid. Tapping the first cell opens the gallery picker, and its callback appends each compressed
 * image path after the add cell, so that cell stays at position 0. onClick is reached through the
 * binding's clickListener, which initView sets to this activity.
 */
package com.weldalix.energy.devicemoudle.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldalix.energy.common.base.LanguageBaseActivity
import com.weldalix.energy.common.databinding.CommonIncludeTopBinding
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.databinding.DeviceActivityFeedbackBinding
import com.weldalix.energy.devicemoudle.model.DeviceModel
import com.king.zxing.CaptureActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.picker.image.GlideImageEngine
import app.picker.image.ImageCompressEngine
import ui.initStatusBar

class DeviceFeedbackActivity :
    LanguageBaseActivity<DeviceModel, DeviceActivityFeedbackBinding>(), View.OnClickListener {

    override fun createViewModel(): DeviceModel {
        return DeviceModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_feedback
    }

    override fun initView() {
        mBinding.clickListener = this

        initStatusBar()

        val topBinding: CommonIncludeTopBinding = mBinding.includeTop
        topBinding.tvTitle.text = getString(R.string.device_feedback)
        topBinding.ivRight.setVisibility(View.GONE)

        topBinding.ivLeft.setOnClickListener {
            finish()
        }

        // Three columns: the add cell and two picked images fill the first row, and a third image
        // starts a second row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        val mAdapter = FeedbackImageAdapter(R.layout.device_item_feedback)
        // The single empty entry is the "add image" cell
        mAdapter.setList(mutableListOf(""))

        // Only position 0 reacts, and it is always the add cell because new paths are appended
        // after it; taps on image cells do nothing.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (position == 0) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(ImageCompressEngine())
                    .setImageEngine(GlideImageEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        // A null result and null entries are skipped, and each remaining entry's
                        // compressPath is appended, so picking two images turns [""] into ["", a,
                        // b].
                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                            result?.forEach {
                                it?.apply {
                                    val datas = mAdapter.data
                                    datas.add(this.compressPath)
                                    mAdapter.setList(datas)
                                }
                            }
                            mAdapter.notifyDataSetChanged()
                        }

                        // Cancelling leaves the list unchanged.
                        override fun onCancel() {

                        }
                    })
            }
        }

        mBinding.recyclerView.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivScan -> {
                startActivity(Intent(this, CaptureActivity::class.java))
            }
        }
    }
}
