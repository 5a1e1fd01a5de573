/*
 * Backs the account screen. Each method sends one repository request through requestViewModelFlow
 * and passes the result to handle, which either runs the caller's callback or, for the profile,
 * writes the user into AccountState. Uploading an avatar chains three calls: the upload returns a
 * URL, updateUserInfo saves that URL, and the profile is then reloaded so the state holds the new
 * picture.
 */
package com.weldalix.jallarel.account.model

import app.net.requestViewModelFlow
import flowext.setState
import com.weldalix.albert.mvicore.base.BaseViewModel
import app.result.handle
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import com.weldalix.jallarel.account.state.AccountState
import dagger.hilt.android.lifecycle.HiltViewModel
import com.weldalix.jallarel.account.data.enty.AlertDto
import jallarel.account.data.AccountRepository
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class AccountViewModel @Inject constructor(
    val repository: AccountRepository

) : BaseViewModel<AccountViewAction, AccountViewEvent, AccountState>(AccountState()) {

    override fun handleViewAction(viewAction: AccountViewAction) {

    }

    /**
     * The callback runs from inside handle's block once userAlert returns a result.
     */
    fun updateUserInfo(bean: AlertDto, callBack: () -> Unit) {
        requestViewModelFlow(repository.userAlert(bean)) { result ->
            result.handle {
                callBack()
            }
        }
    }


    fun cancelAccount(callBack: () -> Unit) {
        requestViewModelFlow(repository.userCancel()) { result ->
            result.handle {
                callBack()
            }
        }
    }

    /**
     * @des 同步用户信息
     **/
    fun loadUserProfile() {
        requestViewModelFlow(repository.userInfo()) {
            it.handle { userInfo ->
                if (userInfo != null) {
                    mutableState.setState {
                        withUserInfo(userInfo)
                    }

                }
            }
        }
    }

    /**
     * @des 注销账号
     **/
    fun logout(callBack: () -> Unit) {
        requestViewModelFlow(repository.userLogout()) { result ->
            result.handle {
                callBack()
            }
        }
    }


    /**
     * @des 提交头像
     **/
    fun uploadAvatar(path: String?) {
        // A null path sends nothing. The file goes as the multipart part "file", with its own file
        // name and the media type image/jpg.
        path?.let {
            val file = File(path)
            val requestFile: RequestBody =
                file.asRequestBody("image/jpg".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            requestViewModelFlow(repository.uploadOss(body)) { result ->
                result.handle { url ->
                    updateUserInfo(AlertDto(url= url)){
                        // Reloading after the update refreshes the state with the saved avatar
                        // URL.
                        loadUserProfile()
                    }

                }
            }
        }
    }

}
