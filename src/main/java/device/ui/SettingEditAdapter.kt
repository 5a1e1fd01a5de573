/*
 * Binds ITEM_TYPE_DEFAULT rows, each with a label, a text field showing a hint and a delete icon
 * that empties the field. Each bind stores that row's field in input. getInputText therefore
 * returns the text of the row bound most recently, or an empty string before any bind.
 */
package device.ui

import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.devicemoudle.R
import com.weldalix.energy.devicemoudle.data.entity.DeviceSettingListBean
import com.weldalix.energy.devicemoudle.databinding.DeviceItemSettingListEditBinding

/**
 * A text row of the setting form; the screen reads what was typed through getInputText.
 */
class SettingEditAdapter : BaseItemProvider<DeviceSettingListBean>() {
    override val itemViewType: Int = DeviceSettingListBean.ITEM_TYPE_DEFAULT
    override val layoutId: Int = R.layout.device_item_setting_list_edit

    private var input: EditText? = null

    override fun convert(helper: BaseViewHolder, item: DeviceSettingListBean) {
        DeviceItemSettingListEditBinding.bind(helper.itemView).let {
            it.tvName.text = item.name
            it.etContent.hint = item.editTextHint
            it.ivDelete.setOnClickListener { _ -> it.etContent.setText("") }
            input = it.etContent
        }
    }

    /**
     * A missing field or missing text both give an empty string.
     */
    fun getInputText(): String = input?.text?.toString() ?: ""
}
