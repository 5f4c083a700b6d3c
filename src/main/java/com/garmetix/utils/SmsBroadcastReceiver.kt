/*
 * Listens for the SMS Retriever broadcast and passes the text of a successfully retrieved message
 * to the listener that was set last; other status codes are ignored.
 */
package com.garmetix.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver: BroadcastReceiver() {
    /**
     * Holds one listener at a time, and messages that arrive before one is set are dropped.
     */
    private var mInterface: SmsInterface? = null

    fun setListener(l: SmsInterface) {
        mInterface = l
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            // A broadcast without extras is ignored.
            val extras: Bundle = intent.extras ?: return
            val status: Status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message: String = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    mInterface?.onOtpReceived(message)
                }
            }
        }
    }
}
