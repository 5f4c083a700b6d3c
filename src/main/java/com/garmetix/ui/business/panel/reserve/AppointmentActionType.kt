/*
 * Four appointment actions, each carrying a fixed title and message string.
 */
package com.garmetix.ui.business.panel.reserve

/**
 * The entries differ only by their text, and their ordinals follow the declared order from CONFIRM
 * to CANCEL.
 */
enum class AppointmentActionType(val title: String, val message: String) {
    CONFIRM("تایید نوبت", "آیا از تایید این نوبت مطمئن هستید؟"),
    CONFIRM_AND_FILL(
        "تایید و تکمیل ظرفیت",
        "با تایید، این بازه زمانی به‌طور کامل تکمیل‌ظرفیت می‌شود. ادامه می‌دهید؟"
    ),
    REJECT("رد نوبت", "آیا از رد این نوبت مطمئن هستید؟"),
    CANCEL(
        "لغو نوبت",
        "آیا از لغو این نوبت تایید‌شده مطمئن هستید؟ این نوبت برای مشتری به‌صورت لغو‌شده نمایش داده خواهد شد."
    )
}
