/*
 * Callback that receives the full SMS text from SmsBroadcastReceiver.
 */
package com.garmetix.utils

interface SmsInterface{
    fun onOtpReceived(message: String)
}
