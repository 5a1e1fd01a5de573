/*
 * Shows a second-level settings screen built from the DeviceSettingItemBean passed in the
 * launching Intent. initView reads that bean and an int "time" extra, fills the title and info
 * text, picks a two-button row or a single centre button from the bean's button labels, and lists
 * the bean's entries in a non-scrolling multi-type RecyclerView. The edit provider (draft) and the
 * option provider's callback (which sets selectedValue) live in fields, so onClick can read them
 * later. The right button posts a rename BleSettingsEvent over EventBus, and the centre button
 * returns the title and the selected value as the activity result.
 */
package com.weldalix.energy.devicemoudle.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.common.base.LanguageBaseActivity
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.data.entity.DeviceSettingItemBean
import com.weldalix.energy.devicemoudle.data.entity.DeviceSettingListBean
import com.weldalix.energy.devicemoudle.databinding.DeviceActivitySettingItemBinding
import com.weldalix.energy.devicemoudle.model.DeviceModel
import ble.event.BleSettingsEvent
import org.greenrobot.eventbus.EventBus
import device.ui.SettingArrowAdapter
import device.ui.SettingEditAdapter
import provider.SettingOptionAdapter
import utils.ViewUtils

/**
 * 二级设置界面
 */
public class DeviceSettingItemActivity :
    LanguageBaseActivity<DeviceModel, DeviceActivitySettingItemBinding>(), View.OnClickListener {

    /**
     * Stays null when the Intent has no bean; then initView sets nothing up, and onClick sees a
     * null title.
     */
    var item: DeviceSettingItemBean? = null
    /**
     * Set by the SettingOptionAdapter callback; if the user never picks an option, the centre
     * button returns 0.
     */
    var selectedValue: Int = 0
    /**
     * Read from the "time" extra, default 0, and handed to SettingOptionAdapter when the list is
     * built.
     */
    var time: Int = 0
    /**
     * One instance serves both as a registered list provider and as the source of the typed text
     * that onClick reads, so it must not be replaced after initView.
     */
    var draft: SettingEditAdapter = SettingEditAdapter()

    /**
     * EXTRA_ITEM_BEAN is the input key; the other two keys are used in the result Intent sent by
     * the centre button.
     */
    companion object {
        const val EXTRA_ITEM_BEAN = "DeviceSettingItemBean"
        const val EXTRA_TITLE_DATA = "title_data"
        const val EXTRA_VALUE_DATA = "value_data"
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_setting_item
    }

    override fun createViewModel(): DeviceModel {
        return DeviceModel()
    }

    override fun initView() {
        ViewUtils.initStatusBar(this)
        binding!!.setClickListener(this)
        // If the extra is missing, item is null and the whole let block below is skipped.
        item = intent.getParcelableExtra(EXTRA_ITEM_BEAN)
        time = intent.getIntExtra("time", 0)

        item?.let {
            with(binding!!.includeTop) {
                tvTitle.text = it.title
                ivRight.visibility = View.GONE
                ivLeft.setOnClickListener { finish() }
            }
            with(binding!!) {
                tvInfo.text = it.info
                // Both labels non-empty shows slSecond and slThird; exactly one shows slFirst with
                // that label; both empty makes no button row visible here.
                if (!TextUtils.isEmpty(item!!.leftButton) && !TextUtils.isEmpty(item?.rightButton)) {
                    slSecond.visibility = View.VISIBLE
                    slThird.visibility = View.VISIBLE
                    tvLeft.text = it.leftButton
                    tvRight.text = it.rightButton
                } else if (!TextUtils.isEmpty(item!!.leftButton) || !TextUtils.isEmpty(item?.rightButton)) {
                    slFirst.visibility = View.VISIBLE
                    // For example, leftButton "" and rightButton "Save" puts "Save" on the centre
                    // button.
                    tvCenter.text = if (TextUtils.isEmpty(it.leftButton)) {
                        it.rightButton
                    } else {
                        it.leftButton
                    }

                }
                // The layout manager refuses vertical scrolling, so the list never scrolls on its
                // own.
                recyclerView.layoutManager = object : LinearLayoutManager(this@DeviceSettingItemActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                val listAdapter: BaseQuickAdapter<DeviceSettingListBean, BaseViewHolder> =
                    object : BaseProviderMultiAdapter<DeviceSettingListBean>() {
                        // Each row's itemType (see getItemType) must match one of these three
                        // providers, or the row has no provider to draw it.
                        init {
                            //item注册
                            addItemProvider(draft)
                            addItemProvider(SettingArrowAdapter())
                            // The chosen option value is kept in selectedValue until the centre
                            // button is pressed.
                            addItemProvider(SettingOptionAdapter(time) {
                                selectedValue = it
                            })
                        }

                        override fun getItemType(data: List<DeviceSettingListBean>, position: Int): Int {
                            return data[position].itemType
                        }

                    }
                listAdapter.setList(it.list)
                recyclerView.adapter = listAdapter
            }

        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The left button only shows a toast.
            R.id.slLeft -> {
                ViewUtils.showToast(view.context, "slLeft")
            }
            R.id.slRight -> {
                // Rename is sent only when the title matches the rename string and the input is
                // non-empty. A null mac becomes the text "null" through toString().
                if (item?.title == getString(R.string.device_modify_name) && !TextUtils.isEmpty(draft.getInputText())) {
                    val bleSettingsEvent = BleSettingsEvent(
                        item?.mac.toString(),
                        draft.getInputText()
                    )
                    //发送eventbus
                    EventBus.getDefault().post(bleSettingsEvent)
                    // The screen closes only after the event is posted; in any other case it stays
                    // open.
                    finish()
                } else {
                    ViewUtils.showToast(view.context, "slRight")
                }
            }
            // Returns RESULT_OK with the bean's title and selectedValue (0 if nothing was picked),
            // then closes.
            R.id.slCenter -> {
                val intent = Intent()
                intent.putExtra(EXTRA_TITLE_DATA, item?.title)
                intent.putExtra(EXTRA_VALUE_DATA, selectedValue)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
