/*
 * Turns an incoming SMS into a login code, then passes it on and triggers sending.
 */
package com.garmetix.ui.user.login

import com.garmetix.utils.SmsInterface
import com.garmetix.utils.getOtp

class CodeStepSmsListener(
    private val onCodeChange: (String) -> Unit,
    private val onCodeSend: () -> Unit,
) : SmsInterface {
    override fun onOtpReceived(message: String) {
        try {
            val otp: String = getOtp(message)
            // Only a six-character result is used, and the code is set before sending is
            // requested.
            if (otp.length == 6) {
                onCodeChange(otp)
                onCodeSend()
            }
        } catch (_: Exception) {
            // Exceptions are ignored
        }
    }
}
