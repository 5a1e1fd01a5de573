/*
 * Logs ProgressManager download progress with percent and speed, marks completion, and logs
 * errors.
 */
package com.weldalix.jallarel.update

import me.jessyan.progressmanager.ProgressListener
import me.jessyan.progressmanager.body.ProgressInfo

import logging.AppLog

class DownloadProgressListener : ProgressListener {
    override fun onProgress(progressInfo: ProgressInfo?) {
        val percent = progressInfo?.percent
        AppLog.print("--Download-- ${percent} %  ${progressInfo?.speed} byte/s  $progressInfo")
        // isFinish is checked for true because progressInfo can be null.
        if (progressInfo?.isFinish==true){
            AppLog.print("--Download-- finish")
        }
    }

    override fun onError(id: Long, e: Exception?) {
        AppLog.error(e)
    }

}
