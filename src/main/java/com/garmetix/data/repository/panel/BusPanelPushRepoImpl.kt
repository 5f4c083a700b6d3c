package com.garmetix.data.repository.panel

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.PushHistoryItem
import com.garmetix.domain.model.business.panel.PushReg
import com.garmetix.domain.model.business.panel.PushStatus
import com.garmetix.domain.repository.business.BusPanelPushRepo
import com.garmetix.utils.FakePagingRepository
import com.garmetix.utils.FakeSequencer
import jakarta.inject.Inject
import java.io.IOException

/**
 * Serves the push history and push posting from in-memory fake data,
 * sequenced through a shared [FakeSequencer].
 */
class BusPanelPushRepoImpl @Inject constructor() : BusPanelPushRepo {

    private val sequencer = FakeSequencer()

    /**
     * Items are served in this list order, not by id, so the in-review entry comes first.
     * timeSincePost is fixed display text and is never recomputed.
     */
    private val fakeList: List<PushHistoryItem> = listOf(
        PushHistoryItem(id = 2, status = PushStatus.IN_REVIEW.id, statusTitle = PushStatus.IN_REVIEW.title, title = "منوی جدید تابستانی", body = "منوی تابستانی ما با نوشیدنی‌های خنک و دسرهای جدید آماده شد.", imageUrl = "https://picsum.photos/200", timeSincePost = "۲ ساعت قبل"),
        PushHistoryItem(id = 0, status = PushStatus.SENT.id, statusTitle = PushStatus.SENT.title, title = "تخفیف ویژه آخر هفته", body = "تا ۴۰٪ تخفیف روی تمامی خدمات این آخر هفته. فرصت را از دست ندهید!", imageUrl = "https://picsum.photos/200", timeSincePost = "دیروز"),
        PushHistoryItem(id = 1, status = PushStatus.SENT.id, statusTitle = PushStatus.SENT.title, title = "ساعت کاری جدید", body = "از این هفته ساعت کاری ما از ۹ صبح تا ۱۰ شب تغییر کرده است.", imageUrl = "https://picsum.photos/200", timeSincePost = "۳ روز پیش"),
        PushHistoryItem(id = 3, status = PushStatus.REJECTED.id, statusTitle = PushStatus.REJECTED.title, title = "جشنواره نظرات", body = "با ثبت نظر برای کسب‌وکار ما، در قرعه‌کشی جایزه شرکت کنید.", imageUrl = "https://picsum.photos/200", timeSincePost = "۱ هفته پیش"),
        PushHistoryItem(id = 4, status = PushStatus.CONFIRMED.id, statusTitle = PushStatus.CONFIRMED.title, title = "افتتاح شعبه جدید", body = "شعبه جدید ما در خیابان ولیعصر افتتاح شد. منتظر حضور گرمتان هستیم!", imageUrl = "https://picsum.photos/200", timeSincePost = "۲ هفته پیش")
    )

    /**
     * Returns the same list the pager reads, so both always agree.
     */
    fun getFakeList(): List<PushHistoryItem> = fakeList

    override fun pagerFor(): Pager<Int, PushHistoryItem> = pagingRepo().pagerFor(operationKey = "bus_panel_comments")

    /**
     * A new paging repository is built on every call. Only the sequencer instance is reused across
     * pagers.
     */
    private fun pagingRepo(): FakePagingRepository<PushHistoryItem> =
        FakePagingRepository(
            listProvider = { fakeList },
            assemble = { items, _ -> items },   // read back as-is
            sequencer = sequencer
        )

    @Throws(IOException::class)
    override suspend fun postPush(push: PushReg): BaseResponse<Unit> =
        sequencer.nextResponse("postPush")
}
